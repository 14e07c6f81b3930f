package peopleserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static peopleserver.PeopleServer.Answer;
import static peopleserver.PeopleServer.data;
import static peopleserver.PeopleServer.need;
import static peopleserver.PeopleServer.object;
import static peopleserver.PeopleServer.parse;
import static peopleserver.PeopleServer.parseObject;
import static peopleserver.PeopleServer.success;

/** The chat channels and the employee feed (EmployeeNewsTimeline) of the stand-in server. */
final class Social {
    /** Feed actions on one existing item. */
    private static final List<String> ITEM_ACTIONS = List.of("markAsLiked", "removeLike", "getLikesEmployees",
            "addReaction", "updateReaction", "deleteReaction", "update", "delete");

    private Social() {
    }

    /** A Chat action, or null when the action is not chat-specific (getForApp is generic). */
    static Answer chat(PeopleServer s, String action, Request r) {
        Store store = s.store;
        JsonArray channels = store.items("Chat");
        String id = r.get("id"), user = r.get("user_id").isEmpty() ? s.me() : r.get("user_id");
        switch (action) {
            case "getAllForApp" -> {
                String who = id.isEmpty() ? s.me() : id;
                JsonArray out = new JsonArray();
                for (JsonElement c : channels) if (Store.has(members(c), who)) out.add(c);
                return data(out);
            }
            case "startPrivateChat" -> {
                String target = r.get("target");
                need(store.employee(target), "Medewerker niet gevonden");
                for (JsonElement c : channels) {
                    JsonArray m = members(c);
                    boolean group = Store.str(c.getAsJsonObject(), "type").equals("group");
                    if (!group && m.size() == 2 && Store.has(m, id) && Store.has(m, target)) {
                        return data(Store.str(c.getAsJsonObject(), "_id"));
                    }
                }
                return data(newChannel(s, "private", "", id, new JsonArray(), target));
            }
            case "startGroupChat" -> {
                JsonObject group = parseObject(r.get("content"));
                return data(newChannel(s, "group", Store.str(group, "name"), id, Store.array(group, "user_ids"), id));
            }
            case "handleNewMessage", "markAsRead", "addToGroupChat", "updateGroupChat", "deleteFromGroupChat" -> {
                // these act on one existing channel
            }
            default -> {
                return null;
            }
        }
        JsonObject c = need(Store.find(channels, id), "Gesprek niet gevonden");
        JsonArray members = members(c);
        switch (action) {
            case "handleNewMessage" -> {
                if (r.get("message").isBlank()) throw new PeopleServer.Refusal("Bericht is leeg");
                JsonObject message = object("_id", store.newId("message"), "user_id", user,
                        "message", r.get("message"), "date", Store.today());
                JsonArray readBy = new JsonArray();
                readBy.add(user); // read by the sender only
                message.add("read_by", readBy);
                Store.array(c, "messages").add(message);
                return data(Store.str(message, "_id"));
            }
            case "markAsRead" -> {
                for (JsonElement m : Store.array(c, "messages")) Store.addOnce(Store.array(m.getAsJsonObject(), "read_by"), user);
                return data(new JsonPrimitive(unreadChat(s, user)));
            }
            case "addToGroupChat" -> {
                for (JsonElement u : parse(r.get("user_ids")).getAsJsonArray()) Store.addOnce(members, u.getAsString());
            }
            case "updateGroupChat" -> {
                JsonObject group = parseObject(r.get("content"));
                if (!Store.str(group, "name").isBlank()) c.addProperty("name", Store.str(group, "name"));
                JsonArray ids = Store.array(group, "user_ids");
                if (!ids.isEmpty()) { // the new member list; the session employee stays in if they were
                    JsonArray next = new JsonArray();
                    if (Store.has(members, s.me())) next.add(s.me());
                    for (JsonElement u : ids) Store.addOnce(next, u.getAsString());
                    c.add("members", next);
                }
            }
            default -> members.remove(new JsonPrimitive(r.get("user_id"))); // deleteFromGroupChat
        }
        return success();
    }

    private static JsonArray members(JsonElement channel) {
        return Store.array(channel.getAsJsonObject(), "members");
    }

    /** Adds a channel with the creator, the given ids and EXTRA as members; answers its id. */
    private static String newChannel(PeopleServer s, String type, String name, String creator, JsonArray ids, String extra) {
        JsonObject c = object("_id", s.store.newId("chat"), "type", type, "name", name);
        JsonArray m = new JsonArray();
        m.add(creator.isEmpty() ? s.me() : creator);
        for (JsonElement u : ids) Store.addOnce(m, u.getAsString());
        if (!extra.isEmpty()) Store.addOnce(m, extra);
        c.add("members", m);
        c.add("messages", new JsonArray());
        s.store.items("Chat").add(c);
        return Store.str(c, "_id");
    }

    /** Messages not yet read by USER in all channels USER is a member of. */
    static int unreadChat(PeopleServer s, String user) {
        int n = 0;
        for (JsonElement c : s.store.items("Chat")) {
            if (!Store.has(members(c), user)) continue;
            for (JsonElement m : Store.array(c.getAsJsonObject(), "messages")) {
                if (!Store.has(Store.array(m.getAsJsonObject(), "read_by"), user)) n++;
            }
        }
        return n;
    }

    /** An EmployeeNewsTimeline action, or null when the action is not feed-specific. */
    static Answer feed(PeopleServer s, String action, Request r) {
        Store store = s.store;
        JsonArray feed = store.items("EmployeeNewsTimeline");
        if (action.equals("add")) {
            JsonObject content = parseObject(r.get("content"));
            JsonObject item = object("_id", store.newId("feed"), "employee_id", s.me(),
                    "message", Store.str(content, "message"), "date", Store.today());
            item.add("files", s.saveFiles(r));
            item.add("likes", new JsonArray());
            item.add("reactions", new JsonArray());
            feed.add(item);
            for (int i = feed.size() - 1; i > 0; i--) feed.set(i, feed.get(i - 1)); // newest first
            feed.set(0, item);
            return data(Store.str(item, "_id"));
        }
        if (!ITEM_ACTIONS.contains(action)) return null;
        JsonObject item = need(Store.find(feed, r.get("id")), "Bericht niet gevonden");
        JsonArray likes = Store.array(item, "likes"), reactions = Store.array(item, "reactions");
        String reaction = r.get("reaction");
        switch (action) {
            case "markAsLiked" -> Store.addOnce(likes, s.me());
            case "removeLike" -> likes.remove(new JsonPrimitive(s.me()));
            case "getLikesEmployees" -> {
                return data(s.employees(likes));
            }
            case "addReaction" -> {
                JsonObject added = object("_id", store.newId("reaction"), "reaction", reaction,
                        "employee_id", s.me(), "date", Store.today());
                reactions.add(added);
                return data(Store.str(added, "_id"));
            }
            case "updateReaction" -> {
                JsonObject found = need(Store.find(reactions, r.get("reaction_id")), "Reactie niet gevonden");
                found.addProperty("reaction", reaction);
            }
            case "deleteReaction" -> {
                if (!Store.remove(reactions, r.get("reaction_id"))) throw new PeopleServer.Refusal("Reactie niet gevonden");
            }
            case "update" -> {
                item.addProperty("message", Store.str(parseObject(r.get("content")), "message"));
                if (!r.files.isEmpty()) item.add("files", s.saveFiles(r));
            }
            default -> feed.remove(item); // delete
        }
        return success();
    }
}
