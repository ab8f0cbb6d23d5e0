/*
 * Runs the canvas's startGame on its own thread, then switches the display to the canvas's
 * nextDisplay through MiniCommander.instance.
 */
package unnamed;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * BaseCanvas.show's thread: prepares the canvas, then shows its nextDisplay. Any exception ends
 * it quietly.
 */
public final class ShowThread extends Thread
{
	private final BaseCanvas canvas;
	
	public ShowThread(BaseCanvas canvas)
	{
		this.canvas=canvas;
	}
	
	public final void run()
	{
		try
		{
			canvas.startGame();
			// nextDisplay is read only after startGame returns, so whatever startGame leaves there
			// is what gets shown; if startGame throws, the display stays as it was.
			FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(canvas.nextDisplay);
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
