// Stand-in for Facebook login (facebook-core, a sign-in service not rebuilt): a failed Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
}
