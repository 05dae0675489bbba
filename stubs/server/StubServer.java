/*
 * Stand-in for the platform server (the app's SDK backend and its direct-IP host), on 127.0.0.1 at
 * a free port, with the JDK's HTTP server.
 *
 * Wire format (as com.kzingsdk.core.CoreRequest sends it):
 * - An SDK request is POST /<action> (or <base path>/<action>) with a JSON body of its parameters
 *   plus "token", "appVersion", "lang", "aid" and, with a session, "vc"/"cc". The action is the
 *   name of the ObraroAPI factory, e.g. "getMemberInfo".
 * - The answer is the whole body: {"status":0,"data":...} or {"status":<non-0>,"message":"..."}.
 *   HTTP 401/403 stand for an expired session, 503 for maintenance.
 * - The direct-IP calls of asynchttpclient/kzretrofit: POST / with "mcode" in the body is
 *   "getWebsiteSdk", any other POST / is "getAndroidVersion", GET /walletm/GetHelperList is
 *   "getHelperList".
 * Each action is answered from data/<action>.json (HTTP 200), unless a test set an answer with
 * setAnswer; an action with neither gets HTTP 404. Every request is kept (getRequests) for the test.
 * A list request whose "offset" lies past the rows of a data file's list gets that list empty, as a
 * server answers a page past its last row (the record lists page on with "offset" and "pageCount").
 * The app reaches it through the settings file of the kzsdk-jni stand-in: custom_url = getUrl(),
 * direct_ip = getHost().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {

    /** One request as the server got it. */
    public static class Received {
        public final String method;
        public final String path;
        public final String action;
        public final String body;

        Received(String method, String path, String action, String body) {
            this.method = method;
            this.path = path;
            this.action = action;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private static class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private final File dataDir;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Received> requests = new ArrayList<>();
    private HttpServer server;

    /** Answers from stubs/server/data, or the folder the system property stub.server.data names. */
    public StubServer() {
        this(new File(System.getProperty("stub.server.data", "stubs/server/data")));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** For custom_url, e.g. "http://127.0.0.1:40123". */
    public String getUrl() {
        return "http://" + getHost();
    }

    /** For direct_ip, e.g. "127.0.0.1:40123". */
    public String getHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers the action with this body (HTTP 200) instead of its data file. */
    public void setAnswer(String action, String body) {
        setAnswer(action, 200, body);
    }

    public void setAnswer(String action, int httpCode, String body) {
        answers.put(action, new Answer(httpCode, body));
    }

    /** Forgets the answers set and the requests kept. */
    public void reset() {
        answers.clear();
        synchronized (requests) {
            requests.clear();
        }
    }

    public List<Received> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public List<Received> getRequests(String action) {
        List<Received> list = new ArrayList<>();
        for (Received received : getRequests()) {
            if (received.action.equals(action)) {
                list.add(received);
            }
        }
        return list;
    }

    /** The body of the last request of the action, or null if none came. */
    public String lastBody(String action) {
        List<Received> list = getRequests(action);
        return list.isEmpty() ? null : list.get(list.size() - 1).body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        String action = actionOf(path, body);
        synchronized (requests) {
            requests.add(new Received(exchange.getRequestMethod(), path, action, body));
        }
        Answer answer = answers.get(action);
        if (answer == null) {
            File file = new File(dataDir, action + ".json");
            answer = file.isFile()
                    ? new Answer(200, pageOf(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), body))
                    : new Answer(404, "{\"status\":404,\"message\":\"No answer for " + action + "\"}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer with each list of its data that has no row at the request's offset emptied. */
    private static String pageOf(String answer, String request) {
        try {
            int offset = request.isEmpty() ? 0 : new JSONObject(request).optInt("offset");
            JSONObject json = new JSONObject(answer);
            JSONObject data = json.optJSONObject("data");
            if (offset <= 1 || data == null && json.optJSONArray("data") == null) {
                return answer;
            }
            if (data == null) {
                return json.optJSONArray("data").length() < offset ? json.put("data", new JSONArray()).toString() : answer;
            }
            for (java.util.Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (data.optJSONArray(key) != null && data.optJSONArray(key).length() < offset) {
                    data.put(key, new JSONArray());
                }
            }
            return json.toString();
        } catch (JSONException notJson) {
            return answer;
        }
    }

    private static String actionOf(String path, String body) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            return body.contains("\"mcode\"") ? "getWebsiteSdk" : "getAndroidVersion";
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** Runs the server until the process ends, printing where it listens. */
    public static void main(String[] args) throws Exception {
        StubServer server = args.length > 0 ? new StubServer(new File(args[0])) : new StubServer();
        server.start();
        System.out.println("custom_url=" + server.getUrl());
        System.out.println("direct_ip=" + server.getHost());
        Thread.currentThread().join();
    }
}
