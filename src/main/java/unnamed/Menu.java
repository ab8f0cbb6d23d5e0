/*
 * Holds a tree of menu items and the navigation state over it, all kept on the top Menu. The top
 * node's shown field points at the list on screen, and opened stacks the lists above it, so open
 * pushes and back pops. The moves and choose change only the cursor of the shown list. paint draws
 * that list and at the same time scrolls firstShown to keep the cursor row in view, so the scroll
 * position changes only when the menu is painted.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * The menu view BaseCanvas drives. Each item is a Menu too: its id, its label, and its submenu
 * (a Menu holding the submenu's items) or null for a leaf. The top Menu keeps the list shown and
 * the lists above it.
 */
public final class Menu
{
	public int id;
	public String label;
	public Menu submenu;
	// items of this list, the cursor in it and the first item shown
	private Vector items=new Vector();
	private int cursor;
	private int firstShown;
	// the list shown, and the lists opened above it
	private Menu shown=this;
	private Vector opened=new Vector();
	// rows shown at once, and one page
	private static final int ROWS=8;
	
	public Menu(int id,String label)
	{
		this.id=id;
		this.label=label;
	}
	
	// adds an item to this list
	public final void add(Menu item)
	{
		items.addElement(item);
	}
	
	// back to the top list, cursor on its first item
	public final void reset()
	{
		close();
		cursor=0;
		firstShown=0;
	}
	
	// closes the open submenus
	public final void close()
	{
		opened.removeAllElements();
		shown=this;
	}
	
	public final int size()
	{
		return shown.items.size();
	}
	
	public final Menu current()
	{
		return (Menu)shown.items.elementAt(shown.cursor);
	}
	
	public final void up()
	{
		shown.cursor=Math.max(0,shown.cursor-1);
	}
	
	public final void down()
	{
		// Stops at the last item: with 3 items, a cursor on 2 stays on 2.
		shown.cursor=Math.min(size()-1,shown.cursor+1);
	}
	
	public final void pageUp()
	{
		// A page is ROWS items: a cursor on 12 moves to 4, and one on 5 moves to 0.
		shown.cursor=Math.max(0,shown.cursor-ROWS);
	}
	
	public final void pageDown()
	{
		shown.cursor=Math.min(size()-1,shown.cursor+ROWS);
	}
	
	// opens the current item's submenu
	public final void open(boolean first)
	{
		Menu sub=current().submenu;
		if(sub!=null)
		{
			// The list being left is pushed first so that back can return to it, and each submenu
			// opens with its cursor and scroll on its first item.
			opened.addElement(shown);
			shown=sub;
			shown.cursor=0;
			shown.firstShown=0;
		}
	}
	
	// back one level: the levels still open, or -1 when already at the top
	public final int back()
	{
		if(opened.isEmpty())
		{
			return -1;
		}
		// Pops the latest list pushed: two levels deep, back shows the first submenu and returns
		// 1.
		shown=(Menu)opened.lastElement();
		opened.removeElementAt(opened.size()-1);
		return opened.size();
	}
	
	// puts the cursor on item i: 2 when that opened a submenu, 1 for a leaf, 0 with no item i
	public final int choose(int i)
	{
		if(i<0||i>=size())
		{
			return 0;
		}
		shown.cursor=i;
		if(current().submenu!=null)
		{
			open(true);
			return 2;
		}
		return 1;
	}
	
	/**
	 * Draws the list shown as a numbered box with its top left at x, y, moved in to stay on the
	 * clip; x and y -1 centre it.
	 */
	public final void paint(Graphics g,int x,int y)
	{
		Font font=Font.getDefaultFont();
		Menu l=shown;
		int n=l.items.size();
		int rows=Math.min(n,ROWS);
		// Moves the window of rows just far enough to hold the cursor: with 20 items, cursor 10
		// and firstShown 0, firstShown becomes 3, which shows items 3 to 10.
		if(l.cursor<l.firstShown)
		{
			l.firstShown=l.cursor;
		}
		if(l.cursor>=l.firstShown+rows)
		{
			l.firstShown=l.cursor-rows+1;
		}
		int w=0;
		for(int i=0;i<n;i++)
		{
			w=Math.max(w,font.stringWidth((i+1)+" "+((Menu)l.items.elementAt(i)).label));
		}
		// Leaves three pixels on each side of the widest numbered label, matching the text drawn
		// at x + 3.
		w+=6;
		// Adds one pixel of border above and below, since the rows start at y + 1.
		int ht=rows*font.getHeight()+2;
		if(x==-1&&y==-1)
		{
			x=(g.getClipWidth()-w)/2;
			y=(g.getClipHeight()-ht)/2;
		}
		// Pulls the box left or up so that its far edge stays inside the clip, but never past 0.
		x=Math.max(0,Math.min(x,g.getClipX()+g.getClipWidth()-w));
		y=Math.max(0,Math.min(y,g.getClipY()+g.getClipHeight()-ht));
		g.setColor(0xFFFFFF);
		g.fillRect(x,y,w,ht);
		g.setFont(font);
		for(int r=0;r<rows;r++)
		{
			int i=l.firstShown+r;
			int ry=y+1+r*font.getHeight();
			if(i==l.cursor)
			{
				g.setColor(0x3060C0);
				g.fillRect(x+1,ry,w-2,font.getHeight());
			}
			g.setColor(i==l.cursor?0xFFFFFF:0x000000);
			g.drawString((i+1)+" "+((Menu)l.items.elementAt(i)).label,x+3,ry,Graphics.TOP|Graphics.LEFT);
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
