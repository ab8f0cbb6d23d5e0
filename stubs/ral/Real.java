/*
 * Stand-in for the ral (REAL) floating point library that the calculator computes with. Only the
 * members the project calls; the value is held in a double. Mutators change the Real in place and
 * return it, as the library's do.
 */
package ral;

import java.math.BigDecimal;
import java.math.MathContext;

public final class Real {

	public static final Real ONE = new Real(1);

	public static final Real PI = new Real(Math.PI);

	private double value;

	public static class NumberFormat {

		public static final int FSE_NONE = 0;

		public static final int FSE_FIX = 1;

		public static final int FSE_SCI = 2;

		public static final int FSE_ENG = 3;

		public int fse = FSE_NONE;

		public int base = 10;

		public int maxwidth = 30;
	}

	public Real() {
	}

	public Real(int i) {
		value = i;
	}

	public Real(Real r) {
		value = r.value;
	}

	public Real(String s) {
		this(s, 10);
	}

	/**
	 * Reads digits of the given base with an optional sign and point; in base 10 an exponent
	 * after "e" too. An unfinished entry reads as far as it goes ("3e" is 3, "-" is 0).
	 */
	public Real(String s, int base) {
		boolean negative = false, fraction = false;
		double scale = 1;
		int i = 0;
		if (s.startsWith("-")) {
			negative = true;
			i = 1;
		}
		for (; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '.') {
				fraction = true;
			} else if (base == 10 && (c == 'e' || c == 'E')) {
				break;
			} else {
				int digit = Character.digit(c, base);
				if (digit < 0)
					throw new NumberFormatException(s);
				value = value * base + digit;
				if (fraction)
					scale *= base;
			}
		}
		int exponent = 0;
		if (i + 1 < s.length() && !s.substring(i + 1).equals("-"))
			exponent = Integer.parseInt(s.substring(s.charAt(i + 1) == '+' ? i + 2 : i + 1));
		value = new BigDecimal(value).divide(new BigDecimal(scale)).scaleByPowerOfTen(exponent).doubleValue();
		if (negative)
			value = -value;
	}

	/**
	 * sign != 0 is negative; the value is mantissa * 2^(exponent - 0x40000000 - 62).
	 */
	public Real(int sign, int exponent, long mantissa) {
		// The library keeps this 63-bit mantissa exactly. This stub rounds it to a double's 53
		// bits, so low bits of large mantissas are lost.
		value = (sign != 0 ? -1 : 1) * (double) mantissa * Math.pow(2, exponent - 0x40000000 - 62);
	}

	private Real(double d) {
		value = d;
	}

	private Real set(double d) {
		value = d;
		return this;
	}

	public Real assign(Real r) {
		return set(r.value);
	}

	public Real assign(int i) {
		return set(i);
	}

	/**
	 * Reads the 12 bytes that toBytes writes.
	 */
	public Real assign(byte[] data, int offset) {
		long bits = 0;
		for (int i = 0; i < 8; i++)
			bits = (bits << 8) | (data[offset + i] & 0xFF);
		return set(Double.longBitsToDouble(bits));
	}

	/**
	 * The library stores its own sign, exponent and mantissa in these 12 bytes. This stub writes
	 * the double's bits big-endian in bytes 0 to 7 and zeros in 8 to 11, so stored bytes do not
	 * carry over between the two.
	 */
	public void toBytes(byte[] data, int offset) {
		long bits = Double.doubleToLongBits(value);
		for (int i = 0; i < 12; i++)
			data[offset + i] = (byte) (i < 8 ? bits >>> (56 - 8 * i) : 0);
	}

	public Real add(Real r) {
		return set(value + r.value);
	}

	public Real add(int i) {
		return set(value + i);
	}

	public Real sub(Real r) {
		return set(value - r.value);
	}

	public Real sub(int i) {
		return set(value - i);
	}

	public Real mul(Real r) {
		return set(value * r.value);
	}

	public Real mul(int i) {
		return set(value * i);
	}

	public Real div(Real r) {
		return set(value / r.value);
	}

	public Real div(int i) {
		return set(value / i);
	}

	public Real neg() {
		return set(-value);
	}

	public Real pow(Real r) {
		return set(Math.pow(value, r.value));
	}

	public Real floor() {
		return set(Math.floor(value));
	}

	public Real sqrt() {
		return set(Math.sqrt(value));
	}

	public Real sqr() {
		return set(value * value);
	}

	public Real recip() {
		return set(1 / value);
	}

	public Real sin() {
		return set(Math.sin(value));
	}

	public Real cos() {
		return set(Math.cos(value));
	}

	public Real tan() {
		return set(Math.tan(value));
	}

	public Real asin() {
		return set(Math.asin(value));
	}

	public Real acos() {
		return set(Math.acos(value));
	}

	public Real atan() {
		return set(Math.atan(value));
	}

	public Real ln() {
		return set(Math.log(value));
	}

	public Real exp() {
		return set(Math.exp(value));
	}

	public Real log10() {
		return set(Math.log10(value));
	}

	public Real exp10() {
		return set(Math.pow(10, value));
	}

	public int toInteger() {
		return (int) value;
	}

	public String toString() {
		return toString(new NumberFormat());
	}

	/**
	 * At most maxwidth characters where the value allows: fewer digits are shown until it fits.
	 * In base 10 FSE_NONE gives plain digits, or an exponent when only that fits; FSE_FIX plain
	 * digits only; FSE_SCI one digit before the point; FSE_ENG an exponent that is a multiple of 3.
	 */
	public String toString(NumberFormat format) {
		if (Double.isNaN(value))
			return "nan";
		if (Double.isInfinite(value))
			return value < 0 ? "-inf" : "inf";
		int width = format.maxwidth > 0 ? format.maxwidth : 30;
		String s = null;
		for (int digits = format.base == 10 ? 15 : 64; digits > 0; digits--) {
			if (format.base != 10)
				s = toBaseString(format.base, digits);
			else if (format.fse == NumberFormat.FSE_NONE || format.fse == NumberFormat.FSE_FIX) {
				s = toString(digits, -1);
				if (s.length() > width && format.fse == NumberFormat.FSE_NONE)
					s = toString(digits, 1);
			} else
				s = toString(digits, format.fse == NumberFormat.FSE_ENG ? 3 : 1);
			if (s.length() <= width)
				break;
		}
		return s;
	}

	/**
	 * Base 10 with the given significant digits: plain for step -1, else with an exponent that is
	 * a multiple of step.
	 */
	private String toString(int digits, int step) {
		if (value == 0)
			return "0";
		BigDecimal d = new BigDecimal(value).round(new MathContext(digits));
		if (step < 0)
			return d.stripTrailingZeros().toPlainString();
		int exponent = d.precision() - d.scale() - 1;
		exponent -= ((exponent % step) + step) % step;
		return d.movePointLeft(exponent).stripTrailingZeros().toPlainString() + "e" + exponent;
	}

	/**
	 * Another base: the integer part, then fraction digits up to the given count of digits.
	 */
	private String toBaseString(int base, int digits) {
		double abs = Math.abs(value);
		double whole = Math.floor(abs);
		StringBuffer s = new StringBuffer(Long.toString((long) whole, base).toUpperCase());
		double fraction = abs - whole;
		if (fraction > 0 && digits > s.length()) {
			s.append('.');
			for (int i = s.length(); i <= digits && fraction > 0; i++) {
				fraction *= base;
				s.append(Character.toUpperCase(Character.forDigit((int) fraction, base)));
				fraction -= Math.floor(fraction);
			}
		}
		return (value < 0 ? "-" : "") + s;
	}
}
