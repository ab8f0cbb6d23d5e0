package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * The panels screen: two panels side by side, one of them current. A key on it opens the menu
 * again.
 */
public final class bn extends Canvas implements PublicKeys
{
	public al[] a_2;
	public int a_3=0;
	// the menu canvas over these panels
	public cg a_4;
	public static by a_5;
	
	public bn()
	{
		setFullScreenMode(true);
		a_5=new by(Font.getDefaultFont());
		a_2=new al[2];
		for(int i=0;i<a_2.length;i++)
		{
			a_2[i]=new al();
			a_2[i].a=i*getWidth()/a_2.length;
			a_2[i].e=4;
			a_2[i].f=a_5.a_2;
		}
	}
	
	// makes panel i current, kept in range
	public final void a_8(int i)
	{
		a_3=ak.a(i,a_2.length);
		repaint();
	}
	
	public void paint(Graphics g)
	{
		int w=getWidth()/a_2.length;
		g.setColor(0xFFFFFF);
		g.fillRect(0,0,getWidth(),getHeight());
		for(int i=0;i<a_2.length;i++)
		{
			al p=a_2[i];
			g.setColor(i==a_3?0x3060C0:0xC0C0C0);
			g.fillRect(p.a,0,w,p.f);
			g.fillRect(p.a+1,p.f+a_5.a_2*(p.k-p.j),w-2,a_5.a_2);
			g.setColor(0x000000);
			g.drawRect(p.a,0,w-1,getHeight()-1);
		}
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
		a_4.show(a_4);
	}
	
	public void __keyRepeated(int keyCode){}
	
	public void __keyReleased(int keyCode){}
	
	static
	{
		MultiME.classLoaded("bn");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("bn");
	}

	public static void staticSuperCleaningRoutine(){}
}
