/*
 * Stateless static helpers for the screens: mapping and naming platform key codes, turning arrow
 * actions by Config.turn, an information alert that waits for the user, and clamping an index into
 * a range.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * Key and screen helpers.
 */
public final class Util
{
	/**
	 * The key's number: 1 and 2 the left and right soft keys, 4 Back, 5 C, 0 any other key.
	 */
	public static int keyNumber(Canvas c,int keyCode)
	{
		switch(keyCode)
		{
			case -6:
				return 1;
			case -7:
				return 2;
			case -11:
				return 4;
			case -8:
				return 5;
		}
		return 0;
	}
	
	// The key number's name; "" for a key without one.
	public static String keyName(int key)
	{
		switch(key)
		{
			case 1:
				return "SOFT1";
			case 2:
				return "SOFT2";
			case 3:
				return "SOFT3";
			case 4:
				return "BACK";
			case 5:
				return "C";
		}
		return "";
	}
	
	/**
	 * The game action turned with the screen (Config.turn), so that the arrows keep their direction
	 * on the turned picture.
	 */
	public static int turnAction(int action)
	{
		if(Config.turn==0)
		{
			return action;
		}
		// The directions are in clockwise order. Turn 1 steps one place back, so RIGHT becomes UP;
		// any other non-zero turn steps one place forward, so UP becomes RIGHT.
		int[] from={Canvas.UP,Canvas.RIGHT,Canvas.DOWN,Canvas.LEFT};
		for(int i=0;i<4;i++)
		{
			if(from[i]==action)
			{
				return from[(i+(Config.turn==1?3:1))%4];
			}
		}
		// Actions that are not arrows, such as FIRE, pass through unchanged.
		return action;
	}
	
	public static void showAlert(String title,String text,Displayable next)
	{
		Alert alert=new Alert(title,text,null,AlertType.INFO);
		// With no timeout the alert stays until it is dismissed, and then the display moves to
		// next.
		alert.setTimeout(Alert.FOREVER);
		FakeDisplay.getDisplay(MiniCommander.instance).setCurrent(alert,next);
	}
	
	// i kept within 0 .. count-1.
	public static int bound(int i,int count)
	{
		// With count 2, an index of 5 gives 1 and -3 gives 0.
		return i>=count?count-1:(i<0?0:i);
	}
	
	static
	{
		MultiME.classLoaded("ak");
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ak");
	}

	public static void staticSuperCleaningRoutine(){}
}
