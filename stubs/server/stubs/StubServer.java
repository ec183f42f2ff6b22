// Stand-in servers for the outside services the app calls, which can't be reached here: the
// transit API (TransitApiHandler), the mail API (MailApiHandler) and the crowd-alerts endpoint
// (CrowdAlertsHandler), on one free port of 127.0.0.1. start() points the app's settings at it.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StubServer {
    private final HttpServer server;
    private final TransitApiHandler transit;
    private final MailApiHandler mail = new MailApiHandler();
    private final CrowdAlertsHandler crowd = new CrowdAlertsHandler();

    private StubServer(HttpServer server, TransitApiHandler transit) {
        this.server = server;
        this.transit = transit;
    }

    /** Starts on a free port, holding the given advisories (type DELAY, station BART). */
    public static StubServer start(String... advisories) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer stub = new StubServer(http, new TransitApiHandler("src/main/assets/bartGraph.json"));
        for (String advisory : advisories) {
            stub.addAlert("DELAY", "BART", advisory);
        }
        http.createContext("/api/", stub.transit);
        http.createContext("/v3/", stub.mail);
        http.createContext("/crowd/", stub.crowd);
        http.start();
        String base = "http://127.0.0.1:" + stub.port() + "/";
        System.setProperty("livebart.transitApi", stub.transitBase());
        System.setProperty("livebart.mailApi", base + "v3/mg.transitapp.example/");
        System.setProperty("livebart.crowdApi", base + "crowd/location");
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String transitBase() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public MailApiHandler mail() {
        return mail;
    }

    public CrowdAlertsHandler crowd() {
        return crowd;
    }

    /** How many transit API requests so far had a query holding the given text. */
    public long transitRequests(String queryPart) {
        return transit.queries.stream().filter(query -> query.contains(queryPart)).count();
    }

    public void addAlert(String type, String station, String description) {
        transit.addAlert(type, station, description);
    }

    /** Runs the stand-ins until the process is stopped; the arguments are advisories to hold. */
    public static void main(String[] args) throws IOException {
        System.out.println("http://127.0.0.1:" + start(args).port() + "/");
    }
}
