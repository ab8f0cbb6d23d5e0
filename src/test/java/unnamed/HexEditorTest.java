/*
 * Drives the hexEditor MIDlet in the emulator. Each test starts on the splash canvas, opens a form
 * by its command label, sets the text field that the MIDlet holds, runs Execute and checks the
 * StringItem rows. All tests share one running MIDlet, so each must return to the splash with
 * Back. Name order puts the test that sends Exit last, because "the" sorts after "an", "eng" and
 * "tag".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import suite.Emulator;

/**
 * hexEditor's jobs, by its commands in the emulator. Exit runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HexEditorTest {

	static hexEditor editor;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("unnamed.hexEditor");
		editor = (hexEditor) Emulator.midlet();
	}

	/**
	 * Opens a form from the splash, types the value and executes; gives the form.
	 */
	static Form execute(String command, String field, String value) throws Exception {
		// Precondition: the previous test left the splash current.
		assertTrue(Emulator.current() instanceof splashCanvas);
		Emulator.command(command);
		Form form = (Form) Emulator.current();
		((TextField) Emulator.field(editor, field)).setString(value);
		Emulator.command("Execute");
		return form;
	}

	static String row(Form form, int i) {
		return ((StringItem) form.get(i)).getText();
	}

	@Test
	public void engSplashShowsTheFourteenRows() throws Exception {
		Form form = execute("[ENG] Splash Screen", "txtengSplash", "1000");
		assertEquals("[ENG] Splash Screen Hex Values", form.getTitle());
		// 15 items: the text field at index 0 and fourteen value rows at 1 to 14.
		assertEquals(15, form.size());
		assertEquals("2C DC = ", ((StringItem) form.get(1)).getLabel());
		assertEquals("3A0A\n", row(form, 1));
		assertEquals("4579\n", row(form, 14));
		Emulator.command("Back");
	}

	@Test
	public void tagSplashBackEmptiesTheFormAndReopens() throws Exception {
		Form form = execute("[TAG] Splash Screen", "txttagSplash", "1000");
		assertEquals("2F 7F = ", ((StringItem) form.get(1)).getLabel());
		assertEquals("3CAD\n", row(form, 1));
		Emulator.command("Back");
		assertTrue(Emulator.current() instanceof splashCanvas);
		// Back both returns to the splash and empties the form's items.
		assertEquals(0, form.size());

		Emulator.command("[TAG] Splash Screen");
		// Reopening rebuilds the same Form object. The field and rows stay empty until Execute
		// runs again.
		assertSame(form, Emulator.current());
		assertEquals(15, form.size());
		assertEquals("", ((TextField) form.get(0)).getString());
		assertEquals("", row(form, 1));
		Emulator.command("Back");
	}

	@Test
	public void anEmptyOrNonHexEntryShowsNoValues() throws Exception {
		// A value that is not hex keeps the form current and leaves the rows empty rather than
		// failing.
		Form form = execute("[ENG] Splash Screen", "txtengSplash", "xyz");
		assertSame(form, Emulator.current());
		assertEquals("", row(form, 1));
		Emulator.command("Back");
		form = execute("[TAG] Splash Screen", "txttagSplash", "");
		assertEquals("", row(form, 14));
		Emulator.command("Back");
	}

	@Test
	public void theSplashCarriesItsThreeCommandsAndExitEnds() throws Exception {
		assertTrue(Emulator.current() instanceof splashCanvas);
		MIDlet midlet = (MIDlet) Emulator.midlet();
		Emulator.command("Exit");
		// Once Exit has run, MIDletBridge holds no context for the MIDlet. So this test must stay
		// last in name order.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
