/*
 * Stand-in for the app's server, which can't be had here: the two calls the app makes, on this
 * machine's loopback address, with the users kept in memory. Run it by itself, or start it
 * in-process in a test.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final String LOGIN = "/sortie/api/user/login/";
    static final String[] KEYS = {"address", "city", "email", "father", "first_name", "gender", "id", "image",
            "islock", "islogin", "last_name", "mother", "phone", "phone2", "state", "status", "token"};
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The users by phone, each with the 17 keys, and the image each one uploaded last. */
    public final Map<String, Map<String, String>> users = new HashMap<>();
    public final Map<String, byte[]> images = new HashMap<>();
    private final HttpServer http;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(LOGIN, this::login);
        http.createContext("/sortie/api/user/update/", this::update);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new BackendServer(port);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port);
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers the user of that phone, registering an unknown phone with a new id. */
    private synchronized void login(HttpExchange exchange) throws IOException {
        String phone = exchange.getRequestURI().getPath().substring(LOGIN.length());
        Map<String, String> user = users.get(phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            for (String key : KEYS) {
                user.put(key, null);
            }
            user.put("id", String.valueOf(users.size() + 1));
            user.put("phone", phone);
            users.put(phone, user);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", user);
        answer(exchange, answer);
    }

    /** Reads multipart/form-data: text parts update the user of the phone part, a file part is the image. */
    private synchronized void update(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] image = null;
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            byte[] value = part.substring(headEnd + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                fileName = file.group(1);
                image = value;
            } else if (name.find()) {
                fields.put(name.group(1), new String(value, UTF_8));
            }
        }
        Map<String, String> user = users.get(fields.get("phone"));
        if (user != null) {
            for (String key : KEYS) {
                if (fields.containsKey(key)) {
                    user.put(key, fields.get(key));
                }
            }
            if (image != null) {
                user.put("image", fileName);
                images.put(fields.get("phone"), image);
            }
        }
        answer(exchange, Collections.singletonMap("status", user != null));
    }

    private void answer(HttpExchange exchange, Object answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
