/*
 * Draws two panels side by side, each with a header bar and a cursor bar, blue for the current
 * panel and grey for the other. The constructor sets the static font that the other screens share,
 * splits the width evenly and puts each panel's rows one line below the top. selectPanel changes
 * the current panel and repaints. A key press hands control back to the menu canvas, which must
 * already have set menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * The panels screen: two panels side by side, one of them current. A key on it opens the menu
 * again.
 */
public final class PanelsScreen extends Canvas implements PublicKeys
{
	public Panel[] panels;
	public int current=0;
	// the menu canvas over these panels
	public MenuCanvas menu;
	public static TextFont font;
	
	public PanelsScreen()
	{
		setFullScreenMode(true);
		font=new TextFont(Font.getDefaultFont());
		panels=new Panel[2];
		for(int i=0;i<panels.length;i++)
		{
			panels[i]=new Panel();
			// With a width of 240, the panels start at 0 and 120.
			panels[i].x=i*getWidth()/panels.length;
			panels[i].cursorX=4;
			panels[i].top=font.height;
		}
	}
	
	// makes panel i current, kept in range
	public final void selectPanel(int i)
	{
		// Keeps the index in range: 5 selects panel 1 and -1 selects panel 0.
		current=Util.bound(i,panels.length);
		repaint();
	}
	
	public void paint(Graphics g)
	{
		int w=getWidth()/panels.length;
		g.setColor(0xFFFFFF);
		g.fillRect(0,0,getWidth(),getHeight());
		for(int i=0;i<panels.length;i++)
		{
			Panel p=panels[i];
			g.setColor(i==current?0x3060C0:0xC0C0C0);
			g.fillRect(p.x,0,w,p.top);
			g.fillRect(p.x+1,p.top+font.height*(p.cursorRow-p.firstRow),w-2,font.height);
			g.setColor(0x000000);
			g.drawRect(p.x,0,w-1,getHeight()-1);
		}
	}
	
	public void keyPressed(int keyCode)
	{
		MultiME.globalKeyPressed(this,keyCode);
	}
	
	public void keyRepeated(int keyCode)
	{
		MultiME.globalKeyRepeated(this,keyCode);
	}
	
	public void keyReleased(int keyCode)
	{
		MultiME.globalKeyReleased(this,keyCode);
	}
	
	public void __keyPressed(int keyCode)
	{
		menu.show(menu);
	}
	
	public void __keyRepeated(int keyCode){}
	
	public void __keyReleased(int keyCode){}
	
	static
	{
		MultiME.classLoaded("bn");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bn");
	}

	public static void staticSuperCleaningRoutine(){}
}
