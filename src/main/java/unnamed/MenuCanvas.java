/*
 * Builds the top-level menu over a PanelsScreen and acts on the item picked. The constructor links
 * the two screens both ways, setting panels.menu so that the panels screen can bring this canvas
 * back. initGame records the current panel, paints the panels into a background image and builds
 * the items. select either switches panels and returns to them or opens MenuList.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * The menu canvas over the panels: one item per panel, and Options.
 */
public final class MenuCanvas extends BaseCanvas
{
	public PanelsScreen panels;
	// the player; nothing here plays, so it stays null
	public Player player=null;
	// the panel current when the menu opened, and the number of panels
	public int openedPanel;
	public int panelCount;
	// set once MenuList closes the menu
	public boolean closed=false;
	
	public MenuCanvas(PanelsScreen panels)
	{
		this.panels=panels;
		pages=panels;
		mode=1;
		panelCount=panels.panels.length;
		panels.menu=this;
	}
	
	public void initGame()
	{
		openedPanel=panels.current;
		background=Image.createImage(getWidth(),getHeight());
		panels.paint(background.getGraphics());
		view=new Menu(-1,null);
		for(int i=0;i<panelCount;i++)
		{
			// Panel 0 gets the Left panel label and every other panel gets Right panel. Options
			// takes id panelCount, which is how select tells it apart from the panels.
			view.add(new Menu(i,i==0?Strings.LEFT_PANEL:Strings.RIGHT_PANEL));
		}
		view.add(new Menu(panelCount,Strings.OPTIONS));
	}
	
	public void select(int id,String label)
	{
		if(id<panelCount)
		{
			panels.selectPanel(id);
			FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(panels);
		}
		else
		{
			FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(new MenuList(this));
		}
	}
	
	static
	{
		MultiME.classLoaded("cg");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("cg");
	}

	public static void staticSuperCleaningRoutine(){}
}
