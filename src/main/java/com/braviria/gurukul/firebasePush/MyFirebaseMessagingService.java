/*
 * Receives push messages and token refreshes for the app. A data payload is logged, parsed into a
 * JSONObject and handed to showJsonNotification, which reads title, message and option from a
 * nested "data" object and shows a small notification through MyNotificationManager. A refreshed
 * token is sent to the server under the logged-in user's ID, and TokenRegisterCallback records a
 * successful registration in SharedPrefManager.
 */
package com.braviria.gurukul.firebasePush;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.braviria.techiapplib.models.UserLoginAndReg;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.MyNotificationManager;
import com.braviria.techiapplib.util.SharedPrefManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e("MyFirebaseMsgService", "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The map's string form is parsed as JSON; if it does not parse, the exception is
                // caught below, logged, and no notification is shown.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                showJsonNotification(json);
            } catch (Exception e) {
                Log.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
            }
        }

    }

    private void showJsonNotification(JSONObject json) {
        Log.e("MyFirebaseMsgService", "Notification JSON " + json.toString());
        try {
            String title, message;
            int option = 0;

            // All three keys must sit under a nested "data" object; a missing key or a non-integer
            // option throws JSONException before the notification is built, so nothing is shown.
            JSONObject data = json.getJSONObject("data");

            title = data.getString("title");
            message = data.getString("message");
            option = data.getInt("option");

            MyNotificationManager myNotificationManager = new MyNotificationManager(getApplicationContext());
            myNotificationManager.showSmallNotification(title, message, option);

        } catch (JSONException e) {
            Log.e("MyFirebaseMsgService", "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d("MyFirebaseMsgService", "Refreshed token Called ");
        registerPushToken(refreshedToken);
    }

    /**
     * Registration needs a logged-in user ID; with a null or empty ID the token is dropped and
     * nothing is sent. The call is enqueued asynchronously, so this method returns before the
     * server answers.
     */
    private void registerPushToken(String token) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getApplicationContext());
        if (sharedPrefManager.getUserLoginID() == null || sharedPrefManager.getUserLoginID().isEmpty()) {
            return;
        }

        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);

        Call<UserLoginAndReg> call = apiService.registerDeviceIdForPush(sharedPrefManager.getUserLoginID(), token);
        call.enqueue(new TokenRegisterCallback(this, sharedPrefManager));
    }
}
