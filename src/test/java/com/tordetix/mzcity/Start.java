/*
 * Launches the app, presses back and prints the title plus the exit dialog's message and button
 * texts, so a run shows the start in text; it asserts nothing.
 */
package com.tordetix.mzcity;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher does and prints its screen (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MzcityActivity activity = App.launch();
		System.out.println(activity.getTitle() + " started; the game draws from its native library.");
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Relies on back opening the exit dialog when no form is current.
		AlertDialog dialog = App.dialog();
		System.out.println("Back key: " + App.message(dialog) + " ["
				+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
				+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
	}
}
