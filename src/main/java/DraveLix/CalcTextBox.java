/*
 * Draws a one-line, right-aligned strip that shows either one stack element or a whole CalcStack.
 * The Real.NumberFormat it uses is static and shared by every instance, so a base or format change
 * made through one box affects all of them.
 */
package DraveLix;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

import ral.Real;

public class CalcTextBox {

	private Font textFont;

	private int top;

	private int width;

	private int height;

	private static Real.NumberFormat format;

	private String text = "";

	static {
		MultiME.classLoaded("DraveLix.CalcTextBox");
		format = new Real.NumberFormat();
	}

	public CalcTextBox() {
		format.fse = internalFormatToRealFormat(Settings.getNFSE());
		updateSize(0, 0);
	}

	public int getHeight() {
		return height;
	}

	public void setNumberFormat(int numberFormat) {
		format.fse = internalFormatToRealFormat(numberFormat);
	}

	public static int getNumberBase() {
		return format.base;
	}

	public static void setNumberBase(int base) {
		format.base = base;
	}

	/**
	 * maxwidth counts whole '0' glyphs that fit inside the border: a width of 122 with a 6-pixel
	 * '0' gives floor(120 / 6) = 20 characters.
	 */
	public void updateSize(int top, int width) {
		Real mw = new Real();

		this.top = top;
		this.width = width;

		textFont = Settings.getFont(32);
		height = textFont.getHeight() + 2;

		format.maxwidth = mw.assign(width - 2).div(textFont.charWidth('0')).floor().toInteger();
	}

	// Maps the settings number format to the Real library's fse value
	private int internalFormatToRealFormat(int internalFormat) {
		switch (internalFormat) {
		case 1:
			return 0;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 1;
		default:
			return 0;
		}
	}

	// Paint this textbox
	protected void paint(Graphics g) {
		// The border rectangle runs from x = -1 to x = width, so both side edges fall outside the
		// clip and only its top and bottom lines appear.
		g.setClip(0, top, width, height);
		g.setColor(0xffffff);
		g.fillRect(0, top, width, height);
		g.setColor(0);
		g.drawRect(-1, top, width + 1, height - 1);

		g.setFont(textFont);
		if (text != null) {
			g.drawString(text, width - 1, top + 2, Graphics.RIGHT | Graphics.TOP);
		}
	}

	public void setContent(StackElement top) {
		if (top == null)
			text = "";
		else
			text = top.toString(format);
	}

	public void setContent(CalcStack calcStack) {
		if (calcStack == null)
			text = "";
		else
			text = calcStack.toString(format);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.CalcTextBox");
		format = new Real.NumberFormat();
	}

	public static void staticSuperCleaningRoutine() {
		format = null;
	}
}
