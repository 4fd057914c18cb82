/*
 * Checks what a launch sets up: the global activity, the MIDlet's display and a repeating daily
 * reminder alarm. It also checks that firing that alarm posts the reminder notification.
 */
package com.tordetix.mzcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.tordetix.mango.GlobalVar;
import com.tordetix.mango.ndk.NDKMIDlet;

import java.text.SimpleDateFormat;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchCreatesTheGameAndSetsTheDailyReminder() throws Exception {
		MzcityActivity activity = App.launch();

		assertSame(activity, GlobalVar.GlobalActivity);
		// The static display and the Display kept for the application's MIDlet are the same
		// object, because NDKMIDlet's constructor stores it.
		assertSame(NDKMIDlet.display, Display.getDisplay(MzcityApplication.getInstance().getMIDlet()));
		ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class))
				.getNextScheduledAlarm();
		// The expected time is parsed in the same default time zone that addLocalNotifycation
		// uses, so the check holds in any zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2021-04-21 03:50").getTime(),
				alarm.getTriggerAtMs());
		// An interval of exactly one day means the launch passed repeatDays 1.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
	}

	@Test
	public void dueReminderShowsItsNotification() throws Exception {
		MzcityActivity activity = App.launch();
		ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class))
				.getNextScheduledAlarm();

		// Sending the PendingIntent delivers the broadcast, and idling the main looper then runs
		// LocalNotificationService.onReceive.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		Notification notification = shadowOf(activity.getSystemService(NotificationManager.class))
				.getNotification(1);
		assertNotNull(notification);
		assertEquals("记得再回来呀!!!", notification.extras.getString(Notification.EXTRA_TEXT));
	}
}
