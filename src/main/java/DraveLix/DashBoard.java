/*
 * Runs a phone calculator on one canvas. The __keyPressed, __keyRepeated and __keyReleased
 * handlers choose between a key's press and hold function and pass its code to handleFunction.
 * handleFunction saves an undo copy of calcStack and dispatches the code by range to number entry,
 * constants, conversions, math functions, memory, base changes or operators. It then calls setMode
 * to refresh the header and repaint. The current mode picks one row of the key tables, and paint
 * draws that row's labels through functionLabel inside the areas that sizeChanged laid out.
 */
package DraveLix;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

import ral.Real;

/**
 * The calculator screen: header, stack, top element and the 3 x 4 grid of phone keys, each with a
 * press function (top left) and a hold function (bottom right) for the current mode. Every
 * function goes through handleFunction.
 */
public class DashBoard extends Canvas implements PublicKeys {

	static {
		MultiME.classLoaded("DraveLix.DashBoard");
	}

	// Function codes. 4-8 push the operator of the same calc type; 69 and 145-161 are fixed by the
	// callers (clear and the constants).
	private static final int FUNCTION_NONE = 0;
	private static final int FUNCTION_POINT = 1;
	private static final int FUNCTION_EXPONENT = 2;
	private static final int FUNCTION_SIGN = 3;
	private static final int FUNCTION_ADD = 4;
	private static final int FUNCTION_SUBTRACT = 5;
	private static final int FUNCTION_MULTIPLY = 6;
	private static final int FUNCTION_DIVIDE = 7;
	private static final int FUNCTION_POWER = 8;
	private static final int FUNCTION_OPEN = 9;
	private static final int FUNCTION_CLOSE = 10;
	private static final int FUNCTION_PERCENT = 11;
	private static final int FUNCTION_EQUALS = 12;
	private static final int FUNCTION_SIN = 20;
	private static final int FUNCTION_COS = 21;
	private static final int FUNCTION_TAN = 22;
	private static final int FUNCTION_ASIN = 23;
	private static final int FUNCTION_ACOS = 24;
	private static final int FUNCTION_ATAN = 25;
	private static final int FUNCTION_LN = 26;
	private static final int FUNCTION_EXP = 27;
	private static final int FUNCTION_LOG = 28;
	private static final int FUNCTION_TEN_POWER = 29;
	private static final int FUNCTION_SQUARE_ROOT = 30;
	private static final int FUNCTION_SQUARE = 31;
	private static final int FUNCTION_RECIPROCAL = 32;
	private static final int FUNCTION_PI = 33;
	private static final int FUNCTION_SWITCH = 34;
	private static final int FUNCTION_DRG = 35;
	private static final int FUNCTION_FSE = 36;
	// memory functions: the code plus the memory number less one
	private static final int FUNCTION_MEMORY_RECALL = 40;
	private static final int FUNCTION_MEMORY_STORE = 44;
	private static final int FUNCTION_MEMORY_ADD = 48;
	private static final int FUNCTION_MEMORY_CLEAR = 52;
	static final int FUNCTION_CLEAR = 69;
	private static final int FUNCTION_ALL_CLEAR = 70;
	// conversion n: 80 + 2n one way, 81 + 2n the other
	private static final int FUNCTION_CONVERSION = 80;
	// digit d (0-15): 120 + d
	private static final int FUNCTION_DIGIT = 120;
	// 140-143: decimal, hexadecimal, octal, binary
	private static final int FUNCTION_BASE = 140;

	/**
	 * Indexed by the base code less FUNCTION_BASE: code 141 gives 16, and baseNames[1] labels it
	 * "Hex".
	 */
	private static final int[] bases = { 10, 16, 8, 2 };

	private static final String[] baseNames = { "Dec", "Hex", "Oct", "Bin" };

	// The units of each conversion, the first converted to the second on a press.
	private static final String[] conversionUnits = { "in", "cm", "ft", "cm", "yd", "m", "mile", "m", "acre", "ha",
			"nmile", "km", "gal", "l", "lb", "kg", "hp", "W", "kcal", "J", "kWh", "MJ", "\u00b0C", "K", "oz", "g", "bar",
			"Pa", "mmHg", "Pa", "\u00b0F", "\u00b0C", "mpg", "l/100km" };

