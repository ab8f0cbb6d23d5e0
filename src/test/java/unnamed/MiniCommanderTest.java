/*
 * Drives MiniCommander's MenuCanvas over its panels screen, using raw key codes and commands in
 * one running MIDlet. It then tests TextScroller and BitmapFont directly, with no emulator screen.
 * The @Before step brings every test to the same state: panels current with the left one picked,
 * then the menu reopened by a key. Digits and soft keys pick menu items, and arrows are held for
 * measured times to check the repeat timing set in Config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import suite.Emulator;

/**
 * MiniCommander's menu over its panels, by keys and commands in the emulator; then TextScroller
 * and BitmapFont on their own.
 */
public class MiniCommanderTest {

	/**
	 * Negative codes for the arrows, fire and soft keys, passed straight to keyPressed. Digit keys
	 * are passed as their char codes, so '1' is 49.
	 */
	static final int UP = -1, DOWN = -2, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	static MenuCanvas menu;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("unnamed.MiniCommander");
		// The first screen after start is taken to be the menu.
		menu = (MenuCanvas) Emulator.current();
	}

	/**
	 * Back on the panels with the left one current, then the menu opened again by a key.
	 */
	@Before
	public void menuOverTheLeftPanel() throws Exception {
		// If the menu is still open, as on the first test or after a test that ends there, '1'
		// picks the left panel so the panels become current.
		if (Emulator.current() == menu)
			Emulator.keys('1');
		assertSame(menu.panels, Emulator.current());
		openMenu();
	}

	/**
	 * A key on the panels opens the menu again, once BaseCanvas.show's thread has run.
	 */
	static void openMenu() throws Exception {
		Emulator.keys('5');
		// flush is not enough here, so this polls up to 40 times at 50 ms, about 2 seconds, for
		// the menu to come back.
		for (int i = 0; i < 40 && Emulator.current() != menu; i++)
			Thread.sleep(50);
		assertSame(menu, Emulator.current());
	}

	/**
	 * Holds an arrow for the given time: its loop moves once at once, then repeats after
	 * Config.repeatDelay.
	 */
	static void arrow(int code, int ms) throws Exception {
		// No keyRepeated is sent. Any extra move during the sleep comes from the canvas's own
		// repeat timing.
		Emulator.access().keyPressed(code);
		Thread.sleep(ms);
		Emulator.access().keyReleased(code);
		Emulator.flush();
	}

	static int cursor() throws Exception {
		// The id of the highlighted menu item. The three items have ids 0, 1 and 2.
		return menu.view.current().id;
	}

	@Test
	public void aDigitPicksAPanelAndTheLeftSoftKeyGoesBack() throws Exception {
		assertEquals(3, menu.view.size());
		// The second entry of the menu view's private items Vector, read by reflection.
		assertEquals(Strings.RIGHT_PANEL, ((Menu) ((java.util.Vector) Emulator.field(menu.view, "items")).elementAt(1)).label);
		Emulator.keys('2');
		assertSame(menu.panels, Emulator.current());
		assertEquals(1, menu.panels.current);
		openMenu();
		assertEquals(1, menu.openedPanel);
		Emulator.keys(SOFT_LEFT);
		assertSame(menu.panels, Emulator.current());
		assertEquals(1, menu.panels.current);
	}

	@Test
	public void anArrowMovesOnceAndAHeldOneRepeats() throws Exception {
		// A 100 ms hold must stay below Config.repeatDelay for one move per press.
		arrow(DOWN, 100);
		assertEquals(1, cursor());
		arrow(UP, 100);
		assertEquals(0, cursor());
		// Held for repeatDelay plus repeatInterval: one move at press and one repeat, from 0 to 2.
		// runState 0 afterwards shows the repeat loop stopped on release.
		arrow(DOWN, Config.repeatDelay + Config.repeatInterval);
		assertEquals(2, cursor());
		assertEquals(0, BaseCanvas.runState);
		arrow(UP, 100);
		assertEquals(1, cursor());
	}

	@Test
	public void fireSelectsOnReleaseAndTheRightSoftKeySelects() throws Exception {
		arrow(DOWN, 100);
		// A press alone keeps the menu current; the selection happens only on release.
		Emulator.access().keyPressed(FIRE);
		Emulator.flush();
		assertSame(menu, Emulator.current());
		Emulator.access().keyReleased(FIRE);
		Emulator.flush();
		assertSame(menu.panels, Emulator.current());
		assertEquals(1, menu.panels.current);
		openMenu();
		// The right soft key selects at once, with no release step. Here it lands on panel 0.
		Emulator.keys(SOFT_RIGHT);
		assertSame(menu.panels, Emulator.current());
		assertEquals(0, menu.panels.current);
	}

	@Test
	public void optionsOpensTheListWithBackAboutAndClose() throws Exception {
		// '2' makes the right panel current first, so the Close check below can see that panel 1
		// stays current.
		Emulator.keys('2');
		openMenu();
		// '3' opens the options list with its two entries.
		Emulator.keys('3');
		List options = (List) Emulator.current();
		assertEquals(2, options.size());
		Emulator.command(Strings.BACK);
		assertSame(menu, Emulator.current());

		Emulator.keys('3');
		options.setSelectedIndex(0, true);
		// setSelectedIndex sends no command, so SELECT_COMMAND is passed by hand as a pick from
		// the list would be.
		Emulator.access().commandAction(List.SELECT_COMMAND, options);
		Alert about = (Alert) Emulator.current();
		assertEquals(Strings.ABOUT, about.getTitle());
		assertEquals(Strings.ABOUT_TEXT, about.getString());

		options.setSelectedIndex(1, true);
		Emulator.access().commandAction(List.SELECT_COMMAND, options);
		Emulator.flush();
		assertSame(menu.panels, Emulator.current());
		// Close, entry 1, returns to the panels, sets closed and keeps the right panel current.
		assertTrue(menu.closed);
		assertEquals(1, menu.panels.current);
	}

	@Test
	public void textScrollerPrintsOnTheBottomLineAndScrollsUp() {
		TextFont font = new TextFont(Font.getDefaultFont());
		// A scroller 60 pixels wide and three font lines high.
		TextScroller scroller = new TextScroller(60, 3 * font.height, font);
		scroller.print("W", 0xFFFFFF);
		// The first print lands on the bottom line, at y = 2 * height, and the upper lines stay
		// black.
		assertTrue(lit(scroller.image, 2 * font.height));
		assertTrue(!lit(scroller.image, font.height));
		// a line too wide for 60 pixels takes two lines, the first scrolled up
		scroller.print("WWWWWWWWWWWWWWWWWWWW", 0xFFFFFF);
		assertTrue(lit(scroller.image, 0));
		assertTrue(lit(scroller.image, font.height));
		assertTrue(lit(scroller.image, 2 * font.height));
	}

	/**
	 * Whether any pixel of the line starting at y is not black.
	 */
	static boolean lit(Image image, int y) {
		// The line height comes from a fresh TextFont on the default font, the same one the
		// scroller test uses.
		int h = new TextFont(Font.getDefaultFont()).height;
		int[] rgb = new int[image.getWidth() * h];
		// Reads a strip the full image width and one line high, starting at y. The alpha byte is
		// masked off below.
		image.getRGB(rgb, 0, image.getWidth(), 0, y, image.getWidth(), h);
		for (int i = 0; i < rgb.length; i++)
			if ((rgb[i] & 0xFFFFFF) != 0)
				return true;
		return false;
	}

	@Test
	public void bitmapFontLoadsItsSheetAndDrawsAString() {
		new BitmapFont();
		// Glyph sizes and the glyphs array are static, set by the constructor. Glyphs exist up to
		// index 223.
		assertEquals(6, BitmapFont.glyphWidth);
		assertEquals(9, BitmapFont.glyphHeight);
		assertNotNull(BitmapFont.glyphs[223]);
		assertNull(BitmapFont.glyphs[224]);
		// The string mixes ASCII, a tilde, Cyrillic and the euro sign. The test checks only that
		// drawing throws nothing.
		BitmapFont.drawText(Image.createImage(60, 9).getGraphics(), "A~\u0410\u20ac", 0, 0);
	}
}
