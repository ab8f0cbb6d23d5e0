package DraveLix;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * Pop-up list drawn over the DashBoard it was opened from. A single shared instance is reused for
 * every show.
 */
public class Menu extends DisplayList implements PublicKeys
{
  protected static Settings settings;
  protected static DraveLix_2 app;

  protected boolean toLeft;

  protected static Menu menu;

  /**
   * staticClinitSuperClone does the same work as this block, so keep the two in step.
   */
  static
  {
    MultiME.classLoaded("DraveLix.Menu");
    menu = null;
  }

/**  Konstruktor  */
  public Menu ()
  {
    colorSelectedBackground = 0x8888EE;
    displayList = false;
    drawBorder = true;

    items = new String[] {
      "Arithmetics",
      "More functions",
      "Undo",
      "Constants",
      "Settings",
      "Help",
      "Exit",
    };

    // Must have the same length and order as items, because sizeChanged reads both arrays with the
    // same index.
    shortcuts = new String[] {
      "x",
      "\u2193",
      "\u2190",
      "",
      "",
      "",
      "",
    };

    padding = 4;
  }

///////////////////////////////////////////////////////////////////////////////
  /** Shows menu
   *  @param app parent application object
   *  @param d parent display object
   *  @param s settings object
   *  @param nextScr next screen to show
   *  @param toLeft show menu to left of the screen?
  */
  public static void show (DraveLix_2 app, FakeDisplay d, Settings s,
  DashBoard nextScr, boolean toLeft)
  {
    Menu.app = app;
    Menu.settings = s;

    // The instance is reused, so currItem and topItem carry over from the last time the menu was
    // shown.
    if (menu == null)
    { menu = new Menu(); }

    menu.toLeft = toLeft;
    // Uses a font two sizes below the current setting.
    menu.prepareShow (d, nextScr, true,
    Settings.getFont((byte)(Settings.getFontSize()-2), Font.FACE_PROPORTIONAL));

    d.setCurrent (menu);
    // Zero arguments make sizeChanged fall back to the current canvas width and height.
    menu.sizeChanged (0, 0);
  }

///////////////////////////////////////////////////////////////////////////////
  /** Performes menu action scheduled for current menu item */
  private void performAction ()
  {
    // Case numbers are indices into items, so reordering items requires the same change here.
    switch (currItem)
    {
      case 0:
        ((DashBoard)nextScreen).setMode (1);
        switchToNextScreen();
        break;

      case 1:
        ((DashBoard)nextScreen).nextMode();
        switchToNextScreen();
        break;

      case 2:
        ((DashBoard)nextScreen).undo();
        switchToNextScreen();
        break;

      case 3:
        Constants.show (display, (DashBoard)nextScreen);
        break;

      case 4:
        settings.show (display, (DashBoard)nextScreen);
        break;

      case 5:
        Help help;

        help = new Help();
        help.show (display, (DashBoard)nextScreen);
        break;

      case 6:
        app.exitMIDlet();
        break;
    }
  }

///////////////////////////////////////////////////////////////////////////////
  /** Handles key presses
   *  @param keyNum number of pressed key
   *  @param alreadyHandled whether key event is already handled?
  */
  public void handleKeyPress (int keyNum, boolean alreadyHandled)
  {
    if (! alreadyHandled)
    {
      if (keyNum == 17)
      { performAction(); }
    }
  }

///////////////////////////////////////////////////////////////////////////////
  /** Overriden sizeChanged() method of DisplayList class
   *  @param w new width of the display
   *  @param h new height of the display
  */
  protected void sizeChanged (int w, int h)
  {
    int i, allowed;

    // Zero means keep the current dimension.
    if (w == 0)
    { w = getWidth(); }

    if (h == 0)
    { h = getHeight(); }

    super.sizeChanged (w, h);

    menu.bottom = h-10;

    // find longest string
    allowed = -1;

    // Finds the widest item together with its shortcut. With no items, allowed stays at -1.
    for (i=0; i<menu.items.length; i++)
    {
      if (menu.font.charsWidth ((menu.items[i] + menu.shortcuts[i]).toCharArray(), 0,
      (menu.items[i] + menu.shortcuts[i]).length()) > allowed)
      {
        allowed = menu.font.charsWidth ((menu.items[i] + menu.shortcuts[i]).toCharArray(), 0,
        (menu.items[i] + menu.shortcuts[i]).length());
      }
    }

    // determine top offset
    menu.top = menu.bottom - menu.items.length*menu.textHeight - menu.padding/2 - 2;

    // With 7 items, textHeight 12, padding 4 and bottom 310, top is 310-84-2-2 = 222. Top is
    // clamped to 0 when the items do not fit.
    if (menu.top < 0)
    { menu.top = 0; }

    // The border takes 2 pixels from the rows available for items.
    menu.maxItemCount = (menu.bottom - menu.top - (menu.drawBorder ? 2 : 0)) /
    menu.textHeight;

    // Scrolls so the current item stays among the visible rows.
    if (menu.currItem > menu.topItem + menu.maxItemCount - 1)
    { menu.topItem = menu.currItem - menu.maxItemCount + 1; }

    // determine left and right offsets
    if (toLeft)
    {
      menu.left = 0;
      // Widest text plus three paddings and 2 pixels. For allowed 80 and padding 4, right is 94.
      menu.right = menu.left + allowed + 3*menu.padding + 2;
    }

    else
    {
      menu.right = w;
      menu.left = menu.right - allowed - 3*menu.padding - 2;
    }

    // Keeps the list on screen when the text is wider than the display.
    if (menu.left < 0)
    { menu.left = 0; }
  }

///////////////////////////////////////////////////////////////////////////////
  /** Overriden paint() method of DisplayList class
   *  @param g graphics context
  */
  public void paint (Graphics g)
  {
    // update size and paint underlying screen
    ((DashBoard)nextScreen).sizeChanged (getWidth(), getHeight());
    ((DashBoard)nextScreen).paint (g);

    // paint list
    super.paint (g);
  }

  public static void staticClinitSuperClone ()
  {
    MultiME.classLoaded("DraveLix.Menu");
    menu = null;
  }

  /**
   * Key events pass through MultiME first. The __ methods go straight to the superclass.
   */
  public void keyPressed (int keyCode)
  {
    MultiME.globalKeyPressed(this, keyCode);
  }

  public void __keyPressed (int k)
  {
    super.__keyPressed(k);
  }

  public void keyRepeated (int keyCode)
  {
    MultiME.globalKeyRepeated(this, keyCode);
  }

  public void __keyRepeated (int k)
  {
    super.__keyRepeated(k);
  }

  public void keyReleased (int keyCode)
  {
    MultiME.globalKeyReleased(this, keyCode);
  }

  public void __keyReleased (int k)
  {
    super.__keyReleased(k);
  }

  /**
   * After this, the next show creates a new Menu.
   */
  public static void staticSuperCleaningRoutine ()
  {
    settings = null;
    app = null;
    menu = null;
  }
}
