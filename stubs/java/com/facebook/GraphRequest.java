// Stand-in for Facebook login (facebook-core, a sign-in service not rebuilt): answers the Graph calls the app makes
// from the signed-in account: "me" with the asked fields it has, and DELETE "me/permissions", which revokes the token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Graph calls here never leave the device: the answer is built from the token's own fields on the
 * main thread, while the Facebook SDK sends each request to the Graph API over the network.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath.replaceAll("^/+|/+$", "");
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, response -> callback.onCompleted(response.graphObject, response));
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null || accessToken.revoked) {
            return new GraphResponse(null, "Invalid OAuth access token");
        }
        try {
            JSONObject answer = new JSONObject();
            if (httpMethod == HttpMethod.GET && graphPath.equals("me")) {
                int space = accessToken.name.indexOf(' ');
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    switch (field.trim()) {
                        case "id": answer.put("id", accessToken.userId); break;
                        case "name": answer.put("name", accessToken.name); break;
                        case "first_name": answer.put("first_name", space < 0 ? accessToken.name : accessToken.name.substring(0, space)); break;
                        case "last_name": answer.put("last_name", space < 0 ? "" : accessToken.name.substring(space + 1)); break;
                        case "email": answer.putOpt("email", accessToken.email); break;
                        case "picture":
                            if (!accessToken.picture.isEmpty()) {
                                answer.put("picture", new JSONObject().put("data", new JSONObject().put("url", accessToken.picture)));
                            }
                            break;
                        default: // fields this account has not shared are left out, as the Graph API does
                    }
                }
            } else if (httpMethod == HttpMethod.DELETE && graphPath.equals("me/permissions")) {
                accessToken.revoked = true;
                answer.put("success", true);
            } else {
                return new GraphResponse(null, "Unknown path components: /" + graphPath);
            }
            return new GraphResponse(answer, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
