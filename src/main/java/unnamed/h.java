package unnamed;

import multime.MultiME;

/**
 * Settings that BaseCanvas reads.
 */
public final class h
{
	// Screen turn: 0 none, 1 a quarter, any other value three quarters.
	public static int l=0;
	// Milliseconds before a held arrow first repeats, and between the repeats after it.
	public static int g=400;
	public static int h=150;
	// Pointer input on.
	public static boolean l_2=true;
	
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
