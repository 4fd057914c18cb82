/*
 * Schedules a notification with AlarmManager and shows it when the alarm fires.
 * addLocalNotifycation parses the time, puts message and id into a broadcast intent aimed at this
 * receiver, and registers it as a one-shot or repeating wake-up alarm. onReceive later reads those
 * extras back and posts a notification titled with the app's label. The id serves as both the
 * PendingIntent request code and the notification id.
 */
package com.tordetix.mango.mzcityex;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.tordetix.android.MangoApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Local notifications: an alarm at the given time whose broadcast this receiver gets, and then
 * shows the message with the app's name and icon.
 */
public class LocalNotificationService extends BroadcastReceiver {

	private static final String CHANNEL = "local";

	/**
	 * time is "yyyy-MM-dd HH:mm:ss". The alarm repeats every repeatDays days, or rings once when
	 * repeatDays is 0.
	 */
	public static void addLocalNotifycation(String time, String message, int id, int repeatDays) {
		// This is the activity stored by MangoApplication's constructor, so an application must
		// have been built before this call.
		Context context = MangoApplication.context;
		long triggerAt;
		try {
			// The time is read in the device's default time zone; a string that fails to parse
			// logs an error and schedules nothing.
			triggerAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
		} catch (ParseException e) {
			Log.e("LocalNotification", "invalid time: " + time);
			return;
		}
		Intent intent = new Intent(context, LocalNotificationService.class)
				.putExtra("message", message).putExtra("id", id);
		// The id is the request code, so a second call with the same id updates the extras of the
		// same PendingIntent and replaces its alarm instead of adding a second one.
		PendingIntent operation = PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// For example, repeatDays 1 gives an interval of 86400000 ms; a negative value rings once,
		// as 0 does.
		if (repeatDays > 0)
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt,
					repeatDays * AlarmManager.INTERVAL_DAY, operation);
		else
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		ApplicationInfo app = context.getApplicationInfo();
		CharSequence appName = app.loadLabel(context.getPackageManager());
		// Creating a channel that already exists only updates its name, so repeating this on every
		// alarm is harmless.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, appName,
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(app.icon).setContentTitle(appName)
				.setContentText(intent.getStringExtra("message")).setAutoCancel(true).build();
		// A missing id extra gives 0.
		manager.notify(intent.getIntExtra("id", 0), notification);
	}
}
