package javax.microedition.midlet;

/**
 * The engine's J2ME application: each MIDlet has its own Display.
 */
public abstract class MIDlet {
}
