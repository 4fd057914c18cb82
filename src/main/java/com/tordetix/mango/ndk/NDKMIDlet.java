/*
 * The constructor stores this MIDlet's Display in the static display field, so the MIDlet built
 * last decides which Display it holds. doDestroyApp only clears the current displayable; null is
 * not an Alert, so Display just stores it.
 */
package com.tordetix.mango.ndk;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The game's MIDlet. The game itself runs in the native library, so this keeps only its display.
 */
public class NDKMIDlet extends MIDlet {

	public static Display display;

	public NDKMIDlet() {
		display = Display.getDisplay(this);
	}

	/**
	 * Ends the MIDlet, and its display shows nothing more.
	 */
	public void doDestroyApp(boolean unconditional) throws MIDletStateChangeException {
		Display.getDisplay(this).setCurrent(null);
	}
}
