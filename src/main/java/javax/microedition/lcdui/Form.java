/*
 * onBack offers every command of type 2 to the listener, in the order they were added; with no
 * listener set, nothing happens.
 */
package javax.microedition.lcdui;

public class Form extends Displayable {

	public Form(String title) {
		super(title);
	}

	/**
	 * The back key runs the form's back commands (type 2) through its listener.
	 */
	public void onBack() {
		for (Command command : commands) {
			if (command.getCommandType() == 2 && listener != null)
				listener.commandAction(command, this);
		}
	}
}
