/*
 * Shows one card per trip in a RecyclerView. Each card is first filled from the trip's first route
 * by bind, which also hides every transfer view, because a recycled card may still show them.
 * Trips with two or three routes then call bindTwo or bindThree, which show the extra legs and
 * overwrite the arrival time, total time and stop count with whole-trip values. Tapping a card
 * passes the trip's route list and the adapter's Method to the RouteSelectedListener.
 */
package com.miralix.livebart.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.livebart.R;
import com.miralix.livebart.algorithm.classes.Route;
import com.miralix.livebart.algorithm.classes.Trip;
import com.miralix.livebart.model.Method;
import com.miralix.livebart.model.RouteSelectedListener;

import java.util.List;

/**
 * Shows trip cards, one for each Trip in the submitted list.
 */
public class TripListAdapter extends ListAdapter<Trip, TripListAdapter.TripViewHolder> {
    /**
     * Called on each card tap with the tapped trip's full route list; it receives the Method given
     * to the constructor.
     */
    private RouteSelectedListener listener;
    private Method method;

    /**
     * Both checks return false, so DiffUtil treats each old and new Trip as a different item.
     * Submitting a list therefore removes and re-inserts rows instead of updating them in place.
     */
    private static DiffUtil.ItemCallback<Trip> routeItemCallback = new DiffUtil.ItemCallback<Trip>() {
        @Override
        public boolean areItemsTheSame(Trip oldItem, Trip newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(Trip oldItem, Trip newItem) {
            return false;
        }
    };

    /**
     * The method value is not used for display; it is only handed back to the listener when a card
     * is tapped.
     */
    public TripListAdapter(RouteSelectedListener listener, Method method) {
        super(routeItemCallback);
        this.listener = listener;
        this.method = method;
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_trip, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        // The card shows the trip at this position, starting from its first route.
        List<Route> routes = getItem(position).getRoutes();
        // bind must run before bindTwo or bindThree, because it hides the transfer views and
        // writes single-route totals that those methods then replace. An empty route list makes
        // get(0) throw. A trip with one route, or with more than three, shows only its first
        // route.
        holder.bind(routes.get(0));

        //open trip information when trip card is clicked
        holder.itemView.setOnClickListener(view -> {
            //send routes to the listener
            listener.onRouteSelected(routes, method);
        });

        //if the trip has transfers
        if(routes.size() == 2) {
            // Two routes means one transfer.
            holder.bindTwo(routes.get(0), routes.get(1));
        }

        else if(routes.size() == 3) {
            // Three routes means two transfers; bindThree also applies the second-route values
            // through bindTwo.
            holder.bindThree(routes.get(0), routes.get(1), routes.get(2));
        }
    }


    /**
     * Holds the views of one trip card. Those that only matter for transfers stay GONE until
     * bindTwo or bindThree makes them visible.
     */
    public class TripViewHolder extends RecyclerView.ViewHolder {
        TextView firstStationView;
        TextView secondStationView;
        TextView carNumberView;
        TextView carNumberViewTwo;
        TextView arrivalTimeView;
        TextView tripTimeView;
        TextView stopView;
        TextView transferTimeView;
        TextView trainTimeView;
        View lineColorView;
        View secondLineColorView;
        ImageView transferIcon;
        TextView carsWord;
        ImageView doubleArrow;
        TextView estimateLabel;
        TextView thirdStationView;
        View thirdLineColorView;
        ImageView transfer2Icon;
        TextView carNumberViewThree;
        TextView carsWord2;


        /**
         * Initialize the views of the trip card
         */
        public TripViewHolder(View view) {
            super(view);
            firstStationView = view.findViewById(R.id.destination);
            secondStationView = view.findViewById(R.id.second_destination);
            carNumberView = view.findViewById(R.id.train_length);
            carNumberViewTwo = view.findViewById(R.id.train_length_two);
            arrivalTimeView = view.findViewById(R.id.arrival_time);
            tripTimeView = view.findViewById(R.id.trip_time_estimate);
            stopView = view.findViewById(R.id.stops);
            transferTimeView = view.findViewById(R.id.transfer_time);
            trainTimeView = view.findViewById(R.id.train_estimate);
            lineColorView = view.findViewById(R.id.line_color);
            secondLineColorView = view.findViewById(R.id.second_line_color);
            transferIcon = view.findViewById(R.id.transfer_icon);
            carsWord = view.findViewById(R.id.cars_word);
            doubleArrow = view.findViewById(R.id.double_arrow_icon);
            estimateLabel = view.findViewById(R.id.estimate_label);
            thirdStationView = view.findViewById(R.id.third_station);
            thirdLineColorView = view.findViewById(R.id.third_line_color);
            transfer2Icon = view.findViewById(R.id.transfer_icon_2);
            carNumberViewThree = view.findViewById(R.id.train_length_three);
            carsWord2 = view.findViewById(R.id.cars_word_two);
        }

        /**
         * Fill the card with the first route of the trip
         */
        public void bind(Route route) {
            // A recycled card may still show the transfer views of an earlier trip.
            for (View transferView : new View[]{secondStationView, carNumberViewTwo, transferTimeView, secondLineColorView,
                    transferIcon, carsWord, doubleArrow, estimateLabel, thirdStationView, thirdLineColorView,
                    transfer2Icon, carsWord2, carNumberViewThree}) {
                // GONE, unlike INVISIBLE, also frees the layout space, so a card with one route
                // collapses to its first leg.
                transferView.setVisibility(View.GONE);
            }
            firstStationView.setText(route.getLine().destination);
            carNumberView.setText(Integer.toString(route.getNumOfCars()));
            // For a trip with one route this is the trip's arrival; transfer trips overwrite it
            // with the last route's end time.
            arrivalTimeView.setText(route.getEndTime());
            tripTimeView.setText(Long.toString(route.travelTime()));
            stopView.setText(Integer.toString(route.getNumOfStops()));
            // Only the first route's train arrival estimate is shown; bindTwo and bindThree leave
            // this value as it is.
            trainTimeView.setText(Long.toString(route.trainArrivalTime()));
            lineColorView.setBackgroundColor(Color.parseColor(route.getLine().color));
        }

        /**
         * Add the second route of a trip with one transfer
         */
        public void bindTwo(Route route, Route transferTwoRoute) {

            //change visibility to true to show on the card
            secondStationView.setVisibility(View.VISIBLE);
            carNumberViewTwo.setVisibility(View.VISIBLE);
            transferTimeView.setVisibility(View.VISIBLE);
            secondLineColorView.setVisibility(View.VISIBLE);
            transferIcon.setVisibility(View.VISIBLE);
            carsWord.setVisibility(View.VISIBLE);
            doubleArrow.setVisibility(View.VISIBLE);
            estimateLabel.setVisibility(View.VISIBLE);

            secondStationView.setText(transferTwoRoute.getLine().destination);
            // The leading slash joins this count to the first route's count, so 10 and 6 cars read
            // as "10 / 6".
            carNumberViewTwo.setText(" / " + Integer.toString(transferTwoRoute.getNumOfCars()));
            // The wait is computed by the second route against the first, the route being
            // transferred from.
            transferTimeView.setText(Long.toString(transferTwoRoute.transferTime(route)));
            secondLineColorView.setBackgroundColor(Color.parseColor(transferTwoRoute.getLine().color));

            //total trip
            arrivalTimeView.setText(transferTwoRoute.getEndTime());
            // Overwrites the single-route travel time from bind with the time from the first
            // route's start to the second route's end.
            tripTimeView.setText(Long.toString(transferTwoRoute.travelTimeWithTransfer(route)));
            // Stops add up over both legs, for example 5 and 3 stops give 8.
            stopView.setText(Integer.toString(route.getNumOfStops() + transferTwoRoute.getNumOfStops()));
        }

        /**
         * Add the third route of a trip with two transfers
         */
        public void bindThree(Route route, Route transferTwoRoute, Route transferThreeRoute) {
            // The second leg is shown as on a card with one transfer.
            bindTwo(route, transferTwoRoute);
            //change visibility to true to show on the card
            thirdStationView.setVisibility(View.VISIBLE);
            thirdLineColorView.setVisibility(View.VISIBLE);
            transfer2Icon.setVisibility(View.VISIBLE);
            carsWord2.setVisibility(View.VISIBLE);
            carNumberViewThree.setVisibility(View.VISIBLE);
            // INVISIBLE hides the single transfer time, arrow and estimate label shown by bindTwo
            // but keeps their space, so the layout does not shift.
            transferTimeView.setVisibility(View.INVISIBLE);
            doubleArrow.setVisibility(View.INVISIBLE);
            estimateLabel.setVisibility(View.INVISIBLE);

            thirdStationView.setText(transferThreeRoute.getLine().destination);
            carNumberViewThree.setText(" / " + Integer.toString(transferThreeRoute.getNumOfCars()));
            thirdLineColorView.setBackgroundColor(Color.parseColor(transferThreeRoute.getLine().color));

            //total trip
            arrivalTimeView.setText(transferThreeRoute.getEndTime());
            // The total time is measured from the first route to the third. In these totals the
            // second route only adds its stops.
            tripTimeView.setText(Long.toString(transferThreeRoute.travelTimeWithTransfer(route)));
            // Stops add up over all three legs, for example 5, 3 and 4 give 12.
            stopView.setText(Integer.toString(route.getNumOfStops() + transferTwoRoute.getNumOfStops() + transferThreeRoute.getNumOfStops()));
        }
    }
}
