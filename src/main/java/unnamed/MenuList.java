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
	public cg owner;
	
	static
	{
		MultiME.classLoaded("m");
	}
	
	public MenuList(cg owner)
	{
		// 3 is List.IMPLICIT, so picking an item sends the select command to commandAction.
		super("",3);
		this.owner=owner;
		try
		{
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
		// The first entry appears only while the owner's player is in the STARTED state.
		if(owner.a_6!=null&&owner.a_6.getState()==Player.STARTED)
		{
			append(cz.az,null);
		}
		append(cz.ew,null);
		append(cz.eA,null);
		addCommand(new Command(cz.eB,Command.BACK,1));
	}

	public final void commandAction(Command c, Displayable d)
	{
  		if (MultiME.previewCommandAction(this, c, d))
  			return;
		
		String s=getString(getSelectedIndex());
		if(c.getCommandType()==Command.BACK)
		{
			FakeDisplay.getDisplay(MiniCommander.a).setCurrent(owner);
			return;
		}
		
		// The player is released before switching screens. Errors from deallocate are ignored so
		// the switch still happens.
		if(s.equals(cz.eA))
		{
			if(owner.a_6!=null)
			{
				try
				{
					owner.a_6.deallocate();
				}
				catch(Exception ex){}
			}
			owner.d_2=true;
			owner.a.a_8(ak.a(owner.a_4,owner.a_2));
			FakeDisplay.getDisplay(MiniCommander.a).setCurrent(owner.a);
		}
		else if(s.equals(cz.ew))
		{
			ak.b(cz.ew,cz.ay,this);
		}
		else if(s.equals(cz.az))
		{
			cq mz=new cq(owner,null);
			FakeDisplay.getDisplay(MiniCommander.a).setCurrent(mz);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("m");
	}

	public static void staticSuperCleaningRoutine(){}
}
