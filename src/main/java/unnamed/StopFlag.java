/*
 * One mutable boolean, false at first, that a repeat loop checks; setting it to true is its only
 * signal.
 */
package unnamed;

import multime.MultiME;

/**
 * Stop flag of one key-repeat loop.
 */
public final class StopFlag
{
	public boolean stopped=false;
	
	static
	{
		MultiME.classLoaded("av");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("av");
	}

	public static void staticSuperCleaningRoutine(){}
}
