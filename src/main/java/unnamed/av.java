package unnamed;

import multime.MultiME;

/**
 * Stop flag of one key-repeat loop.
 */
public final class av
{
	public boolean a=false;
	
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
