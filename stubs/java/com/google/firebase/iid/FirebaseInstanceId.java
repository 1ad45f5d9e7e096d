// Stand-in for the push service's instance id (firebase-iid's FirebaseInstanceId; the push service can't be had here).
// It makes a token on the device and keeps it; a new token is handed to the app's messaging service (action
// com.google.firebase.messaging.NEW_TOKEN, extra "token" -> onNewToken) through firebase-iid's served service starter
// (zzaw: it queues the intent and starts the com.google.firebase.MESSAGING_EVENT service), as the push service does.
// deleteInstanceId() drops the token and makes a new one, as a token refresh of the push service does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (instance == null || instance.context != application) {
            // a new application is a new process, whose service starter has no intents queued yet
            while (zzaw.zza().zzb() != null) {
            }
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        if (store.getString("token", null) == null) {
            String id = random(8);
            String token = id + ":APA91b" + random(105);
            store.edit().putString("id", id).putString("token", token).commit();
            zzaw.zza().zza(context, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        }
        String id = store.getString("id", null);
        String token = store.getString("token", null);
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    public void deleteInstanceId() {
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().clear().commit();
        getInstanceId();
    }

    private static String random(int bytes) {
        byte[] value = new byte[bytes];
        new SecureRandom().nextBytes(value);
        return Base64.encodeToString(value, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
