/*
 * Checks what the back key does in MzcityActivity. With no form on screen it asks whether to exit.
 * Confirming leads to a forum prompt, and confirming that opens the browser and finishes the
 * activity. Cancelling the first question keeps the game running, and the forum prompt's quit
 * button ends the game without the browser. When a Form is current, back runs its back command and
 * shows no dialog. A game alert offers OK and cancel.
 */
package com.tordetix.mzcity;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.tordetix.mango.ndk.NDKMIDlet;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	private MzcityActivity activity;

	@Before
	public void launch() {
		activity = App.launch();
	}

	/**
	 * Sends only the key-down event, which is what StandardActivity.onKeyDown handles, then
	 * returns any dialog left showing.
	 */
	private AlertDialog pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return App.dialog();
	}

	@Test
	public void confirmingBothQuestionsOpensTheForumAndEnds() {
		AlertDialog exit = pressBack();
		assertEquals("确定要退出游戏吗？", App.message(exit));
		assertEquals("确认", exit.getButton(BUTTON_POSITIVE).getText());
		assertEquals("取消", exit.getButton(BUTTON_NEGATIVE).getText());

		AlertDialog forum = App.tap(BUTTON_POSITIVE);
		assertEquals("欲知更多游戏资讯与秘籍，请访问专属论坛", App.message(forum));
		// Null, because the second tap closes the last dialog without opening another.
		assertNull(App.tap(BUTTON_POSITIVE));

		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://m.studio.example/interfaces/gw.mob?g=sy&to=4", browser.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelStaysAndQuitEndsWithoutTheBrowser() {
		pressBack();
		assertNull(App.tap(BUTTON_NEGATIVE));
		assertFalse(activity.isFinishing());

		pressBack();
		App.tap(BUTTON_POSITIVE);
		assertEquals("退出", App.dialog().getButton(BUTTON_NEGATIVE).getText());
		App.tap(BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void formOnScreenRunsOnlyItsBackCommand() {
		Form form = new Form("form");
		Command back = new Command("back", 2, 0);
		form.addCommand(new Command("ok", 4, 0));
		form.addCommand(back);
		List<Command> ran = new ArrayList<Command>();
		form.setCommandListener((command, displayable) -> ran.add(command));
		// Setting the Form makes it the display's current screen, so the back key reaches it
		// instead of asking to exit.
		NDKMIDlet.display.setCurrent(form);

		assertNull(pressBack());
		// Only the type 2 command ran; the type 4 command was skipped.
		assertEquals(List.of(back), ran);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void gameAlertOffersOkAndCancel() {
		ThreePart.showAlert("hello");
		AlertDialog alert = App.dialog();
		assertEquals("hello", App.message(alert));
		assertEquals("确定", alert.getButton(BUTTON_POSITIVE).getText());
		assertEquals("取消", alert.getButton(BUTTON_NEGATIVE).getText());

		// OK only closes the alert and starts nothing.
		assertNull(App.tap(BUTTON_POSITIVE));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
