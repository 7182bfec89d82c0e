/*
 * Stand-in for a camera's HTTP side, for tests and the README's example: it listens on a loopback
 * address on the camera's ports and answers from the state of a StandInCamera.
 * - Port 80: GpControl commands under /gp/gpControl (mode, date and time, pairing complete,
 *   client info, /info) and the legacy protocol (/camera/CM and /camera/TM, value in ?p=).
 * - Port 8080: /gp/gpMediaMetadata?p=<file>&t=videoinfo|dur, the metadata of the media it holds.
 * - Port 8081: the status socket. While notifications are on (/gp/gpControl/notifications
 *   ?status=1|0 on port 80), each change of the camera's state is written to every connection as
 *   one message: a first line, the status JSON and a length marker line.
 * - Port 443, HTTPS with the certificate the library's trust stores hold: /gpPair?c=start|finish
 *   &pin=...&mode=0 gives the Wi-Fi credentials for the right pin while in pairing mode, 401 for a
 *   wrong pin, 403 out of pairing mode and 500 with a message otherwise; /gp/gpCamera?cmd=cv on
 *   port 8080 answers 2xx only with that password in the Authorization header.
 * - Live preview: /gp/gpControl/command/preview?enable=1|0 starts and stops a StandInStream,
 *   sent as LTP datagrams to the requester's UDP port 5600 and served on port 8080 at
 *   /live/stream.ts while it runs.
 * An unknown path answers 404 and a bad value 400, both with no body.
 */
