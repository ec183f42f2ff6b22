/*
 * Plans trips on the BART network from a JSON station graph and live departure estimates fetched
 * from the transit API. getTrips first refreshes the live maps (activeRoute and delayEdges) and
 * the API clock (currentDate), then asks Algorithm to run dijkstra from the departure station. It
 * turns the predecessor chain back from the destination into a Trip of timed Route segments. When
 * the departure station's density is above 0.65, it also builds a seat trip by going through a
 * chosen transfer station. createAlgorithm and the trip builders read the fields that only the
 * fetch sets, so getTrips has to run before them.
 */
package com.miralix.livebart.algorithm;

import android.content.Context;

import com.miralix.livebart.algorithm.classes.Delay;
import com.miralix.livebart.algorithm.classes.Route;
import com.miralix.livebart.algorithm.classes.SecondaryVertex;
import com.miralix.livebart.algorithm.classes.StationVertex;
import com.miralix.livebart.algorithm.classes.TimeEstimation;
import com.miralix.livebart.algorithm.classes.Trip;
import com.miralix.livebart.algorithm.classes.Vertex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StationsSingletone {
    /**
     * Maps a lowercase "color-direction" route key to a station abbreviation and then to that
     * station's estimates, in API order. It is null before the first successful fetch and after a
     * fetch that finds service off.
     */
    private HashMap<String, HashMap<String, List<TimeEstimation>>> activeRoute;
    private Algorithm algo;
    /**
     * Keyed as station-station-route, for example "ABC-ABC-red-north", holding one Delay per
     * estimate seen for that route at that station.
     */
    private HashMap<String, List<Delay>> delayEdges;
    /**
     * Timestamp reported by the API, used as minute zero for every Route start and end time.
     */
    private Calendar currentDate;
    private JSONObject graph;
    private String sliderValueKey = "sliderValueKey";
    private String graphUrl = "";
    /**
     * Percentage that picks the seat station in getSeatTrip: 0 gives the first candidate and 100
     * gives the last.
     */
    private int sliderValue = 1;

    /**
     * Parses the asset file into graph. A parse error is only printed and leaves graph null; an
     * unreadable file yields "", which also fails to parse.
     */
    public StationsSingletone(Context mContex, String path, int sliderValue) {
        this.sliderValue = sliderValue;
        try {
            this.graph = (JSONObject) new JSONTokener(loadJsonFile(mContex, path)).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the asset constructor, but takes the JSON text directly.
     */
    public StationsSingletone(String json, int sliderValue) {
        this.sliderValue = sliderValue;
        try {
            this.graph = (JSONObject) new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates lines without separators, which keeps JSON valid because newlines are only
     * whitespace there. It returns "" when the asset cannot be opened or read.
     */
    public String loadJsonFile(Context mContext, String path)
    {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(mContext.getAssets().open(path)))) {
            String str = in.readLine();
            while (str != null) {
                sb.append(str);
                str = in.readLine();
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Errors are logged and swallowed. extractInfoFromAPI assigns its fields only at the very end,
     * so after a failure the maps from the previous fetch stay in place, or null if none
     * succeeded.
     */
    private void loadDelayEdges() {
        try {
            extractInfoFromAPI();
        } catch (ProtocolException e) {
            e.printStackTrace();
            Logger.getLogger(StationsSingletone.class.getName()).log(Level.SEVERE, null, e);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.getLogger(StationsSingletone.class.getName()).log(Level.SEVERE, null, e);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first estimate in list order that is later than lastLineTimeArr. With estimates
     * 3, 12, 24 and lastLineTimeArr 10 it gives 12; with 30 nothing is later, so it gives 30 + 3 =
     * 33. It adds 5 minutes when the route or the station has no estimates.
     */
    public int see_delay(String routeKey, String station, int lastLineTimeArr) {
        if (this.activeRoute.containsKey(routeKey) && this.activeRoute.get(routeKey).containsKey(station)) {
            for (TimeEstimation t : this.activeRoute.get(routeKey).get(station)) {
                if (lastLineTimeArr < t.minutes)
                    return t.minutes;
            }
            return lastLineTimeArr + activeRoute.get(routeKey).get(station).get(0).minutes;
        } else
            return lastLineTimeArr + 5;
    }

    /**
     * Downloads estimates for all stations and builds fresh maps in locals. It swaps them in only
     * after the whole response has parsed, so an exception partway leaves the old maps untouched.
     */
    private void extractInfoFromAPI() throws MalformedURLException, ProtocolException, IOException, JSONException {
        HashMap<String, List<Delay>> delayEdges = new HashMap<>();
        HashMap<String, HashMap<String, List<TimeEstimation>>> activeRoute_temp = new HashMap<>();
        // The base address can be overridden through the livebart.transitApi system property; the
        // query asks for every origin in JSON.
        URL obj = new URL(System.getProperty("livebart.transitApi", "https://api.bart.gov/api/") + "etd.aspx?cmd=etd&orig=ALL&key=YOUR_BART_API_KEY&json=y");
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestMethod("GET");
        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        // The status code is not checked. For error statuses, HttpURLConnection.getInputStream
        // throws IOException, which reaches loadDelayEdges.
        con.getResponseCode();
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();
        String jsontext = response.toString();
        JSONObject json_root = (JSONObject) new JSONTokener(jsontext).nextValue();
        JSONObject root = (JSONObject) json_root.get("root"); //get root json

        // If BART is off, there will only be info about one station with a train leaving
        //Might want to change the way we handle this feature
        JSONArray arrStations = (JSONArray) root.get("station");
        // A response with only one station whose first estimate reads "Leaving" counts as service
        // off. activeRoute becomes null, which makes getTrips return null, while delayEdges and
        // currentDate keep their old values.
        if (arrStations.length() == 1) {
            JSONObject jsonStation_temp = arrStations.getJSONObject(0);
            JSONArray jsonStationEtd = jsonStation_temp.getJSONArray("etd");
            JSONObject jsonStationEtdIndv = jsonStationEtd.getJSONObject(0);
            JSONArray jsonArrivals = jsonStationEtdIndv.getJSONArray("estimate");
            JSONObject arrival = jsonArrivals.getJSONObject(0);
            String leaving = arrival.getString("minutes");
            if (leaving.equals("Leaving")) {
                this.activeRoute = null;
                return;
            }
        }

        String dateTxt = root.getString("date") + " " + root.getString("time");
        // The API date and time are joined with a space to fit this 12-hour pattern with an English
        // AM/PM marker. A time that does not parse leaves the device's current time.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:s a", Locale.US);
        Date date = new Date();
        try {
            date = formatter.parse(dateTxt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        this.currentDate = cal;

        // Three levels: stations, then one etd per destination at that station, then the
        // individual train estimates for that destination.
        for (int i = 0; i < arrStations.length(); i++) {

            JSONObject jsonStation_temp = arrStations.getJSONObject(i);
            String station = (String) jsonStation_temp.get("abbr"); //get abbreviation.
            JSONArray jsonStationEtd = (JSONArray) jsonStation_temp.get("etd"); //get array of etd objects.

            for (int a = 0; a < jsonStationEtd.length(); a++) {
                JSONObject jsonStationEtdIndv = jsonStationEtd.getJSONObject(a);
                JSONArray jsonArrivals = (JSONArray) jsonStationEtdIndv.get("estimate");

                for (int r = 0; r < jsonArrivals.length(); r++) {
                    JSONObject arrival = jsonArrivals.getJSONObject(r);
                    String color = (String) arrival.get("color");
                    String direction = (String) arrival.get("direction");
                    // Non-numeric values such as "Leaving" fall back to 0 minutes; an unparsable
                    // length falls back to 0 cars.
                    int minutes = convertStringToInt((String) arrival.get("minutes"), 0);
                    int cars = convertStringToInt((String) arrival.get("length"), 0);
                    String destination = (String) jsonStationEtdIndv.get("abbreviation");
                    destination.toUpperCase();
                    color.toUpperCase();

                    // For example, color "RED" and direction "North" give "red-north". An estimate
                    // is kept only when the graph's routes object has that key, so trains on
                    // routes unknown to the graph are dropped.
                    String activeRouteKey = color.toLowerCase() + "-" + direction.toLowerCase();

                    if (this.graph.getJSONObject("routes").has(activeRouteKey)){

                        if (activeRoute_temp.get(activeRouteKey) == null)
                            activeRoute_temp.put(activeRouteKey, new HashMap<>());

                        if (activeRoute_temp.get(activeRouteKey).get(station) == null)
                            activeRoute_temp.get(activeRouteKey).put(station, new ArrayList<TimeEstimation>());

                        activeRoute_temp.get(activeRouteKey).get(station).add(new TimeEstimation(destination, minutes, direction, cars, color));

                        // The edge key repeats the station because the delay belongs to waiting at
                        // one station, not to a move between two.
                        String addEdge = (station + "-" + station + "-" + activeRouteKey);
                        if (delayEdges.get(addEdge) == null)
                            delayEdges.put(addEdge, new ArrayList<Delay>());
                        delayEdges.get(addEdge).add(new Delay(minutes, cars));

                    }
                }
            }
        }
        // Both maps are replaced together, so Algorithm never sees estimates and delays from
        // different fetches.
        this.activeRoute = activeRoute_temp;
        this.delayEdges = delayEdges;
    }

    /**
     * Builds a new Algorithm over the current graph and live data. Each excluded station gets
     * transfers -1 and distance Double.MAX_VALUE before the search. dijkstra then starts from the
     * departure vertex with dist2Cover and transfers2Take. Every excluded name and the departure
     * must exist in the graph for the calls on the returned vertices.
     */
    public Algorithm createAlgorithm(String departure, String destination, Double dist2Cover, Double transfers2Take, List<String> excludedStations) {
        Algorithm algo = new Algorithm(this.currentDate, this.graph, this.delayEdges, this.activeRoute);
        StationVertex v = algo.getPrimaryStation(departure);
        for (String name : excludedStations) {
            algo.getPrimaryStation(name).setTransfers(-1d);
            algo.getPrimaryStation(name).setDistanceFromLocation(Double.MAX_VALUE);
        }
        algo.dijkstra(v, null, dist2Cover, transfers2Take);
        return algo;
    }

    /**
     * Walks predecessors from the destination to the start and collects station names front-first.
     * A SecondaryVertex contributes its main station, and a name equal to the current head is
     * skipped. For a chain D, secondary(main C), secondary(main B), station B, this gives [B, C,
     * D]. The destination itself is seeded first, so its own pass through the loop adds nothing.
     */
    public Trip getTrip(Vertex destination) {
        List<String> stations = new ArrayList<String>();
        stations.add(destination.getName());
        List<Vertex> routes = new ArrayList<Vertex>();
        routes.add(destination);
        Vertex pred = destination;
        while (pred != null) {
            if (pred instanceof StationVertex) {
                routes.add(0, pred);
            }
            if (pred instanceof SecondaryVertex) {
                String mainStation = ((SecondaryVertex) pred).getMainStation();
                if (!mainStation.equals(stations.get(0))) {

                    stations.add(0, mainStation);
                }
            } else if (!pred.getName().equals(stations.get(0))) {
                stations.add(0, pred.getName());
            }
            pred = pred.getPredecessor();
        }

        List<Station> stationList = new ArrayList<>();
        for (String n : stations) {
            stationList.add(new Station(n));
        }
        return getTripWithTime(destination, stationList);
    }

    /**
     * Walks back from the destination and closes a segment each time a StationVertex is reached. A
     * segment starts at currentDate plus the distance of the vertex right after that station and
     * ends at currentDate plus segmentEnd's distance. For example, 10:00 with distances 4.7 and 18
     * gives 10:04 to 10:18, because intValue truncates. Segments are prepended, so the Trip lists
     * them in travel order. The vertices next to a station must be SecondaryVertex, or the casts
     * throw.
     */
    private Trip getTripWithTime(Vertex destination, List<Station> ls) {
        Trip t = new Trip();
        Vertex prev = destination.getPredecessor();
        Vertex next = destination;
        Vertex segmentEnd = destination;

        while (prev != null) {
            if (prev instanceof StationVertex) {
                Calendar start = Calendar.getInstance();
                start.setTime(this.currentDate.getTime());
                start.add(Calendar.MINUTE, next.getMinDistance().intValue());
                Calendar end = Calendar.getInstance();
                end.setTime(this.currentDate.getTime());
                end.add(Calendar.MINUTE, segmentEnd.getMinDistance().intValue());

                SecondaryVertex currentRouteV = (SecondaryVertex) segmentEnd.getPredecessor();
                // The last match for the segment start and the first match for its end keep a
                // station that appears twice on the right side of the boundary. With [A, B, C, D],
                // prev B and end D, the indexes are 1 and 3, and subList gives [B, C, D].
                int startStation = getIndexOf(ls, prev.getName(), false);
                int endStation = getIndexOf(ls, segmentEnd.getName(), true);
                List<Station> goThrough = ls.subList(startStation, endStation + 1);

                Route route = new Route(goThrough, this.currentDate, start, end, ((SecondaryVertex) next).cars, currentRouteV.getColor(), currentRouteV.direction, currentRouteV.route);

                t.routes.add(0, route);
                segmentEnd = prev;
            }
            next = prev;
            prev = prev.getPredecessor();

        }
        return t;
    }

    /**
     * Returns d whenever s is not a plain integer.
     */
    private static int convertStringToInt(String s, int d) {
        int result = d;
        try {
            result = Integer.parseInt(s);
        } catch (NumberFormatException ex) {
        }
        return result;
    }

    /**
     * Compares names without regard to case. It returns the first match when firstIndex is true
     * and the last match otherwise, or -1 when nothing matches.
     */
    public int getIndexOf(List<Station> l, String name, boolean firstIndex) {
        int i = 0;
        int index = -1;
        for (Station k : l) {
            if (name.equalsIgnoreCase(k.abbr)) {
                if (firstIndex)
                    return i;
                else
                    index = i;
            }
            i++;
        }
        return index;
    }

    /**
     * Returns true only when no vertex on pred's predecessor chain, pred included, has the
     * destination's name.
     */
    private boolean getReverse(Vertex destination, Vertex pred) {
        while (pred != null) {
            if (pred.getName().equals(destination.getName()))
                return false;
            pred = pred.getPredecessor();
        }
        return true;
    }

    private enum Sort {distance, density, alphabetically}

    /**
     * Keeps the stations that pass filterStations, then sorts them in ascending order by the
     * chosen key. Each call builds a new list.
     */
    private List<StationVertex> getFilteredStations(Algorithm algo, StationVertex departure, StationVertex destination, Sort sort) {
        List<StationVertex> l = algo.getPrimaryStationsArray().stream().filter(s -> filterStations(s, departure, destination)).collect(Collectors.toList());
        Comparator<StationVertex> compareByDistance = (StationVertex o1, StationVertex o2) -> o1.getMinDistance().compareTo(o2.getMinDistance());
        Comparator<StationVertex> compareByDensity = (StationVertex o1, StationVertex o2) -> o1.getDencity().compareTo(o2.getDencity());
        Comparator<StationVertex> compareAlphabetically = (StationVertex o1, StationVertex o2) -> o1.fullName.compareTo(o2.fullName);
        switch (sort) {
            case distance:
                l.sort(compareByDistance);
                break;
            case density:
                l.sort(compareByDensity);
                break;
            case alphabetically:
                l.sort(compareAlphabetically);
                break;
        }
        return l;
    }

    private boolean filterStations(StationVertex v, StationVertex departure, StationVertex destination) {
        SecondaryVertex routeA = (SecondaryVertex) v.predecessor;
        SecondaryVertex routeB = (SecondaryVertex) destination.predecessor;

        return routeB != null && routeA != null // make sure we have SecondaryVertices as predecessor
                && !v.fullName.equals(departure.fullName) //we cannot switch from a station to itself
                && routeA.route != routeB.route && !routeA.direction.equals(routeB.direction) // we must switch routes
                && getReverse(destination, v) // check that we are not going back in the trip
                && v.transfers <= 0d; // the seat must have passed through 0 transfers
    }

    /**
     * Stores the new Algorithm in algo, which getTrips then reads to look up departure and
     * destination vertices.
     */
    private Trip getShortestTrip(String departure, String destination, Double dist2cover, Double transfers, List<String> excludedStations) {
        algo = createAlgorithm(departure, destination, dist2cover, transfers, excludedStations);
        StationVertex to = algo.getPrimaryStation(destination);
        return getTrip(to);
    }

    /**
     * Candidates are usable transfer stations sorted by distance. With sliderValue 50 and 5
     * candidates, 50 * 4.9 / 100 = 2.45 selects index 2. The second search starts at the seat
     * station with its distance and transfers, and all candidates are excluded.
     * getTrip(seatStation) still follows the first search's chain, because that vertex belongs to
     * the first Algorithm even after algo is replaced.
     */
    public Trip getSeatTrip(StationVertex departure, StationVertex destination) {
        String departureName = departure.getName();
        String destinationName = destination.getName();
        algo = createAlgorithm(departureName, destinationName, 0d, 0d, new ArrayList<>());
        List<StationVertex> lst = getFilteredStations(algo, departure, destination, Sort.distance);
        if(lst.size() == 0) return null;
        List<String> listAvoid = lst.stream().map(Vertex::getName).collect(Collectors.toList());
        StationVertex seatStation = lst.get((int) ((sliderValue * ((float) lst.size()-0.1)) / 100));
        Trip stationToDestination = getShortestTrip(seatStation.getName(), destination.getName(), seatStation.getMinDistance(), seatStation.getTransfers(), listAvoid);
        // Having the station we use it as destination. Two lines: from the departure to the station and then from the station to the destination
        // then join them using the constructor within Trip class.
        Trip departureToStation = getTrip(seatStation);
        return new Trip(departureToStation, stationToDestination);
    }

    public int getSliderValue(){return this.sliderValue;}
    /**
     * Takes effect on the next getSeatTrip call.
     */
    public void setSliderValue(int newSliderValue){
        this.sliderValue = newSliderValue;
    }

    /**
     * Returns null when no live data is available, when the departure density is null, or when any
     * exception occurs. The fast trip is computed first because its Algorithm provides the
     * departure and destination vertices used for the seat search.
     */
    public resultTrips getTrips(String departure, String destination) {
        loadDelayEdges(); // Accesses the website (BART public API) to calculate loadDelayEdges

        if (this.activeRoute == null){return null;} // If there are no active routes (Situation with Trains are off)

        try{
            Trip shortestTrip = getShortestTrip(departure, destination, 0d, 0d, new ArrayList<>());

            StationVertex departure_v = this.algo.getPrimaryStation(departure);
            StationVertex destination_v = this.algo.getPrimaryStation(destination);

            if(departure_v.density == null) return null;
            // At density 0.65 or below, or when no seat station qualifies, both fields hold the
            // same shortest Trip.
            if(departure_v.density <= 0.65d) return new resultTrips(shortestTrip, shortestTrip);
            Trip seatTrip = getSeatTrip(departure_v, destination_v);
            if (seatTrip == null) return new resultTrips(shortestTrip, shortestTrip);

            return new resultTrips(shortestTrip, seatTrip);
        }catch (Exception e) {return null;}
    }

    /**
     * Pairs the fastest trip with the seat trip, which may be the same object when no alternative
     * applies.
     */
    public class resultTrips {
        public Trip fastTrip;
        public Trip seatTrip;

        public resultTrips(Trip fastTrip, Trip seatTrip) {
            this.fastTrip = fastTrip;
            this.seatTrip = seatTrip;
        }
    }
}
