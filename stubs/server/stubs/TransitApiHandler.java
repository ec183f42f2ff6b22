// Stand-in for the transit API's etd and bsa calls (the real service can't be reached here).
// Departures are computed from the app's own route data (assets/bartGraph.json: each route's
// stations in travel order and the minutes between them) and the clock: every route sends a train
// from its first station every HEADWAY minutes. Advisories are the ones it is given; with none it
// answers as the real API does, with the single "No delays reported." entry.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransitApiHandler implements HttpHandler {
    static final int HEADWAY = 15;
    static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");
    private static final Map<String, String> HEX_COLORS = Map.of("yellow", "#F8E71C", "orange", "#F5A023",
            "green", "#72BC21", "red", "#D00202", "blue", "#0099FF", "purple", "#BD10E0");

    private final JsonObject graph;
    private final List<JsonObject> alerts = new CopyOnWriteArrayList<>();
    /** The query of every request, in the order they came. */
    final List<String> queries = new CopyOnWriteArrayList<>();

    public TransitApiHandler(String graphFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(graphFile))) {
            graph = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public void addAlert(String type, String station, String description) {
        JsonObject alert = new JsonObject();
        alert.addProperty("@id", String.valueOf(alerts.size() + 1));
        alert.addProperty("station", station);
        alert.addProperty("type", type);
        alert.add("description", cdata(description));
        alert.add("sms_text", cdata(description));
        alert.addProperty("posted", format(ZonedDateTime.now(ZONE), "EEE MMM dd yyyy hh:mm a z"));
        alerts.add(alert);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        queries.add(String.valueOf(query));
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        JsonObject root = new JsonObject();
        root.addProperty("date", format(now, "MM/dd/yyyy"));
        root.addProperty("time", format(now, "hh:mm:ss a z"));
        // Only the etd and bsa commands are answered, and any other path gets 404. The key, plat
        // and dir parameters are ignored here. The real API checks the key and filters departures
        // by platform and direction.
        if (path.endsWith("/etd.aspx") && query != null && query.contains("cmd=etd")) {
            root.add("station", departures(param(query, "orig"), now));
        } else if (path.endsWith("/bsa.aspx") && query != null && query.contains("cmd=bsa")) {
            JsonArray bsa = new JsonArray();
            alerts.forEach(bsa::add);
            if (alerts.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("station", "");
                none.add("description", cdata("No delays reported."));
                none.add("sms_text", cdata("No delays reported."));
                bsa.add(none);
            }
            root.add("bsa", bsa);
            root.addProperty("message", "");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject body = new JsonObject();
        body.add("root", root);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The next three trains of every route that leaves the station, grouped by destination. */
    private JsonArray departures(String orig, ZonedDateTime now) {
        double nowMinutes = now.toEpochSecond() / 60.0;
        boolean peak = (now.getHour() >= 6 && now.getHour() < 10) || (now.getHour() >= 15 && now.getHour() < 19);
        JsonObject primary = graph.getAsJsonObject("primaryStations");
        JsonArray result = new JsonArray();
        for (String abbr : primary.keySet()) {
            if (!"ALL".equalsIgnoreCase(orig) && !abbr.equalsIgnoreCase(orig)) {
                continue;
            }
            Map<String, List<JsonObject>> byDestination = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : graph.getAsJsonObject("routes").entrySet()) {
                JsonObject route = entry.getValue().getAsJsonObject();
                JsonArray stations = route.getAsJsonArray("stations");
                JsonArray weights = route.getAsJsonArray("weights");
                int number = route.get("number").getAsInt();
                // Trains leave the first station at the minutes equal to the route number modulo HEADWAY.
                double offset = number;
                int index = 0;
                while (index < stations.size() - 1 && !stations.get(index).getAsString().equals(abbr)) {
                    offset += weights.get(index++).getAsDouble();
                }
                if (index == stations.size() - 1) {
                    continue;
                }
                String[] colorDirection = entry.getKey().split("-");
                String destination = stations.get(stations.size() - 1).getAsString();
                double next = Math.ceil((nowMinutes - offset) / HEADWAY) * HEADWAY + offset;
                for (int k = 0; k < 3; k++) {
                    int minutes = (int) Math.floor(next + k * HEADWAY - nowMinutes);
                    JsonObject estimate = new JsonObject();
                    estimate.addProperty("minutes", minutes == 0 ? "Leaving" : String.valueOf(minutes));
                    estimate.addProperty("platform", colorDirection[1].equals("north") ? "2" : "1");
                    estimate.addProperty("direction", colorDirection[1].equals("north") ? "North" : "South");
                    estimate.addProperty("length", peak ? "10" : "8");
                    estimate.addProperty("color", colorDirection[0].toUpperCase(Locale.US));
                    estimate.addProperty("hexcolor", HEX_COLORS.get(colorDirection[0]));
                    estimate.addProperty("bikeflag", "1");
                    // The delay is always "0" here, whereas the real API gives each train's delay
                    // in seconds.
                    estimate.addProperty("delay", "0");
                    byDestination.computeIfAbsent(destination, d -> new ArrayList<>()).add(estimate);
                }
            }
            JsonArray etd = new JsonArray();
            byDestination.forEach((destination, estimates) -> {
                estimates.sort(Comparator.comparingInt(e -> "Leaving".equals(e.get("minutes").getAsString()) ? 0 : e.get("minutes").getAsInt()));
                JsonObject group = new JsonObject();
                group.addProperty("destination", primary.getAsJsonObject(destination).get("name").getAsString());
                group.addProperty("abbreviation", destination);
                group.addProperty("limited", "0");
                JsonArray list = new JsonArray();
                estimates.forEach(list::add);
                group.add("estimate", list);
                etd.add(group);
            });
            JsonObject station = new JsonObject();
            station.addProperty("name", primary.getAsJsonObject(abbr).get("name").getAsString());
            station.addProperty("abbr", abbr);
            station.add("etd", etd);
            result.add(station);
        }
        return result;
    }

    private static JsonObject cdata(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("#cdata-section", text);
        return object;
    }

    private static String format(ZonedDateTime time, String pattern) {
        return time.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
