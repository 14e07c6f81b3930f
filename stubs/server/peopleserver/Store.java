package peopleserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * The in-memory data of the stand-in server: one JSON tree read from people-seed.json on the
 * class path, plus the files uploaded while it runs. Callers hold the lock (synchronized on the
 * store) while they read or change it.
 */
final class Store {
    /** A file that can be served under files/NAME. */
    record StoredFile(String contentType, byte[] bytes) {}

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    final JsonObject root;
    private final Map<String, StoredFile> uploads = new HashMap<>();
    private int lastId = 100;

    private Store(JsonObject root) {
        this.root = root;
    }

    /** A fresh store from the seed file; every call gives an independent copy. */
    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/people-seed.json")) {
            if (in == null) throw new IllegalStateException("people-seed.json is not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new readable id such as "news-101". */
    String newId(String prefix) {
        return prefix.toLowerCase() + "-" + (++lastId);
    }

    /** The logged-in employee's id (there is no login call). */
    String me() {
        return root.get("session_employee").getAsString();
    }

    /** Members of the root, created empty when absent. */
    JsonObject map(String key) {
        return child(root, key);
    }

    JsonArray list(String key) {
        return array(root, key);
    }

    /** The named list of the root "lists" object (News, Chat, Toolbox, ...). */
    JsonArray items(String module) {
        return array(map("lists"), module);
    }

    /** Array KEY inside root object MAPKEY, e.g. listIn("documents", "emp-1"). */
    JsonArray listIn(String mapKey, String key) {
        return array(map(mapKey), key);
    }

    JsonObject employee(String id) {
        return find(list("employees"), id);
    }

    /** Keeps an uploaded file and answers its path, "files/<stored name>". */
    String saveFile(Request.Part part) {
        String clean = part.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String name = newId("upload") + "-" + (clean.isEmpty() ? "bestand" : clean);
        uploads.put(name, new StoredFile(part.contentType(), part.bytes()));
        return "files/" + name;
    }

    /** An uploaded file, or a seed file from the class path folder "files/"; null when neither. */
    StoredFile file(String name) {
        if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".")) return null;
        StoredFile up = uploads.get(name);
        if (up != null) return up;
        try (InputStream in = Store.class.getResourceAsStream("/files/" + name)) {
            return in == null ? null : new StoredFile(typeOf(name), in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    // ---- small JSON helpers ----

    static JsonObject child(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonObject)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonArray array(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The object with this "_id", or null. */
    static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Removes the object with this "_id"; false when there was none. */
    static boolean remove(JsonArray a, String id) {
        JsonObject o = find(a, id);
        return o != null && a.remove(o);
    }

    /** A string member, or "" when absent or not a plain value. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static boolean has(JsonArray a, String value) {
        return a.contains(new JsonPrimitive(value));
    }

    /** Adds the value unless it is already there. */
    static void addOnce(JsonArray a, String value) {
        if (!has(a, value)) a.add(value);
    }
}
