package unnamed;

import multime.MultiME;

/**
 * The strings of the screens.
 */
public final class cz
{
	public static final String az="Now playing";
	public static final String ew="About";
	public static final String ay="MiniCommander\nTwo panels and a menu.";
	public static final String eA="Close";
	public static final String eB="Back";
	// Labels of the menu canvas.
	public static final String fa="Left panel";
	public static final String fb="Right panel";
	public static final String fc="Options";
	
	static
	{
		MultiME.classLoaded("cz");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("cz");
	}

	public static void staticSuperCleaningRoutine(){}
}
