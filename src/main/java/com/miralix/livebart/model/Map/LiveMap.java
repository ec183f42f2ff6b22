package com.miralix.livebart.model.Map;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageButton;

import com.miralix.livebart.algorithm.classes.Line;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * LiveMap is the class that grabs bart api information
 * and draws the trains on the map accordingly
 */
public class LiveMap {
    static final String SAVED_LINE_COLOR = "LINE_COLOR";

    Context context;
    private JSONObject graph;

    private HashMap<String, HashMap<String, List<Train>>> trains = new HashMap<>();

    public List<AnimateInfo> redLine = new ArrayList<>();
    public List<AnimateInfo> greenLine = new ArrayList<>();
    public List<AnimateInfo> blueLine = new ArrayList<>();
    public List<AnimateInfo> yellowLine = new ArrayList<>();
    public List<AnimateInfo> orangeLine = new ArrayList<>();

    /**
     * Minutes between adjacent stations. Lookups match either order, and the first matching pair
     * wins.
     */
    List<AverageTime> times = Arrays.asList(
            new AverageTime("MLBR", "SFIA", 8),
            new AverageTime("SFIA", "SBRN", 4),
            new AverageTime("MLBR", "SBRN", 4),
            new AverageTime("SBRN", "SSAN", 8),
            new AverageTime("SSAN", "COLM", 3),
            new AverageTime("COLM", "DALY", 3),
            new AverageTime("DALY", "BALB", 3),
            new AverageTime("BALB", "GLEN", 2),
            new AverageTime("GLEN", "24TH", 2),
            new AverageTime("24TH", "16TH", 2),
            new AverageTime("16TH", "CIVC", 2),
            new AverageTime("CIVC", "POWL", 2),
            new AverageTime("POWL", "MONT", 1),
            new AverageTime("MONT", "EMBR", 2),
            new AverageTime("EMBR", "WOAK", 7),
            new AverageTime("WOAK", "12TH", 4),
            new AverageTime("12TH", "19TH", 2),
            new AverageTime("19TH", "MCAR", 3),
            new AverageTime("MCAR", "ASHB", 5),
            new AverageTime("ASHB", "DBRK", 3),
            new AverageTime("DBRK", "NBRK", 2),
            new AverageTime("NBRK", "PLZA", 3),
            new AverageTime("PLZA", "DELN", 3),
            new AverageTime("DELN", "RICH", 4),
            new AverageTime("WARM", "FRMT", 6),
            new AverageTime("FRMT", "UCTY", 5),
            new AverageTime("UCTY", "SHAY", 5),
            new AverageTime("SHAY", "HAYW", 4),
            new AverageTime("HAYW", "BAYF", 4),
            new AverageTime("WDUB", "DUBL", 3),
            new AverageTime("CAST", "WDUB", 11),
            new AverageTime("BAYF", "CAST", 5),
            new AverageTime("BAYF", "SANL", 3),
            new AverageTime("SANL", "COLS", 4),
            new AverageTime("COLS", "FTVL", 4),
            new AverageTime("FTVL", "LAKE", 4),
            new AverageTime("LAKE", "12TH", 3),
            new AverageTime("MCAR", "ROCK", 3),
            new AverageTime("ROCK", "ORIN", 6),
            new AverageTime("ORIN", "LAFY", 5),
            new AverageTime("LAFY", "WCRK", 4),
            new AverageTime("WCRK", "PHIL", 3),
            new AverageTime("PHIL", "CONC", 5),
            new AverageTime("CONC", "NCON", 3),
            new AverageTime("NCON", "PITT", 6),
            new AverageTime("WOAK", "LAKE", 5),
            new AverageTime("PCTR", "PITT", 8),
            new AverageTime("ANTC", "PCTR", 8),
            new AverageTime("WARM", "MLPT", 5),
            new AverageTime("MLPT", "BERY", 4)
    );

