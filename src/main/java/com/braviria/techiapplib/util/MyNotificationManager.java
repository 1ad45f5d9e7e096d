/*
 * Builds and posts a high-priority notification whose tap opens a screen chosen by a numeric type.
 * showSmallNotification makes sure the channel exists on Android 8 and later, resolves the target
 * intent through HomeOperations, attaches the title and message as extras, wraps it in a
 * PendingIntent and posts it. A fresh random number serves as both the PendingIntent request code
 * and the notification id, so each post normally shows on its own rather than replacing the last.
 */
package com.braviria.techiapplib.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.braviria.techiapplib.HomeOperations;
import com.braviria.techiapplib.R;

import java.util.Random;

public class MyNotificationManager {

    private Context context;
    private HomeOperations homeOperations;

    public MyNotificationManager(Context mCtx) {
        context = mCtx;
        homeOperations = new HomeOperations(context);
    }

    /**
     * Maps types 1 to 7 to intents from HomeOperations; any other value, including 0 or a
     * negative, falls back to PushDisplayActivity, which reads the Title and Msg extras.
     */
    private Intent getTargetIntent(int notificationType) {
        // Re-created on demand so a null field does not stop the lookup.
        if (homeOperations == null)
            homeOperations = new HomeOperations(context);
        if (notificationType == 1)// notice board
            return homeOperations.getNoticeBoardIntent();
        else if (notificationType == 2)// current affairs
            return homeOperations.getCurrentAffairsIntent();
        else if (notificationType == 3)// job alerts
            return homeOperations.getJobAlertIntent();
        else if (notificationType == 4)// test
            return homeOperations.getTestIntent();
        else if (notificationType == 5)// quiz
            return homeOperations.getQuizIntent();
        else if (notificationType == 6)// video
            return homeOperations.getVideoIntent();
        else if (notificationType == 7)// GK
            return homeOperations.getGKIntent();
        else
            return new Intent(context, PushDisplayActivity.class);
    }

    public void showSmallNotification(String title, String message, int notificationType) {

        // nextInt(10000) yields 0 to 9999, so the id ranges from 1 to 10000.
        int random = new Random().nextInt((10000 - 1) + 1) + 1;

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

        // Channels exist only from API 26; creating an existing id again keeps the importance and
        // sound the user has set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Pattern is wait 0 ms, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent;
        intent = getTargetIntent(notificationType);
        if (intent != null) {
            intent.putExtra("Title", title);
            intent.putExtra("Msg", message);
            // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target and drops screens
            // above it instead of stacking a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, random, intent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setContentInfo(title);
        notificationManager.notify(random, notificationBuilder.build());
    }
}
