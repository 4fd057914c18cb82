/*
 * Display calls it for a tapped alert button, and Form.onBack calls it for back commands.
 */
package javax.microedition.lcdui;

public interface CommandListener {
	void commandAction(Command command, Displayable displayable);
}
