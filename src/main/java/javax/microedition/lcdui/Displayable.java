/*
 * Package-private fields let Display and Form read the title, commands and listener directly.
 * Commands stay in the order they were added and duplicates are kept; a later setCommandListener
 * replaces the earlier listener.
 */
package javax.microedition.lcdui;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a title, its commands in the order they were added, and their listener.
 */
public abstract class Displayable {

	final String title;
	final List<Command> commands = new ArrayList<Command>();
	CommandListener listener;

	Displayable(String title) {
		this.title = title;
	}

	public void addCommand(Command command) {
		commands.add(command);
	}

	public void setCommandListener(CommandListener listener) {
		this.listener = listener;
	}
}
