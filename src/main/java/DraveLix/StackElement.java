/*
 * Holds one stack entry: an operator or parenthesis by its type alone, a finished value as a Real,
 * or a typed number as its string. getPriority ranks the operators for evaluation, and toString
 * shows each type as the screen needs it.
 */
package DraveLix;

import multime.MultiME;

import ral.Real;

/**
 * One element of the CalcStack. Types: 1 a number still being entered (its string, read in the
 * current number base), 2 a finished value, 3 an open parenthesis, 4 +, 5 -, 6 *, 7 /, 8 ^.
 */
public class StackElement {

	static {
		MultiME.classLoaded("DraveLix.StackElement");
	}

	private int calcType;

	private Real value;

	private String valueString;

	public StackElement(int calcType) {
		this.calcType = calcType;
	}

	public StackElement(Real value) {
		calcType = 2;
		this.value = value;
	}

	public StackElement(String valueString) {
		calcType = 1;
		this.valueString = valueString;
	}

	public int getCalcType() {
		return calcType;
	}

	public boolean isValue() {
		return calcType == 1 || calcType == 2;
	}

	/**
	 * A finished value is returned itself, so changes to it change the element; a number being
	 * entered gives a new Real each time. Other types give null.
	 */
	public Real getValue() {
		// The string is read in the current number base on each call, so the same entry gives a
		// different value after a base change.
		if (calcType == 1)
			return new Real(valueString, CalcTextBox.getNumberBase());
		return value;
	}

	/**
	 * "(" is lowest, so that evaluateRP stops at it; + and - are below * and /, and ^ is highest.
	 */
	public int getPriority() {
		switch (calcType) {
		case 4:
		case 5:
			return 1;
		case 6:
		case 7:
			return 2;
		case 8:
			return 3;
		default:
			return 0;
		}
	}

	public String toString() {
		return toString(null);
	}

	/**
	 * A number being entered shows as typed; a finished value in the format, or the library's
	 * default without one.
	 */
	public String toString(Real.NumberFormat format) {
		switch (calcType) {
		case 1:
			return valueString;
		case 2:
			return format == null ? value.toString() : value.toString(format);
		default:
			// The type indexes the string. Type 3 gives "(", type 4 gives "+" and type 8 gives
			// "^". Types 1 and 2 are handled above.
			return "???(+-*/^".substring(calcType, calcType + 1);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.StackElement");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
