/*
 * Builds the options list for a MenuCanvas: a now-playing entry only while the owner's player is
 * started, then about and close, plus a Back command. commandAction compares entries by their
 * text; Back returns to the owner, about shows an alert over this list, now-playing opens a
 * NowPlayingScreen, and close releases the player, marks the owner closed and shows its panels.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.media.Player;

import multime.FakeDisplay;
import multime.MultiME;

public final class MenuList extends List implements CommandListener
{
	public MenuCanvas owner;
	
	static
	{
		MultiME.classLoaded("m");
	}
	
	public MenuList(MenuCanvas owner)
	{
		// An implicit list: picking an item sends the select command to commandAction.
		super("",List.IMPLICIT);
		this.owner=owner;
		try
		{
			// An exception is printed and the list keeps whatever entries were added before it.
			build();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void build() throws Exception
	{
		setCommandListener(this);
		// The player's state is checked once, here, so the entry does not appear or vanish later
		// while the list exists.
		if(owner.player!=null&&owner.player.getState()==Player.STARTED)
		{
			append(Strings.NOW_PLAYING,null);
		}
		append(Strings.ABOUT,null);
		append(Strings.CLOSE,null);
		addCommand(new Command(Strings.BACK,Command.BACK,1));
	}

	public final void commandAction(Command c, Displayable d)
	{
  		if (MultiME.previewCommandAction(this, c, d))
  			return;
		
		String s=getString(getSelectedIndex());
		if(c.getCommandType()==Command.BACK)
		{
			FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(owner);
			return;
		}
		
		if(s.equals(Strings.CLOSE))
		{
			if(owner.player!=null)
			{
				try
				{
					// Errors from deallocate are ignored so closing still completes.
					owner.player.deallocate();
				}
				catch(Exception ex){}
			}
			owner.closed=true;
			owner.panels.selectPanel(Util.bound(owner.openedPanel,owner.panelCount));
			FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(owner.panels);
		}
		else if(s.equals(Strings.ABOUT))
		{
			Util.showAlert(Strings.ABOUT,Strings.ABOUT_TEXT,this);
		}
		else if(s.equals(Strings.NOW_PLAYING))
		{
			NowPlayingScreen screen=new NowPlayingScreen(owner,null);
			FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(screen);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("m");
	}

	public static void staticSuperCleaningRoutine(){}
}
