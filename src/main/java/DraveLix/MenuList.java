package DraveLix;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * One-line bar with a left-aligned and a right-aligned text, sitting just above a given bottom
 * edge.
 */
public class MenuList
{
  public static final int COLOR_BACKGROUND = 0x8888ee;
  public static final int COLOR_TEXT = 0x000000;
  public static final int COLOR_BORDER = 0x808080;

  private Font textFont;
  private int top, bottom, width, height;
  private String textLeft, textRight;

  static
  {
    MultiME.classLoaded("DraveLix.MenuList");
  }

/** Konstruktor */
  public MenuList()
  {
    // Width is 0 until updateSize is called with the real screen width.
    updateSize(0, 0);
  }

/** Sets texts shown in menu list
 *  @param textLeft left text
 *  @param textRight right text
*/
  public void setTexts (String textLeft, String textRight)
  {
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

/** Returns height of menu list
 *  @return height of menu list
*/
  public int getHeight()
  {
    return height;
  }

/** Updates size of internal components
 *  @param w new width of screen
 *  @param bottom bottom edge of menu list
*/
  public void updateSize (int w, int bottom)
  {
    width = w;

    textFont = Settings.getFont(Settings.getFontSize(), Font.FACE_MONOSPACE);
    height = textFont.getHeight() + 2;

    // For bottom 320 and font height 14, height is 16 and top is 304.
    top = bottom - height;
    this.bottom = bottom;
  }

/** Paints the menu list
 *  @param g graphics context
*/
  protected void paint (Graphics g)
  {
    // The clip is left set when this method returns.
    g.setClip (0, top, width, height);

    // fill area with background color
    g.setColor (COLOR_BACKGROUND);
    g.fillRect (0, top, width, height);

    // draw contour
    g.setColor (COLOR_BORDER);
    g.drawLine (0, top, width, top);

    // draw texts
    g.setColor (COLOR_TEXT);
    g.setFont (textFont);
    // setTexts must be called before painting, because drawString throws NullPointerException on a
    // null string.
    g.drawString (textLeft, 5, bottom, Graphics.BOTTOM|Graphics.LEFT);
    g.drawString (textRight, width - 5, bottom, Graphics.BOTTOM|Graphics.RIGHT);
  }

  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("DraveLix.MenuList");
  }

  public static void staticSuperCleaningRoutine() {}
}
