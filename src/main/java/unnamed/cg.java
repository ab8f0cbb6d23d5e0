package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * The menu canvas over the panels: one item per panel, and Options.
 */
public final class cg extends BaseCanvas
{
	public bn a;
	// the player; nothing here plays, so it stays null
	public Player a_6=null;
	// the panel current when the menu opened, and the number of panels
	public int a_4;
	public int a_2;
	// set once MenuList closes the menu
	public boolean d_2=false;
	
	public cg(bn panels)
	{
		a=panels;
		pages=panels;
		mode=1;
		a_2=panels.a_2.length;
		panels.a_4=this;
	}
	
	public void initGame()
	{
		a_4=a.a_3;
		background=Image.createImage(getWidth(),getHeight());
		a.paint(background.getGraphics());
		view=new aw(-1,null);
		for(int i=0;i<a_2;i++)
		{
			view.a_7(new aw(i,i==0?cz.fa:cz.fb));
		}
		view.a_7(new aw(a_2,cz.fc));
	}
	
	public void select(int id,String label)
	{
		if(id<a_2)
		{
			a.a_8(id);
			FakeDisplay.getDisplay(MiniCommander.a).setCurrent(a);
		}
		else
		{
			FakeDisplay.getDisplay(MiniCommander.a).setCurrent(new MenuList(this));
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
