// Stand-in for the delivery service's web service, used for runs and tests: the HTTP front with the JSON
// functions, the multipart uploads, the uploaded files, the CMS pages and the billing provider's payment page.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves BASE = http://127.0.0.1:PORT/ with: POST BASE/restaurantapionlinev2.asmx/FUNCTION (JSON body), POST
 * BASE/AppPostingData.ashx (multipart form, the function named by the field "flag"), GET BASE/files/NAME, GET
 * BASE/contentapp.aspx and BASE/AboutUsApp.aspx (?id=CMS id&languageId=) and GET BASE/SettlementPayment.aspx
 * (?paymentId=&languageId=). Replies are HTTP 200 with {"d": "{status, message, result}"}.
 */
public final class StubServer {

    private static final String FUNCTIONS = "/restaurantapionlinev2.asmx/";
    private static final List<StubServer> RUNNING = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private volatile Store store;

    private StubServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.store = new Store(seed, baseUrlOf(server));
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with the seed of the system property stubserver.seed. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(server, loadSeed());
        server.createContext("/", stub::handle);
        server.start();
        RUNNING.add(stub);
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrlOf(server);
    }

    /** Drops every change and starts again from the seed. */
    public void reset() throws IOException {
        store = new Store(loadSeed(), baseUrl());
    }

    public void stop() {
        RUNNING.remove(this);
        server.stop(0);
    }

    /** The test's hook of the billing provider stand-in: marks a settlement payment paid (its id is in the page URL). */
    public static boolean markPaid(int paymentId) {
        for (StubServer stub : RUNNING) {
            if (stub.store.markPaid(paymentId)) {
                return true;
            }
        }
        return false;
    }

    /** The test's hook for the other side of a chat: its user adds a message (text Base64, as the apps send it) to the session. */
    public void partnerMessage(int chatSessionId, int type, String chatContent) {
        store.partnerMessage(chatSessionId, type, chatContent);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server running at " + stub.baseUrl());
    }

    private static String baseUrlOf(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reads the seed from the file of stubserver.seed (default stubs/stubserver/seed.json), else from the classpath. */
    private static JsonObject loadSeed() throws IOException {
        Path file = Path.of(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json"));
        if (Files.exists(file)) {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        }
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new FileNotFoundException(file.toString());
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith(FUNCTIONS)) {
                reply(exchange, store.call(path.substring(FUNCTIONS.length()), json(body), Map.of()));
            } else if (path.equals("/AppPostingData.ashx")) {
                JsonObject fields = new JsonObject();
                Map<String, Store.Upload> uploads = new HashMap<>();
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    multipart(body, type, fields, uploads);
                } else {
                    form(new String(body, StandardCharsets.UTF_8)).forEach(fields::addProperty);
                }
                reply(exchange, store.call(Store.s(fields, "flag"), fields, uploads));
            } else if (path.startsWith("/files/")) {
                byte[] file = store.file(path.substring("/files/".length()));
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, file == null ? 404 : 200, type == null ? "application/octet-stream" : type, file);
            } else if (path.equals("/contentapp.aspx") || path.equals("/AboutUsApp.aspx")) {
                page(exchange, store.cmsPage(number(query.get("id")), number(query.get("languageId"))));
            } else if (path.equals("/SettlementPayment.aspx")) {
                page(exchange, store.paymentPage(number(query.get("paymentId")), number(query.get("languageId"))));
            } else {
                send(exchange, 404, "text/plain", null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void reply(HttpExchange exchange, Store.Reply reply) throws IOException {
        JsonObject inner = new JsonObject();
        inner.addProperty("status", reply.status());
        inner.addProperty("message", reply.message());
        inner.add("result", reply.result());
        JsonObject envelope = new JsonObject();
        envelope.addProperty("d", GSON.toJson(inner));
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void page(HttpExchange exchange, String html) throws IOException {
        send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? null : html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        byte[] content = body == null ? "Not found".getBytes(StandardCharsets.UTF_8) : body;
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : type);
        exchange.sendResponseHeaders(code, content.length);
        exchange.getResponseBody().write(content);
    }

    /** Splits a multipart/form-data body into text fields and uploaded files (keyed by field name). */
    private static void multipart(byte[] body, String contentType, JsonObject fields, Map<String, Store.Upload> uploads) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundary.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back into bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                    .getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                if (content.length > 0) {
                    uploads.put(name.group(1), new Store.Upload(fileName.group(1), content));
                }
            } else {
                fields.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
