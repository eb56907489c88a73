/*
 * Small working replacement for the app's server (which can't be had here). It serves, from its
 * own data file, the endpoints the app calls: user/register/v5, user/login/v4, user/info/v2/{id},
 * sessionpack/list/v3?date=, location/list and schedule/list/v2?locationId=. Callers are known
 * by the ID token that the Firebase Auth stand-in issues ("Bearer <Base64 email>.<expiry>").
 *
 * Start it on its own with: java appserver.AppServer <data file> [port]
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads one JSON data file and answers every request on the loopback address through handle, under
 * a lock on the instance, so the users map is never touched by two requests at once. Each request
 * is first checked by its bearer token: a missing or malformed one and an expired one both give
 * 401, then register or login run, and every other path also needs the caller to have registered
 * in this run, since registrations live only in memory. Replies are wrapped as an error flag plus
 * a message; stop ends the listener at once.
 */
public class AppServer {

    public static final int DEFAULT_PORT = 8765;

    private final JsonObject data;
    private final HttpServer server;
    /** Registered users by email. */
    private final Map<String, JsonObject> users = new HashMap<>();

    private AppServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new AppServer(new Gson().fromJson(reader, JsonObject.class), port);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(args[0], port);
        System.out.println("app server listening on 127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        JsonObject reply;
        synchronized (this) {
            String email = caller(exchange.getRequestHeaders().getFirst("Authorization"));
            if (email == null) {
                status = 401;
                reply = error("Invalid Firebase ID token");
            } else if (email.isEmpty()) {
                status = 401;
                reply = error("Firebase ID token has expired. Refresh it and try again.");
            } else if (path.equals("/user/register/v5")) {
                reply = ok(register(email));
            } else if (path.equals("/user/login/v4")) {
                if (users.containsKey(email)) {
                    reply = ok(users.get(email));
                } else {
                    status = 400;
                    reply = error("This account is not registered");
                }
            } else if (!users.containsKey(email)) {
                status = 400;
                reply = error("This session is no longer valid");
                reply.addProperty("id", "U22");
            } else if (path.startsWith("/user/info/v2/")) {
                JsonObject user = userById(path.substring("/user/info/v2/".length()));
                status = user == null ? 404 : 200;
                reply = user == null ? error("No such user") : ok(user);
            } else if (path.equals("/sessionpack/list/v3") && query.containsKey("date")) {
                reply = ok(sessionPacks(query.get("date")));
            } else if (path.equals("/location/list")) {
                reply = ok(data.getAsJsonArray("locations"));
            } else if (path.equals("/schedule/list/v2") && query.containsKey("locationId")) {
                reply = ok(schedule(query.get("locationId")));
            } else {
                status = 404;
                reply = error("Not found");
            }
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The email of a valid token, "" for an expired one, null for none or a malformed one. */
    private static String caller(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length());
        int dot = token.lastIndexOf('.');
        try {
            String email = new String(Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8);
            long expiry = Long.parseLong(token.substring(dot + 1));
            return System.currentTimeMillis() >= expiry ? "" : email;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Creates the caller's record once: a listed gym member's data, else a user with no type. */
    private JsonObject register(String email) {
        JsonObject user = users.get(email);
        if (user != null) {
            return user;
        }
        JsonObject member = data.getAsJsonObject("members").getAsJsonObject(email);
        user = member == null ? new JsonObject() : member.deepCopy();
        user.addProperty("userId", "user-" + (users.size() + 1));
        user.addProperty("email", email);
        user.addProperty("isEmailVerified", false);
        if (!user.has("username")) {
            user.addProperty("username", email.substring(0, email.indexOf('@')));
        }
        if (user.has("locationId")) {
            user.add("location", location(user.remove("locationId").getAsString()));
        }
        users.put(email, user);
        return user;
    }

    private JsonObject userById(String userId) {
        for (JsonObject user : users.values()) {
            if (user.get("userId").getAsString().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject location(String locationId) {
        for (JsonElement location : data.getAsJsonArray("locations")) {
            if (location.getAsJsonObject().get("locationId").getAsString().equals(locationId)) {
                return location.getAsJsonObject();
            }
        }
        return null;
    }

    /** The packs that the data's week plan gives the date's weekday, with their workout masters. */
    private JsonArray sessionPacks(String date) {
        LocalDate day = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        JsonArray packs = new JsonArray();
        JsonArray planned = data.getAsJsonObject("week").getAsJsonArray(day.getDayOfWeek().name());
        for (JsonElement packId : planned) {
            JsonObject pack = data.getAsJsonObject("sessionPacks").getAsJsonObject(packId.getAsString()).deepCopy();
            pack.addProperty("_id", packId.getAsString() + "-" + day);
            pack.addProperty("sessionPackId", packId.getAsString());
            pack.addProperty("date", date);
            pack.add("workoutMaster", workoutMaster(pack.remove("workoutMasterId").getAsString()));
            packs.add(pack);
        }
        return packs;
    }

    private JsonObject workoutMaster(String workoutMasterId) {
        JsonObject master = data.getAsJsonObject("workoutMasters").getAsJsonObject(workoutMasterId).deepCopy();
        master.addProperty("_id", workoutMasterId);
        master.addProperty("workoutMasterId", workoutMasterId);
        return master;
    }

    /** One message for the location: its classes grouped by workout, in the data's order. */
    private JsonArray schedule(String locationId) {
        JsonArray messages = new JsonArray();
        JsonObject location = location(locationId);
        if (location == null) {
            return messages;
        }
        Map<String, JsonArray> byWorkout = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("classes")) {
            JsonObject lesson = element.getAsJsonObject();
            if (lesson.get("locationId").getAsString().equals(locationId)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"startTime", "endTime", "days"}) {
                    item.add(key, lesson.get(key));
                }
                byWorkout.computeIfAbsent(lesson.get("workoutMasterId").getAsString(), k -> new JsonArray()).add(item);
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byWorkout.entrySet()) {
            JsonObject group = new JsonObject();
            group.add("workoutMaster", workoutMaster(entry.getKey()));
            group.addProperty("count", entry.getValue().size());
            group.add("items", entry.getValue());
            groups.add(group);
        }
        JsonObject id = new JsonObject();
        id.add("location", location);
        JsonObject message = new JsonObject();
        message.add("_id", id);
        message.addProperty("count", groups.size());
        message.add("items", groups);
        messages.add(message);
        return messages;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static JsonObject ok(JsonElement message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.add("message", message);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", true);
        reply.addProperty("message", message);
        return reply;
    }
}
