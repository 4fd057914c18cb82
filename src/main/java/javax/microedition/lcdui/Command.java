/*
 * Keeps the label and type and drops the priority. Display shows the labels as dialog buttons, and
 * Form.onBack picks the commands of type 2.
 */
package javax.microedition.lcdui;

/**
 * A labelled action of a screen. The type says what it does (2 is back).
 */
public class Command {

	private final String label;
	private final int commandType;

	public Command(String label, int commandType, int priority) {
		this.label = label;
		this.commandType = commandType;
	}

	public String getLabel() {
		return label;
	}

	public int getCommandType() {
		return commandType;
	}
}
