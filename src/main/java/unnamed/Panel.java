/*
 * Plain fields that PanelsScreen sets when it builds a panel and reads when it paints it; the
 * cursor bar lies cursorRow - firstRow lines below top.
 */
package unnamed;

import multime.MultiME;

/**
 * One panel of PanelsScreen: its left x, its cursor's x within it, its top y, its first row shown
 * and its cursor row.
 */
public final class Panel
{
	public int x;
	public int cursorX;
	public int top;
	public int firstRow;
	public int cursorRow;
	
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
