/*
 * A STAND-IN of the employee app's server, for the tests and the start command. It is NOT the real
 * server: a small in-memory imitation of its HTTP protocol (POST <base>api, POST <base>push,
 * GET <base>files/<name>), seeded from people-seed.json on the class path. Reads come from the
 * store and writes change it, so a later list shows what was added, changed or removed.
 */
package peopleserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PeopleServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    /** Modules whose getForApp (with id) answers one item of the store's "lists". */
    private static final Set<String> ITEM_MODULES = Set.of("News", "Notification", "Regulation", "Toolbox",
            "EmployeeNewsTimeline", "Event", "FeedbackForm", "InfoPage", "Chat");
    /** Modules whose getAllForApp answers their whole list. */
    private static final Set<String> LIST_MODULES = Set.of("InfoPage", "Toolbox", "InspectionForm",
            "EmployeeNewsTimeline", "Event", "FeedbackForm", "ContactCategory", "HourRegistrationForm");
    /** Report modules whose getForApp (without id) answers the employee's reports and an intro. */
    private static final Set<String> REPORT_OVERVIEWS = Set.of("Absence", "Declaration", "DamageReport", "ClothingOrder");
    private static final Set<String> READ_MODULES = Set.of("News", "Notification");

    /** An answer: HTTP status and JSON body. */
    record Answer(int status, JsonObject body) {}

    /** A refused request, answered with HTTP 200 and {"error": message}. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;

    private PeopleServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Binds the loopback address on a free port, with a fresh store from /people-seed.json. */
    public static PeopleServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        PeopleServer server = new PeopleServer(http, pool, Store.load());
        http.createContext("/", server::exchange);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A copy of what the stand-in holds now, for tests that check what the app sent. */
    public JsonObject held() {
        synchronized (store) {
            return store.root.deepCopy();
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                Store.StoredFile file;
                synchronized (store) {
                    file = store.file(path.substring("/files/".length()));
                }
                if (file == null) send(ex, 404, JSON_TYPE, json(error("Niet gevonden")));
                else send(ex, 200, file.contentType(), file.bytes());
                return;
            }
            Answer answer;
            byte[] body;
            synchronized (store) {
                answer = answer(ex, path);
                body = json(answer.body());
            }
            send(ex, answer.status(), JSON_TYPE, body);
        }
    }

    private Answer answer(HttpExchange ex, String path) {
        try {
            if (!path.equals("/api") && !path.equals("/push")) return new Answer(404, error("Niet gevonden"));
            if (!ex.getRequestMethod().equals("POST")) return new Answer(405, error("Alleen POST wordt ondersteund"));
            Request r = Request.parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            return path.equals("/api") ? api(r) : push(r);
        } catch (Refusal e) {
            return ok(error(e.getMessage()));
        } catch (IllegalStateException | UnsupportedOperationException e) { // JSON of an unexpected shape
            return ok(error("Ongeldige inhoud: " + e.getMessage()));
        } catch (IOException | RuntimeException e) {
            return new Answer(500, error("Interne fout: " + e));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    // ---- answer and JSON helpers (also used by Social) ----

    static Answer ok(JsonObject body) {
        return new Answer(200, body);
    }

    static JsonObject error(String message) {
        return object("error", message);
    }

    static Answer data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return ok(o);
    }

    static Answer data(String value) {
        return data(new JsonPrimitive(value));
    }

    static Answer success() {
        return data("SUCCESS");
    }

    static Answer notFound() {
        return new Answer(404, error("Niet gevonden"));
    }

    static <T> T need(T value, String message) {
        if (value == null) throw new Refusal(message);
        return value;
    }

    /** Parses a JSON text sent by the app; an empty text counts as an empty object. */
    static JsonElement parse(String text) {
        try {
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new Refusal("Ongeldige inhoud");
        }
    }

    static JsonObject parseObject(String text) {
        JsonElement e = parse(text);
        if (!e.isJsonObject()) throw new Refusal("Ongeldige inhoud");
        return e.getAsJsonObject();
    }

    static JsonObject object(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    static JsonObject findBy(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value.equals(Store.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    // ---- routing ----

    private Answer push(Request r) {
        if (!r.get("action").equals("clearPushProfile")) return ok(error("Onbekende actie: push/" + r.get("action")));
        store.list("push_profiles").remove(new JsonPrimitive(r.get("push_profile_id")));
        JsonObject o = new JsonObject();
        o.add("error", JsonNull.INSTANCE);
        return ok(o);
    }

    private Answer api(Request r) {
        String m = r.get("module"), a = r.get("action"), id = r.get("id");
        // fetchAppModelSave: any action carrying a wizard id and a view stores that view's answers
        if (!a.equals("fetchAppModel") && r.has("view") && r.has("id")) return saveWizardView(r);
        Answer special = switch (m + "/" + a) {
            case "Launch/getForApp" -> launch();
            case "Launch/getBadgeCounts" -> badgeCounts();
            case "Employee/forgotPincode", "Employee/savePincode", "Employee/verifyPincode",
                 "Employee/requestPasswordReset", "Employee/update", "Employee/updateProfilePicture",
                 "Employee/getForApp", "Employee/getAllForApp", "Employee/getPayslips" -> employee(a, r);
            case "Notification/getAllForApp" -> notifications();
            case "News/getAllForApp" -> data(withRead(store.items("News")));
            case "Regulation/getRegulation" -> data(store.items("Regulation"));
            case "SickReport/getAllForApp" -> reports("SickReport");
            case "SickReport/getOnResume" -> sickState();
            case "SickReport/reportRecovery" -> reportRecovery(r);
            case "Toolbox/sendResult" -> toolboxResult(r);
            case "InspectionResult/sendResult" -> inspectionResult(r);
            case "Event/register" -> register(r);
            case "ContactCategory/send" -> contact(r);
            case "FeedbackResult/getAllForApp" -> data(mine(store.list("feedback_results")));
            case "FeedbackResult/sendResult" -> feedbackResult(r);
            case "HourRegistration/getForApp", "HourRegistration/addFromApp",
                 "HourRegistration/updateFromApp", "HourRegistration/delete" -> hourRegistration(a, r);
            default -> m.equals("Chat") ? Social.chat(this, a, r)
                    : m.equals("EmployeeNewsTimeline") ? Social.feed(this, a, r) : null;
        };
        if (special != null) return special;
        Answer generic = switch (a) {
            case "getForApp" -> ITEM_MODULES.contains(m) ? item(m, id) : REPORT_OVERVIEWS.contains(m) ? reports(m) : null;
            case "getAllForApp" -> LIST_MODULES.contains(m) ? data(store.items(m)) : null;
            case "markAsRead" -> READ_MODULES.contains(m) ? markRead(m, id) : null;
            case "clearBadges" -> READ_MODULES.contains(m) ? clearBadges(m) : null;
            case "fetchAppModel" -> fetchAppModel(m, r);
            case "start" -> startWizard(m);
            case "addFromApp" -> isReport(m) || form(m) != null || hasHistory(m) ? addEntry(m, r) : null;
            case "add" -> isReport(m) ? addEntry(m, r) : null;
            case "getHistory", "getHistoryOverview" -> hasHistory(m) ? history(m, a.equals("getHistoryOverview")) : null;
            default -> null;
        };
        return generic != null ? generic : ok(error("Onbekende actie: " + m + "/" + a));
    }

    // ---- launch ----

    private Answer launch() {
        JsonObject o = new JsonObject();
        o.add("mobile_settings", store.root.get("mobile_settings"));
        o.add("force_update_url", JsonNull.INSTANCE);
        o.add("force_update_message", JsonNull.INSTANCE);
        o.add("data", store.root.get("config"));
        return ok(o);
    }

    /** The entries of the config's main and more menus. */
    private List<JsonObject> configItems() {
        List<JsonObject> items = new ArrayList<>();
        for (String menu : List.of("main", "more")) {
            for (JsonElement e : Store.array(store.map("config"), menu)) items.add(e.getAsJsonObject());
        }
        return items;
    }

    private JsonObject configItem(String module) {
        for (JsonObject item : configItems()) if (module.equals(Store.str(item, "module"))) return item;
        return null;
    }

    private Answer badgeCounts() {
        JsonObject counts = new JsonObject();
        for (JsonObject item : configItems()) {
            String m = Store.str(item, "module");
            if (READ_MODULES.contains(m)) counts.addProperty(m, unread(store.items(m)));
            if (m.equals("Chat")) counts.addProperty(m, Social.unreadChat(this, me()));
        }
        return data(counts);
    }

    // ---- employee ----

    private Answer employee(String action, Request r) {
        JsonObject self = store.employee(me());
        String id = r.get("id"), pincode = r.get("pincode");
        switch (action) {
            case "forgotPincode" -> {
                self.remove("pincode");
                store.list("pincode_requests").add(object("employee_id", me(), "date", Store.today()));
            }
            case "savePincode" -> self.addProperty("pincode", need(pincode.isBlank() ? null : pincode, "Pincode ontbreekt"));
            case "verifyPincode" -> {
                boolean correct = !pincode.isEmpty() && pincode.equals(Store.str(self, "pincode"));
                JsonObject o = correct ? new JsonObject() : error("Pincode komt niet overeen");
                o.add("data", object("status", correct ? "correct" : "wrong_user"));
                return ok(o);
            }
            case "requestPasswordReset" -> {
                String email = r.get("user_name").trim();
                JsonObject who = null;
                for (JsonElement e : store.list("employees")) {
                    if (email.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "email"))) who = e.getAsJsonObject();
                }
                need(email.isEmpty() ? null : who, "Onbekend e-mailadres");
                store.list("password_requests").add(object("employee_id", Store.str(who, "_id"), "date", Store.today()));
            }
            case "update" -> {
                JsonObject target = need(store.employee(id), "Medewerker niet gevonden");
                JsonObject changes = parseObject(r.get("content"));
                for (String key : List.of("name", "email", "phone")) {
                    if (!Store.str(changes, key).isBlank()) target.addProperty(key, Store.str(changes, key));
                }
            }
            case "updateProfilePicture" -> {
                String path = store.saveFile(need(r.files.isEmpty() ? null : r.files.get(0), "Geen bestand ontvangen"));
                self.addProperty("profile_picture", path);
                return data(path);
            }
            case "getForApp" -> {
                JsonObject who = store.employee(id.isEmpty() ? me() : id);
                if (who == null) return notFound();
                JsonObject d = new JsonObject();
                d.add("employee", publicView(who));
                d.add("documents", store.listIn("documents", Store.str(who, "_id")));
                return data(d);
            }
            case "getAllForApp" -> {
                return data(employees(null));
            }
            default -> { // getPayslips
                String who = id.isEmpty() ? me() : id;
                need(store.employee(who), "Medewerker niet gevonden");
                return data(store.listIn("payslips", who));
            }
        }
        return success();
    }

    /** The employees (all, or those whose id is in ONLY), without their pincodes. */
    JsonArray employees(JsonArray only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (only == null || Store.has(only, Store.str(employee, "_id"))) out.add(publicView(employee));
        }
        return out;
    }

    private static JsonObject publicView(JsonObject employee) {
        JsonObject copy = employee.deepCopy();
        copy.remove("pincode");
        return copy;
    }

    // ---- lists, items and read marks ----

    String me() {
        return store.me();
    }

    private Answer item(String module, String id) {
        JsonObject found = Store.find(store.items(module), id);
        if (found == null) return notFound();
        return data(READ_MODULES.contains(module) ? withRead(found) : found);
    }

    private JsonObject withRead(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("has_read", Store.has(Store.array(item, "read_by"), me()));
        return copy;
    }

    private JsonArray withRead(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(withRead(e.getAsJsonObject()));
        return out;
    }

    private int unread(JsonArray items) {
        int n = 0;
        for (JsonElement e : items) if (!Store.has(Store.array(e.getAsJsonObject(), "read_by"), me())) n++;
        return n;
    }

    private Answer notifications() {
        JsonObject d = object();
        d.add("items", withRead(store.items("Notification")));
        d.addProperty("badgeCount", unread(store.items("Notification")));
        return data(d);
    }

    private Answer markRead(String module, String id) {
        JsonObject found = need(Store.find(store.items(module), id), "Onbekend item: " + id);
        Store.addOnce(Store.array(found, "read_by"), me());
        return success();
    }

    private Answer clearBadges(String module) {
        for (JsonElement e : store.items(module)) Store.addOnce(Store.array(e.getAsJsonObject(), "read_by"), me());
        return success();
    }

    /** The session employee's entries (an entry without employee_id belongs to everyone). */
    private JsonArray mine(JsonArray entries) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            String owner = Store.str(e.getAsJsonObject(), "employee_id");
            if (owner.isEmpty() || owner.equals(me())) out.add(e);
        }
        return out;
    }

    // ---- reports and histories ----

    private boolean isReport(String module) {
        return store.map("reports").has(module);
    }

    private JsonArray reportItems(String module) {
        return Store.array(Store.child(store.map("reports"), module), "items");
    }

    private Answer reports(String module) {
        JsonObject d = new JsonObject();
        d.add("items", mine(reportItems(module)));
        d.addProperty("intro", Store.str(Store.child(store.map("reports"), module), "intro"));
        return data(d);
    }

    private boolean hasHistory(String module) {
        JsonObject item = configItem(module);
        return store.map("history").has(module) || item != null && Store.str(item, "is_dynamic_form").equals("true");
    }

    private Answer history(String module, boolean overview) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(store.listIn("history", module))) {
            JsonObject h = e.getAsJsonObject();
            JsonObject row = object("_id", Store.str(h, "_id"), "title", Store.str(h, "title"), "date", Store.str(h, "date"));
            if (!overview) row.addProperty("file", Store.str(h, "file"));
            out.add(row);
        }
        return data(out);
    }

    /** addFromApp / add: a new report, or a new history row of a form module. */
    private Answer addEntry(String module, Request r) {
        JsonElement content = parse(r.get("content"));
        String id = store.newId(module);
        JsonObject entry = object("_id", id, "employee_id", me(), "content", r.get("content"),
                "title", titleOf(content, formTitle(module)), "date", Store.today());
        JsonArray files = saveFiles(r);
        entry.add("files", files);
        if (isReport(module)) {
            if (module.equals("SickReport")) entry.addProperty("recovered", false);
            reportItems(module).add(entry);
        } else {
            entry.addProperty("file", files.isEmpty() ? "" : files.get(0).getAsString());
            store.listIn("history", module).add(entry);
        }
        return data(id);
    }

    /** The content's first value when it is plain text, else the fallback. */
    static String titleOf(JsonElement content, String fallback) {
        JsonObject o = content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        JsonElement first = o.isEmpty() ? null : o.entrySet().iterator().next().getValue();
        return first != null && first.isJsonPrimitive() && !first.getAsString().isBlank() ? first.getAsString() : fallback;
    }

    JsonArray saveFiles(Request r) {
        JsonArray paths = new JsonArray();
        for (Request.Part p : r.files) paths.add(store.saveFile(p));
        return paths;
    }

    // ---- forms and wizards ----

    private JsonArray form(String module) {
        JsonElement f = store.map("forms").get(module);
        return f != null && f.isJsonArray() ? f.getAsJsonArray() : null;
    }

    /** The menu's submit title or name, else the label of a document that uses the form. */
    private String formTitle(String module) {
        JsonObject config = configItem(module);
        if (config != null) {
            String submit = Store.str(config, "submit_view_title");
            return submit.isEmpty() ? Store.str(config, "displayName") : submit;
        }
        JsonObject document = findBy(store.listIn("documents", me()), "module", module);
        return document != null ? Store.str(document, "label") : module;
    }

    private Answer fetchAppModel(String module, Request r) {
        if (!r.has("view")) return data(need(form(module), "Geen formulier gevonden voor " + module).deepCopy());
        return data(wizardView(r));
    }

    private JsonObject wizardView(Request r) {
        JsonElement wizard = need(store.map("wizards").get(r.get("id")), "Formulier niet gevonden");
        JsonArray views = wizard.getAsJsonObject().getAsJsonArray("views");
        return need(findBy(views, "id", r.get("view")), "Onderdeel niet gevonden");
    }

    private Answer startWizard(String module) {
        JsonArray fields = need(form(module), "Geen formulier gevonden voor " + module);
        JsonObject view = object("id", "1", "title", formTitle(module));
        view.add("content_blocks", fields.deepCopy());
        JsonObject wizard = object("_id", store.newId("wizard"), "module", module, "employee_id", me());
        JsonArray views = new JsonArray();
        views.add(view);
        wizard.add("views", views);
        store.map("wizards").add(Store.str(wizard, "_id"), wizard);
        return data(wizard);
    }

    private Answer saveWizardView(Request r) {
        JsonObject view = wizardView(r);
        view.addProperty("content", r.get("content"));
        view.add("files", saveFiles(r));
        return success();
    }

    // ---- results, registrations and messages ----

    private Answer toolboxResult(Request r) {
        JsonObject result = parseObject(r.get("result"));
        JsonObject toolbox = need(Store.find(store.items("Toolbox"), Store.str(result, "toolbox_id")), "Toolbox niet gevonden");
        JsonArray files = saveFiles(r);
        JsonObject entry = object("employee_id", me(), "date", Store.today(),
                "signature", files.isEmpty() ? "" : files.get(0).getAsString());
        entry.add("answers", result.has("answers") ? result.get("answers") : new JsonArray());
        Store.array(toolbox, "results").add(entry);
        toolbox.addProperty("done", true);
        return success();
    }

    private Answer inspectionResult(Request r) {
        JsonObject entry = object("_id", store.newId("inspection"), "employee_id", me(), "date", Store.today());
        entry.add("result", need(r.get("result").isBlank() ? null : parse(r.get("result")), "Geen resultaat ontvangen"));
        entry.add("files", saveFiles(r));
        store.list("inspection_results").add(entry);
        return success();
    }

    private Answer feedbackResult(Request r) {
        JsonElement content = parse(r.get("content"));
        String name = "Enquête";
        for (String key : List.of("feedback_form_id", "form_id", "id")) {
            String formId = content.isJsonObject() ? Store.str(content.getAsJsonObject(), key) : "";
            JsonObject form = Store.find(store.items("FeedbackForm"), formId);
            if (form != null) name = Store.str(form, "title");
        }
        JsonArray files = saveFiles(r);
        byte[] answers = r.get("content").getBytes(StandardCharsets.UTF_8); // kept as a file when none was sent
        String url = !files.isEmpty() ? files.get(0).getAsString()
                : store.saveFile(new Request.Part("content", "enquete.json", "application/json; charset=utf-8", answers));
        store.list("feedback_results").add(object("employee_id", me(), "name", name, "date", Store.today(), "url", url));
        return success();
    }

    private Answer register(Request r) {
        JsonObject reg = parseObject(r.get("content"));
        JsonObject event = need(Store.find(store.items("Event"), Store.str(reg, "event_id")), "Evenement niet gevonden");
        JsonArray registrations = Store.array(event, "registrations");
        JsonObject existing = findBy(registrations, "employee_id", me());
        if (existing == null) registrations.add(object("employee_id", me(), "remark", Store.str(reg, "remark")));
        else existing.addProperty("remark", Store.str(reg, "remark"));
        return success();
    }

    private Answer contact(Request r) {
        JsonArray categories = store.items("ContactCategory");
        JsonObject category = Store.find(categories, r.get("category"));
        if (category == null) category = need(findBy(categories, "title", r.get("category")), "Onbekende categorie");
        store.list("contact_messages").add(object("_id", store.newId("contact"), "employee_id", me(),
                "category", Store.str(category, "_id"), "receiver", r.get("receiver"), "name", r.get("name"),
                "message", r.get("message"), "date", Store.today()));
        return success();
    }

    // ---- sick reports ----

    private Answer sickState() {
        JsonObject o = Store.child(store.root, "sick_settings").deepCopy();
        JsonArray reports = mine(reportItems("SickReport"));
        boolean open = false;
        for (JsonElement e : reports) open |= !Store.str(e.getAsJsonObject(), "recovered").equals("true");
        o.addProperty("is_sick_send", open);
        o.addProperty("is_report_recovery", open);
        o.addProperty("count_sickness_reports_app", reports.size());
        return ok(o);
    }

    private Answer reportRecovery(Request r) {
        boolean closed = false;
        for (JsonElement e : mine(reportItems("SickReport"))) {
            JsonObject report = e.getAsJsonObject();
            if (!Store.str(report, "recovered").equals("true")) {
                report.addProperty("recovered", true);
                report.addProperty("recovery_datetime", r.get("recovery_datetime"));
                closed = true;
            }
        }
        if (!closed) throw new Refusal("Er is geen openstaande ziekmelding");
        return success();
    }

    // ---- hour registration (kept as the "HourRegistration" history) ----

    private Answer hourRegistration(String action, Request r) {
        JsonArray registrations = store.listIn("history", "HourRegistration");
        JsonArray forms = store.items("HourRegistrationForm");
        String id = r.get("id");
        JsonObject reg = Store.find(registrations, id);
        JsonElement content = parse(r.get("content"));
        switch (action) {
            case "getForApp" -> {
                JsonObject form = reg == null ? null : Store.find(forms, Store.str(reg, "form_id"));
                if (form == null) return notFound();
                JsonElement answers = parse(Store.str(reg, "content"));
                JsonArray blocks = Store.array(form, "content_blocks").deepCopy();
                for (JsonElement b : blocks) { // filled in with the registration's answers
                    String key = Store.str(b.getAsJsonObject(), "id");
                    JsonElement value = answers.isJsonObject() ? answers.getAsJsonObject().get(key) : null;
                    if (value != null) b.getAsJsonObject().add("value", value);
                }
                return data(blocks);
            }
            case "addFromApp" -> {
                need(Store.find(forms, id), "Formulier niet gevonden");
                reg = object("_id", store.newId("uren"), "employee_id", me(), "form_id", id, "date", Store.today());
                registrations.add(reg);
            }
            case "updateFromApp" -> need(reg, "Registratie niet gevonden");
            default -> { // delete
                if (!Store.remove(registrations, id)) throw new Refusal("Registratie niet gevonden");
                return success();
            }
        }
        JsonObject form = Store.find(forms, Store.str(reg, "form_id"));
        reg.addProperty("title", titleOf(content, form == null ? "" : Store.str(form, "title")));
        reg.addProperty("content", r.get("content"));
        if (!r.files.isEmpty() || !reg.has("files")) reg.add("files", saveFiles(r));
        return action.equals("addFromApp") ? data(Store.str(reg, "_id")) : success();
    }
}
