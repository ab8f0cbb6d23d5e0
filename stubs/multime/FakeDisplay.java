/*
 * Stand-in for the multime host's display, which shares one screen among several MIDlets. Here it
 * hands on to the MIDlet's own javax.microedition.lcdui.Display, looked up when first needed, so it
 * can be asked for while the MIDlet is still being built.
 */
package multime;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class FakeDisplay {

	private final FakeMIDlet midlet;

	private FakeDisplay(FakeMIDlet midlet) {
		this.midlet = midlet;
	}

	public static FakeDisplay getDisplay(FakeMIDlet midlet) {
		return new FakeDisplay(midlet);
	}

	private Display display() {
		return Display.getDisplay(midlet);
	}

	public void setCurrent(Displayable next) {
		display().setCurrent(next);
	}

	public void setCurrent(Alert alert, Displayable next) {
		display().setCurrent(alert, next);
	}

	public boolean vibrate(int duration) {
		return display().vibrate(duration);
	}

	public boolean flashBacklight(int duration) {
		return display().flashBacklight(duration);
	}
}
