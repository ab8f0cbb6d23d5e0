/*
 * An abstract full-screen canvas that shows a scrollable list of strings with one highlighted row
 * and, when displayList is set, a bottom bar with two button labels. A caller first runs
 * prepareShow to set the shared display, the screen to return to and the font. sizeChanged then
 * works out the row height, the list area and how many rows fit, and paint, internalHandleKey and
 * positionToItem all depend on those values. Up and Down keys move currItem with wrap-around and
 * scroll topItem so the selection stays visible. Taps select a row and pass KEY_FIRE to the
 * subclass's handleKeyPress.
 */
package DraveLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public abstract class DisplayList extends Canvas implements PublicKeys
{

	public static final int DEFAULT_COLOR_BACKGROUND = 0xffffff;
	public static final int DEFAULT_COLOR_BORDER = 0x808080;
	public static final int DEFAULT_COLOR_TEXT = 0;
	public static final int DEFAULT_COLOR_SELECTED_TEXT = 0xffffff;
	public static final int DEFAULT_COLOR_SELECTED_BACKGROUND = 0xc08888;
	public static final int DEFAULT_COLOR_ARROW = 0xb0b0f0;
	public static final int DEFAULT_COLOR_LIST = 0x8888ee;
	public static final int DEFAULT_COLOR_LIST_TEXT = 0xffffff;

	/**
	 * Per-instance colours as 0xRRGGBB values for Graphics.setColor; they start from the matching
	 * DEFAULT_ constants and callers can change them.
	 */
	public int colorBackground = DEFAULT_COLOR_BACKGROUND;
	public int colorBorder = DEFAULT_COLOR_BORDER;
	public int colorText = DEFAULT_COLOR_TEXT;
	public int colorSelectedText = DEFAULT_COLOR_SELECTED_TEXT;
	public int colorSelectedBackground = DEFAULT_COLOR_SELECTED_BACKGROUND;
	public int colorArrow = DEFAULT_COLOR_ARROW;
	public int colorList = DEFAULT_COLOR_LIST;
	public int colorListText = DEFAULT_COLOR_LIST_TEXT;

	/**
	 * Labels drawn at the bottom-left and bottom-right of the bar, only while displayList is true.
	 */
	protected String leftButtonText = "Ok";
	protected String rightButtonText = "Cancel";
	/**
	 * Full padding is the horizontal text inset, but only padding / 2 (1 for the value 3) is used
	 * vertically.
	 */
	protected int padding = 3;
	protected Font font;
	protected int fontHeight;
	protected Displayable nextScreen;
	/**
	 * Index of the highlighted item; internalHandleKey wraps it so it stays inside items.
	 */
	protected int currItem;
	/**
	 * Index of the first visible row; row r on screen shows items[topItem + r].
	 */
	protected int topItem;
	protected int maxItemCount;
	/**
	 * Row height, fontHeight + 2 * (padding / 2); with padding 3 and a 14-pixel font this is 16.
	 */
	protected int textHeight;
	/**
	 * Static, so every DisplayList shares the display set by the latest prepareShow.
	 */
	protected static FakeDisplay display;

	protected boolean drawBorder = false;
	/**
	 * Bounds of the list area, -1 until sizeChanged sets them; bottom excludes the button bar.
	 */
	protected int top = -1;
	protected int bottom = -1;
	protected int left = -1;
	protected int right = -1;

	protected boolean displayList = true;

	protected String[] items;
	/**
	 * Optional right-aligned text per item; when non-null, paint reads shortcuts[i] for every item
	 * index, so it needs at least items.length entries.
	 */
	protected String[] shortcuts;


	static
	{
		MultiME.classLoaded("DraveLix.DisplayList");
	}

	public void prepareShow(FakeDisplay display, Displayable nextScreen, boolean fullScreenMode)
	{
		prepareShow(display, nextScreen, fullScreenMode, Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	public void prepareShow(FakeDisplay display, Displayable nextScreen, boolean fullScreenMode, int fontFace, int fontStyle, int fontSize)
	{
		prepareShow(display, nextScreen, fullScreenMode, Font.getFont(fontFace, fontStyle, fontSize));
	}

	/**
	 * The font is stored before setFullScreenMode, because a resulting size change calls
	 * sizeChanged, which reads font.
	 */
	public void prepareShow(FakeDisplay display, Displayable nextScreen, boolean fullScreenMode, Font font)
	{
		DisplayList.display = display;
		this.nextScreen = nextScreen;
		this.font = font;
		setFullScreenMode(fullScreenMode);
	}

	protected void switchToNextScreen()
	{
		display.setCurrent(nextScreen);
	}


	/**
	 * Receives a Key constant from __keyPressed, or KEY_FIRE / KEY_SOFTLEFT from a tap; handled is
	 * true when the key was already consumed here.
	 */
	protected abstract void handleKeyPress(int keyCode, boolean handled);


	/**
	 * Acts only on the UP and DOWN game actions and returns whether one was seen. Example with 20
	 * items and maxItemCount 5: DOWN from item 4 with topItem 0 gives currItem 5 > 0 + 5 - 1, so
	 * topItem becomes 1; UP from item 0 wraps to 19 and topItem becomes 15.
	 */
	protected boolean internalHandleKey(int keyCode)
	{
		int action = getGameAction(keyCode);

		boolean handled = false;

		switch (action){
			case UP:
				currItem--;
				handled = true;
				break;
			case DOWN:
				currItem++;
				handled = true;
				break;
		}

		if (handled){
			if (currItem < 0) currItem = items.length - 1;
			if (currItem > items.length - 1) currItem = 0;

			if (currItem < topItem) topItem = currItem;
			if (currItem > topItem + maxItemCount - 1) topItem = currItem - maxItemCount + 1;

			repaint();
		}

		return handled;
	}

	/**
	 * Maps a point in the list area to an item index, or to -1 outside it or below the last item.
	 * With top 0, padding 3, a border and textHeight 14, y 30 gives (30 - 1 - 1) / 14 = 2, which is
	 * topItem + 2.
	 */
	private int positionToItem(int x, int y)
	{
		if (x >= left && x <= right && y >= top && y <= bottom){
			int item = (y - padding / 2 - (drawBorder ? 1 : 0) - top) / textHeight + topItem;
			if (item < items.length) return item;
		}
		return -1;
	}

	/**
	 * Hands the raw event to MultiME; this list's own key logic is in __keyPressed.
	 */
	public void keyPressed(int keyCode)
	{
		MultiME.globalKeyPressed(this, keyCode);
	}

	public void keyReleased(int keyCode)
	{
		MultiME.globalKeyReleased(this, keyCode);
	}

	public void keyRepeated(int keyCode)
	{
		MultiME.globalKeyRepeated(this, keyCode);
	}

	public void pointerPressed(int x, int y)
	{
		int pos = positionToItem(x, y);
		if (pos >= 0){
			currItem = pos;
			handleKeyPress(Key.KEY_FIRE, false);
		} else{
			// A tap outside the items, in the lowest row of the list area or below it, counts as a
			// soft key. On a 240-pixel-wide canvas, x below 120 sends KEY_SOFTLEFT and any other x
			// leaves the list. Other misses also leave.
			if (displayList && y > bottom - textHeight){
				if (x < (left + right) / 2)
					handleKeyPress(Key.KEY_SOFTLEFT, false);
				else switchToNextScreen();
			} else switchToNextScreen();
		}
	}

	/**
	 * Dragging over rows only moves the highlight; unlike a press, it never sends KEY_FIRE.
	 */
	public void pointerDragged(int x, int y)
	{
		int pos = positionToItem(x, y);
		if (pos >= 0){
			currItem = pos;
			repaint();
		} else super.pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y)
	{
	}

	/**
	 * Ignores w and h and reads getWidth and getHeight. Example: font height 14, padding 3 and
	 * height 320 with the bar give textHeight 16, bottom 320 - 18 = 302 and maxItemCount 302 / 16
	 * = 18. topItem is reset, then moved down only if currItem would be off screen.
	 */
	protected void sizeChanged(int w, int h)
	{
		fontHeight = font.getHeight();
		textHeight = fontHeight + 2 * (padding / 2);

		top = 0;
		left = 0;
		bottom = getHeight();
		if (displayList) bottom -= textHeight + 2;

		maxItemCount = (bottom - (drawBorder ? 2 : 0)) / textHeight;

		topItem = 0;
		right = getWidth();
		if (currItem > topItem + maxItemCount - 1) topItem = currItem - maxItemCount + 1;
	}

	/**
	 * Draws in layers: background, bar, border, highlight, scroll arrows, then text, so text sits
	 * above the highlight.
	 */
	public void paint(Graphics g)
	{
		int border = drawBorder ? 1 : 0;

		int height = bottom - top;
		int width = right - left;

		g.setClip(left, top, getWidth(), getHeight());

		g.setColor(colorBackground);
		g.fillRect(left, top, width, height);

		if (displayList){
			g.setColor(colorList);
			g.fillRect(0, bottom, getWidth(), getHeight() - bottom);

			g.setColor(colorBorder);
			g.drawLine(0, bottom, getWidth(), bottom);

			g.setColor(colorListText);
			g.drawString(leftButtonText, padding, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
			g.drawString(rightButtonText, getWidth() - padding, getHeight(), Graphics.BOTTOM | Graphics.RIGHT);

			g.setClip(left, top, width, height);
		}

		if (drawBorder){
			g.setColor(colorBorder);
			g.drawRect(left, top, width - 1, height - 1);
		}

		g.setClip(left, top, width - 1, height - 1);

		// Runs past the visible rows, and the clip hides the extra ones; only the row equal to
		// currItem gets filled.
		for (int i = topItem; i < items.length; i++){
			int currPos = top + (i - topItem) * textHeight + border;
			if (i == currItem){
				g.setColor(colorSelectedBackground);
				g.fillRect(left + border, currPos, width - 2 * border, textHeight + padding / 2);
			}
		}

		g.setColor(colorArrow);
		// Up arrow when rows are hidden above. Down arrow while topItem < items.length -
		// maxItemCount, e.g. 20 items and 18 rows show it at topItem 0 or 1 but not at 2.
		if (topItem > 0)
			g.fillTriangle(left + width / 2, top, left + (width - textHeight) / 2, top + textHeight, left + (width + textHeight) / 2, top + textHeight);
		if (topItem < items.length - maxItemCount)
			g.fillTriangle(left + width / 2, bottom, left + (width - textHeight) / 2, bottom - textHeight, left + (width + textHeight) / 2, bottom - textHeight);

		g.setFont(font);

		for (int i = topItem; i < items.length; i++){
			int currPos = top + (i - topItem) * textHeight + border + padding / 2;

			if (i == currItem)
				g.setColor(colorSelectedText);
			else g.setColor(colorText);

			g.drawString(items[i], left + border + padding, currPos, Graphics.TOP | Graphics.LEFT);

			if (shortcuts != null && shortcuts[i] != null && !shortcuts[i].equals(""))
				g.drawString(shortcuts[i], right - padding, currPos, Graphics.TOP | Graphics.RIGHT);
		}
	}


	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("DraveLix.DisplayList");
	}


	/**
	 * internalHandleKey runs first, so Up and Down scroll before translation. Back and both soft
	 * keys leave the list, but soft-left stays when the bar is shown. nextScreen must be a
	 * DashBoard for those keys to pass the cast. handleKeyPress is called in every case, even
	 * after switching screens.
	 */
	public void __keyPressed(int keyCode)
	{
		boolean processed = internalHandleKey(keyCode);

		int key = Key.keyCode2Key(keyCode, this);

		if (!(displayList && key == Key.KEY_SOFTLEFT)){
			switch (key){
				case Key.KEY_BACK:
				case Key.KEY_SOFTLEFT:
				case Key.KEY_SOFTRIGHT:
					processed = true;
					((DashBoard)nextScreen).setFullScreenMode(Settings.getFullScreen());

					switchToNextScreen();
					break;
			}
		}

		handleKeyPress(key, processed);
	}

	/**
	 * Repeats only scroll the list; they never activate an item or leave.
	 */
	public void __keyRepeated(int keyCode)
	{
		internalHandleKey(keyCode);
	}

	public void __keyReleased(int keyCode)
	{
	}

	/**
	 * Clears the shared display, so prepareShow must run again before switchToNextScreen.
	 */
	public static void staticSuperCleaningRoutine()
	{
		display = null;
	}

}
