// Stand-in for Cloud Firestore (not served): an in-process store of field maps (Gson, by field name), seeded from stubs/data/firestore-seed.json ("{server}" there is the stub server); resetForTest() is for tests.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Documents live only in this process's memory and are reloaded from the seed file on the first
 * getInstance() of each run. Firestore keeps them on its backend, with a local cache that outlasts
 * the process.
 */
public class FirebaseFirestore {

    static final String SEED_FILE = "stubs/data/firestore-seed.json";
    private static FirebaseFirestore instance;

    final Gson gson = new Gson();
    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Map.Entry<Query, EventListener<QuerySnapshot>>> listeners = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    public static synchronized void resetForTest() {
        instance = null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    private void loadSeed() {
        File seed = new File(SEED_FILE);
        if (!seed.isFile()) {
            return;
        }
        try {
            // "{server}" in seeded values is the stub server, which serves the seeded files as Storage's download addresses.
            String server = System.getProperty("gurukul.api.base", "").replaceAll("/$", "");
            String text = new String(java.nio.file.Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
            JsonObject all = new JsonParser().parse(text.replace("{server}", server)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                documents.put(entry.getKey(), toFields(entry.getValue()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable " + SEED_FILE, e);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> toFields(Object value) {
        JsonElement tree = value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value);
        return (Map<String, Object>) plain(tree);
    }

    private static Object plain(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(plain(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            return number.matches("-?[0-9]+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }
        return primitive.getAsString();
    }

    <T> T toObject(Map<String, Object> fields, Class<T> valueType) {
        return gson.fromJson(gson.toJsonTree(fields), valueType);
    }

    <T> Task<T> run(Callable<T> op) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = op.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }

    void write(String documentPath, Map<String, Object> fields) {
        if (fields == null) {
            documents.remove(documentPath);
        } else {
            documents.put(documentPath, fields);
        }
        String collectionPath = documentPath.substring(0, documentPath.lastIndexOf('/'));
        for (Map.Entry<Query, EventListener<QuerySnapshot>> registered : new ArrayList<>(listeners)) {
            if (registered.getKey().collectionPath.equals(collectionPath)) {
                registered.getValue().onEvent(registered.getKey().snapshot(), null);
            }
        }
    }

    void listen(Query query, EventListener<QuerySnapshot> listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(query, listener));
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(query.snapshot(), null));
    }
}
