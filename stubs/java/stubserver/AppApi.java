// Stand-in for the app's own REST server (user/api/..., quiz/api/...), part of StubServer: answers from the seeded data, writes kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.array;
import static stubserver.StubServer.data;
import static stubserver.StubServer.str;
import static stubserver.StubServer.toInt;

final class AppApi {

    private static final String UPLOADS = "{server}/user/frontend/web/uploads/";

    private AppApi() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        String path = r.path;
        if (!path.startsWith("/user/api/") && !path.startsWith("/quiz/api/")) {
            return false;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject answer;
        if (path.startsWith("/quiz/api/")) {
            answer = quiz(r, name);
        } else if (path.startsWith("/user/api/home/")) {
            answer = home(r, name.equals("home_hindi.php"));
        } else {
            answer = user(r, name);
        }
        if (answer == null) {
            return false;
        }
        StubServer.json(r, 200, answer);
        return true;
    }

    private static JsonObject user(StubServer.Request r, String name) {
        switch (name) {
            case "getBanner.php":
                return list(sameApp(r, "appId") ? array(data, "banners") : new JsonArray(), "No banners");
            case "getCourse.php":
                return list(array(data, "courses"), "No courses");
            case "getSets.php":
                return list(sets(r, "appId", s -> same(s, "course_id", r.param("course_id"))), "No test sets for this course");
            case "getAllSets.php":
                return list(sets(r, "appId", s -> true), "No test sets");
            case "getSetDetailsById.php":
                return list(sets(null, null, s -> same(s, "id", r.param("set_id"))), "Test set not found");
            case "getCatBySetId.php":
                return list(withApp(filter(array(data, "tests"), t -> same(t, "setsId", r.param("setId"))), "appid"), "No tests in this set");
            case "getSection.php":
                return list(filter(array(data, "sections"), s -> same(s, "cat_id", r.param("cat_id"))), "No sections");
            case "getTestBySectionId.php":
                return questions(withApp(filter(array(data, "questions"), q -> same(q, "section_id", r.param("section_id"))), "app_id"));
            case "getTestByCatId.php":
                return questions(withApp(filter(array(data, "questions"), q -> same(q, "cat_id", r.param("catId"))), "app_id"));
            case "getNotice.php":
                return list(sameApp(r, "app_id") ? array(data, "notices") : new JsonArray(), "No notices");
            case "getNews.php":
                return news(r, "news");
            case "getJobs.php":
                return news(r, "jobs");
            case "getGK.php":
                return news(r, "gk");
            case "getAppDetails.php": {
                JsonArray details = new JsonArray();
                if (sameApp(r, "appId")) {
                    JsonObject detail = data.getAsJsonObject("appDetails").deepCopy();
                    detail.addProperty("app_id", r.param("appId"));
                    details.add(detail);
                }
                return list(details, "Unknown app");
            }
            case "socialLogin.php":
                return socialLogin(r);
            case "reg.php":
                return register(r);
            case "login.php":
                return login(r);
            case "create_session.php":
                return session(r, true);
            case "check_session.php":
                return session(r, false);
            case "regDeviceId.php":
                return deviceToken(r);
            case "insert_report_data.php":
                return report(r);
            case "feedback.php":
                return feedback(r);
            case "getOrder.php":
                return order(r);
            default:
                return null;
        }
    }

    private static JsonObject quiz(StubServer.Request r, String name) {
        JsonObject quiz = data.getAsJsonObject("quiz");
        switch (name) {
            case "getSets.php":
                return list(sameApp(r, "appId") ? withApp(array(quiz, "sets"), "appId") : new JsonArray(), "No quiz sets");
            case "getCatBySetId.php":
                return list(withApp(filter(array(quiz, "categories"), c -> same(c, "setsId", r.param("setId"))), "appid"), "No quizzes in this set");
            case "getTestByCatId.php":
                return questions(withApp(filter(array(quiz, "questions"), q -> same(q, "cat_id", r.param("catId"))), "appId"));
            default:
                return null;
        }
    }