    /**
     * Constructor
     * @param context Context
     * @param fileName String
     * @param buttons HashMap ImageButton
     * @param activity Activity
     */
    public LiveMap(final Context context, final String fileName, final HashMap<String, ImageButton> buttons, final Activity activity) {
        this.context = context;
        // Line breaks are dropped while reading. JSON treats them as whitespace, so the parse is
        // unaffected.
        final String jsonString = loadJsonFile(context, fileName);
        try {
            graph = (JSONObject) new JSONTokener(jsonString).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The network call cannot run on the main thread. Buttons are clicked only after the fetch
        // and parse finish, so the first redraw sees the new train lists.
        new Thread( () -> {
            try {
                extractInfoFromAPI();
                // Runs on the UI thread because it touches the buttons
                activity.runOnUiThread(() -> {
                    displayLastLine(buttons, activity);
                });
            } catch (IOException | JSONException e) {
                // On any fetch or parse error no button is clicked, and the line lists stay as
                // they were.
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Loads json file
     * @param context Context
     * @param filename String
     * @return json file
     */
    public String loadJsonFile(final Context context, final String filename) {
        // Reads from the app's assets, not from disk or network.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)))) {
            StringBuilder total = new StringBuilder();
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                total.append(line);
            }
            return total.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the asset cannot be read, this is reached instead of the return inside the try.
        return "";
    }

    /**
     * This method fetches the real-time departure estimates from the bart api
     * and computes the live trains from them
     * @throws IOException
     * @throws JSONException
     */
    private void extractInfoFromAPI() throws IOException, JSONException {
        URL url = new URL(System.getProperty("livebart.transitApi", "https://api.bart.gov/api/") + "etd.aspx?cmd=etd&orig=ALL&key=YOUR_BART_API_KEY&json=y");
        HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
        httpClient.setRequestMethod("GET");

        // add request header
        httpClient.setRequestProperty("User-Agent", "Mozilla/5.0");
        httpClient.getResponseCode();
        // getInputStream throws IOException on an HTTP error status, so only a successful body
        // reaches the parser.
        BufferedReader in = new BufferedReader(new InputStreamReader(httpClient.getInputStream()));
        String input;
        StringBuffer response = new StringBuffer();
        while ((input = in.readLine()) != null) {
            response.append(input);
        }

        in.close();

        // The whole body is parsed at once. "root.station[].etd[].estimate[]" is then walked by
        // computeLiveTrains.
        JSONObject json = (JSONObject) new JSONTokener(response.toString()).nextValue();
        JSONObject root = (JSONObject) json.get("root");
        computeLiveTrains(root);
    }


    /**
     * This takes api root json and creates hashmap for trains that are used to model real time trains
     * @param root JSONObject root
     * @throws JSONException
     */
    public void computeLiveTrains(JSONObject root) throws JSONException {
        // Filled locally and assigned in one step, so trains never holds a half-built map if a
        // JSONException aborts the loop.
        HashMap<String, HashMap<String, List<Train>>> intermediate = new HashMap<>();
        JSONArray stations = (JSONArray) root.get("station");
        for (int i = 0; i < stations.length(); i++) {
            JSONObject stationJson = stations.getJSONObject(i);
            String abbr = (String) stationJson.get("abbr");
            JSONArray etd = (JSONArray) stationJson.get("etd");
            for (int j = 0; j < etd.length(); j++) {
                JSONObject destinationJson = etd.getJSONObject(j);
                JSONArray estimate = (JSONArray) destinationJson.get("estimate");
                for (int k = 0; k < estimate.length(); k++) {
                    JSONObject estimateJson = estimate.getJSONObject(k);
                    String color = (String) estimateJson.get("color");
                    String direction = (String) estimateJson.get("direction");
                    // The train approaches the reporting station abbr from "to", the station before
                    // it on the line. A null "to" makes getRouteTime return -1.
                    String to = getRouteInfo(color, abbr, direction);
                    int legMins = getRouteTime(abbr, to);
                    // "Leaving" and any non-numeric text count as 0 minutes.
                    int minutes = convertStringToInt((String) estimateJson.get("minutes"));
                    int length = convertStringToInt((String) estimateJson.get("length"));
                    String station = ((String) destinationJson.get("abbreviation")).toUpperCase();
                    color.toUpperCase();
                    // For example, color "RED" and direction "North" give "red-north". Only names
                    // listed under the graph's "routes" are kept.
                    String routeName = color.toLowerCase() + "-" + direction.toLowerCase();
                    // Checks to see if route exists
                    if (graph.getJSONObject("routes").has(routeName)) {
                        if (intermediate.get(routeName) == null) {
                            intermediate.put(routeName, new HashMap<>());
                        }
                        if (intermediate.get(routeName).get(abbr) == null) {
                            intermediate.get(routeName).put(abbr, new ArrayList<>());
                        }
                        // Trains are grouped first by route name, then by reporting station.
                        Train train = new Train(color, to, abbr, minutes, legMins);
                        intermediate.get(routeName).get(abbr).add(train);
                    }
                }
            }
        }
        trains = intermediate;
        drawLiveTrains();
    }

    /**
     * Method draws realtime trains on respective line
     */
    public void drawLiveTrains() {
        // Appends to the colour lists and never clears them.
        for (Map.Entry<String, HashMap<String, List<Train>>> entry1 : trains.entrySet()) {
            for (Map.Entry<String, List<Train>> entry2 : entry1.getValue().entrySet()) {
                for (Train curTrain : entry2.getValue()) {
                    AnimateInfo animate = getTrainPosition(curTrain);
                    if (animate != null) {
                        switch (curTrain.color.toLowerCase()) {
                            case "red":
                                redLine.add(animate);
                                break;
                            case "orange":
                                orangeLine.add(animate);
                                break;
                            case "yellow":
                                yellowLine.add(animate);
                                break;
                            case "green":
                                greenLine.add(animate);
                                break;
                            case "blue":
                                blueLine.add(animate);
                                break;
                            // Never reached: getTrainPosition returns null for purple, and it has
                            // already thrown for any unknown colour.
                            case "purple":
                                break;
                            default:
                                throw new IllegalStateException("Unexpected value: " + curTrain.color.toLowerCase());
                        }
                    }
                }
            }
        }
    }

    /**
     * This method converts string to integer given string
     * @param s String
     * @return int Integer
     */
    private static int convertStringToInt(String s) {
        // s must not be null, or equals throws NullPointerException.
        if (s.equals("Leaving")) {
            return 0;
        }
        int num;
        try {
            num = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            num = 0;
        }
        return num;
    }

    /**
     * This method finds route between arrays and goes through average time list
     * @param arr String
     * @param dest String
     * @return int time if found, else -1
     */
    private int getRouteTime(String arr, String dest) {
        // Matches in either direction, so each pair needs only one entry.
        for (AverageTime time : times) {
            if ((time.getStart().equals(arr) && time.getEnd().equals(dest))
                    || (time.getEnd().equals(arr) && time.getStart().equals(dest))) {
                return time.getTime();
            }
        }

        // A -1 leg time makes getTrainPosition drop the train for any estimate of 0 or more.
        return -1;
    }

    /**
     * This method returns the station before the given one on the line in the given direction
     * @param color String
     * @param start String
     * @param direction String
     * @return abbreviation of the previous station, or null if the line is unknown
     */
    private String getRouteInfo(String color, String start, String direction) {
        Line line = new Line(direction.toLowerCase(), color.toLowerCase());
        if (line.name.equals("")) {
            return null;
        }
            List<String> stations = line.stations;
        // indexOf gives -1 for a station not on the line. After clamping, that yields the first
        // station.
        int startId = stations.indexOf(start.toUpperCase());
        // North trains come from one index back; any other direction from one forward.
        int endNum = (direction.toUpperCase().equals("NORTH") ? startId - 1 : startId + 1);
        // Clamping keeps the index in range. At a terminus the "previous" station is the station
        // itself, which has no entry in times, so the leg time becomes -1.
        endNum = Math.max(endNum, 0);
        endNum = Math.min(endNum, stations.size() - 1);
        return stations.get(endNum);

    }

    /**
     * Computes the position of a train between its current and next station
     * @param train Train
     * @return full animation information
     */
    private AnimateInfo getTrainPosition(Train train) {
        // A missing coordinate for either station drops the train instead of drawing it.
        Coordinates coords = new Coordinates();
        HashMap<String, Pair<Float, Float>> coordinateArray;
        // Gets each lines' coordinates
        switch (train.color.toLowerCase()) {
            case "red": coordinateArray = coords.getRedCoords(); break;
            case "orange": coordinateArray = coords.getOrangeCoords(); break;
            case "yellow": coordinateArray = coords.getYellowCoords(); break;
            case "blue": coordinateArray = coords.getBlueCoords(); break;
            case "green": coordinateArray = coords.getGreenCoords(); break;
            case "purple": return null;
            default:
                throw new IllegalStateException("Unexpected value: " + train.color.toLowerCase());
        }
        Pair<Float, Float> nextStationCoordinates = coordinateArray.get(train.nextStation);
        Pair<Float, Float> currStationCoordinates = coordinateArray.get(train.currStation);
        if (nextStationCoordinates == null || currStationCoordinates == null) {
            return null;
        }
        // An estimate longer than the leg would give a proportion above 1 and place the train
        // beyond the current station, so it is skipped.
        if (train.estMins > train.legMins) {
            return null;
        }

        /*
         * Interpolation between first and second station
         * Based on the time it takes for the train to arrive at
         * either destination. If arrives in 0 minutes then it will
         * be where the next station is drawn
         */
        float proportion = ((float) train.estMins / (float) train.legMins);
        // For example, curr (100, 200), next (140, 200), estMins 1 and legMins 4 give a proportion
        // of 0.25 and posX = 140 - 40 * 0.25 = 130.
        float posX = nextStationCoordinates.getFirst() - (nextStationCoordinates.getFirst() - currStationCoordinates.getFirst()) * proportion;
        float posY = nextStationCoordinates.getSecond() - (nextStationCoordinates.getSecond() - currStationCoordinates.getSecond()) * proportion;
        return new AnimateInfo(posX, posY, nextStationCoordinates.getFirst(), nextStationCoordinates.getSecond(), train.estMins);
    }

    /**
     * This method resets the recently displayed line
     * If there isn't one, then it will show yellow line
     * @param buttons HashMap ImageButton
     * @param activity Activity
     */
    private void displayLastLine(HashMap<String, ImageButton> buttons, Activity activity) {
        SharedPreferences settings = activity.getPreferences(Context.MODE_PRIVATE);
        // Yellow is shown when no colour has been saved.
        String color = settings.getString(SAVED_LINE_COLOR, "yellow");

        if (color != null) {
            // Throws NullPointerException if no button is mapped to the saved colour. performClick
            // must run on the UI thread.
            Objects.requireNonNull(buttons.get(color)).performClick();
        } else {
            Objects.requireNonNull(buttons.get("yellow")).performClick();
        }
    }
}
