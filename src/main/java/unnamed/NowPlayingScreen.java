/*
 * Builds its text once, in the constructor, into a TextScroller sized to the full screen; paint
 * only copies the scroller's image. The plain key methods pass each event to MultiME, and the __
 * handlers hold this screen's own reaction, where a press shows the owning MenuCanvas again.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * The 'now playing' screen: the player's state, printed into a TextScroller. Any key goes back to
 * the menu.
 */
public final class NowPlayingScreen extends Canvas implements PublicKeys
{
	private MenuCanvas owner;
	private TextScroller scroller;
	
	public NowPlayingScreen(MenuCanvas owner,Object o)
	{
		this.owner=owner;
		setFullScreenMode(true);
		// Uses PanelsScreen's static font, which is set only when a PanelsScreen is built, so a
		// PanelsScreen must exist before this screen.
		scroller=new TextScroller(getWidth(),getHeight(),PanelsScreen.font);
		scroller.print(Strings.NOW_PLAYING,0xFFFFFF);
		// With no player the second line is a dash; otherwise it shows the player's state number.
		scroller.print(owner.player==null?"-":"State "+owner.player.getState(),0xFFFFFF);
	}
	
	public void paint(Graphics g)
	{
		g.drawImage(scroller.image,0,0,Graphics.TOP|Graphics.LEFT);
	}
	
	public void keyPressed(int keyCode)
	{
		MultiME.globalKeyPressed(this,keyCode);
	}
	
	public void keyRepeated(int keyCode)
	{
		MultiME.globalKeyRepeated(this,keyCode);
	}
	
	public void keyReleased(int keyCode)
	{
		MultiME.globalKeyReleased(this,keyCode);
	}
	
	public void __keyPressed(int keyCode)
	{
		FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(owner);
	}
	
	public void __keyRepeated(int keyCode){}
	
	public void __keyReleased(int keyCode){}
	
	static
	{
		MultiME.classLoaded("cq");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("cq");
	}

	public static void staticSuperCleaningRoutine(){}
}
