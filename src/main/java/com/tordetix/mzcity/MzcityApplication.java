/*
 * Game application tied to the host activity. On creation it schedules a one-off local reminder
 * notification. It supplies R as the resource class and handles the back key itself. Back on a
 * Form is passed to that form; otherwise a quit confirmation appears, then a second alert offering
 * the forum in an external browser, and either choice there destroys the MIDlet and finishes the
 * activity. The constructor stores itself in a static instance that the nested listeners read.
 */
package com.tordetix.mzcity;

import android.app.Activity;
import android.os.Bundle;

import com.tordetix.android.MangoApplication;
import com.tordetix.mango.mzcityex.LocalNotificationService;
import com.tordetix.mango.mzcityex.MZCityConst;
import com.tordetix.mango.mzcityex.MzcityApplicationParent;
import com.tordetix.mango.ndk.NDKApplication;
import com.tordetix.mzcity.jingyun.R;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDletStateChangeException;

public class MzcityApplication extends MzcityApplicationParent {

	public MzcityApplication(Activity mainActivity) {
		super(mainActivity);
		// Set after the parent constructor returns, so getInstance returns null during
		// super(mainActivity).
		instance = this;
	}

	String gameCode = "12";
	String channelCode = "";

	@Override
	public void preCreate(Bundle savedInstanceState) {
		// The parent's setup runs first, then the reminder is scheduled with id and type arguments
		// of 1.
		super.preCreate(savedInstanceState);

		// 任务名:记得再回来呀!!!
		LocalNotificationService.addLocalNotifycation("2021-04-21 03:50:00",
				"记得再回来呀!!!", 1, 1);
	}

	@Override
	public void postCreate(Bundle savedInstanceState) {
		super.postCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getResourceClass() {
		return R.class;
	}

	@Override
	protected boolean onKeyBackDown() {
		// Decides from the screen currently shown by the MIDlet's display.
		Display display = Display.getDisplay(midlet);
		Displayable current = display.getCurrent();

		// Forms handle back themselves, and returning true marks the key as consumed.
		if (current instanceof Form) {
			((Form) current).onBack();
			return true;
		} else {

			final Alert alert = new Alert("提示", "确定要退出游戏吗？", null, AlertType.INFO);
			// The listener below matches this command by its label text, not by its type.
			alert.addCommand(new Command("确认", 6, 0));
			alert.addCommand(new Command("取消", 2, 0));
			alert.setCommandListener(new CommandListener() {

				@Override
				public void commandAction(Command command, Displayable displayable) {
					// Only confirming proceeds; cancelling leaves the game running and shows
					// nothing new.
					if ("确认".equals(command.getLabel())) {
						try {
							Alert alert = new Alert(MZCityConst.ALERT_TITLE,
									"欲知更多游戏资讯与秘籍，请访问专属论坛",
									null, AlertType.INFO);
							alert.addCommand(new Command(
									MZCityConst.OK_BUTTON, 6, 0));
							alert.addCommand(new Command(
									"退出", 2,
									0));
							alert.setCommandListener(new CommandListener() {

								@Override
								public void commandAction(Command command,
										Displayable displayable) {
									// Type 6 is the type given to the OK command above, so only
									// that choice opens the forum; both choices then fall through
									// to shutdown.
									if (command.getCommandType() == 6) {

										try {
											NDKApplication
													.openUrlByOuterExplorer("http://m.studio.example/interfaces/gw.mob?g=sy&to=4");
										} catch (Exception e) {
										}
									}
									try {
										// Destroy errors are swallowed so that the activity still
										// finishes.
										midlet.doDestroyApp(true);
									} catch (MIDletStateChangeException e) {
									}
									MangoApplication.context.finish();
								}
							});
							Display.getDisplay(
									MzcityApplication.getInstance()
											.getMIDlet()).setCurrent(alert);
						} catch (Exception e) {
						}
					}
				}
			});
			// Returns true in both branches, so back never reaches the default activity handling.
			Display.getDisplay(midlet).setCurrent(alert);

			return true;
		}
	}

	static MzcityApplication instance = null;

	public static MzcityApplication getInstance() {
		return instance;
	}

	/**
	 * Only delegates, so key and value handling is entirely the parent's.
	 */
	@Override
	public void operate(String key, String value) throws IOException {
		super.operate(key, value);
	}
}
