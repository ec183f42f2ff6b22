// Stand-in for the mail API's "messages" endpoint (a Mailgun-style service that can't be reached
// here). It checks basic auth and the message fields, keeps each message it accepts and answers
// as that API does: 200 with a JSON id and message, 401 on bad auth, 400 on a missing field.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MailApiHandler implements HttpHandler {

    /** One accepted message: its text fields and, when multipart, its attachment. */
    public static class Message {
        public final Map<String, String> fields;
        public final String attachmentName;
        public final byte[] attachment;

        Message(Map<String, String> fields, String attachmentName, byte[] attachment) {
            this.fields = fields;
            this.attachmentName = attachmentName;
            this.attachment = attachment;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    private int count;

    public List<Message> messages() {
        return messages;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/messages")) {
                answer(exchange, 404, "{\"message\":\"Not Found\"}");
                return;
            }
            // The key the app sends: the placeholder value of its mailgun_key resource.
            String key = System.getProperty("stubs.mailKey", "placeholder-mail-api-key");
            String expected = "Basic " + Base64.getEncoder().encodeToString(("api:" + key).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                answer(exchange, 401, "Forbidden");
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> fields = new LinkedHashMap<>();
            String[] attachmentName = {null};
            byte[][] attachment = {null};
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, attachmentName, attachment);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            // Only "text" counts as the body here. The real messages API also takes "html" or a
            // template in its place, so a post with only an HTML body gets 400 here but not there.
            for (String required : new String[] {"from", "to", "subject", "text"}) {
                if (!fields.containsKey(required)) {
                    answer(exchange, 400, "{\"message\":\"'" + required + "' parameter is missing\"}");
                    return;
                }
            }
            // Here every multipart post must carry a file part. The real API accepts multipart
            // posts with no attachment.
            if (type.startsWith("multipart/form-data") && attachment[0] == null) {
                answer(exchange, 400, "{\"message\":\"'attachment' parameter is missing\"}");
                return;
            }
            messages.add(new Message(fields, attachmentName[0], attachment[0]));
            String id;
            synchronized (this) {
                id = "<" + (++count) + "." + System.currentTimeMillis() + "@stub.mail>";
            }
            System.out.println("[mail stub] accepted " + id + " to " + fields.get("to") + ": " + fields.get("subject")
                    + (attachment[0] != null ? " with " + attachment[0].length + " bytes attached" : ""));
            answer(exchange, 200, "{\"id\":\"" + id + "\",\"message\":\"Queued. Thank you.\"}");
        } finally {
            exchange.close();
        }
    }

    /** Splits a multipart body at the boundary; file parts become the attachment, the rest fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       String[] attachmentName, byte[][] attachment) {
        byte[] delimiter = ("\r\n--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        // A leading CRLF lets the first delimiter match like the others.
        byte[] data = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(data, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, next);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (filename.find()) {
                // Only the last file part is kept. The real API accepts several attachment values
                // in one message.
                attachmentName[0] = filename.group(1);
                attachment[0] = content;
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(a, 0, a.length);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 401 ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
