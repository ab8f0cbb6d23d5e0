/*
 * Starts one MIDlet through MicroEmulator's headless launcher and drives it from the test thread.
 * Each key or command helper calls the display access object directly, then flush waits until the
 * MIDlet's event thread has run everything queued so far. current also paints the screen into an
 * off-screen image, so an exception thrown while painting surfaces in the test. Every helper acts
 * on whichever MIDlet MIDletBridge reports as current, so start must run first. field reads
 * private state by reflection so tests can check it.
 */
package suite;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs one MIDlet in the emulator, with no window, and sends it keys and commands the way a
 * user's reach it.
 */
public final class Emulator {

	public static void start(String midletClass) throws Exception {
		// Set before the launcher runs, so AWT opens no window.
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--appclassloader", "system", midletClass });
		// Polls at most 100 times at 50 ms, about 5 seconds, until a screen is set. start returns
		// even when none appears, so the first assertion then fails.
		for (int i = 0; i < 100 && current() == null; i++)
			Thread.sleep(50);
	}

	public static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess();
	}

	public static Object midlet() {
		return MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * The current screen, once every event sent before has run and it has painted without error.
	 */
	public static Displayable current() throws Exception {
		flush();
		Displayable current = access().getCurrent();
		if (current != null)
			access().paint(Image.createImage(176, 176).getGraphics());
		return current;
	}

	/**
	 * Waits until the event thread has run what was queued before (a MIDlet that has ended runs
	 * nothing more, so the wait is bounded).
	 */
	public static void flush() throws Exception {
		final Object done = new Object();
		// A one-element array lets the anonymous Runnable set the flag. It is read and written
		// only while holding done's lock.
		final boolean[] ran = { false };
		// The lock is taken before callSerially, so run cannot notify before the wait below has
		// started. Without it the notify could be lost.
		synchronized (done) {
			access().getDisplay().callSerially(new Runnable() {
				public void run() {
					synchronized (done) {
						ran[0] = true;
						done.notify();
					}
				}
			});
			// The loop guards against spurious wakeups and gives up after 20 waits of 100 ms,
			// about 2 seconds, if the event thread never runs the task.
			for (int i = 0; i < 20 && !ran[0]; i++)
				done.wait(100);
		}
		Thread.sleep(30);
	}

	public static void keys(int... codes) throws Exception {
		for (int i = 0; i < codes.length; i++) {
			// Each code is sent as a press followed at once by a release. flush runs once after
			// all of them.
			access().keyPressed(codes[i]);
			access().keyReleased(codes[i]);
		}
		flush();
	}

	public static void hold(int code) throws Exception {
		access().keyPressed(code);
		// A single keyRepeated between press and release stands for a held key.
		access().keyRepeated(code);
		access().keyReleased(code);
		flush();
	}

	/**
	 * Picks the current screen's command with this label, as the soft key menu does.
	 */
	public static void command(String label) throws Exception {
		Displayable d = current();
		// getCommands is not public, so it is looked up on Displayable by reflection and made
		// accessible.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(d);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			// The first command whose label matches exactly, case included, is picked. A command
			// with a null label would throw here.
			if (c.getLabel().equals(label)) {
				access().commandAction(c, d);
				flush();
				return;
			}
		}
		// Thrown as an AssertionError so JUnit reports a missing command as a test failure.
		throw new AssertionError("no command " + label + " on " + d);
	}

	/**
	 * A field of an object, or a static one of a class, whatever its access.
	 */
	public static Object field(Object owner, String name) throws Exception {
		// A Class passed as owner means a static field, read below with a null instance.
		Class c = owner instanceof Class ? (Class) owner : owner.getClass();
		while (true) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner instanceof Class ? null : owner);
			} catch (NoSuchFieldException e) {
				// Walks up the superclasses so inherited private fields are found. After Object,
				// the last NoSuchFieldException is rethrown.
				c = c.getSuperclass();
				if (c == null)
					throw e;
			}
		}
	}
}
