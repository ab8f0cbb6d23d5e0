package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The font of the panels and of TextScroller.
 */
public final class by
{
	public Font a;
	// Line height.
	public int a_2;
	
	public by(Font font)
	{
		a=font;
		a_2=font.getHeight();
	}
	
	/**
	 * Draws the longest head of s that fits width, and puts its length in count[0]: at least 1
	 * for a non-empty string, so that callers always advance.
	 */
	public final void b(Graphics g,String s,int x,int y,int width,int color,int[] count)
	{
		int n=s.length();
		while(n>1&&a.substringWidth(s,0,n)>width)
		{
			n--;
		}
		g.setFont(a);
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
