/*
 * Only the title and the message are kept, and the image and type are dropped. Display reads these
 * together with the commands to build the dialog.
 */
package javax.microedition.lcdui;

/**
 * A message shown over the current screen until one of its commands is chosen.
 */
public class Alert extends Displayable {

	private final String message;

	public Alert(String title, String message, Object image, AlertType type) {
		super(title);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
