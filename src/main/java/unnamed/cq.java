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
public final class cq extends Canvas implements PublicKeys
{
	private cg a;
	private TextScroller b;
	
	public cq(cg owner,Object o)
	{
		a=owner;
		setFullScreenMode(true);
		b=new TextScroller(getWidth(),getHeight(),bn.a_5);
		b.print(cz.az,0xFFFFFF);
		b.print(owner.a_6==null?"-":"State "+owner.a_6.getState(),0xFFFFFF);
	}
	
	public void paint(Graphics g)
	{
		g.drawImage(b.image,0,0,Graphics.TOP|Graphics.LEFT);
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
		FakeDisplay.getDisplay(MiniCommander.a).setCurrent(a);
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