package com.torterex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInCameraHttp {
    public static final int CONTROL_PORT = 80;
    public static final int MEDIA_PORT = 8080;
    public static final int STATUS_PORT = 8081;
    public static final int PAIRING_PORT = 443;
    private static final int PHONE_LTP_PORT = 5600;

    private final StandInCamera mCamera;
    private final Map<String, String> mMediaMetadata = new ConcurrentHashMap<>();
    private final Map<Integer, HttpServer> mServers = new HashMap<>();
    private final ExecutorService mHandlers = Executors.newCachedThreadPool();
    private volatile StandInStream mStream;
    private final ServerSocket mStatusServer;
    private final List<Socket> mStatusClients = new CopyOnWriteArrayList<>();
    private volatile boolean mNotifying;

    public StandInCameraHttp(StandInCamera camera, String host) throws IOException {
        mCamera = camera;
        listen(host, CONTROL_PORT, this::control);
        listen(host, MEDIA_PORT, this::media);
        listenPairing(host);
        mStatusServer = new ServerSocket();
        mStatusServer.setReuseAddress(true);
        mStatusServer.bind(new InetSocketAddress(host, STATUS_PORT));
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    mStatusClients.add(mStatusServer.accept());
                }
            } catch (IOException closed) {
                // the server socket was closed
            }
        }, "StandInCameraStatus");
        acceptor.start();
        camera.addStateListener(this::pushStatus);
    }

    public boolean isNotifying() {
        return mNotifying;
    }

    /** How many status connections the phone still holds open. */
    public int openStatusConnections() {
        int open = 0;
        for (Socket client : mStatusClients) {
            try {
                client.setSoTimeout(1);
                if (client.getInputStream().read() != -1) {
                    open++;
                }
            } catch (SocketTimeoutException stillOpen) {
                open++;
            } catch (IOException closed) {
                // counted as closed
            }
        }
        return open;
    }

    /** The camera ends every status connection. */
    public void closeStatusConnections() throws IOException {
        for (Socket client : mStatusClients) {
            client.close();
        }
        mStatusClients.clear();
    }

    private void pushStatus(String statusJson) {
        if (!mNotifying) {
            return;
        }
        byte[] message = ("STATUS 1\r\n" + statusJson + "\r\nLENGTH: " + statusJson.length() + "\r\n")
                .getBytes(StandardCharsets.UTF_8);
        for (Socket client : mStatusClients) {
            try {
                client.getOutputStream().write(message);
                client.getOutputStream().flush();
            } catch (IOException e) {
                mStatusClients.remove(client);
            }
        }
    }

    /** Holds a media file whose metadata is the given JSON object. */
    public void putMedia(String path, String metadataJson) {
        mMediaMetadata.put(path, metadataJson);
    }

    public void close() throws IOException {
        for (HttpServer server : mServers.values()) {
            server.stop(0);
        }
        setPreview(false, null);
        mStatusServer.close();
        closeStatusConnections();
        mHandlers.shutdownNow();
    }

    /**
     * Answers a request with its JSON body, null for an unknown path; throws Status for another
     * answer and any other exception for a bad value.
     */
    interface Route {
        String answer(String path, Map<String, String> query, HttpExchange exchange);
    }

    static class Status extends RuntimeException {
        final int mCode;
        final String mBody;

        Status(int code, String body) {
            mCode = code;
            mBody = body;
        }
    }

    private void listen(String host, int port, Route route) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        serve(server, port, route);
    }

    private void serve(HttpServer server, int port, Route route) {
        server.createContext("/", exchange -> respond(exchange, route));
        if (port == MEDIA_PORT) {
            server.createContext("/live/stream.ts", this::liveStream);
        }
        server.setExecutor(mHandlers);
        server.start();
        mServers.put(port, server);
    }

    private void listenPairing(String host) throws IOException {
        try (InputStream in = StandInCameraHttp.class.getResourceAsStream("standin-camera.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEY_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(host, PAIRING_PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            serve(server, PAIRING_PORT, this::pairing);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static final char[] KEY_PASSWORD = "standin".toCharArray();

    private static void respond(HttpExchange exchange, Route route) throws IOException {
        int code = 200;
        String answer;
        try {
            answer = route.answer(exchange.getRequestURI().getRawPath(), query(exchange.getRequestURI().getRawQuery()),
                    exchange);
            if (answer == null) {
                code = 404;
            }
        } catch (Status status) {
            code = status.mCode;
            answer = status.mBody;
        } catch (RuntimeException e) {
            code = 400;
            answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private String pairing(String path, Map<String, String> query, HttpExchange exchange) {
        if (!path.equals("/gpPair")) {
            return null;
        }
        String command = query.get("c");
        if (!"0".equals(query.get("mode")) || !("start".equals(command) || "finish".equals(command))) {
            throw new Status(500, "{\"message\":\"Unsupported pairing request\"}");
        }
        if (!mCamera.pairingMode) {
            throw new Status(403, null);
        }
        if (!mCamera.pairingPin.equals(query.get("pin"))) {
            throw new Status(401, null);
        }
        if (command.equals("finish")) {
            mCamera.pairingMode = false;
            mCamera.pairingComplete = true;
            mCamera.changed();
            return "{}";
        }
        return "{\"username\":\"camera\",\"realm\":\"camera\",\"password\":\"" + mCamera.wifiPassword + "\"}";
    }

    /** The query's values, raw: a value such as the date's "%11%03" stays as sent. */
    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return values;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String control(String path, Map<String, String> query, HttpExchange exchange) {
        if (path.equals("/gp/gpControl/command/preview")) {
            setPreview("1".equals(query.get("enable")), exchange.getRemoteAddress().getAddress());
            return "{}";
        }
        String answer = answerControl(path, query);
        if (answer != null && !path.equals("/gp/gpControl/info") && !path.endsWith("/notifications")) {
            mCamera.changed();
        }
        return answer;
    }

    private String answerControl(String path, Map<String, String> query) {
        switch (path) {
            case "/gp/gpControl/notifications":
                mNotifying = "1".equals(query.get("status"));
                return "{}";
            case "/gp/gpControl/command/sub_mode":
            {
                int mode = Integer.parseInt(query.get("mode"));
                if (mode < 0 || mode > StandInCamera.MAX_MODE) {
                    throw new IllegalArgumentException("no mode " + mode);
                }
                mCamera.mode = mode;
                mCamera.subMode = Integer.parseInt(query.get("sub_mode"));
                return "{}";
            }
            case "/gp/gpControl/command/setup/date_time":
            case "/camera/TM":
                mCamera.dateTime = parseDate(query.get("p"));
                return "{}";
            case "/gp/gpControl/command/wireless/pair/complete":
                mCamera.pairingComplete = "1".equals(query.get("success"));
                mCamera.pairedDeviceName = decode(query.get("deviceName"));
                return "{}";
            case "/gp/gpControl/command/set_client_info":
                mCamera.developerProgramAccessory = true;
                return "{}";
            case "/gp/gpControl/info":
                return "{\"model_number\":" + mCamera.modelNumber + ",\"model_name\":\"" + mCamera.modelName
                        + "\",\"board_type\":\"" + mCamera.boardType + "\",\"firmware_version\":\"" + mCamera.firmwareVersion
                        + "\",\"serial_number\":\"" + mCamera.getSerialNumber() + "\",\"ap_mac\":\""
                        + mCamera.getWifiMac().replace(":", "") + "\"}";
            case "/camera/CM": {
                int legacyMode = Integer.parseInt(query.get("p"));
                if (legacyMode < 0 || legacyMode > 3) {
                    throw new IllegalArgumentException("no legacy mode " + legacyMode);
                }
                mCamera.mode = legacyMode;
                return "";
            }
            default:
                return null;
        }
    }

    /** Six '%'-escaped hex bytes: year of the century, month, day, hour, minute, second. */
    private static int[] parseDate(String value) {
        String[] parts = value.split("%");
        if (parts.length != 7 || !parts[0].isEmpty()) {
            throw new IllegalArgumentException(value);
        }
        int[] date = new int[6];
        for (int i = 0; i < 6; i++) {
            date[i] = Integer.parseInt(parts[i + 1], 16);
        }
        date[0] += 2000;
        return date;
    }

    /** The live preview started last, or null. */
    public StandInStream getStream() {
        return mStream;
    }

    private synchronized void setPreview(boolean enabled, InetAddress phone) {
        if (mStream != null) {
            mStream.stop();
            mStream = null;
        }
        if (enabled) {
            StandInStream stream = new StandInStream(mCamera.previewWidth, mCamera.previewHeight);
            mStream = stream;
            mHandlers.execute(() -> stream.sendDatagrams(phone, PHONE_LTP_PORT));
        }
    }

    private void liveStream(HttpExchange exchange) throws IOException {
        StandInStream stream = mStream;
        if (stream == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, 0);
            stream.write(exchange.getResponseBody());
        }
        exchange.close();
    }

    private String media(String path, Map<String, String> query, HttpExchange exchange) {
        if (path.equals("/gp/gpCamera") && "cv".equals(query.get("cmd"))) {
            // Only an Authorization header that is exactly "Digest " followed by the password
            // passes, and the 401 carries no WWW-Authenticate challenge. Standard HTTP Digest
            // authentication works differently: the server sends that challenge, and the client
            // answers with a hash computed from the username, realm, nonce and password instead of
            // the password itself. This check would refuse such an answer.
            if (!("Digest " + mCamera.wifiPassword).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                throw new Status(401, null);
            }
            return "{}";
        }
        if (!path.equals("/gp/gpMediaMetadata")) {
            return null;
        }
        String metadata = mMediaMetadata.get(decode(query.get("p")));
        if (metadata == null) {
            return null;
        }
        if ("dur".equals(query.get("t"))) {
            Matcher duration = Pattern.compile("\"dur\"\\s*:\\s*([0-9.]+)").matcher(metadata);
            return duration.find() ? "{\"dur\":" + duration.group(1) + "}" : "{}";
        }
        if (!"videoinfo".equals(query.get("t"))) {
            throw new IllegalArgumentException("unknown metadata type " + query.get("t"));
        }
        return metadata;
    }
}
