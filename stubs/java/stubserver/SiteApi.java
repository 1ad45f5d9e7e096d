// Stand-in for the third-party sites the app calls (WordPress JSON API, current-affairs WordPress REST, YouTube Data search, Firestore REST documents), part of StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.array;
import static stubserver.StubServer.data;
import static stubserver.StubServer.str;
import static stubserver.StubServer.toInt;

final class SiteApi {

    private static final String DOCUMENTS = "/databases/(default)/documents/";

    private SiteApi() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        String path = r.path;
        if (path.startsWith("/api/get_category_index")) {
            wordpressCategories(r);
        } else if (path.startsWith("/api/get_category_posts")) {
            wordpressPosts(r);
        } else if (path.startsWith("/wp-json/wp/v2/posts")) {
            currentAffairs(r, "english", "post");
        } else if (path.startsWith("/wp-json/wp/v2/post_current_affairs")) {
            currentAffairs(r, "hindi", "post_current_affairs");
        } else if (path.equals("/youtube/v3/search")) {
            youtube(r);
        } else if (path.startsWith("/v1/projects/") && path.contains(DOCUMENTS)) {
            firestore(r);
        } else {
            return false;
        }
        return true;
    }

    /** WordPress JSON API category index, optionally the children of one parent. */
    private static void wordpressCategories(StubServer.Request r) throws IOException {
        String parent = r.param("parent");
        JsonArray categories = new JsonArray();
        for (JsonElement e : array(data.getAsJsonObject("wordpress"), "categories")) {
            if (parent == null || parent.isEmpty() || parent.equals(str(e.getAsJsonObject(), "parent"))) {
                categories.add(category(e.getAsJsonObject()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("count", categories.size());
        answer.add("categories", categories);
        StubServer.json(r, 200, answer);
    }

    /** WordPress JSON API posts of one category, newest first, count per page, pages from 1. */
    private static void wordpressPosts(StubServer.Request r) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject category = null;
        for (JsonElement e : array(data.getAsJsonObject("wordpress"), "categories")) {
            if (str(e.getAsJsonObject(), "id").equals(r.param("id"))) {
                category = e.getAsJsonObject();
            }
        }
        if (category == null) {
            answer.addProperty("status", "error");
            answer.addProperty("error", "Not found.");
            StubServer.json(r, 404, answer);
            return;
        }
        List<JsonObject> posts = postsOf(str(category, "id"));
        posts.sort(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed());
        int count = Math.max(1, toInt(r.param("count"), 10));
        int page = Math.max(1, toInt(r.param("page"), 1));
        JsonArray pagePosts = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(posts.size(), page * count); i++) {
            pagePosts.add(wordpressPost(posts.get(i)));
        }
        answer.addProperty("status", "ok");
        answer.addProperty("count", pagePosts.size());
        answer.addProperty("count_total", posts.size());
        answer.addProperty("pages", (posts.size() + count - 1) / count);
        answer.add("category", category(category));
        answer.add("posts", pagePosts);
        StubServer.json(r, 200, answer);
    }

    private static List<JsonObject> postsOf(String categoryId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : array(data.getAsJsonObject("wordpress"), "posts")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("categories")) {
                if (id.getAsString().equals(categoryId)) {
                    posts.add(e.getAsJsonObject());
                }
            }
        }
        return posts;
    }

    private static JsonObject category(JsonObject stored) {
        JsonObject category = stored.deepCopy();
        category.addProperty("description", "");
        category.addProperty("post_count", postsOf(str(stored, "id")).size());
        return category;
    }

    private static JsonObject wordpressPost(JsonObject stored) {
        String slug = slug(str(stored, "title"));
        String image = "{server}/wp-content/uploads/" + str(stored, "image");
        JsonObject post = new JsonObject();
        post.add("id", stored.get("id"));
        post.addProperty("type", "post");
        post.addProperty("slug", slug);
        post.addProperty("url", "{server}/" + slug + "/");
        post.addProperty("status", "publish");
        post.add("title", stored.get("title"));
        post.add("title_plain", stored.get("title"));
        post.add("content", stored.get("content"));
        post.addProperty("excerpt", "<p>" + str(stored, "title") + "</p>");
        post.add("date", stored.get("date"));
        post.add("modified", stored.get("date"));
        JsonArray categories = new JsonArray();
        for (JsonElement id : stored.getAsJsonArray("categories")) {
            for (JsonElement c : array(data.getAsJsonObject("wordpress"), "categories")) {
                if (str(c.getAsJsonObject(), "id").equals(id.getAsString())) {
                    categories.add(category(c.getAsJsonObject()));
                }
            }
        }
        post.add("categories", categories);
        post.addProperty("thumbnail", image);
        JsonObject sizes = new JsonObject();
        sizes.add("full", imageSize(image, 800, 450));
        sizes.add("medium", imageSize(image, 300, 169));
        sizes.add("thumbnail", imageSize(image, 150, 150));
        post.add("thumbnail_images", sizes);
        return post;
    }

    /** WordPress REST posts: per_page (1-100), page (400 past the last), order/orderby, _embed. */
    private static void currentAffairs(StubServer.Request r, String language, String type) throws IOException {
        int perPage = toInt(r.param("per_page") != null ? r.param("per_page") : "10", -1);
        int page = toInt(r.param("page") != null ? r.param("page") : "1", -1);
        if (perPage < 1 || perPage > 100 || page < 1) {
            StubServer.json(r, 400, wordpressError("rest_invalid_param", "Invalid parameter(s): " + (page < 1 ? "page" : "per_page")));
            return;
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : array(data.getAsJsonObject("currentAffairs"), language)) {
            posts.add(e.getAsJsonObject());
        }
        String orderBy = r.param("orderby") != null ? r.param("orderby") : r.param("filter[orderby]");
        // WordPress also accepts orderby values such as slug, modified or include, and rejects
        // unknown ones with a 400 rest_invalid_param error. Here any value other than title or id,
        // including an unknown one or none, sorts by date.
        String key = "title".equals(orderBy) ? "title" : "id".equals(orderBy) ? "id" : "date";
        Comparator<JsonObject> order = "id".equals(key) ? Comparator.comparingInt(p -> toInt(str(p, "id"), 0)) : Comparator.comparing(p -> str(p, key));
        // Any order value other than asc sorts descending here. WordPress would reject values
        // other than asc and desc with a 400 error.
        posts.sort("asc".equals(r.param("order")) ? order : order.reversed());
        int pages = (posts.size() + perPage - 1) / perPage;
        if (page > pages && !posts.isEmpty()) {
            StubServer.json(r, 400, wordpressError("rest_post_invalid_page_number", "The page number requested is larger than the number of pages available."));
            return;
        }
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(posts.size(), page * perPage); i++) {
            answer.add(restPost(posts.get(i), type, r.params.containsKey("_embed")));
        }
        r.exchange.getResponseHeaders().set("X-WP-Total", String.valueOf(posts.size()));
        r.exchange.getResponseHeaders().set("X-WP-TotalPages", String.valueOf(pages));
        StubServer.json(r, 200, answer);
    }

    private static JsonObject restPost(JsonObject stored, String type, boolean embed) {
        String slug = slug(str(stored, "title"));
        int mediaId = 100000 + toInt(str(stored, "id"), 0);
        JsonObject post = new JsonObject();
        post.add("id", stored.get("id"));
        post.add("date", stored.get("date"));
        post.add("date_gmt", stored.get("date"));
        post.addProperty("slug", slug);
        post.addProperty("status", "publish");
        post.addProperty("type", type);
        post.addProperty("link", "{server}/" + slug + "/");
        post.add("title", rendered(str(stored, "title")));
        JsonObject content = rendered(str(stored, "content"));
        content.addProperty("protected", false);
        post.add("content", content);
        JsonObject excerpt = rendered("<p>" + str(stored, "title") + "</p>");
        excerpt.addProperty("protected", false);
        post.add("excerpt", excerpt);
        post.addProperty("featured_media", mediaId);
        if (embed) {
            JsonObject media = new JsonObject();
            media.addProperty("id", mediaId);
            media.add("date", stored.get("date"));
            media.addProperty("type", "attachment");
            media.addProperty("media_type", "image");
            media.addProperty("mime_type", "image/jpeg");
            media.addProperty("source_url", "{server}/wp-content/uploads/" + str(stored, "image"));
            JsonArray featured = new JsonArray();
            featured.add(media);
            JsonObject embedded = new JsonObject();
            embedded.add("wp:featuredmedia", featured);
            post.add("_embedded", embedded);
        }
        return post;
    }

    /** YouTube Data search: key, part, channelId, order (date, title), maxResults (0-50), pageToken. */
    private static void youtube(StubServer.Request r) throws IOException {
        if (r.param("key") == null || r.param("key").trim().isEmpty()) {
            StubServer.json(r, 403, googleError(403, "The request is missing a valid API key.", "PERMISSION_DENIED"));
            return;
        }
        if (r.param("part") == null || !r.param("part").contains("snippet")) {
            StubServer.json(r, 400, googleError(400, "Required parameter: part", "INVALID_ARGUMENT"));
            return;
        }
        int max = toInt(r.param("maxResults") != null ? r.param("maxResults") : "5", -1);
        String token = r.param("pageToken");
        int offset = token == null || token.isEmpty() ? 0 : token.startsWith("PT") ? toInt(token.substring(2), -1) : -1;
        if (max < 0 || max > 50 || offset < 0) {
            StubServer.json(r, 400, googleError(400, max < 0 || max > 50 ? "Invalid value for maxResults." : "The request specifies an invalid page token.", "INVALID_ARGUMENT"));
            return;
        }
        String channelId = r.param("channelId");
        // Without a channelId, or for a channel not in the seeded data, the list stays empty.
        // YouTube search without channelId searches all public videos instead.
        JsonObject channel = channelId != null ? data.getAsJsonObject("youtube").getAsJsonObject(channelId) : null;
        List<JsonObject> videos = new ArrayList<>();
        if (channel != null) {
            for (JsonElement e : channel.getAsJsonArray("videos")) {
                videos.add(e.getAsJsonObject());
            }
        }
        // Other orders, such as YouTube's default relevance or viewCount, keep the seeded order of
        // the videos here.
        if ("date".equals(r.param("order"))) {
            videos.sort(Comparator.comparing((JsonObject v) -> str(v, "date")).reversed());
        } else if ("title".equals(r.param("order"))) {
            videos.sort(Comparator.comparing((JsonObject v) -> str(v, "title")));
        }
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(videos.size(), offset + max); i++) {
            items.add(searchResult(videos.get(i), channelId, str(channel, "title")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "youtube#searchListResponse");
        answer.addProperty("etag", Integer.toHexString((channelId + offset + max).hashCode()));
        if (offset + max < videos.size()) {
            answer.addProperty("nextPageToken", "PT" + (offset + max));
        }
        if (offset > 0) {
            answer.addProperty("prevPageToken", "PT" + Math.max(0, offset - max));
        }
        answer.addProperty("regionCode", "IN");
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", videos.size());
        pageInfo.addProperty("resultsPerPage", max);
        answer.add("pageInfo", pageInfo);
        answer.add("items", items);
        StubServer.json(r, 200, answer);
    }

    private static JsonObject searchResult(JsonObject video, String channelId, String channelTitle) {
        String videoId = str(video, "id");
        JsonObject id = new JsonObject();
        id.addProperty("kind", "youtube#video");
        id.addProperty("videoId", videoId);
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", imageSize("{server}/vi/" + videoId + "/default.jpg", 120, 90));
        thumbnails.add("medium", imageSize("{server}/vi/" + videoId + "/mqdefault.jpg", 320, 180));
        thumbnails.add("high", imageSize("{server}/vi/" + videoId + "/hqdefault.jpg", 480, 360));
        JsonObject snippet = new JsonObject();
        snippet.add("publishedAt", video.get("date"));
        snippet.addProperty("channelId", channelId);
        snippet.add("title", video.get("title"));
        snippet.add("description", video.get("description"));
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", channelTitle);
        snippet.addProperty("liveBroadcastContent", "none");
        snippet.add("publishTime", video.get("date"));
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#searchResult");
        item.addProperty("etag", Integer.toHexString(videoId.hashCode()));
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }

    /** Firestore REST documents: GET one, PATCH (fields in updateMask.fieldPaths, or all) creating it if absent. */
    private static void firestore(StubServer.Request r) throws IOException {
        String project = r.path.substring("/v1/projects/".length(), r.path.indexOf(DOCUMENTS));
        String[] parts = r.path.substring(r.path.indexOf(DOCUMENTS) + DOCUMENTS.length()).split("/");
        String name = "projects/" + project + DOCUMENTS + String.join("/", parts);
        // Firestore also serves documents in subcollections at longer paths; this stub answers
        // those with 400.
        if (parts.length != 2) {
            StubServer.json(r, 400, googleError(400, "Only documents of top-level collections are served: " + name, "INVALID_ARGUMENT"));
            return;
        }
        JsonObject collections = data.getAsJsonObject("firestore");
        if (!collections.has(parts[0])) {
            collections.add(parts[0], new JsonObject());
        }
        JsonObject collection = collections.getAsJsonObject(parts[0]);
        JsonObject document = collection.getAsJsonObject(parts[1]);
        if ("PATCH".equals(r.method)) {
            String now = Instant.now().toString();
            // A PATCH here creates a missing document and ignores any currentDocument
            // precondition, which Firestore checks before writing.
            if (document == null) {
                document = new JsonObject();
                document.add("fields", new JsonObject());
                document.addProperty("createTime", now);
                collection.add(parts[1], document);
            }
            JsonObject sent = r.body != null && r.body.has("fields") ? r.body.getAsJsonObject("fields") : new JsonObject();
            List<String> mask = r.all("updateMask.fieldPaths");
            if (mask.isEmpty()) {
                document.add("fields", sent.deepCopy());
            } else {
                JsonObject fields = document.getAsJsonObject("fields");
                for (String field : mask) {
                    if (sent.has(field)) {
                        fields.add(field, sent.get(field).deepCopy());
                    } else {
                        fields.remove(field);
                    }
                }
            }
            document.addProperty("updateTime", now);
        } else if (!"GET".equals(r.method)) {
            StubServer.json(r, 400, googleError(400, "Unsupported method " + r.method, "INVALID_ARGUMENT"));
            return;
        }
        if (document == null) {
            StubServer.json(r, 404, googleError(404, "Document \"" + name + "\" not found.", "NOT_FOUND"));
            return;
        }
        // A GET here returns all fields even when mask.fieldPaths is sent, which Firestore uses to
        // limit the returned fields.
        JsonObject answer = new JsonObject();
        answer.addProperty("name", name);
        answer.add("fields", document.get("fields"));
        String created = document.has("createTime") ? str(document, "createTime") : "2024-06-01T10:00:00.000000Z";
        answer.addProperty("createTime", created);
        answer.addProperty("updateTime", document.has("updateTime") ? str(document, "updateTime") : created);
        StubServer.json(r, 200, answer);
    }

    private static JsonObject rendered(String html) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", html);
        return o;
    }

    private static JsonObject imageSize(String url, int width, int height) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("width", width);
        o.addProperty("height", height);
        return o;
    }

    private static JsonObject wordpressError(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("status", 400);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("data", status);
        return error;
    }

    private static JsonObject googleError(int code, String message, String status) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static String slug(String title) {
        String slug = title.toLowerCase().replaceAll("[^\\p{L}\\p{M}\\p{N}]+", "-").replaceAll("^-|-$", "");
        return slug.isEmpty() ? "post" : slug;
    }
}
