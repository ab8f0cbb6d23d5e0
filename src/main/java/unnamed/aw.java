package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The menu view BaseCanvas drives. Each item is an aw too: id a, label a_2, and a_3 its submenu
 * (an aw holding the submenu's items) or null for a leaf. The top aw keeps the list shown and
 * the lists above it.
 */
public final class aw
{
	public int a;
	public String a_2;
	public aw a_3;
	// items of this list, the cursor in it and the first item shown
	private Vector b_3=new Vector();
	private int c_3;
	private int d_3;
	// the list shown, and the lists opened above it
	private aw e_3=this;
	private Vector f_3=new Vector();
	// rows shown at once, and one page
	private static final int g_3=8;
	
	public aw(int id,String label)
	{
		a=id;
		a_2=label;
	}
	
	// adds an item to this list
	public final void a_7(aw item)
	{
		b_3.addElement(item);
	}
	
	// back to the top list, cursor on its first item
	public final void b()
	{
		a();
		c_3=0;
		d_3=0;
	}
	
	// closes the open submenus
	public final void a()
	{
		f_3.removeAllElements();
		e_3=this;
	}
	
	public final int a_4()
	{
		return e_3.b_3.size();
	}
	
	public final aw a_5()
	{
		return (aw)e_3.b_3.elementAt(e_3.c_3);
	}
	
	public final void c_2()
	{
		e_3.c_3=Math.max(0,e_3.c_3-1);
	}
	
	public final void d()
	{
		e_3.c_3=Math.min(a_4()-1,e_3.c_3+1);
	}
	
	public final void e()
	{
		e_3.c_3=Math.max(0,e_3.c_3-g_3);
	}
	
	public final void f()
	{
		e_3.c_3=Math.min(a_4()-1,e_3.c_3+g_3);
	}
	
	// opens the current item's submenu
	public final void a(boolean first)
	{
		aw sub=a_5().a_3;
		if(sub!=null)
		{
			f_3.addElement(e_3);
			e_3=sub;
			e_3.c_3=0;
			e_3.d_3=0;
		}
	}
	
	// back one level: the levels still open, or -1 when already at the top
	public final int b_2()
	{
		if(f_3.isEmpty())
		{
			return -1;
		}
		e_3=(aw)f_3.lastElement();
		f_3.removeElementAt(f_3.size()-1);
		return f_3.size();
	}
	
	// puts the cursor on item i: 2 when that opened a submenu, 1 for a leaf, 0 with no item i
	public final int a_6(int i)
	{
		if(i<0||i>=a_4())
		{
			return 0;
		}
		e_3.c_3=i;
		if(a_5().a_3!=null)
		{
			a(true);
			return 2;
		}
		return 1;
	}
	
	/**
	 * Draws the list shown as a numbered box with its top left at x, y, moved in to stay on the
	 * clip; x and y -1 centre it.
	 */
	public final void a(Graphics g,int x,int y)
	{
		Font font=Font.getDefaultFont();
		aw l=e_3;
		int n=l.b_3.size();
		int rows=Math.min(n,g_3);
		if(l.c_3<l.d_3)
		{
			l.d_3=l.c_3;
		}
		if(l.c_3>=l.d_3+rows)
		{
			l.d_3=l.c_3-rows+1;
		}
		int w=0;
		for(int i=0;i<n;i++)
		{
			w=Math.max(w,font.stringWidth((i+1)+" "+((aw)l.b_3.elementAt(i)).a_2));
		}
		w+=6;
		int ht=rows*font.getHeight()+2;
		if(x==-1&&y==-1)
		{
			x=(g.getClipWidth()-w)/2;
			y=(g.getClipHeight()-ht)/2;
		}
		x=Math.max(0,Math.min(x,g.getClipX()+g.getClipWidth()-w));
		y=Math.max(0,Math.min(y,g.getClipY()+g.getClipHeight()-ht));
		g.setColor(0xFFFFFF);
		g.fillRect(x,y,w,ht);
		g.setFont(font);
		for(int r=0;r<rows;r++)
		{
			int i=l.d_3+r;
			int ry=y+1+r*font.getHeight();
			if(i==l.c_3)
			{
				g.setColor(0x3060C0);
				g.fillRect(x+1,ry,w-2,font.getHeight());
			}
			g.setColor(i==l.c_3?0xFFFFFF:0x000000);
			g.drawString((i+1)+" "+((aw)l.b_3.elementAt(i)).a_2,x+3,ry,Graphics.TOP|Graphics.LEFT);
		}
		g.setColor(0x000000);
		g.drawRect(x,y,w-1,ht-1);
	}
	
	static
	{
		MultiME.classLoaded("aw");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("aw");
	}

	public static void staticSuperCleaningRoutine(){}
}
