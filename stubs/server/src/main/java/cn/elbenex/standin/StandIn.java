/*
 * Serves HTTP on loopback through one handler: GET /files/ returns bytes kept from earlier form
 * uploads, GET /img/ returns a cached one-colour 48x48 PNG generated from the path, POST / runs
 * the upload, and every other request goes to Api, whose record is sent back as JSON. An upload is
 * stored under its key only after Api accepts its token.
 */
package cn.elbenex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the app's backend (that server can't be had): the endpoints of ApiService under /api/frontend and
 * /papi/api/frontend, answered from state in memory (seed.json); Qiniu form uploads (multipart token, key, file) at its
 * root, served back at /files/&lt;key&gt;; solid-colour placeholder images at /img/&lt;name&gt;.png.
 */
public final class StandIn {
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private final HttpServer http;
    private final Api api;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>(), images = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Where it listens, e.g. http://127.0.0.1:40123 (the value for -Dlitedu.server). */
    public final String url;

    private StandIn(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(url);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts it on a loopback port (0 = any free one). */
    public static StandIn start(int port) throws IOException { return new StandIn(port); }

    /** The last SMS code it sent to this phone (also written to its log). */
    public String lastCode(String phone) { return api.lastCode(phone); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        StandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("litedu stand-in server listening on " + s.url + "  (run the app with -Dlitedu.server=" + s.url + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getRawPath(), method = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] f = files.get(URLDecoder.decode(path.substring(7), UTF_8));
                send(x, f == null ? 404 : 200, f == null ? "text/plain" : type(path), f == null ? "no such file".getBytes(UTF_8) : f);
            } else if (method.equals("GET") && path.startsWith("/img/")) {
                send(x, 200, "image/png", images.computeIfAbsent(path, StandIn::placeholder));
            } else if (method.equals("POST") && path.equals("/")) {
                upload(x, body);
            } else {
                Rec out = api.call(method, path, x.getRequestURI().getRawQuery(), new String(body, UTF_8), x.getRequestHeaders().getFirst("Authorization"));
                send(x, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(UTF_8));
            }
        }
    }

    private void upload(HttpExchange x, byte[] body) throws IOException {
        Map<String, byte[]> form = multipart(x.getRequestHeaders().getFirst("Content-Type"), body);
        String token = form.containsKey("token") ? new String(form.get("token"), UTF_8) : null;
        String key = form.containsKey("key") ? new String(form.get("key"), UTF_8) : null;
        byte[] file = form.get("file");
        int code = !api.uploadTokenValid(token) ? 401 : key == null || file == null ? 400 : 200;
        if (code == 200) files.put(key, file);
        x.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        // The hash here is the hex of Arrays.hashCode over the file bytes, unlike Qiniu, which
        // returns an etag-style hash of the content as a URL-safe Base64 string.
        Object out = code == 200 ? Map.of("key", key, "hash", Integer.toHexString(Arrays.hashCode(file)))
                : Map.of("error", code == 401 ? "invalid upload token" : "key and file are required");
        send(x, code, "application/json", gson.toJson(out).getBytes(UTF_8));
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] b) {
        Map<String, byte[]> out = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return out;
        byte[] sep = ("--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes(ISO_8859_1);
        for (int p = indexOf(b, sep, 0), next; p >= 0 && (next = indexOf(b, sep, p + sep.length)) >= 0; p = next) {
            int head = indexOf(b, "\r\n\r\n".getBytes(ISO_8859_1), p);
            if (head < 0 || head > next) continue;
            Matcher m = PART_NAME.matcher(new String(b, p, head - p, ISO_8859_1));
            if (m.find()) out.put(m.group(1), Arrays.copyOfRange(b, head + 4, next - 2));
        }
        return out;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] placeholder(String name) {
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    private static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
    }
}
