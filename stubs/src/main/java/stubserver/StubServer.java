/*
 * Stand-in for the hotel's REST API that the app calls through IApiService. It is written from the
 * app's own callers and models, holds its state in memory (seeded from stub-data.json) and serves
 * HTTPS on this machine only, with a self-made certificate.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS front of the stub: TLS, the JWT of /login, the 401 for /api calls without a valid bearer
 * token, and JSON in and out. The calls themselves are answered by {@link Backend}.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long TOKEN_SECONDS = 12 * 3600;

    private final Path keystore;
    private final String keystorePassword;
    private final byte[] secret = new byte[32];
    private final Backend backend;
    private HttpsServer server;

    /** Uses the system properties stub.keystore and stub.keystorePassword, or their defaults. */
    public StubServer() {
        this(Path.of(System.getProperty("stub.keystore", "target/stub-keystore.jks")),
                System.getProperty("stub.keystorePassword", "changeit"));
    }

    public StubServer(Path keystore, String keystorePassword) {
        this.keystore = keystore.toAbsolutePath();
        this.keystorePassword = keystorePassword;
        new SecureRandom().nextBytes(secret);
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            backend = new Backend(GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class));
        } catch (IOException e) {
            throw new IllegalStateException("stub-data.json", e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8443"));
        StubServer stub = new StubServer();
        port = stub.start(port);
        System.out.println("[stub] API at https://localhost:" + port + "/ (trust store " + stub.keystore() + ")");
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port it listens on. */
    public synchronized int start(int port) throws Exception {
        createKeystoreIfMissing();
        KeyStore ks = KeyStore.getInstance("JKS", "SUN");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, keystorePassword.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, keystorePassword.toCharArray());
        // The first provider's TLS (Conscrypt under Robolectric), so that its engine works with the
        // key agreement and signature classes that the same provider list hands out.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * The JKS file that holds the server's certificate (JKS, which only the JDK's own provider
     * reads, whatever provider comes first); clients use it as their trust store, type JKS.
     */
    public Path keystore() {
        return keystore;
    }

    public String keystorePassword() {
        return keystorePassword;
    }

    /** Print jobs sent to network printers, oldest first. */
    public List<Backend.PrintJob> printJobs() {
        return backend.printJobs();
    }

    /** Publishes another app version, as a new release does (tests set it back afterwards). */
    public void setAppVersion(String version) {
        backend.setAppVersion(version);
    }

    private void createKeystoreIfMissing() throws Exception {
        if (Files.exists(keystore)) return;
        if (keystore.getParent() != null) Files.createDirectories(keystore.getParent());
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "JKS",
                "-keystore", keystore.toString(), "-storepass", keystorePassword, "-keypass", keystorePassword)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/login") && method.equals("POST")) {
                body = login(GSON.fromJson(text, JsonObject.class));
            } else if (path.startsWith("/api/")) {
                JsonObject claims = verify(ex.getRequestHeaders().getFirst("Authorization"));
                if (claims == null) throw new Backend.ApiError(401, "Token ausente, inválido o vencido");
                Backend.Request r = new Backend.Request(method + " " + path,
                        query(ex.getRequestURI().getRawQuery()), GSON.fromJson(text, JsonObject.class), claims);
                synchronized (backend) {
                    body = GSON.toJsonTree(backend.handle(r));
                }
            } else {
                throw new Backend.ApiError(404, "Ruta no encontrada: " + path);
            }
        } catch (Backend.ApiError e) {
            status = e.status;
            body = e.body();
        } catch (JsonParseException | NumberFormatException | NullPointerException | IllegalStateException
                | ClassCastException | UnsupportedOperationException e) {
            status = 400;
            body = new Backend.ApiError(400, "Solicitud inválida: " + e).body();
        } catch (RuntimeException e) {
            status = 500;
            body = new Backend.ApiError(500, "Error del stub: " + e).body();
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject login(JsonObject dto) {
        JsonObject usuario = backend.login(dto);
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", usuario.get("nombreUsuario").getAsString());
        payload.addProperty("usuarioId", usuario.get("usuarioId").getAsInt());
        payload.addProperty("mozoId", usuario.get("mozoId").getAsInt());
        payload.addProperty("hotelId", usuario.get("hotelId").getAsInt());
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + TOKEN_SECONDS);
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", unsigned + "." + b64(hmac(unsigned)));
        return token;
    }

    /** Returns the token's payload when the header holds a well-signed, unexpired bearer token. */
    private JsonObject verify(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String[] parts = header.substring(7).trim().split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject payload = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8), JsonObject.class);
            return payload.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? payload : null;
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
