/*
 * Runs the engine inside an Android activity. onCreate first publishes the activity as
 * GlobalVar.GlobalActivity and as Display's host, and only then calls the application's preCreate
 * and postCreate, so code run from those hooks can already reach both. The back key goes to the
 * application first and reaches the default handling only when the application does not consume
 * it. Alerts from Display become AlertDialogs, built on the UI thread because Display may call
 * from any thread.
 */
package com.tordetix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tordetix.mango.GlobalVar;

import java.util.List;
import java.util.function.IntConsumer;

import javax.microedition.lcdui.Display;

/**
 * The engine's activity. A subclass sets application in its constructor, and the activity runs its
 * create steps, hands it the back key and shows the game's alerts as dialogs.
 */
public class StandardActivity extends Activity implements Display.Host {

	/**
	 * Button slots in the order of the alert's commands: the first is positive, the second
	 * negative and the third neutral; commands past the third get no button.
	 */
	private static final int[] BUTTONS = { DialogInterface.BUTTON_POSITIVE,
			DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };

	protected MangoApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalVar.GlobalActivity = this;
		Display.host = this;
		application.preCreate(savedInstanceState);
		application.postCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && application.onKeyBackDown())
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void showDialog(final String title, final String message, final List<String> buttons,
			final IntConsumer onTap) {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog dialog = new AlertDialog.Builder(StandardActivity.this).setTitle(title)
						.setMessage(message).create();
				for (int i = 0; i < buttons.size() && i < BUTTONS.length; i++) {
					final int index = i;
					dialog.setButton(BUTTONS[i], buttons.get(i), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							onTap.accept(index);
						}
					});
				}
				dialog.show();
			}
		});
	}
}
