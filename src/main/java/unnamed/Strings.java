/*
 * Fixed labels for the screens. MenuCanvas labels panel 0 with LEFT_PANEL, any other panel with
 * RIGHT_PANEL and its last item with OPTIONS, and NowPlayingScreen prints NOW_PLAYING as its first
 * line.
 */
package unnamed;

import multime.MultiME;

/**
 * The strings of the screens.
 */
public final class Strings
{
	public static final String NOW_PLAYING="Now playing";
	public static final String ABOUT="About";
	public static final String ABOUT_TEXT="MiniCommander\nTwo panels and a menu.";
	public static final String CLOSE="Close";
	public static final String BACK="Back";
	// Labels of the menu canvas.
	public static final String LEFT_PANEL="Left panel";
	public static final String RIGHT_PANEL="Right panel";
	public static final String OPTIONS="Options";
	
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
