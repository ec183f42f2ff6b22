package com.miralix.livebart.algorithm;

import com.miralix.livebart.algorithm.classes.Delay;
import com.miralix.livebart.algorithm.classes.DynamicEdge;
import com.miralix.livebart.algorithm.classes.DynamicWeight;
import com.miralix.livebart.algorithm.classes.Edge;
import com.miralix.livebart.algorithm.classes.SecondaryVertex;
import com.miralix.livebart.algorithm.classes.StationVertex;
import com.miralix.livebart.algorithm.classes.TimeEstimation;
import com.miralix.livebart.algorithm.classes.Vertex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a graph with three kinds of node: primary station vertices, per-line secondary vertices,
 * and edges between them. dijkstra then searches it, ranking paths by transfers first and time
 * second.
 */
public class Algorithm {
    private JSONObject graph;
    /**
     * This is the lowest wait calculateDynamicWeight accepts. Waits below it are pushed to a later
     * delay slot.
     */
    private Double STATION_WAITING_TIME = 0.0;
    private HashMap<String, StationVertex> primaryStations = new HashMap<>();

    /** Stations in their different lines (Embarcadero-1, Embarcadero-2) */
    private HashMap<String, SecondaryVertex> secondaryStations = new HashMap<>();

    /** static edges between secondary stations and secondary to primary stations
     *  Ex. {Embarcadero-1->12th-1, Embarcadero-2->Embarcadero}
     */
    private HashMap<String, Edge> staticEdges = new HashMap<>();

    /** dynamic edges between primary stations and secondary stations
     *  Ex. {Embarcadero->Embarcadero-1, Embarcadero->Embarcadero-2}
     */
    private HashMap<String, DynamicEdge> dynamicEdges = new HashMap<>();

    private HashMap<String, List<Delay>> delayEdges = new HashMap<>();
    private HashMap<String, HashMap<String, List<TimeEstimation>>> activeRoute = new HashMap<>();
    private Calendar today;

    /**
     * Stations are built immediately, so graph and activeRoute must be fully filled in before this
     * constructor runs.
     */
    public Algorithm(Calendar today, JSONObject graph, HashMap<String, List<Delay>> delayEdges, HashMap<String, HashMap<String, List<TimeEstimation>>> activeRoute) {
        this.graph = graph;
        this.today = today;
        this.delayEdges = delayEdges;
        this.activeRoute = activeRoute;
        setupStations();
    }