    /** The home screen of one language: featured test sets plus GK, job and quiz strips. */
    private static JsonObject home(StubServer.Request r, boolean hindi) {
        if (!sameApp(r, "app_package")) {
            return result(false, "Unknown app");
        }
        JsonObject answer = result(true, "Home data");
        JsonArray tests = new JsonArray();
        for (JsonElement e : sets(null, null, s -> s.has("home") && s.get("home").getAsBoolean() && toInt(str(s, "status"), 0) != -1)) {
            JsonObject set = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(set, "id"));
            item.addProperty("name", str(set, hindi && set.has("name_hindi") ? "name_hindi" : "name"));
            item.addProperty("image_url", UPLOADS + str(set, "image_url"));
            tests.add(item);
        }
        answer.add("test", tests);
        answer.add("gk", strip(filter(array(data.getAsJsonObject("news"), "gk"), language(hindi)), "id", "title", "image_url"));
        answer.add("job", strip(filter(array(data.getAsJsonObject("news"), "jobs"), language(hindi)), "id", "title", "image_url", "date_news"));
        JsonArray quizzes = new JsonArray();
        for (JsonElement e : array(data.getAsJsonObject("quiz"), "sets")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(e.getAsJsonObject(), "id"));
            item.addProperty("title", str(e.getAsJsonObject(), "name"));
            item.addProperty("image", UPLOADS + str(e.getAsJsonObject(), "image_url"));
            quizzes.add(item);
        }
        answer.add("quiz", quizzes);
        return answer;
    }

    /** One page (page_num from 0, total_records per page, at most 10) of news, jobs or GK in the asked language. */
    private static JsonObject news(StubServer.Request r, String kind) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : filter(array(data.getAsJsonObject("news"), kind), language(toInt(r.param("is_hindi"), 0) == 1))) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparing((JsonObject o) -> str(o, "date_news")).reversed());
        int perPage = Math.min(10, Math.max(1, toInt(r.param("total_records"), 10)));
        int page = Math.max(0, toInt(r.param("page_num"), 0));
        JsonArray pageItems = new JsonArray();
        for (int i = page * perPage; i < Math.min(items.size(), (page + 1) * perPage); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject answer = list(pageItems, "No more records");
        answer.addProperty("left_rec", Math.max(0, items.size() - (page + 1) * perPage));
        return answer;
    }

    private static JsonObject socialLogin(StubServer.Request r) {
        String email = r.param("email");
        if (blank(email)) {
            return result(false, "Email is required");
        }
        JsonObject user = findUser(email);
        String msg = "Welcome back";
        if (user == null) {
            user = addUser(r.param("name"), email, null, r.param("type"));
            msg = "Account created";
        }
        return userAnswer(user, msg);
    }

    private static JsonObject register(StubServer.Request r) {
        String name = r.param("name");
        String email = r.param("email");
        String password = r.param("password");
        if (blank(name) || blank(email) || blank(password)) {
            return result(false, "Name, email and password are required");
        }
        if (findUser(email) != null) {
            return result(false, "Email already registered");
        }
        return userAnswer(addUser(name, email, password, "email"), "Registration successful, please login");
    }

    private static JsonObject login(StubServer.Request r) {
        JsonObject user = findUser(r.param("email"));
        if (user == null || str(user, "password") == null || !str(user, "password").equals(r.param("password"))) {
            return result(false, "Invalid email or password");
        }
        return userAnswer(user, "Login successful");
    }

    /** create_session stores the session of a known user; check_session compares with the stored one. */
    private static JsonObject session(StubServer.Request r, boolean create) {
        String userId = r.param("user_id");
        String sessionId = r.param("session_id");
        if (filter(array(data, "users"), u -> same(u, "user_id", userId)).size() == 0 || blank(sessionId)) {
            return result(false, "Invalid user or session");
        }
        JsonArray sessions = array(data, "sessions");
        JsonArray existing = filter(sessions, s -> same(s, "user_id", userId) && same(s, "app_package", r.param("app_package")));
        if (!create) {
            boolean valid = existing.size() > 0 && sessionId.equals(str(existing.get(0).getAsJsonObject(), "session_id"));
            return result(valid, valid ? "Session valid" : "Session expired");
        }
        for (JsonElement old : existing) {
            sessions.remove(old);
        }
        JsonObject session = new JsonObject();
        session.addProperty("user_id", userId);
        session.addProperty("session_id", sessionId);
        session.addProperty("app_package", r.param("app_package"));
        sessions.add(session);
        JsonObject answer = result(true, "Session created");
        answer.addProperty("session_id", sessionId);
        return answer;
    }

    private static JsonObject deviceToken(StubServer.Request r) {
        String userId = r.param("user_id");
        String token = r.param("device_token");
        if (blank(userId) || blank(token)) {
            return result(false, "User and device token are required");
        }
        JsonArray tokens = array(data, "deviceTokens");
        for (JsonElement old : filter(tokens, t -> same(t, "user_id", userId))) {
            tokens.remove(old);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", userId);
        entry.addProperty("device_token", token);
        tokens.add(entry);
        return result(true, "Device registered");
    }

    private static JsonObject report(StubServer.Request r) {
        if (r.body == null || blank(str(r.body, "user_comment_title"))) {
            return result(false, "Please enter a title");
        }
        JsonArray reports = array(data, "reports");
        JsonObject entry = r.body.deepCopy();
        entry.addProperty("id", reports.size() + 1);
        reports.add(entry);
        return result(true, "Report submitted, thank you");
    }

    private static JsonObject feedback(StubServer.Request r) {
        JsonObject entry = new JsonObject();
        for (String key : r.params.keySet()) {
            entry.addProperty(key, r.param(key));
        }
        array(data, "feedback").add(entry);
        return result(true, "Thank you for your feedback");
    }

    /** Creates a payment order for a positive amount and an e-mail address. */
    private static JsonObject order(StubServer.Request r) {
        double amount;
        try {
            amount = Double.parseDouble(r.param("amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        String email = r.param("email");
        if (amount <= 0 || email == null || !email.contains("@")) {
            return result(false, "A positive amount and a valid e-mail are required");
        }
        JsonArray orders = array(data, "orders");
        JsonObject entry = new JsonObject();
        entry.addProperty("order_id", "GH" + (100001 + orders.size()));
        for (String key : new String[]{"purpose", "name", "email", "mobile", "amount"}) {
            entry.addProperty(key, r.param(key));
        }
        entry.addProperty("status", "Pending");
        orders.add(entry);
        JsonObject answer = result(true, "Order created");
        answer.addProperty("order_id", str(entry, "order_id"));
        return answer;
    }

    private static JsonObject findUser(String email) {
        JsonArray users = filter(array(data, "users"), u -> email != null && email.equalsIgnoreCase(str(u, "user_email")));
        return users.size() > 0 ? users.get(0).getAsJsonObject() : null;
    }

    private static JsonObject addUser(String name, String email, String password, String type) {
        JsonArray users = array(data, "users");
        int id = 0;
        for (JsonElement u : users) {
            id = Math.max(id, toInt(str(u.getAsJsonObject(), "user_id"), 0));
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id + 1);
        user.addProperty("user_name", name);
        user.addProperty("user_email", email);
        user.addProperty("password", password);
        user.addProperty("user_mobile", "");
        user.addProperty("type", type);
        users.add(user);
        return user;
    }

    private static JsonObject userAnswer(JsonObject user, String msg) {
        JsonObject answer = result(true, msg);
        for (String key : new String[]{"user_id", "user_name", "user_email", "user_mobile"}) {
            answer.add(key, user.get(key));
        }
        return answer;
    }

    /** Test sets of this app (when appKey is given) that pass the test, each with its appId. */
    private static JsonArray sets(StubServer.Request r, String appKey, Predicate<JsonObject> test) {
        if (appKey != null && !sameApp(r, appKey)) {
            return new JsonArray();
        }
        return withApp(filter(array(data, "sets"), test), "appId");
    }

    private static JsonObject questions(JsonArray found) {
        JsonObject answer = result(found.size() > 0, found.size() > 0 ? "Questions found" : "No questions found");
        answer.add("data", found.size() > 0 ? found : JsonNull.INSTANCE);
        return answer;
    }

    private static JsonObject list(JsonArray items, String emptyMsg) {
        JsonObject answer = result(items.size() > 0, items.size() > 0 ? "Data found" : emptyMsg);
        answer.add("data", items);
        return answer;
    }

    private static JsonObject result(boolean success, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray withApp(JsonArray items, String key) {
        JsonArray copies = new JsonArray();
        for (JsonElement e : items) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.addProperty(key, str(data, "appId"));
            copies.add(copy);
        }
        return copies;
    }

    private static JsonArray strip(JsonArray items, String... keys) {
        JsonArray copies = new JsonArray();
        for (JsonElement e : items) {
            JsonObject copy = new JsonObject();
            for (String key : keys) {
                copy.add(key, e.getAsJsonObject().get(key));
            }
            copies.add(copy);
        }
        return copies;
    }

    private static Predicate<JsonObject> language(boolean hindi) {
        return o -> toInt(str(o, "is_hindi"), 0) == (hindi ? 1 : 0);
    }

    private static boolean sameApp(StubServer.Request r, String key) {
        return str(data, "appId").equals(r.param(key));
    }

    private static boolean same(JsonObject o, String key, String value) {
        return value != null && value.trim().equals(str(o, key));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
