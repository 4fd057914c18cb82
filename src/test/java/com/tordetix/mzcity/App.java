/*
 * launch clears the record of native calls and takes MzcityActivity through its whole start.
 * dialog idles the main looper so that posted UI work, such as Display's dialogs, runs first, then
 * returns the latest dialog only while it is still showing. tap clicks a button and returns
 * whatever dialog is showing next.
 */
package com.tordetix.mzcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.tordetix.mango.ndk.ShadowNDKMain;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Launches the app as the launcher does, and taps its dialogs as a user does.
 */
final class App {

	static MzcityActivity launch() {
		ShadowNDKMain.calls.clear();
		return Robolectric.buildActivity(MzcityActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	/** The dialog on screen, or null. */
	static AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Taps a button of the dialog on screen and returns the dialog shown then, or null. */
	static AlertDialog tap(int button) {
		dialog().getButton(button).performClick();
		return dialog();
	}
}
