/*
 * Broadcast receiver that turns an incoming intent into a high-priority notification whose tap
 * reopens AndroidLauncher. onReceive reads the "header" and "content" extras as title and text,
 * and showNotification copies the intent's "id" extra (default 0) into the launch intent so the
 * activity can read it back.
 */
package com.melrora;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.raider.spaceshooter.R;

public class AlarmReceiver extends BroadcastReceiver {
    public AlarmReceiver() {
    }

    public void showNotification(final Context context, String title, String message, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O); the builder below names "channel-01"
        // on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int notificationImportance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("channel-01", "Gift Notification", notificationImportance);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setContentText(message);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent gameIntent = new Intent(context, AndroidLauncher.class);

        int id=intent.getIntExtra("id",0);
        gameIntent.putExtra("id",id);
        // CLEAR_TOP with SINGLE_TOP reuses an AndroidLauncher already on top of the stack instead
        // of starting a second copy.
        gameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        stackBuilder.addNextIntent(gameIntent);

        PendingIntent pendingIntent;
        // From API 31 (S) a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added;
        // with the fixed request code 0, FLAG_UPDATE_CURRENT replaces the extras of an earlier
        // pending intent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );}
        else {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The fixed id 1 makes each new notification replace the one still showing.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d("TEST", "TEST");
        showNotification(context,intent.getStringExtra("header"),intent.getStringExtra("content"),intent);

    }
}
