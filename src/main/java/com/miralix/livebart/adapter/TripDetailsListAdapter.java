package com.miralix.livebart.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.livebart.R;
import com.miralix.livebart.algorithm.Station;
import com.miralix.livebart.algorithm.classes.Route;
import com.miralix.livebart.service.StationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the trip into one list for the RecyclerView: each Route becomes a summary card,
 * followed by its stations as rows.
 */
public class TripDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Route> routeList;
    private List<Object> routeAndTripList;
    private StationService stationService;

    public TripDetailsListAdapter(List<Route> routeList, StationService stationService) {
        this.routeList = routeList;
        // Order matters. getItemViewType reads a row's kind from its neighbours, so every route
        // must come right before its own stations.
        this.routeAndTripList = new ArrayList<>();
        this.stationService = stationService;

        //for each route, there is a list of stations that need to be added
        for(Route route : this.routeList) {
            routeAndTripList.add(route); //add the route to the list (for the main info on top)
            //then add each additional station on route and attach the line color to it for line block
            for(int i = 1; i < route.getStation().size(); i++) {
                Station station = route.getStation().get(i);
                // This sets the colour on the Station object held by the route itself, so the
                // route's stations keep that colour after this adapter is gone.
                station.addColor(route.getLine().color);
                routeAndTripList.add(station);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //main station card on top with more information
        if(viewType == 0) {
            View view = inflater.inflate(R.layout.item_trip_details_main_station, parent, false);
            return new MainStationViewHolder(view);
        }

        //last stop of the trip and regular station
        else if(viewType == 1 || viewType == 2) {
            View view = inflater.inflate(R.layout.item_trip_details_station, parent, false);
            return new OtherStationViewHolder(view);
        }

        //station where the trip transfers to the next route
        else {
            View view = inflater.inflate(R.layout.item_station_with_transfer, parent, false);
            return new TransferStationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on type 0 being returned only for Route entries.
        if(getItemViewType(position) == 0) {
            Route route = (Route) routeAndTripList.get(position);
            ((MainStationViewHolder) holder).bind(route, stationService);
        }

        //station that is followed by another route (transfer station)
        else if(getItemViewType(position) == 3) {
            Station station = (Station) routeAndTripList.get(position);
            ((TransferStationViewHolder) holder).bind(station, stationService);
        }

        //normal station or last stop of the trip
        else {
            Station station = (Station) routeAndTripList.get(position);
            ((OtherStationViewHolder) holder).bind(station, routeList, getItemViewType(position), stationService);
        }
    }

    @Override
    public int getItemCount() {
        return routeAndTripList.size();
    }

    /**
     * Types are 0 for a route card, 2 for the final row, 3 for a station followed by a route (a
     * transfer) and 1 otherwise. For [A, Y, Z, B, W] this gives 0, 1, 3, 0, 2.
     */
    @Override
    public int getItemViewType(int position) {
        // An exact class match is used here, so a subclass of Route would not count as a route
        // card.
        if(routeAndTripList.get(position).getClass() == Route.class)
            return 0;

        // This check must stay ahead of the position + 1 lookup, which would run past the end of
        // the list on the final row.
        if(position == routeAndTripList.size() - 1) {
            return 2;
        }

        if(routeAndTripList.get(position + 1).getClass() == Route.class) {
            return 3;
        }

        return 1;
    }

    static class MainStationViewHolder extends RecyclerView.ViewHolder {
        private TextView time, station_name, num_cars;
        private TextView line_name, destination_name, num_stops;
        private TextView time_estimate;
        private View line_color;

        public MainStationViewHolder(View view) {
            super(view);

            time = view.findViewById(R.id.station_time);
            station_name = view.findViewById(R.id.station_name);
            num_cars = view.findViewById(R.id.num_cars);

            line_name = view.findViewById(R.id.line_name);
            destination_name = view.findViewById(R.id.destination_name);
            num_stops = view.findViewById(R.id.stops_per_line);
            time_estimate = view.findViewById(R.id.time_per_station);

            line_color = view.findViewById(R.id.trip_line_color);
        }

        public void bind(Route route, StationService stationService) {
            time.setText(route.getStartTime()); //when the train departs

            //train principal data hold by the first station, get name of station
            String firstStationName = stationService.find(route.getStation().get(0).abbr).getName();
            station_name.setText(firstStationName);

            num_cars.setText(Integer.toString(route.getNumOfCars())); //number of cars that train has
            line_name.setText(route.getLine().name); //line name
            // Color.parseColor throws IllegalArgumentException if the line colour string is not a
            // valid colour.
            line_name.setBackgroundColor(Color.parseColor(route.getLine().color));

            destination_name.setText(route.getLine().destination); //destination of line
            num_stops.setText(Integer.toString(route.getNumOfStops())); //number of stops on this route

            time_estimate.setText(Long.toString(route.travelTime())); //total time estimated
            line_color.setBackgroundColor(Color.parseColor(route.getLine().color)); //color of line
        }
    }

    static class OtherStationViewHolder extends RecyclerView.ViewHolder{
        private TextView time, station_name;
        private View line_color;

        public OtherStationViewHolder(View view) {
            super(view);

            time = view.findViewById(R.id.station_time);
            station_name = view.findViewById(R.id.station_name);
            line_color = view.findViewById(R.id.trip_line_color);
        }

        public void bind(Station station, List<Route> listRoutes, int type, StationService stationService) {
            //get name of the station
            String stationName = stationService.find(station.abbr).getName();
            station_name.setText(stationName);

            // The colour is the one attached in the adapter constructor, so only stations reached
            // through that constructor have one.
            line_color.setBackgroundColor(Color.parseColor(station.getColor()));

            //modify type 2 of station card with end trip information
            if(type == 2) {
                // Type 2 rows show the trip's arrival: bold name, no line segment below, and the
                // end time of the last route.
                station_name.setTypeface(Typeface.DEFAULT_BOLD);
                line_color.setVisibility(View.INVISIBLE);

                //get end trip time information
                time.setText(listRoutes.get(listRoutes.size() - 1).getEndTime());
                time.setTextColor(Color.BLACK);
            }
        }
    }

    static class TransferStationViewHolder extends RecyclerView.ViewHolder{
        private TextView station_name;

        public TransferStationViewHolder(View view) {
            super(view);
            station_name = view.findViewById(R.id.station_name);
        }

        public void bind(Station station, StationService stationService) {
            String stationName = stationService.find(station.abbr).getName();
            station_name.setText(stationName);
        }
    }

}
