package unnamed;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * BaseCanvas.show's thread: prepares the canvas, then shows its nextDisplay. Any exception ends
 * it quietly.
 */
public final class j$1 extends Thread
{
	private final BaseCanvas a;
	
	public j$1(BaseCanvas canvas)
	{
		a=canvas;
	}
	
	public final void run()
	{
		try
		{
			a.startGame();
			FakeDisplay.getDisplay(MiniCommander.a).setCurrent(a.nextDisplay);
		}
		catch(Exception ex)
		{
		}
	}
	
	static
	{
		MultiME.classLoaded("j$1");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("j$1");
	}

	public static void staticSuperCleaningRoutine(){}
}