    /**
     * Get and store from the JSON graph all stations
     */
    private void setupStations() {
        // A JSONException is only printed, and it stops the build at that point. The maps then
        // hold whatever was added before the failure.
        try {
            //get all primary stations
            JSONObject graphPrime = (JSONObject) this.graph.get("primaryStations");
            String key;
            JSONObject primaryStation;

            Iterator<String> graphKeys = graphPrime.keys();

            while(graphKeys.hasNext()) {
                key = graphKeys.next();

                primaryStation = (JSONObject) graphPrime.get(key);

                //create new primary station and add to HashMap of station
                StationVertex newPrime = new StationVertex( key,
                        (String) primaryStation.get("name"),
                        (Double) primaryStation.get("lat"),
                        (Double) primaryStation.get("lon")
                );

                this.primaryStations.put(key, newPrime);
            }

            //get all secondary (different line) stations
            JSONObject graphSecond = (JSONObject) this.graph.get("routes");

            //iterate through all active routes
            for(Map.Entry<String, HashMap<String, List<TimeEstimation>>> routes : activeRoute.entrySet()) {

                String routeKey = routes.getKey();

                //trains arriving at that station
                HashMap<String, List<TimeEstimation>> routeDetails = routes.getValue();

                //get info of station in that current active route
                JSONObject routesData = graphSecond.getJSONObject(routeKey);

                //stations in that route and the weights between them
                JSONArray stations = routesData.getJSONArray("stations");
                JSONArray weights = routesData.getJSONArray("weights");
                String firstStation = stations.getString(0);

                //check that the primary station has trains arriving
                if(routeDetails.containsKey(firstStation) && routeDetails.get(firstStation).size() > 0) {
                    // The route key must have the form "color-direction", or strSplit[1] throws.
                    // Any text after a second "-" is dropped.
                    String[] strSplit = routeKey.split("-");
                    String color = strSplit[0];
                    String direction = strSplit[1];

                    int number = routesData.getInt("number");

                    for(int i = 0; i < stations.length(); i++) {
                        //get name of the station and number of route (EMBR-2)
                        String stationName = stations.getString(i);
                        // Secondary vertices are keyed by station abbr plus the route number, for
                        // example "EMBR-2". Two routes with the same number would share those
                        // vertices.
                        String stationNumRoute = stations.getString(i) + "-" + number;

                        //create new secondary stations (stations in that line)
                        secondaryStations.put(stationNumRoute, new SecondaryVertex(stationNumRoute, color, direction, number, stationName));

                        if(i > 0) {
                            //create edges between consecutive secondary stations on each line
                            //{Embarcadero-1 -> 12th-1}
                            String startStationNumRoute = stations.getString(i - 1) + "-" + number;
                            String endStationNumRoute = stations.getString(i) + "-" + number;
                            String lineEdgeName = startStationNumRoute + " -> " + endStationNumRoute;

                            //weights between secondary stations
                            Double distance = weights.getDouble(i - 1);
                            staticEdges.put(lineEdgeName, new Edge(distance,
                                    secondaryStations.get(startStationNumRoute),
                                    secondaryStations.get(endStationNumRoute),
                                    0.0)
                            );

                            //save adjacencies between secondary stations
                            secondaryStations.get(startStationNumRoute)
                                    .addAdjacencies(staticEdges.get(lineEdgeName));
                        }

                        //create edges from secondary stations to primary stations
                        //{Embarcadero-1 or Embarcadero-2 -> Embarcadero}
                        String toPrimaryEdgeName = stationNumRoute + " -> " + stationName;
                        staticEdges.put(toPrimaryEdgeName, new Edge(0.0,
                                secondaryStations.get(stationNumRoute),
                                primaryStations.get(stationName),
                                0.0)
                        );

                        //save adjacencies between secondary and primary stations
                        secondaryStations.get(stationNumRoute)
                                .addAdjacencies(staticEdges.get(toPrimaryEdgeName));

                        //create edges from primary stations to secondary stations
                        //{Embarcadero -> Embarcadero-1 or Embarcadero-2}
                        String toSecondaryEdgeName = stationName + "-" + stationName + "-" + routeKey;
                        List<Delay> delayListCurrEdge = delayEdges.get(toSecondaryEdgeName);
                        // Double.MAX_VALUE is only a starting value. dijkstra replaces the weight
                        // of a dynamic edge each time that edge is relaxed.
                        dynamicEdges.put(toSecondaryEdgeName, new DynamicEdge(Double.MAX_VALUE,
                                primaryStations.get(stationName),
                                secondaryStations.get(stationNumRoute),
                                1.0,
                                delayListCurrEdge)
                        );

                        //save adjacencies between primary and secondary stations
                        primaryStations.get(stationName)
                                .addAdjacencies(dynamicEdges.get(toSecondaryEdgeName));
                    }
                }
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

    /**
     * Get station that was searched
     * @return primary station that was searched
     */
    public StationVertex getPrimaryStation(String abbr) {
        return this.primaryStations.get(abbr);
    }

    /**
     * Get the current primary station with all the information needed for algorithm
     * @return all primaryStations and their respective routes/directions
     */
    public List<StationVertex> getPrimaryStationsArray() {
        return new ArrayList<>(this.primaryStations.values());
    }

    /**
     * To find out the station density at a specific day and time
     * @return integer that represents day
     */
    public Integer getDayToday() {
        //Finds the DAY based on calendar (Sunday = 0)
        return  today.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Get the station density with respect to time
     * @throws JSONException
     */
    private Double getStationDensity(StationVertex station, int hour, int min) throws JSONException {
        //{Station-Name : [[c0,c1,c2,c3,c4,c5], [c0,c1,c2,c3,c4,c5], ...]}
        //each station, then the day, then the function coefficients
        JSONObject dataFunctions = (JSONObject) this.graph.get("functions");
        JSONArray stationFunctions = (JSONArray) dataFunctions.get(station.getName());
        //functions for this specific day (0-6: Sunday - Saturday)
        JSONArray dayFunctions = (JSONArray) stationFunctions.get(getDayToday());

        // Converts the time to fractional hours, for example 14:30 gives 14.5. dijkstra passes
        // Calendar.HOUR_OF_DAY, which is 0 to 23.
        Double time = hour + (min/60.0);

        //polynomial, coefficient at index n multiplies time^n
        int order = 5;
        Double result = 0.0;
        // Computes c0 + c1·t + … + c5·t^5. A coefficient that cannot be parsed counts as 0.
        result += convertStringToDouble(dayFunctions.get(0).toString(), 0.0) * Math.pow(time, (order - 5));
        result += convertStringToDouble(dayFunctions.get(1).toString(), 0.0) * Math.pow(time, (order - 4));
        result += convertStringToDouble(dayFunctions.get(2).toString(), 0.0) * Math.pow(time, (order - 3));
        result += convertStringToDouble(dayFunctions.get(3).toString(), 0.0) * Math.pow(time, (order - 2));
        result += convertStringToDouble(dayFunctions.get(4).toString(), 0.0) * Math.pow(time, (order - 1));
        result += convertStringToDouble(dayFunctions.get(5).toString(), 0.0) * Math.pow(time, (order));

        return result;
    }

    /**
     * Returns the fallback num when str is not a number. Reassigning num only changes the local
     * copy.
     */
    private static Double convertStringToDouble(String str, Double num) {
        try {
            num = Double.parseDouble(str);
        } catch (NumberFormatException e) { }
        return num;
    }


    /**
     * Calculate the weight on edges based on their delays
     */
    private DynamicWeight calculateDynamicWeight(DynamicEdge edge, Double linkedStartDistance, int lastTime, int iterator, int numCars) {
        DynamicWeight result = new DynamicWeight(0.0, numCars);

        int checkLastTime = lastTime;
        int checkNumCars = numCars;

        // Walks the edge's delay slots in order. Past the last slot, each further step adds 15
        // minutes to the previous departure.
        if(iterator < edge.getCountDelay()) {
            //if not end of delayedList
            checkLastTime = edge.getDelayIndex(iterator).mins;
            checkNumCars = edge.getDelayIndex(iterator).cars;
        }
        else {
            //if at the end of list, redirect to last + next 15 min
            checkLastTime += 15;
        }

        //the next 15 mins
        result.weight = checkLastTime - linkedStartDistance;
        result.cars = checkNumCars;

        //check next 15 minutes if delay < 0
        while(result.weight < STATION_WAITING_TIME) {
            result = calculateDynamicWeight(edge, linkedStartDistance, checkLastTime, iterator+1, result.cars);
        }

        return result;
    }

    public void dijkstra(Vertex source, Vertex endVertex, Double weight, Double transferWeight){
        try {
            int hour = today.get(Calendar.HOUR_OF_DAY);
            int min = today.get(Calendar.MINUTE);

            // Without a comparator, the PriorityQueue orders vertices by Vertex's own compareTo.
            PriorityQueue<Vertex> priorQueue = new PriorityQueue<Vertex>();

            Double sourceDencity = getStationDensity((StationVertex) source, hour, min);
            ((StationVertex) source).setDencity(sourceDencity);

            source.setMinDistance(weight);
            source.setTransfers(transferWeight);
            // Boarding any line at the source does not count as a transfer.
            for (Edge e: source.getAdjacencyList()) {
                e.setTransWeight(0.0);
            }
            priorQueue.add(source);

            while(priorQueue.size() > 0){
                Vertex currVertex = priorQueue.poll();

                for(Edge e : currVertex.getAdjacencyList()){
                    Vertex startSearched = e.getStartVertex();
                    // The search stops when it expands an edge that starts at the destination. The
                    // destination's predecessors and distances are final at that point.
                    if(endVertex != null && startSearched.getName().equals(endVertex.getName())){
                        return;
                    }
                    Vertex endSearched = e.getTargetVertex();

                    if(e instanceof DynamicEdge) {
                        //dynamic case, recalculate this weight if dynamic so the route alg avoids delays
                        DynamicWeight result = calculateDynamicWeight((DynamicEdge) e, startSearched.getMinDistance(), 0, 0, 0);

                        e.setWeight(result.weight);
                        endSearched.setCars(result.cars);
                    }

                    //store transWeight shortest path and minWeight shortest path
                    Double transWeight = startSearched.getTransfers() + e.getTransWeight();
                    Double minWeight = startSearched.getMinDistance() + e.getWeight();

                    // Ordering is lexicographic: fewer transfers always win, and the time decides
                    // only between equal transfer counts.
                    if(transWeight < endSearched.getTransfers() ||
                            (transWeight.equals(endSearched.getTransfers()) && minWeight <  endSearched.getMinDistance())) {
                        endSearched.setPredecessor(startSearched);
                        endSearched.setMinDistance(minWeight);
                        endSearched.setTransfers(transWeight);

                        //update density only for primary stations
                        if(endSearched instanceof StationVertex) {
                            ((StationVertex) endSearched).setDencity(getStationDensity((StationVertex) endSearched, hour, min));
                        }

                        //adds to be searched
                        priorQueue.add(endSearched);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
