// Stand-in for the team's crowd-alerts endpoint, which can't be reached here. It keeps the body of
// each location post it receives and answers with a JSON acknowledgement.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrowdAlertsHandler implements HttpHandler {

    private final List<String> posts = Collections.synchronizedList(new ArrayList<>());

    /** The body of every location post received, oldest first. */
    public List<String> posts() {
        return posts;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            int code = 405;
            String answer = "{\"message\":\"Method Not Allowed\"}";
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posts.add(body);
                System.out.println("[crowd stub] location post " + body);
                code = 200;
                answer = "{\"received\":" + posts.size() + "}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
