/*
 * Starts the app by building the panels screen and the menu canvas over it, then showing the menu.
 */
package unnamed;

import multime.FakeMIDlet;
import multime.MultiME;

/**
 * The MIDlet: the panels screen with the menu canvas over it.
 */
public class MiniCommander extends FakeMIDlet
{
	// The running instance; the screens reach the display through it.
	public static MiniCommander instance;
	
	public void startApp()
	{
		// Set before any screen is built, since every screen reaches the display through this
		// field.
		instance=this;
		MenuCanvas menu=new MenuCanvas(new PanelsScreen());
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
