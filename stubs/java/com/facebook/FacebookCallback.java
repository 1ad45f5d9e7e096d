// Stand-in for Facebook login (facebook-core, a sign-in service not rebuilt): the outcome of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
