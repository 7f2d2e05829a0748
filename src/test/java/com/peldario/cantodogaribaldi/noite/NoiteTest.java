/*
 * Tests that launching Principal schedules an alarm aimed at the night receiver, and that the
 * receiver stays silent before 18:00, posts one notification opening Principal after it, and posts
 * no second one on the same day. The time of day is faked by switching the JVM's default time
 * zone, which the receiver's Calendar.getInstance() reads. The original zone is restored after
 * each test.
 */
package com.peldario.cantodogaribaldi.noite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.peldario.cantodogaribaldi.Principal;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NoiteTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    /** Picks a time zone in which the local hour is now the given one. */
    private static void localHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Adding 36 keeps the sum positive after Java's signed %, and the final -12 puts the
        // offset in -12..11. For hour 20 at 05 UTC, (15 + 36) % 24 - 12 = -9, and 5 - 9 wraps to
        // 20.
        int offset = ((hour - utc) % 24 + 36) % 24 - 12;
        // %+d always writes a sign, giving ids such as GMT+3 or GMT-9.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void launchSchedulesTheReceiver() {
        Robolectric.buildActivity(Principal.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(MyBroadCastReceiver_Noite.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notifiesOnceANightAndOpensPrincipal() {
        localHour(10);
        new MyBroadCastReceiver_Noite().onReceive(context, new Intent());
        // At 10:00 the hour check returns before the preferences are read or written.
        assertEquals(0, shadowOf(notifications).size());
        localHour(20);
        new MyBroadCastReceiver_Noite().onReceive(context, new Intent());
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(Principal.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        notifications.cancelAll();
        // It is still the same day in the same zone, so the stored day stops a second post even
        // though the first notification was cancelled.
        new MyBroadCastReceiver_Noite().onReceive(context, new Intent());
        assertEquals(0, shadowOf(notifications).size());
    }
}
