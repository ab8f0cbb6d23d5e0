package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class TextScroller
{
	public Image image;
	private Graphics g;
	private TextFont font;
	private int cy;
	
	static
	{
		MultiME.classLoaded("k");
	}
	
	public TextScroller(int w,int h,TextFont font)
	{
		image=Image.createImage(w,h);
		g=image.getGraphics();
		this.font=font;
		// cy is the top of the bottom line; for example, h=100 with a line height of 12 gives 88.
		cy=h-font.height;
		clear();
	}
	
	public final void clear()
	{
		g.setColor(0x000000);
		g.fillRect(0,0,image.getWidth(),image.getHeight());
	}
	
	// moves the text up by one line and blanks the bottom line
	private void scroll()
	{
		g.copyArea(0,font.height,image.getWidth(),cy,0,0,Graphics.TOP|Graphics.LEFT);
		g.setColor(0x000000);
		g.fillRect(0,cy,image.getWidth(),font.height);
	}
	
	/**
	 * Each pass scrolls up one line and draws the remaining text on the bottom line. count[0] must
	 * be above 0 or the loop never ends. Empty text draws nothing.
	 */
	public final synchronized void print(String text,int color)
	{
		int tl=text.length();
		int[] count=new int[1];
		int i=0;
		while(tl>0)
		{
			scroll();
			font.drawHead(g,text.substring(i,text.length()),0,cy,image.getWidth(),color,count);
			tl-=count[0];
			i+=count[0];
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("k");
	}

	public static void staticSuperCleaningRoutine(){}
}
