/*
 * Shows a list of Alert objects in a RecyclerView. When a new list is submitted, ListAdapter diffs
 * it against the old one using the item callback. Each row inflates item_alert, and its holder
 * fills four text views, turning the posted date into a shorter numeric form.
 */
package com.miralix.livebart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.livebart.R;
import com.miralix.livebart.model.Alert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlertsListAdapter extends ListAdapter<Alert, AlertsListAdapter.AlertsViewHolder> {

    /**
     * Two alerts count as the same row when their descriptions match. The row is rebound unless
     * station, type and posted date also match. All four values are compared with equals on the
     * old item, so each must be non-null.
     */
    private static DiffUtil.ItemCallback<Alert> alertItemCallback = new DiffUtil.ItemCallback<Alert>() {

        @Override
        public boolean areItemsTheSame(Alert oldItem, Alert newItem) {
            return oldItem.getDescription().equals(newItem.getDescription());
        }

        @Override
        public boolean areContentsTheSame(Alert oldItem, Alert newItem) {
            return oldItem.getDescription().equals(newItem.getDescription()) &&
                    oldItem.getStation().equals(newItem.getStation()) &&
                    oldItem.getType().equals(newItem.getType()) &&
                    oldItem.getPostedDate().equals(newItem.getPostedDate());
        }
    };

    public AlertsListAdapter() {
        super(alertItemCallback);
    }

    //Creates the view holder
    @NonNull
    @Override
    public AlertsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_alert, parent, false);
        return new AlertsViewHolder(view);
    }

    //Binds the alert at the given position to the view holder
    @Override
    public void onBindViewHolder(@NonNull AlertsViewHolder holder, int position) {
        Alert alert = getItem(position);
        holder.bind(alert);
    }


    /**
     * Looks up its four text views once at creation, so a recycled row only has its text reset in
     * bind.
     */
    public static class AlertsViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView station;
        TextView description;
        TextView postedDate;

        public AlertsViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.alert_type);
            station = itemView.findViewById(R.id.alert_station);
            description = itemView.findViewById(R.id.alert_description);
            postedDate = itemView.findViewById(R.id.alert_posted_date);
        }

        public void bind(Alert alert) {

            // The expected input is day name, month name, day, year, 12-hour time, AM/PM marker
            // and zone, in English whatever the device's language.
            SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM dd yyyy hh:mm a z", Locale.US);
            // If parsing fails, the posted date is shown as the feed gives it.
            Date date = null;
            try {
                date = dateFormat.parse(alert.getPostedDate());
            } catch (ParseException e) {
                // The exception is only printed to the log, not rethrown, leaving date null.
                e.printStackTrace();
            }
            // The output puts the month first, uses a 24-hour clock with no zone, and uses the
            // device's default zone and locale, so a 05:30 PM input shows as 17:30 when the zones
            // match.
            String formattedDate = date == null ? alert.getPostedDate() : new SimpleDateFormat("MM-dd-yyyy HH:mm").format(date);

            type.setText(alert.getType());
            station.setText(alert.getStation());
            description.setText(alert.getDescription());
            postedDate.setText(formattedDate);
        }
    }
}
