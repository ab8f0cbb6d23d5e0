/*
 * Public static settings with their start values. Any class can change them at any time. With the
 * defaults, a held arrow repeats at 400, 550 and 700 ms.
 */
package unnamed;

import multime.MultiME;

/**
 * Settings that BaseCanvas reads.
 */
public final class Config
{
	// Screen turn: 0 none, 1 a quarter, any other value three quarters.
	public static int turn=0;
	// Milliseconds before a held arrow first repeats, and between the repeats after it.
	public static int repeatDelay=400;
	public static int repeatInterval=150;
	// Pointer input on.
	public static boolean pointer=true;
	
	static
	{
		MultiME.classLoaded("h");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("h");
	}

	public static void staticSuperCleaningRoutine(){}
}
