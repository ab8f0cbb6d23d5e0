/*
 * Drives the real calculator screen through the emulator by pressing and holding keys, then reads
 * the top text box and the header through Emulator.field. The one DashBoard is found once, after
 * Continue is pressed on the welcome form. Before each test, a held C and then FIRE bring it back
 * to the same clear arithmetic state, so the tests do not depend on each other's order.
 */
package DraveLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import suite.Emulator;

/**
 * The calculator's jobs, by keys on DraveLix_2 in the emulator (full screen, alternative layout:
 * * is +, # is *, holds as the key labels show).
 */
public class DashBoardTest {

	/**
	 * Negative numbers are the emulator's arrow, fire and C key codes; digit keys are passed as
	 * their characters.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, C = -8;

	static DashBoard dashBoard;

	@BeforeClass
	public static void startFromWelcomeScreen() throws Exception {
		Emulator.start("DraveLix.DraveLix_2");
		assertTrue(Emulator.current() instanceof Form);
		Emulator.command("Continue");
		dashBoard = (DashBoard) Emulator.current();
	}

	@Before
	public void allClearInArithmetic() throws Exception {
		Emulator.hold(C);
		Emulator.keys(FIRE);
	}

	static String top() throws Exception {
		return (String) Emulator.field(Emulator.field(dashBoard, "topTextBox"), "text");
	}

	static String header() throws Exception {
		return (String) Emulator.field(Emulator.field(dashBoard, "header"), "text");
	}

	@Test
	public void expressionWithPrecedenceAndParentheses() throws Exception {
		// With * as plus and # as times, 2 + 3 * 4 gives 14, so times binds tighter than plus;
		// RIGHT ends the expression.
		Emulator.keys('2', '*', '3', '#', '4', RIGHT);
		assertEquals("14", top());
		// 2 * (3 + 4) - 1
		Emulator.keys('2', '#');
		// For the result to be 13, the held 1 and held 3 must open and close the parenthesis, and
		// the held * must subtract.
		Emulator.hold('1');
		Emulator.keys('3', '*', '4');
		Emulator.hold('3');
		Emulator.hold('*');
		Emulator.keys('1', RIGHT);
		assertEquals("13", top());
		// a digit after a result starts a new number
		Emulator.keys('7');
		assertEquals("7", top());
	}

	@Test
	public void heldKeyRunsItsHoldFunction() throws Exception {
		Emulator.keys('3');
		// The held 0 puts the decimal point between the 3 and the 5.
		Emulator.hold('0');
		Emulator.keys('5');
		assertEquals("3.5", top());
	}

	@Test
	public void trigonometryInDegreesAndRadians() throws Exception {
		// One DOWN sets the Deg mode, in which the 1 key turns 30 into 0.5, its sine in degrees.
		Emulator.keys('3', '0', DOWN, '1');
		assertEquals("0.5", top());
		Emulator.keys('9');
		assertEquals("DraveLix - Rad", header());
		Emulator.hold('7');
		Emulator.keys('2');
		assertEquals("-1", top());
		// From Rad, 9 takes two presses to get back to Deg.
		Emulator.keys('9', '9');
		assertEquals("DraveLix - Deg", header());
	}

	@Test
	public void memoryStoreAndRecallKeptInTheStore() throws Exception {
		// Two DOWNs reach the m1 memory mode, and the held 1 stores 42; a fresh Settings then
		// reads that 42 back from the store.
		Emulator.keys('4', '2', DOWN, DOWN);
		Emulator.hold('1');
		new Settings();
		assertEquals("42", Settings.getMemory(1).toString());
		Emulator.hold(C);
		Emulator.keys('1');
		assertEquals("42", top());
		// 5 adds the shown 42 to memory, making 84, and the held 5 sets the memory to 0.
		Emulator.keys('5');
		assertEquals("84", Settings.getMemory(1).toString());
		Emulator.hold('5');
		assertEquals("0", Settings.getMemory(1).toString());
	}

	@Test
	public void conversionEachWay() throws Exception {
		// Three DOWNs reach Conversions1, where 1 turns 1 into 2.54 and the held 1 turns it back.
		Emulator.keys('1', DOWN, DOWN, DOWN, '1');
		assertEquals("2.54", top());
		Emulator.hold('1');
		assertEquals("1", top());
		// Two UPs step backwards through the modes, as in modesCycleInTheHeader. Key 7 turns 212
		// into 100, key 8 turns 30 into 7.84048614425091, and the held 8 turns that back into 30.
		Emulator.keys(FIRE, '2', '1', '2', UP, UP, '7');
		assertEquals("100", top());
		Emulator.keys(FIRE, '3', '0', UP, UP, '8');
		assertEquals("7.84048614425091", top());
		Emulator.hold('8');
		assertEquals("30", top());
	}

	@Test
	public void hexEntryAndDisplay() throws Exception {
		// The result shows as AF1 in Hex mode; UP then 7 shows 2801, the decimal value of AF1,
		// which is 10*256 + 15*16 + 1.
		Emulator.keys(UP, '8', '1', '6', FIRE, '1', RIGHT);
		assertEquals("DraveLix - Hex", header());
		assertEquals("AF1", top());
		Emulator.keys(UP, '7');
		assertEquals("2801", top());
	}

	@Test
	public void clearAllClearAndUndo() throws Exception {
		// C alone removes the last digit, and LEFT undoes that; a held C clears everything, and
		// LEFT then brings nothing back.
		Emulator.keys('1', '2', '3', C);
		assertEquals("12", top());
		Emulator.keys(LEFT);
		assertEquals("123", top());
		Emulator.hold(C);
		assertEquals("", top());
		Emulator.keys(LEFT);
		assertEquals("", top());
	}

	@Test
	public void modesCycleInTheHeader() throws Exception {
		// The headers in the order that DOWN steps through them, wrapping back to the plain title.
		// UP steps backwards, so DOWN, UP, UP from the title lands on Conversions2.
		String[] headers = { "DraveLix - Deg", "m1:", "Conversions1", "Conversions2", "DraveLix" };
		for (int i = 0; i < headers.length; i++) {
			Emulator.keys(DOWN);
			assertTrue(header(), header().startsWith(headers[i]));
		}
		Emulator.keys(DOWN, UP, UP);
		assertEquals("Conversions2", header());
	}
}
