// Stand-in for Facebook login (facebook-core, a sign-in service not rebuilt): the access token of the account picked
// on the device, kept as the current one until logout.
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    final String token;
    final String userId;
    final String name;
    final String email;
    final String picture;
    boolean revoked;

    public AccessToken(String token, String userId, String name, String email, String picture) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.picture = picture;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
