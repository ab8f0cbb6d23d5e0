package unnamed;

import multime.MultiME;

/**
 * One panel of bn: its left x, its cursor's x within it, its top y, its first row shown and its
 * cursor row.
 */
public final class al
{
	public int a;
	public int e;
	public int f;
	public int j;
	public int k;
	
	static
	{
		MultiME.classLoaded("al");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("al");
	}

	public static void staticSuperCleaningRoutine(){}
}
