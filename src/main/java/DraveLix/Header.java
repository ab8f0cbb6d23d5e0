/*
 * Holds and paints a one-line strip of text in fixed colours at the top of the screen. updateText
 * picks the text from a position number, and setText builds a default title from the Settings base
 * and FSE strings whenever the text is null or short. updateSize takes the strip's height from the
 * font, not from the caller.
 */
package DraveLix;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class Header
{

	public static final int COLOR_TEXT = 0x000000;
	public static final int COLOR_BACKGROUND = 0xE8E8F0;

	private Font textFont;

	private int width;
	private int height;

	private String text = "";


    static
    {
        MultiME.classLoaded("DraveLix.Header");
    }

    
	/**
	 * Sizing here sets the font and height at once; width stays 0 until setWidth or updateSize
	 * gives it a value.
	 */
	public Header()
	{
		updateSize(0, 0);
	}

	public void updateText(int numberPos)
	{
		// Positions 1, 6 and any unlisted number all give the plain default title.
		switch (numberPos){
			case 1:
				setText(null);
				break;
			case 2:
				setText(Settings.getDRGString());
				break;
			case 3:
				setText(Settings.getMemoryStringShort());
				break;
			case 4:
				setText("Conversions1");
				break;
			case 5:
				setText("Conversions2");
				break;
			case 6:
				setText(null);
				break;
			default:
				setText(null);
				break;
		}
	}


	private void setText(String text)
	{
		String fse = Settings.getLocalNFSEString();
		String hexbin = Settings.getCalcBaseString();

		// Null or a text under 5 characters is appended to "DraveLix" along with the non-empty base
		// and FSE strings. "Conversions1", at 12 characters, replaces the header text outright.
		if (text == null || text.length() < 5){
			this.text = "DraveLix";
			if (hexbin != null && hexbin.length() > 0) this.text += " - " + hexbin;
			if (fse != null && fse.length() > 0) this.text += " - " + fse;
			if (text != null) this.text += " - " + text;
		} else this.text = text;
	}

	public int getHeight()
	{
		return height;
	}

	public void setWidth(int w)
	{
		width = w;
	}

	/**
	 * The height argument is overwritten by the font height; the font is two steps below
	 * Settings.getFontSize().
	 */
	public void updateSize(int width, int height)
	{
		this.width = width;
		this.height = height;

		textFont = Settings.getFont((byte)(Settings.getFontSize() - 2), 64, 2);

		this.height = textFont.getHeight();
	}

	protected void paint(Graphics g)
	{
		// Clipping to the strip keeps the background and text from drawing over the content below.
		g.setClip(0, 0, width, height);

		g.setColor(COLOR_BACKGROUND);
		g.fillRect(0, 0, width, height);

		g.setColor(COLOR_TEXT);

		g.setFont(textFont);
		if (text != null)
			g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
	}


	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("DraveLix.Header");
	}


	public static void staticSuperCleaningRoutine()
	{
	}

}
