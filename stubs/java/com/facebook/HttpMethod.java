// Stand-in for Facebook login (facebook-core, a sign-in service not rebuilt): the Graph request methods.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
