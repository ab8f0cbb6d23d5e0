package unnamed;

import multime.FakeMIDlet;
import multime.MultiME;

/**
 * The MIDlet: the panels screen with the menu canvas over it.
 */
public class MiniCommander extends FakeMIDlet
{
	// The running instance; the screens reach the display through it.
	public static MiniCommander a;
	
	public void startApp()
	{
		a=this;
		cg menu=new cg(new bn());
		menu.show(menu);
	}
	
	public void pauseApp(){}
	
	public void destroyApp(boolean unconditional){}
	
	static
	{
		MultiME.classLoaded("MiniCommander");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("MiniCommander");
	}

	public static void staticSuperCleaningRoutine(){}
}
