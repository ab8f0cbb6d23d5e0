/*
 * Draws a menu over a background image and turns key input into menu moves. Each paint copies the
 * background into an off-screen buffer, lets view draw at a point chosen by mode and the current
 * panel of pages, then puts the buffer on screen, turned when Config.turn asks. A held direction
 * key starts a LoopThread that steps the view while the static runState holds that direction; a
 * release or a new direction raises the old StopFlag. Chosen items reach the subclass through
 * select, and leaving the top level shows pages or fallback. A subclass's initGame must set view,
 * since startGame calls view.reset() right after it.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public abstract class BaseCanvas extends Canvas implements PublicKeys
{
	/**
	 * When non-null, the current panel of pages gives the menu's anchor in paint, and pages is the
	 * screen shown when the menu is left.
	 */
	public PanelsScreen pages=null;
	/**
	 * Screen shown instead of pages when pages is null.
	 */
	public Canvas fallback=null;
	public Image background;
	/**
	 * 0, 1 or 2 picks where paint anchors the menu; any other value paints only the background.
	 */
	public int mode=0;
	/**
	 * When 0, left and right in the repeat loop go back or open a submenu; otherwise they page up
	 * and down.
	 */
	public int subMode=0;
	public Menu view=null;
	/**
	 * The buffer is made once, on the first paint, at the background's size at that moment; a
	 * later background of another size does not resize it.
	 */
	private boolean imageReady=false;
	
	public Image buffer;
	
	static
	{
		MultiME.classLoaded("j");
		// runState is static, so all canvases share one repeat direction; 0 means none.
		runState=0;
	}
	
	public abstract void initGame();
	
	/**
	 * initGame runs after full-screen mode is set, so it sees the full-screen size; view must be
	 * non-null by the time it returns.
	 */
	public final void startGame() throws Exception
	{
		setFullScreenMode(true);
		initGame();
		view.reset();
	}
	
	public void paint(Graphics gc)
	{
		if(!imageReady)
		{
			imageReady=true;
			buffer=Image.createImage(background.getWidth(),background.getHeight());
		}
		// Redrawing the background each frame wipes the menu drawn in the last frame.
		buffer.getGraphics().drawImage(background,0,0,Graphics.TOP|Graphics.LEFT);
		
		if(pages!=null)
		{
			Panel panel=pages.panels[pages.current];
			if(mode==0)
			{
				view.paint(buffer.getGraphics(),panel.x,0);
			}
			else if(mode==1)
			{
				// The anchor sits on the cursor row's line: top 20, font height 12, cursorRow 5
				// and firstRow 3 give y = 20 + 12*2 = 44.
				view.paint(buffer.getGraphics(),panel.x+panel.cursorX,panel.top+PanelsScreen.font.height*(panel.cursorRow-panel.firstRow));
			}
			else if(mode==2)
			{
				view.paint(buffer.getGraphics(),-1,-1);
			}
		}
		else
		{
			if(mode==0)
			{
				view.paint(buffer.getGraphics(),0,0);
			}
			else if(mode==1)
			{
				// Without pages, mode 1 anchors at the background's right edge.
				view.paint(buffer.getGraphics(),background.getWidth(),0);
			}
			else if(mode==2)
			{
				view.paint(buffer.getGraphics(),-1,-1);
			}
		}
		
		// When Config.turn is 0 the buffer is copied unchanged; 1 turns it 90 degrees, and any other
		// value 270.
		if(Config.turn==0)
		{
			gc.drawImage(buffer,0,0,Graphics.TOP|Graphics.LEFT);
		}
		else
		{
			// rotated screen: draw the buffer turned by a quarter
			Sprite spr=new Sprite(buffer);
			if(Config.turn==1)
			{
				// setTransform keeps the reference pixel (by default the top-left corner) fixed,
				// so the turned image reaches left from the right edge; for 270 it reaches up from
				// the bottom edge instead.
				spr.setPosition(getWidth()-1,0);
				spr.setTransform(Sprite.TRANS_ROT90);
			}
			else
			{
				spr.setPosition(0,getHeight()-1);
				spr.setTransform(Sprite.TRANS_ROT270);
			}
			spr.paint(gc);
		}
	}
	
	public BaseCanvas self=this;
	/**
	 * Runs on a LoopThread. Each pass acts on runState, paints, then sleeps; it ends when runState
	 * is 0, the flag is raised, the menu is left, or any exception is thrown, such as an
	 * interrupted sleep, which is swallowed.
	 */
	private void loop(StopFlag flag) throws Exception
	{
		try
		{
			boolean waiting=false;
			int steps=0;
			// repeats the held direction until the key is released
			while(runState!=0)
			{
				// flag.stopped is this thread's own stop flag, raised on key release or when
				// another direction starts a new thread.
				if(flag.stopped)
				{
					return;
				}
							
				if(runState==Canvas.LEFT)
				{
					if(subMode==0)
					{
						// -1 from back() means there is no level left to go back to, so the
						// display leaves this canvas and the loop ends instead of repeating.
						if(view.back()==-1)
						{
							if(pages!=null)
							{
								FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(pages);
							}
							else
							{
								FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(fallback);
							}
							return;
						}
					}
					else
					{
						view.pageUp();
					}
				}
				else if(runState==Canvas.RIGHT)
				{
					if(subMode==0)
					{
						// An item without a submenu is left alone, though the canvas still
						// repaints.
						if(view.current().submenu!=null)
						{
							view.open(true);
						}
					}
					else
					{
						view.pageDown();
					}
				}
				else if(runState==Canvas.UP)
				{
					view.up();
				}
				else if(runState==Canvas.DOWN)
				{
					view.down();
				}
				
				repaint();
				// serviceRepaints blocks until the paint is done, so each step is on screen before
				// the sleep.
				serviceRepaints();
				
				// The first step waits Config.repeatDelay, the next ten wait Config.repeatInterval
				// each, and every later step waits Config.repeatInterval/2, so a held key speeds up.
				if(waiting)
				{
					if(steps++<10)
					{
						Thread.sleep(Config.repeatInterval);
					}
					else
					{
						Thread.sleep(Config.repeatInterval/2);
					}
				}
				else
				{
					Thread.sleep(Config.repeatDelay);
					waiting=true;
				}
			}
			return;
		}
		catch(Exception ex)
		{
		}
	}
	
	/**
	 * Holds the Canvas game action being repeated (LEFT, RIGHT, UP or DOWN), or 0 when none; set
	 * by startWorker and cleared on release.
	 */
	public static int runState;
	/**
	 * The old flag is raised before the new one is made, so a thread still running for an earlier
	 * direction stops at its next check. loop must be assigned before start(), because LoopThread
	 * reads canvas.loop when it runs.
	 */
	private void startWorker(int state)
	{
		runState=state;
		if(loop!=null)
		{
			loop.stopped=true;
		}
		loop=new StopFlag();
		worker=new LoopThread(this);
		worker.start();
		// yield gives the new thread a chance to begin before the key event returns.
		Thread.yield();
	}
	
	public StopFlag loop=null;
	
	public static void runLoop(BaseCanvas canvas, BaseCanvas self,StopFlag loop) throws Exception {
		canvas.loop(loop);
	}

	/**
	 * Platform repeats are ignored; the worker thread does the repeating.
	 */
	public void __keyRepeated(int keyCode){}

	
	public void __keyReleased(int keyCode)
	{
		Util.keyName(Util.keyNumber(this,keyCode));
		int action=-1;
		try
		{
			action=this.getGameAction(keyCode);
		}
		catch(Exception e){}
		action=Util.turnAction(action);
		
		// Digit keys act on press, so their release is ignored.
		if(keyCode>=KEY_NUM0&&keyCode<=KEY_NUM9)
		{
			return;
		}
		// FIRE acts on release, not press: a leaf item is selected, an item with a submenu is
		// opened.
		if(Util.turnAction(action)==Canvas.FIRE)
		{
			if(view.current().submenu==null)
			{
				selectCurrent();
			}
			else
			{
				view.open(true);
				repaint();
			}
		}
		else
		{
			// Any other release ends the repeat: runState 0 fails the loop test, and the raised
			// flag stops this thread even if runState is set again.
			runState=0;
			if(loop!=null)
			{
				loop.stopped=true;
			}
			worker=null;
			System.gc();
		}
	}
	
	public Thread worker=null;
	
	/**
	 * The platform callback goes to MultiME.globalKeyReleased instead of being handled here;
	 * keyRepeated and keyPressed do the same.
	 */
	public void keyReleased(int keyCode)
	{
		MultiME.globalKeyReleased(this, keyCode);
	}
	
	public void __keyPressed(int keyCode)
	{
		int game=-1;
		try
		{
			game=this.getGameAction(keyCode);
		}
		catch(Exception e){}
		game=Util.turnAction(game);
		String key=Util.keyName(Util.keyNumber(this,keyCode));
		
		if(keyCode>=KEY_NUM0&&keyCode<=KEY_NUM9)
		{
			// Subtracting KEY_NUM1 makes '1' index 0 and '3' index 2; '0' becomes -1 with the
			// standard codes, which is still below size() and so reaches choose.
			keyCode-=KEY_NUM1;
			if(keyCode<view.size())
			{
				int ret;
				// choose returning 1 selects the item, 2 only repaints, and any other value
				// returns without a repaint.
				if((ret=view.choose(keyCode))!=2)
				{
					if(ret==1)
					{
						selectCurrent();
					}
					return;
				}
				else
				{
					repaint();
				}
			}
		}
		else if(key.equals("SOFT1")||key.equals("BACK")||key.equals("C"))
		{
			// The back keys go to view.back() first. Only when it returns -1 does the display
			// switch to pages, or to fallback if pages is null.
			if(view.back()!=-1)
			{
				repaint();
				return;
			}
			if(pages!=null)
			{
				FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(pages);
			}
			else
			{
				FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(fallback);
			}
		}
		else if(key.equals("SOFT2")||key.equals("SOFT3"))
		{
			if(view.current().submenu==null)
			{
				selectCurrent();
			}
			else
			{
				view.open(true);
				repaint();
			}
		}
		else
		{
			// Only the four directions start the repeat worker; FIRE is handled on release.
			if(game==Canvas.LEFT||game==Canvas.RIGHT||game==Canvas.UP||game==Canvas.DOWN)
			{
				startWorker(game);
			}
			else
			{
				if(key.equals("BACK"))
				{
				}
				else if(key.equals("C"))
				{
				}
			}
		}
	}
	
	public void keyRepeated(int keyCode)
	{
		MultiME.globalKeyRepeated(this, keyCode);
	}
	
	public void keyPressed(int keyCode)
	{
		MultiME.globalKeyPressed(this, keyCode);
	}
	
	/**
	 * id and label are read before clearView closes the view, so select gets the item that was
	 * highlighted.
	 */
	private void selectCurrent()
	{
		int id=view.current().id;
		String txt=view.current().label;
		clearView();
		select(id,txt);
	}
		
		public void pointerPressed(int x, int y)
		{
			if(!Config.pointer)
			{
				return;
			}
		}
		
		/**
		 * Subclass hook receiving the chosen item's id and label after the view is closed.
		 */
		public abstract void select(int id,String label);
		
		public final void clearView()
		{
			view.close();
		}
		
		public Displayable nextDisplay;
		/**
		 * next is stored before the ShowThread starts. The yield and 20 ms sleep give that thread a
		 * chance to run first; an interrupt only shortens the wait.
		 */
		public final void show(Displayable next)
		{
			nextDisplay=next;
			final Thread t=new ShowThread(this);
			t.start();
			try
			{
				Thread.yield();
				Thread.sleep(20);
			}
			catch(InterruptedException ie){}
		}

		/**
		 * Repeats the static initializer: reports the class to MultiME and resets runState.
		 */
		public static void staticClinitSuperClone()
		{
			MultiME.classLoaded("j");
			runState=0;
		}

		public static void staticSuperCleaningRoutine()
		{
			runState=0;
		}
}
