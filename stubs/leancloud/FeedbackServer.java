/*
 * Stand-in for the LeanCloud REST endpoint the feedback screen POSTs to (classes/Feedback), which
 * can't be had here: a small local HTTP server. It accepts POST <any path>, keeps each request
 * (path, headers, body) and answers as LeanCloud answers an object creation: 201 with the new
 * object's id and creation time. Run it for a manual try with
 *   java -cp target/classes leancloud.FeedbackServer [port]
 * (default 8765, the port of R.string.feedback_url); tests start it on a free port.
 */
package leancloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FeedbackServer {

    /** One request the server received. Header names are lower case. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The endpoint URL, as the feedbackUrl setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/1.1/classes/Feedback";
    }

    /** What was received so far, oldest first. */
    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toString(StandardCharsets.UTF_8);
        }
        int status;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "{\"code\":405,\"error\":\"Method not allowed.\"}";
        } else {
            Map<String, String> headers = new TreeMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            int id;
            synchronized (this) {
                received.add(new Received("POST", exchange.getRequestURI().getPath(), headers, body));
                id = received.size();
            }
            status = 201;
            answer = "{\"objectId\":\"" + id + "\",\"createdAt\":\"" + Instant.now() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        FeedbackServer server = new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Feedback stand-in listening at " + server.url());
    }
}
