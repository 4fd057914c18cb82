package javax.microedition.midlet;

/**
 * Thrown when a MIDlet refuses a change of its state.
 */
public class MIDletStateChangeException extends Exception {
}
