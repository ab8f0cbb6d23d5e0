/*
 * Tests, on the emulator, the dashboard's menu and the screens it opens: the constants list, help
 * and key test, settings and exit. All tests share the DashBoard found at start, and menuItem
 * picks a menu entry by key presses. The name order runs the settings Ok test after every other
 * test that opens the menu, and runs the exit test last, since exit ends the MIDlet that all the
 * tests use.
 */
package DraveLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import suite.Emulator;

/**
 * The screens reached from the dashboard, by keys and commands on DraveLix_2 in the emulator.
 * Exit runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SideScreensTest {

	/**
	 * Emulator key codes; -6 and -7 are the soft keys, which Key.keyCode2Key maps to KEY_SOFTLEFT
	 * and KEY_SOFTRIGHT.
	 */
	static final int UP = -1, DOWN = -2, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7, C = -8;

	static DashBoard dashBoard;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("DraveLix.DraveLix_2");
		Emulator.command("Continue");
		dashBoard = (DashBoard) Emulator.current();
	}

	/**
	 * Opens the full-screen menu with the left soft key and picks item i with Down and Fire.
	 */
	static void menuItem(int i) throws Exception {
		Emulator.keys(SOFT_LEFT);
		Menu menu = (Menu) Emulator.current();
		// Reads where the cursor starts instead of assuming it is on the first item.
		int current = ((Integer) Emulator.field(menu, "currItem")).intValue();
		// The menu has seven items and wraps: from item 5, reaching item 1 takes (1 - 5 + 7) % 7 =
		// 3 DOWNs, going 5, 6, 0, 1.
		for (int k = 0; k < (i - current + 7) % 7; k++)
			Emulator.keys(DOWN);
		Emulator.keys(FIRE);
	}

	static String top() throws Exception {
		return (String) Emulator.field(Emulator.field(dashBoard, "topTextBox"), "text");
	}

	@Test
	public void constantsListWrapsPicksAndGoesBack() throws Exception {
		menuItem(3);
		Constants list = (Constants) Emulator.current();
		// UP from the first constant wraps to the last one, index 16. Two DOWNs then go 16, 0, 1,
		// and FIRE puts constant 1 on the dashboard.
		Emulator.keys(UP);
		assertEquals(16, Emulator.field(list, "currItem"));
		Emulator.keys(DOWN, DOWN, FIRE);
		assertSame(dashBoard, Emulator.current());
		assertEquals("8.854187817e-12", top());

		menuItem(3);
		// The left soft key leaves the top text as it was, and the right soft key returns to the
		// dashboard.
		Emulator.keys(SOFT_LEFT);
		assertEquals("8.854187817e-12", top());
		menuItem(3);
		Emulator.keys(SOFT_RIGHT);
		assertSame(dashBoard, Emulator.current());

		// a tap on the first row picks it
		menuItem(3);
		// (10, 2) lies in the first row, whose constant 299792458 becomes the top text.
		Emulator.access().pointerPressed(10, 2);
		assertSame(dashBoard, Emulator.current());
		assertEquals("299792458", top());
	}

	@Test
	public void helpPhoneInfoAndKeyTest() throws Exception {
		menuItem(5);
		Form help = (Form) Emulator.current();
		// Phone Info and Help each replace the text of the form's first item.
		Emulator.command("Phone Info");
		String text = ((StringItem) help.get(0)).getText();
		assertTrue(text, text.startsWith("Platform: " + Key.getVendorString() + "\n"));
		assertTrue(text, text.indexOf("\nFree memory: ") > 0);
		Emulator.command("Help");
		assertTrue(((StringItem) help.get(0)).getText().startsWith("Please note"));

		Emulator.command("Key test");
		keyTestCanvas keyTest = (keyTestCanvas) Emulator.current();
		// Key code 53 is the character code of '5', and lines[2] names the key as Key.KEY_5.
		Emulator.keys('5');
		String[] lines = (String[]) Emulator.field(keyTest, "lines");
		assertEquals("Key code: 53", lines[0]);
		assertEquals("Key: " + Key.KEY_5, lines[2]);
		Emulator.command("Back");
		assertSame(dashBoard, Emulator.current());
	}

	@Test
	public void keyCode2KeyForDigitSoftKeysAndC() {
		// Digit characters, the two soft keys and C map to their keys, while -30, a code with no
		// mapping, gives KEY_UNKNOWN.
		assertEquals(Key.KEY_5, Key.keyCode2Key('5', dashBoard));
		assertEquals(Key.KEY_SOFTLEFT, Key.keyCode2Key(SOFT_LEFT, dashBoard));
		assertEquals(Key.KEY_SOFTRIGHT, Key.keyCode2Key(SOFT_RIGHT, dashBoard));
		assertEquals(Key.KEY_C, Key.keyCode2Key(C, dashBoard));
		assertEquals(Key.KEY_UNKNOWN, Key.keyCode2Key(-30, dashBoard));
	}

	@Test
	public void menuItemsReachTheirScreens() throws Exception {
		// Items 1 and 0 set the dashboard's mode field to 2 and to 1.
		menuItem(1);
		assertEquals(2, Emulator.field(dashBoard, "mode"));
		menuItem(0);
		assertEquals(1, Emulator.field(dashBoard, "mode"));
		Emulator.keys('7', '8');
		// Item 2 takes the last digit off 78, leaving 7.
		menuItem(2);
		assertEquals("7", top());
		menuItem(4);
		assertEquals("Settings", ((Form) Emulator.current()).getTitle());
		// Cancel on Settings, and later Back on the help form, return to the dashboard.
		Emulator.command("Cancel");
		menuItem(5);
		assertEquals("DraveLix 1.12", ((Form) Emulator.current()).getTitle());
		Emulator.command("Back");
		assertSame(dashBoard, Emulator.current());

		// a tap on the menu's frame below its last item picks nothing and closes the menu
		Emulator.keys(SOFT_LEFT);
		Menu menu = (Menu) Emulator.current();
		// The tap lands five pixels in from the menu's left edge, on its bottom edge.
		Emulator.access().pointerPressed(((Integer) Emulator.field(menu, "left")).intValue() + 5,
				((Integer) Emulator.field(menu, "bottom")).intValue());
		assertSame(dashBoard, Emulator.current());
	}

	@Test
	public void settingsCancelKeepsTheValues() throws Exception {
		menuItem(4);
		ChoiceGroup general = (ChoiceGroup) Emulator.field(Settings.class, "inpSettings");
		// Unsets general item 1; after Cancel, getDoDisplayStack still reads true, so the change
		// was dropped.
		general.setSelectedIndex(1, false);
		Emulator.command("Cancel");
		assertSame(dashBoard, Emulator.current());
		assertTrue(Settings.getDoDisplayStack());
	}

	@Test
	public void settingsOkAppliesAndKeepsThemAfterARestart() throws Exception {
		menuItem(4);
		ChoiceGroup general = (ChoiceGroup) Emulator.field(Settings.class, "inpSettings");
		// Unsets general items 0 and 3 and picks safe-strings option 2. After Ok the dashboard
		// must not be full screen, and a fresh Settings must read welcome off, full screen off and
		// SAFE from the store.
		general.setSelectedIndex(0, false);
		general.setSelectedIndex(3, false);
		((ChoiceGroup) Emulator.field(Settings.class, "inpSafeStrings")).setSelectedIndex(2, true);
		Emulator.command("Ok");
		assertSame(dashBoard, Emulator.current());
		assertFalse(dashBoard.isShown() && Emulator.access().isFullScreenMode());
		new Settings();
		assertFalse(Settings.getDoDisplayWelcome());
		assertFalse(Settings.getFullScreen());
		assertEquals(Settings.SAFE_STRINGS_SAFE, Settings.getSafeStringsMode());

		// started again, the welcome screen is skipped; windowed, the commands are on the screen
		((DraveLix_2) Emulator.midlet()).startMIDlet();
		dashBoard = (DashBoard) Emulator.current();
		Emulator.command("Constants");
		assertTrue(Emulator.current() instanceof Constants);
		Emulator.keys(SOFT_RIGHT);
		assertSame(dashBoard, Emulator.current());
		Emulator.command("Clear");
	}

	@Test
	public void theExitMenuItemEndsTheMidlet() throws Exception {
		MIDlet midlet = (MIDlet) Emulator.midlet();
		// Exit removes the MIDlet's context from MIDletBridge.
		menuItem(6);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