	/**
	 * Short names that keep the tables readable: D + 3 is code 123, the digit 3, and C + 3 is code
	 * 83, conversion 1 run backwards.
	 */
	private static final int D = FUNCTION_DIGIT;

	private static final int C = FUNCTION_CONVERSION;

	/**
	 * Press and hold functions of the keys 1-9, *, 0, # in modes 1 to 6; mode 1 as the standard
	 * layout.
	 */
	private static final int[][] pressFunctions = {
			{ D + 1, D + 2, D + 3, D + 4, D + 5, D + 6, D + 7, D + 8, D + 9, FUNCTION_POINT, D, FUNCTION_EQUALS },
			{ FUNCTION_SIN, FUNCTION_COS, FUNCTION_TAN, FUNCTION_LN, FUNCTION_LOG, FUNCTION_SQUARE_ROOT,
					FUNCTION_RECIPROCAL, FUNCTION_SWITCH, FUNCTION_DRG, 0, 0, 0 },
			{ 40, 41, 42, 43, 48, 49, 50, 51, 0, 0, 0, 0 },
			{ C, C + 2, C + 4, C + 6, C + 8, C + 10, C + 12, C + 14, C + 16, 0, 0, 0 },
			{ C + 18, C + 20, C + 22, C + 24, C + 26, C + 28, C + 30, C + 32, 0, 0, 0, 0 },
			{ D + 10, D + 11, D + 12, D + 13, D + 14, D + 15, 140, 141, 142, 0, 143, 0 } };

	/**
	 * Row mode - 1 and column gridIndex(key) give a key's code. For example, mode 3 and key 5 on a
	 * hold give 52, which clears memory 1. A 0 entry makes the key do nothing.
	 */
	private static final int[][] holdFunctions = {
			{ FUNCTION_OPEN, FUNCTION_POWER, FUNCTION_CLOSE, FUNCTION_ADD, FUNCTION_SUBTRACT, FUNCTION_PERCENT,
					FUNCTION_MULTIPLY, FUNCTION_DIVIDE, FUNCTION_EXPONENT, FUNCTION_SIGN, 0, 0 },
			{ FUNCTION_ASIN, FUNCTION_ACOS, FUNCTION_ATAN, FUNCTION_EXP, FUNCTION_TEN_POWER, FUNCTION_SQUARE,
					FUNCTION_PI, 0, FUNCTION_FSE, 0, 0, 0 },
			{ 44, 45, 46, 47, 52, 53, 54, 55, 0, 0, 0, 0 },
			{ C + 1, C + 3, C + 5, C + 7, C + 9, C + 11, C + 13, C + 15, C + 17, 0, 0, 0 },
			{ C + 19, C + 21, C + 23, C + 25, C + 27, C + 29, C + 31, C + 33, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } };

	// Mode 1 in the alternative layout: + and * on a press of * and #.
	private static final int[] alternativeArithmeticPress = { D + 1, D + 2, D + 3, D + 4, D + 5, D + 6, D + 7, D + 8,
			D + 9, FUNCTION_ADD, D, FUNCTION_MULTIPLY };

	/**
	 * Used in place of row 0 of both tables when Settings.getUseAlternativeLayout() is on and the
	 * mode is 1.
	 */
	private static final int[] alternativeArithmeticHold = { FUNCTION_OPEN, FUNCTION_POWER, FUNCTION_CLOSE,
			FUNCTION_PERCENT, FUNCTION_EXPONENT, FUNCTION_SIGN, 0, FUNCTION_EQUALS, 0, FUNCTION_SUBTRACT,
			FUNCTION_POINT, FUNCTION_DIVIDE };

	// A press held this long counts as a hold when the canvas has no repeat events.
	private static final long HOLD_MILLIS = 500;

	private DraveLix_2 app;

	private FakeDisplay display;

	private Settings settings;

	/**
	 * Always 1 to 6, because it indexes the key tables as mode - 1. nextMode and the up key wrap
	 * it inside that range.
	 */
	private int mode = 1;

	/**
	 * Replaced by an undo copy in undo, so other code must not keep a reference to it across key
	 * actions.
	 */
	private CalcStack calcStack = new CalcStack();

