/*
 * Displays train departure estimates in a RecyclerView through a ListAdapter that diffs each
 * submitted list against the previous one. Each row shows the destination name, minutes, car count
 * and platform as text. It also paints a strip in the line's colour and reveals a delay label only
 * when the delay is positive.
 */
package com.miralix.livebart.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.livebart.R;
import com.miralix.livebart.model.Estimate;

public class EstimatesListAdapter extends ListAdapter<Estimate, EstimatesListAdapter.EstimatesViewHolder> {

    /**
     * A train is identified by abbreviation, line colour and car count together. Only a change in
     * minutes or delay causes a rebind, so a change to platform alone does not refresh the row.
     */
    private static DiffUtil.ItemCallback<Estimate> estimateItemCallback = new DiffUtil.ItemCallback<Estimate>() {
        @Override
        public boolean areItemsTheSame(Estimate oldEstimate, Estimate newEstimate) {
            // The colour is compared as an exact string, so "#FF0000" and "#ff0000" would count as
            // different trains.
            return oldEstimate.getAbbreviation().equals(newEstimate.getAbbreviation()) &&
                    oldEstimate.getHexColor().equals(newEstimate.getHexColor()) &&
                    oldEstimate.getLength() == newEstimate.getLength();
        }

        @Override
        public boolean areContentsTheSame(Estimate oldEstimate, Estimate newEstimate) {
            return oldEstimate.getMinutes() == newEstimate.getMinutes() && oldEstimate.getDelay() == newEstimate.getDelay();
        }
    };

    public EstimatesListAdapter() {
        super(estimateItemCallback);
    }

    @NonNull
    @Override
    public EstimatesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_estimate, parent, false);
        return new EstimatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EstimatesViewHolder holder, int position) {
        Estimate estimate = getItem(position);

        holder.bind(estimate);
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class EstimatesViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView minutesView;
        TextView carsNumberView;
        TextView platformView;
        View lineColorView;
        TextView delayedTextView;
        TextView canceledTextView;

        EstimatesViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            minutesView = itemView.findViewById(R.id.minutesValue);
            carsNumberView = itemView.findViewById(R.id.cars_number);
            platformView = itemView.findViewById(R.id.platform_number);
            lineColorView = itemView.findViewById(R.id.line_color);
            delayedTextView = itemView.findViewById(R.id.delayedTextView);
            canceledTextView = itemView.findViewById(R.id.canceledTextView);
        }

        public void bind(Estimate estimate) {
            nameView.setText(estimate.getName());
            // Numbers are converted to strings first, because setText(int) would treat them as
            // string resource ids.
            minutesView.setText(Integer.toString(estimate.getMinutes()));
            carsNumberView.setText(Integer.toString(estimate.getLength()));
            platformView.setText(Integer.toString(estimate.getPlatform()));
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any other string.
            lineColorView.setBackgroundColor(Color.parseColor(estimate.getHexColor()));

            if (estimate.getDelay() > 0) {
                delayedTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so delayed and on-time rows
                // share one layout, and a recycled row that showed the label is reset.
                delayedTextView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
