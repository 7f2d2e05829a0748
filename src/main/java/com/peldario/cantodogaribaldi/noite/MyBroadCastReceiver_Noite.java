/*
 * Posts the evening notification when the alarm fires, only at or after 18:00 and at most once per
 * local calendar day. The last day notified is stored in the private noite preferences as
 * year×1000 + day of year. That day is written before the channel is created and the notification
 * posted, and a tap on the notification opens Principal and dismisses it.
 */
package com.peldario.cantodogaribaldi.noite;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.peldario.cantodogaribaldi.Principal;
import com.peldario.cantodogaribaldi.R;

import java.util.Calendar;

/**
 * The night reminder: on each alarm from 18:00 local time, once a day, a notification whose tap
 * opens Principal.
 */
public class MyBroadCastReceiver_Noite extends BroadcastReceiver {
    private static final String CHANNEL = "noite";

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar now = Calendar.getInstance();
        // Day of year is at most 366, so year×1000 + day never collides: day 45 of year Y gives
        // Y×1000+45, and the next year starts at (Y+1)×1000+1.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        SharedPreferences prefs = context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE);
        if (now.get(Calendar.HOUR_OF_DAY) < 18 || prefs.getInt("dia", 0) == today) {
            return;
        }
        prefs.edit().putInt("dia", today).commit();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.app_name)).build());
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, Principal.class), 0);
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon_app)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Boa noite! Venha ouvir o canto.")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
