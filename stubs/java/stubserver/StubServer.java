// Stand-in for the servers the app calls (its REST API, the WordPress sites, the current-affairs WordPress REST sites, YouTube Data search, Firestore REST coupons): one HTTP server on 127.0.0.1, answers computed from each request and the data seeded from stubs/data/server-data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * start() must run before any app class loads: ApiClientTest and the other clients read their
 * base URLs from system properties once, when their classes initialise. start() sets them all.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static JsonObject data;
    private static HttpServer server;
    private static String baseUrl;

    private StubServer() {
    }

    /** Starts the server once and points the app's settings at it; returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("gurukul.stub.data", "stubs/data/server-data.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.getInteger("gurukul.stub.port", 0)), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", StubServer::handle);
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        baseUrl = host + "/";
        System.setProperty("gurukul.api.base", baseUrl);
        System.setProperty("gurukul.wp.base", host);
        System.setProperty("gurukul.wpnotice.base", host);
        System.setProperty("gurukul.ca.english.base", baseUrl);
        System.setProperty("gurukul.ca.hindi.base", baseUrl);
        System.setProperty("gurukul.googleapi.base", baseUrl);
        System.setProperty("gurukul.firestore.base", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) {
        System.out.println("Stub server listening at " + start());
    }

    private static void handle(HttpExchange exchange) {
        try {
            Request request = new Request(exchange);
            String path = request.path;
            if (path.endsWith(".pdf")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                java.nio.file.Path stored = Paths.get(System.getProperty("gurukul.stub.data", "stubs/data/server-data.json")).resolveSibling("storage").resolve(name);
                // A PDF path always gets status 200 here. When no file of that name is in the
                // storage folder beside the data file, a one-page PDF showing the name is built,
                // where a real host would answer a missing file with 404.
                send(exchange, 200, "application/pdf", Files.isRegularFile(stored) ? Files.readAllBytes(stored) : pdf(name));
            } else if (path.contains("/uploads/") || path.contains("question_uploads") || path.startsWith("/vi/")
                    || path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                // Every image-like path gets status 200 and a generated single-colour 64 by 64 PNG
                // marked image/png. This includes .jpg names and YouTube thumbnail paths under
                // /vi/, which the real hosts serve as JPEG. No image path ever gets a 404 here.
                send(exchange, 200, "image/png", png(path));
            } else if (!AppApi.handle(request) && !SiteApi.handle(request)) {
                // Unknown paths on every imitated host get this one success/msg body. Google's
                // Firestore and YouTube Data APIs instead report errors as an "error" object with
                // a code and a message.
                JsonObject answer = new JsonObject();
                answer.addProperty("success", false);
                answer.addProperty("msg", "Not found: " + path);
                json(request, 404, answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    /** Writes JSON; "{server}" in stored values becomes this server's address as the client named it. */
    static void json(Request request, int status, JsonElement body) throws IOException {
        String host = request.exchange.getRequestHeaders().getFirst("Host");
        String text = GSON.toJson(body).replace("{server}", host != null ? "http://" + host : baseUrl.substring(0, baseUrl.length() - 1));
        send(request.exchange, status, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        System.out.println("stub server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonArray array(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A one-colour PNG, its colour taken from the path so different images differ. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF whose page shows the file name. */
    private static byte[] pdf(String name) {
        String text = name.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** One request: path, query and form parameters, JSON body. */
    static final class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final JsonObject body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(text);
                body = null;
            } else if (text.trim().startsWith("{")) {
                body = GSON.fromJson(text, JsonObject.class);
            } else {
                body = null;
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        /** A form, query or JSON body value, or null. */
        String param(String name) {
            List<String> values = params.get(name);
            if (values != null) {
                return values.get(0);
            }
            return body != null ? str(body, name) : null;
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values != null ? values : new ArrayList<>();
        }
    }
}
