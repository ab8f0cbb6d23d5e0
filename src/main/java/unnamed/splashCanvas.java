/*
 * Paints a fixed start screen: a white background, the title in a bold medium font a third of the
 * way down, and a hint in the default font half way down, both centred. Key events are passed to
 * MultiME, and the __ handlers are empty, so keys do nothing on this screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * Start screen of hexEditor: the editor's title and a line that points to the commands, which
 * hexEditor adds and handles.
 */
public class splashCanvas extends Canvas implements PublicKeys
{
  static
  {
	MultiME.classLoaded("splashCanvas");
  }

  public void paint(Graphics g)
  {
	g.setColor(0xFFFFFF);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.setColor(0x000000);
	g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	// TOP | HCENTER anchors the top centre of the text at x, so getWidth() / 2 centres it whatever
	// its width.
	g.drawString("QuillFox HeX EdItOr", getWidth() / 2, getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
	g.setFont(Font.getDefaultFont());
	g.drawString("Pick a command", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
  }

  public void keyPressed(int keyCode)
  {
	MultiME.globalKeyPressed(this, keyCode);
  }

  public void keyRepeated(int keyCode)
  {
	MultiME.globalKeyRepeated(this, keyCode);
  }

  public void keyReleased(int keyCode)
  {
	MultiME.globalKeyReleased(this, keyCode);
  }

  public void __keyPressed(int keyCode){}
  public void __keyRepeated(int keyCode){}
  public void __keyReleased(int keyCode){}

  public static void staticClinitSuperClone()
  {
	MultiME.classLoaded("splashCanvas");
  }

  public static void staticSuperCleaningRoutine(){}
}
