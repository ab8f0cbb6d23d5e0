/*
 * Wraps an LCDUI font with its line height read once, and draws as much of a string as fits a
 * width, reporting how many characters it drew.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The font of the panels and of TextScroller.
 */
public final class TextFont
{
	public Font font;
	// Line height.
	public int height;
	
	public TextFont(Font font)
	{
		this.font=font;
		height=font.getHeight();
	}
	
	/**
	 * Draws the longest head of s that fits width, and puts its length in count[0]: at least 1
	 * for a non-empty string, so that callers always advance.
	 */
	public final void drawHead(Graphics g,String s,int x,int y,int width,int color,int[] count)
	{
		int n=s.length();
		// Drops characters from the end until the head fits, but never below one: if even the
		// first character is wider than width, it is still drawn and count[0] is 1. An empty
		// string skips the loop and gives 0.
		while(n>1&&font.substringWidth(s,0,n)>width)
		{
			n--;
		}
		g.setFont(font);
		g.setColor(color);
		g.drawSubstring(s,0,n,x,y,Graphics.TOP|Graphics.LEFT);
		count[0]=n;
	}
	
	static
	{
		MultiME.classLoaded("by");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("by");
	}

	public static void staticSuperCleaningRoutine(){}
}
