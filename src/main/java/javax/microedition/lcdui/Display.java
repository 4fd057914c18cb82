/*
 * Keeps one Display per MIDlet and turns alerts into dialogs shown by the host. A screen that is
 * not an alert is simply stored as current. An Alert is never stored, so getCurrent still returns
 * the screen beneath it. The static host must be set before any alert is shown, which
 * StandardActivity.onCreate does.
 */
package javax.microedition.lcdui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.IntConsumer;

import javax.microedition.midlet.MIDlet;

/**
 * The screen of one MIDlet. An Alert shows over the current screen as a dialog of the host, one
 * button per command; a tap closes it and calls the alert's listener with that command. The host
 * is the activity: this package names no Android class, as Robolectric loads javax.* outside its
 * sandbox.
 */
public class Display {

	public interface Host {
		/** Shows a dialog whose button i, when tapped, closes it and calls onTap with i. */
		void showDialog(String title, String message, List<String> buttons, IntConsumer onTap);
	}

	public static Host host;

	/**
	 * Weak keys let a MIDlet and its Display be collected once nothing else holds the MIDlet.
	 */
	private static final Map<MIDlet, Display> displays = new WeakHashMap<MIDlet, Display>();

	private Displayable current;

	public static synchronized Display getDisplay(MIDlet midlet) {
		Display display = displays.get(midlet);
		if (display == null) {
			display = new Display();
			displays.put(midlet, display);
		}
		return display;
	}

	public Displayable getCurrent() {
		return current;
	}

	public void setCurrent(Displayable next) {
		if (!(next instanceof Alert)) {
			current = next;
			return;
		}
		final Alert alert = (Alert) next;
		List<String> labels = new ArrayList<String>();
		for (Command command : alert.commands)
			labels.add(command.getLabel());
		// The host reports the tapped button's position in labels, and that position matches the
		// command's position in alert.commands.
		host.showDialog(alert.title, alert.getMessage(), labels, new IntConsumer() {
			public void accept(int index) {
				alert.listener.commandAction(alert.commands.get(index), alert);
			}
		});
	}
}