	// Copies of the stack before each key action, the latest last.
	private Vector undoHistory = new Vector();

	private Header header = new Header();

	private CalcTextBox stackTextBox = new CalcTextBox();

	private CalcTextBox topTextBox = new CalcTextBox();

	private MenuList menuList = new MenuList();

	private Font pressFont;

	private Font holdFont;

	/**
	 * Set by sizeChanged. The key grid is drawn between gridTop and gridBottom.
	 */
	private int width, height, gridTop, gridBottom;

	// The phone key being held, 0 for none; whether its hold already ran; when it went down.
	private int heldKey = 0;

	private boolean holdDone;

	private long pressTime;

	public DashBoard(DraveLix_2 app, FakeDisplay display, Settings settings) {
		this.app = app;
		this.display = display;
		this.settings = settings;
		menuList.setTexts("Menu", "Clear");
		// app must already be assigned, because setFullScreenMode reads its commands.
		setFullScreenMode(Settings.getFullScreen());
		updateCalcFont();
		setMode(1);
	}

	/**
	 * Windowed, the screen carries the application's commands; in full screen none, so that the
	 * soft keys reach keyPressed.
	 */
	public void setFullScreenMode(boolean fullScreen) {
		super.setFullScreenMode(fullScreen);
		// Every call adds all of these commands or removes all of them, so switching the mode back
		// and forth leaves the same set.
		Command[] commands = { app.commandEquals, app.commandToArith, app.commandNext, app.commandUndo,
				app.commandConstants, app.commandSettings, app.commandHelp, app.commandExit, app.commandClear };
		for (int i = 0; i < commands.length; i++) {
			if (fullScreen)
				removeCommand(commands[i]);
			else
				addCommand(commands[i]);
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
		header.updateText(mode);
		// The header text follows the mode, and the key labels change with it.
		repaint();
	}

	/**
	 * Applies the current mode again, after the settings changed.
	 */
	public void setMode() {
		setMode(mode);
	}

	public void nextMode() {
		// Cycles forward through the modes, 6 back to 1: mode 3 gives 4.
		setMode(mode % 6 + 1);
	}

	public void equals() {
		handleFunction(FUNCTION_EQUALS);
	}

	public void setNumberFormat(int numberFormat) {
		topTextBox.setNumberFormat(numberFormat);
		repaint();
	}

	public void updateCalcFont() {
		pressFont = Settings.getFont(Font.FACE_PROPORTIONAL);
		// The hold labels use a font two sizes smaller than the press labels, so both fit in one
		// cell.
		holdFont = Settings.getFont((byte) (Settings.getFontSize() - 2), Font.FACE_PROPORTIONAL);
		// This runs the layout again with the current size. Before the first layout, width and
		// height are 0, so sizeChanged falls back to getWidth and getHeight.
		sizeChanged(width, height);
	}

	public void undo() {
		// Steps back one key action per call. The live stack becomes the saved copy itself, and
		// the newer state is dropped, with no redo kept.
		if (!undoHistory.isEmpty()) {
			calcStack = (CalcStack) undoHistory.lastElement();
			undoHistory.removeElementAt(undoHistory.size() - 1);
		}
		repaint();
	}

	/**
	 * Runs one function on the stack, first keeping a copy of it for undo. Finished values are
	 * changed in place, so the copy gets its own.
	 */
	public void handleFunction(int code) {
		// Entries being typed and operators are shared with the copy, because edits to them pop
		// them and push new elements instead of changing them in place.
		CalcStack copy = new CalcStack();
		for (int i = 0; i < calcStack.size(); i++) {
			StackElement element = (StackElement) calcStack.elementAt(i);
			copy.push(element.getCalcType() == 2 ? new StackElement(new Real(element.getValue())) : element);
		}
		// A copy is recorded even when the function turns out to change nothing, so undo can then
		// restore an equal stack.
		undoHistory.addElement(copy);

		StackElement top = calcStack.peek();
		// the number being entered, or null
		String entry = (top != null && top.getCalcType() == 1) ? top.toString() : null;
		int base = Settings.getCalcBase();

		// Only digits below the current base are entered. Code 131 gives forDigit(11, 16) = 'b',
		// entered as "B" in base 16. In base 10 the same code falls through every branch and
		// leaves the stack alone.
		if (code >= FUNCTION_DIGIT && code < FUNCTION_DIGIT + base) {
			enter(Character.toUpperCase(Character.forDigit(code - FUNCTION_DIGIT, 16)) + "");
		} else if (code >= 145 && code <= 161) {
			// Codes 145 to 161 push one of the constants from Constants, replacing a value on top.
			pushValue(new Real(Constants.constantValue(code)));
		} else if (code >= FUNCTION_CONVERSION && code < FUNCTION_CONVERSION + 34) {
			// Code 87 gives conversion (87 - 80) / 2 = 3, and it is odd, so it runs backwards from
			// m to mile.
			convert((code - FUNCTION_CONVERSION) / 2, code % 2 == 0);
		} else if (code >= FUNCTION_SIN && code <= FUNCTION_RECIPROCAL) {
			// This range is codes 20 to 32, sin through 1/x. Pi (33) is handled in the switch
			// below.
			applyFunction(code);
		} else if (code >= FUNCTION_MEMORY_RECALL && code < FUNCTION_MEMORY_CLEAR + 4) {
			// Codes 40 to 55 are four groups of four memories: recall, store, add and clear.
			useMemory(code);
		} else if (code >= FUNCTION_BASE && code < FUNCTION_BASE + 4) {
			// numbers being entered are read in the old base before it changes
			calcStack.makeAllFinished();
			Settings.setCalcBase(bases[code - FUNCTION_BASE]);
		} else if (code >= FUNCTION_ADD && code <= FUNCTION_POWER) {
			// There is no operator without something before it, and none straight after "(". This
			// return also skips the setMode repaint at the end.
			if (top == null || top.getCalcType() == 3)
				return;
			// a new operator replaces one still waiting for its operand
			if (!top.isValue())
				calcStack.pop();
			calcStack.push(code);
			// Lets the stack reduce what the new operator's priority allows, as set out in
			// StackElement.getPriority.
			calcStack.evaluate();
		} else {
			switch (code) {
			case FUNCTION_POINT:
				// A point on a finished value or after an operator starts "0.". An entry that
				// already has a point or an exponent gets no second point.
				if (entry == null)
					enter("0.");
				else if (entry.indexOf('.') < 0 && entry.indexOf('e') < 0)
					enter(".");
				break;
			case FUNCTION_EXPONENT:
				// The exponent is only offered in base 10, because 'e' is a digit in base 16.
				if (entry != null && base == 10 && entry.indexOf('e') < 0)
					enter("e");
				break;
			case FUNCTION_SIGN:
				if (entry != null) {
					// the sign of the exponent once one is being entered, else of the number
					int at = entry.indexOf('e') + 1;
					// The entry is replaced by a new string. For "1.5e3", at is 4, giving
					// "1.5e-3". Without an e, at is 0, so "12" becomes "-12" and "-12" becomes
					// "12".
					calcStack.pop();
					if (entry.startsWith("-", at))
						calcStack.push(entry.substring(0, at) + entry.substring(at + 1));
					else
						calcStack.push(entry.substring(0, at) + "-" + entry.substring(at));
				} else if (top != null && top.getCalcType() == 2)
					top.getValue().neg();
				break;
			case FUNCTION_OPEN:
				// A finished value is discarded before "(". The "(" is pushed only at the start or
				// after an operator or another "(", so it never follows a value directly.
				if (top != null && top.getCalcType() == 2)
					calcStack.pop();
				if (calcStack.peek() == null || !calcStack.peek().isValue())
					calcStack.push(3);
				break;
			case FUNCTION_CLOSE:
				// The pending operators are evaluated back to the open parenthesis only when
				// popTillNumber reports it found a number. Any entry then becomes a finished
				// value.
				if (calcStack.popTillNumber())
					calcStack.evaluateRP();
				calcStack.makeAllFinished();
				break;
			case FUNCTION_PERCENT:
				calcStack.evaluatePercent();
				break;
			case FUNCTION_EQUALS:
				calcStack.evaluateEqual();
				break;
			case FUNCTION_PI:
				pushValue(new Real(Real.PI));
				break;
			case FUNCTION_SWITCH:
				calcStack.switchOperands();
				break;
			case FUNCTION_DRG:
				Settings.nextDRG();
				break;
			case FUNCTION_FSE:
				setNumberFormat(Settings.nextLocalFSE());
				break;
			case FUNCTION_CLEAR:
				// Removes the top element, whatever its type. An entry such as "123" is pushed
				// back as "12", and a one-character entry is removed entirely.
				calcStack.pop();
				if (entry != null && entry.length() > 1)
					calcStack.push(entry.substring(0, entry.length() - 1));
				break;
			case FUNCTION_ALL_CLEAR:
				calcStack.clear();
				// Undo history is emptied too, including the copy just saved, so all clear cannot
				// be undone.
				undoHistory.removeAllElements();
				break;
			}
		}

		// With auto return on, any function run from modes 2 to 6 switches back to the arithmetic
		// keys.
		if (mode != 1 && Settings.getAutoReturnToArithmetic())
			setMode(1);
		else
			setMode(mode);
	}

	/**
	 * Appends to the number being entered; after a finished value, starts a new number in its
	 * place.
	 */
	private void enter(String characters) {
		// Appending to entry "12" with "3" gives "123". With a finished 42 on top, the 42 is
		// popped and "3" stands alone. After an operator, nothing is popped and the new entry
		// follows it.
		StackElement top = calcStack.peek();
		String entry = "";
		if (top != null && top.isValue()) {
			calcStack.pop();
			if (top.getCalcType() == 1)
				entry = top.toString();
		}
		calcStack.push(entry + characters);
	}

	/**
	 * Pushes a value, replacing a value on top.
	 */
	private void pushValue(Real value) {
		// This keeps two values from lying side by side: a constant or memory recall after a
		// number replaces that number.
		if (calcStack.peek() != null && calcStack.peek().isValue())
			calcStack.pop();
		calcStack.push(value);
	}

	/**
	 * The topmost value, finished, or null when the stack holds none.
	 */
	private Real topValue() {
		return calcStack.topMultiply(Real.ONE);
	}

	private void applyFunction(int code) {
		// Works on the Real from topValue in place and pushes nothing back. Without a value,
		// nothing happens.
		Real value = topValue();
		if (value == null)
			return;
		// angles in the DRG unit are turned into radians before sin, cos and tan, and back after
		// their inverses
		Real angleUnit = new Real(Settings.getDRG() == Settings.DRG_DEG ? 180 : 200).div(Real.PI);
		// In degrees angleUnit is 180/π, about 57.2958. For sin of 30, the value is first divided
		// to about 0.5236 rad, so sin gives 0.5. Gradians use 200/π. Radians skip both steps.
		if (Settings.getDRG() != Settings.DRG_RAD && code <= FUNCTION_TAN)
			value.div(angleUnit);
		switch (code) {
		case FUNCTION_SIN:
			value.sin();
			break;
		case FUNCTION_COS:
			value.cos();
			break;
		case FUNCTION_TAN:
			value.tan();
			break;
		case FUNCTION_ASIN:
			value.asin();
			break;
		case FUNCTION_ACOS:
			value.acos();
			break;
		case FUNCTION_ATAN:
			value.atan();
			break;
		case FUNCTION_LN:
			value.ln();
			break;
		case FUNCTION_EXP:
			value.exp();
			break;
		case FUNCTION_LOG:
			value.log10();
			break;
		case FUNCTION_TEN_POWER:
			value.exp10();
			break;
		case FUNCTION_SQUARE_ROOT:
			value.sqrt();
			break;
		case FUNCTION_SQUARE:
			value.sqr();
			break;
		case FUNCTION_RECIPROCAL:
			value.recip();
			break;
		}
		// Only the inverse functions have an angle as their result, so only they are multiplied
		// back into the chosen unit.
		if (Settings.getDRG() != Settings.DRG_RAD && code >= FUNCTION_ASIN && code <= FUNCTION_ATAN)
			value.mul(angleUnit);
	}

	private void useMemory(int code) {
		// Code 50 gives memory (50 - 40) % 4 + 1 = 3. Because 48 <= 50 < 52, it adds the top value
		// to memory 3.
		int memory = (code - FUNCTION_MEMORY_RECALL) % 4 + 1;
		if (code < FUNCTION_MEMORY_STORE) {
			pushValue(new Real(Settings.getMemory(memory)));
		} else if (code >= FUNCTION_MEMORY_CLEAR) {
			Settings.clearMemory(memory);
		} else {
			Real value = topValue();
			if (value == null)
				return;
			// Store and add take the finished top value. When the stack holds no value, they
			// return without touching the memory.
			if (code < FUNCTION_MEMORY_ADD)
				Settings.setMemory(memory, value);
			else
				Settings.addMemory(memory, value);
		}
	}

	/**
	 * Conversion n of conversionUnits, forward from its first unit to its second.
	 */
	private void convert(int conversion, boolean forward) {
		Real value = topValue();
		if (value == null)
			return;
		// These three conversions are not a plain factor: kelvin is an offset, and °F and mpg use
		// formulas. Each returns here, before the factor table.
		switch (conversion) {
		case 11:
			if (forward)
				value.add(Constants.kAt0C);
			else
				value.sub(Constants.kAt0C);
			return;
		case 15:
			if (forward)
				Constants.fToC(value);
			else
				Constants.cToF(value);
			return;
		case 16:
			if (forward)
				Constants.mpgToL100km(value);
			else
				Constants.L100kmToMpg(value);
			return;
		}
		// Index n is the factor of conversion n. Slot 11 is null, because °C/K returns above and
		// never reaches it.
		Real[] factors = { Constants.cmPerInch, Constants.cmPerFoot, Constants.mPerYd, Constants.mPerMile,
				Constants.hectarPerAcre, Constants.kmPerNmile, Constants.lPerUSGallon, Constants.kgPerLb,
				Constants.wPerHp, Constants.jPerKcal, Constants.mjPerKwh, null, Constants.gPerOz, Constants.paPerBar,
				Constants.paPerMmhg };
		// Forward multiplies by the factor of the second unit per first unit: inches times
		// cmPerInch give cm.
		if (forward)
			calcStack.topMultiply(factors[conversion]);
		else
			calcStack.topDivide(factors[conversion]);
	}

	/**
	 * The label of a function in the Settings.getSafeStringsMode() variant.
	 */
	private static String functionLabel(int code) {
		// In nice mode the labels use symbols such as an arrow, √ and π. In safe mode they use
		// plain ASCII and drop the degree sign. The remaining mode keeps ±, × and ÷ but spells out
		// sqrt and pi.
		byte safe = Settings.getSafeStringsMode();
		boolean nice = safe == Settings.SAFE_STRINGS_NICE;
		boolean simple = safe == Settings.SAFE_STRINGS_SAFE;
		if (code >= FUNCTION_DIGIT && code < FUNCTION_DIGIT + 16)
			return "" + Character.toUpperCase(Character.forDigit(code - FUNCTION_DIGIT, 16));
		if (code >= FUNCTION_CONVERSION && code < FUNCTION_CONVERSION + 34) {
			// first is the even code of the pair. Code 87 gives first 6, and its label is
			// conversionUnits[7] + ">" + conversionUnits[6], that is "m>mile". An even code reads
			// its pair in order.
			int first = code - FUNCTION_CONVERSION - code % 2;
			String label = conversionUnits[first + code % 2] + (nice ? "\u2192" : ">")
					+ conversionUnits[first + 1 - code % 2];
			// In safe mode, code 102 turns "°C>K" into " C>K", then trims it to "C>K".
			return simple ? label.replace('\u00b0', ' ').trim() : label;
		}
		if (code >= FUNCTION_MEMORY_RECALL && code < FUNCTION_MEMORY_CLEAR + 4)
			return new String[] { "MR", "MS", "M+", "MC" }[(code - FUNCTION_MEMORY_RECALL) / 4]
					+ ((code - FUNCTION_MEMORY_RECALL) % 4 + 1);
		if (code >= FUNCTION_BASE && code < FUNCTION_BASE + 4)
			return baseNames[code - FUNCTION_BASE];
		switch (code) {
		case FUNCTION_POINT:
			return ".";
		case FUNCTION_EXPONENT:
			return "Exp";
		case FUNCTION_SIGN:
			return simple ? "+/-" : "\u00b1";
		case FUNCTION_ADD:
			return "+";
		case FUNCTION_SUBTRACT:
			return "-";
		case FUNCTION_MULTIPLY:
			return simple ? "*" : "\u00d7";
		case FUNCTION_DIVIDE:
			return simple ? "/" : "\u00f7";
		case FUNCTION_POWER:
			return "^";
		case FUNCTION_OPEN:
			return "(";
		case FUNCTION_CLOSE:
			return ")";
		case FUNCTION_PERCENT:
			return "%";
		case FUNCTION_EQUALS:
			return "=";
		case FUNCTION_SIN:
			return "sin";
		case FUNCTION_COS:
			return "cos";
		case FUNCTION_TAN:
			return "tan";
		case FUNCTION_ASIN:
			return "asin";
		case FUNCTION_ACOS:
			return "acos";
		case FUNCTION_ATAN:
			return "atan";
		case FUNCTION_LN:
			return "ln";
		case FUNCTION_EXP:
			return "e^x";
		case FUNCTION_LOG:
			return "log";
		case FUNCTION_TEN_POWER:
			return "10^x";
		case FUNCTION_SQUARE_ROOT:
			return nice ? "\u221a" : "sqrt";
		case FUNCTION_SQUARE:
			return simple ? "x^2" : "x\u00b2";
		case FUNCTION_RECIPROCAL:
			return "1/x";
		case FUNCTION_PI:
			return nice ? "\u03c0" : "pi";
		case FUNCTION_SWITCH:
			return nice ? "x\u2194y" : "x<>y";
		case FUNCTION_DRG:
			return "DRG";
		case FUNCTION_FSE:
			return "FSE";
		}
		// FUNCTION_NONE and any code not listed get an empty label, so their cells show nothing.
		return "";
	}

	/**
	 * The functions of the 12 keys in the current mode, on a press or a hold.
	 */
	private int[] keyFunctions(boolean hold) {
		// The alternative layout replaces only mode 1. The other modes always use the table rows.
		if (mode == 1 && Settings.getUseAlternativeLayout())
			return hold ? alternativeArithmeticHold : alternativeArithmeticPress;
		return (hold ? holdFunctions : pressFunctions)[mode - 1];
	}

	/**
	 * The grid position of a phone key (1-9, *, 0, # give 0-11), or -1.
	 */
	private static int gridIndex(int key) {
		// The nine digit keys map by their distance from KEY_1, so the grid runs row by row like
		// the keypad. The value -1 marks keys outside the grid.
		if (key >= Key.KEY_1 && key <= Key.KEY_9)
			return key - Key.KEY_1;
		if (key == Key.KEY_STAR)
			return 9;
		if (key == Key.KEY_0)
			return 10;
		if (key == Key.KEY_POUND)
			return 11;
		return -1;
	}

	private void runKey(int key, boolean hold) {
		if (hold)
			Settings.markRepeat(display);
		// C is not in the grid. A press removes the top element or the last typed character, and a
		// hold clears everything.
		if (key == Key.KEY_C)
			handleFunction(hold ? FUNCTION_ALL_CLEAR : FUNCTION_CLEAR);
		else if (keyFunctions(hold)[gridIndex(key)] != FUNCTION_NONE)
			handleFunction(keyFunctions(hold)[gridIndex(key)]);
	}

	public void keyPressed(int keyCode) {
		MultiME.globalKeyPressed(this, keyCode);
	}

	/**
	 * Phone keys and C wait for their release or hold; the others act at once.
	 */
	public void __keyPressed(int keyCode) {
		// Grid keys and C do nothing yet: the release or the first repeat decides between press
		// and hold. Arrow, fire and soft keys act at once.
		int key = Key.keyCode2Key(keyCode, this);
		if (gridIndex(key) >= 0 || key == Key.KEY_C) {
			heldKey = key;
			holdDone = false;
			pressTime = System.currentTimeMillis();
			return;
		}
		switch (key) {
		case Key.KEY_DOWN:
			nextMode();
			break;
		case Key.KEY_UP:
			// Steps back one mode with wraparound: (1 + 4) % 6 + 1 = 6, and (2 + 4) % 6 + 1 = 1.
			setMode((mode + 4) % 6 + 1);
			break;
		case Key.KEY_FIRE:
			setMode(1);
			break;
		case Key.KEY_LEFT:
		case Key.KEY_BACK:
			undo();
			break;
		case Key.KEY_RIGHT:
		case Key.KEY_SEND:
			equals();
			break;
		case Key.KEY_SOFTLEFT:
			Menu.show(app, display, settings, this, true);
			break;
		case Key.KEY_SOFTRIGHT:
			handleFunction(FUNCTION_CLEAR);
			break;
		}
	}

	public void keyRepeated(int keyCode) {
		MultiME.globalKeyRepeated(this, keyCode);
	}

	/**
	 * With repeat events, the first repeat of a held key runs its hold function.
	 */
	public void __keyRepeated(int keyCode) {
		// holdDone makes sure only the first repeat of a hold runs the function. Later repeats and
		// the release then do nothing.
		if (heldKey != 0 && !holdDone && Settings.hasRepeat()) {
			holdDone = true;
			runKey(heldKey, true);
		}
	}

	public void keyReleased(int keyCode) {
		MultiME.globalKeyReleased(this, keyCode);
	}

	/**
	 * A key whose hold has not run yet runs its press function, or without repeat events its hold
	 * function when it was held HOLD_MILLIS.
	 */
	public void __keyReleased(int keyCode) {
		if (heldKey != 0 && !holdDone)
			runKey(heldKey, !Settings.hasRepeat() && System.currentTimeMillis() - pressTime >= HOLD_MILLIS);
		// Cleared on every release, so a release with no recorded press is ignored.
		heldKey = 0;
	}

	/**
	 * Lays out header, text boxes, key grid and, in full screen, the menu bar. 0 keeps the current
	 * size.
	 */
	public void sizeChanged(int w, int h) {
		width = (w == 0) ? getWidth() : w;
		height = (h == 0) ? getHeight() : h;
		// The areas stack from the top: the header, the stack box if shown, the top-element box,
		// then the grid down to the bottom or to the menu bar in full screen.
		header.updateSize(width, 0);
		gridTop = header.getHeight();
		if (Settings.getDoDisplayStack()) {
			stackTextBox.updateSize(gridTop, width);
			gridTop += stackTextBox.getHeight();
		}
		topTextBox.updateSize(gridTop, width);
		gridTop += topTextBox.getHeight();
		gridBottom = height;
		if (Settings.getFullScreen()) {
			menuList.updateSize(width, height);
			gridBottom -= menuList.getHeight();
		}
		repaint();
	}

	public void paint(Graphics g) {
		// The canvas is cleared to white each time, because every area is drawn in full on each
		// paint.
		g.setClip(0, 0, width, height);
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);

		// The header and both boxes take their text from the current state here, so any change to
		// calcStack shows on the next repaint.
		header.updateText(mode);
		header.paint(g);
		if (Settings.getDoDisplayStack()) {
			stackTextBox.setContent(calcStack);
			stackTextBox.paint(g);
		}
		topTextBox.setContent(calcStack.peek());
		topTextBox.paint(g);

		int[] press = keyFunctions(false);
		int[] hold = keyFunctions(true);
		// Integer division leaves any remainder blank: a 176-pixel width gives 58-pixel cells and
		// 2 spare pixels on the right.
		int cellWidth = width / 3;
		int cellHeight = (gridBottom - gridTop) / 4;
		// Labels too long for a cell are cut at the grid edge instead of drawing over the boxes
		// above or the menu bar below.
		g.setClip(0, gridTop, width, gridBottom - gridTop);
		for (int i = 0; i < 12; i++) {
			int x = (i % 3) * cellWidth;
			int y = gridTop + (i / 3) * cellHeight;
			g.setColor(0x808080);
			g.drawRect(x, y, cellWidth - 1, cellHeight - 1);
			g.setColor(0);
			g.setFont(pressFont);
			// The press label sits at the top left of the cell, and the hold label at the bottom
			// right in the smaller hold font.
			g.drawString(functionLabel(press[i]), x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
			g.setFont(holdFont);
			g.drawString(functionLabel(hold[i]), x + cellWidth - 2, y + cellHeight - 1, Graphics.BOTTOM
					| Graphics.RIGHT);
		}

		if (Settings.getFullScreen())
			menuList.paint(g);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.DashBoard");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
