// Stand-in for Facebook login (facebook-core, a sign-in service not rebuilt): the answer to a Graph request.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    final JSONObject graphObject;
    private final String error;

    GraphResponse(JSONObject graphObject, String error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{Response:  responseCode: " + (error == null ? 200 : 400) + ", graphObject: " + graphObject + ", error: " + error + "}";
    }
}
