/*
 * Shows the raw key code, the game action and the result of Key.keyCode2Key for each key pressed,
 * together with the vendor string. It lets the key mapping be checked on a handset. Each press
 * replaces all four lines and repaints, and repeats and releases are ignored.
 */
package DraveLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * Shows the key code, game action and Key.keyCode2Key value of the last key pressed, and the
 * vendor. Back goes through Help's commandAction, which returns to Help's next screen.
 */
public class keyTestCanvas extends Canvas implements PublicKeys {

	static {
		MultiME.classLoaded("DraveLix.keyTestCanvas");
	}

	private String[] lines = { "Press a key", "", "", "" };

	public keyTestCanvas() {
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(new Help());
	}

	public void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		for (int i = 0; i < lines.length; i++)
			g.drawString(lines[i], 2, 2 + i * g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) {
		MultiME.globalKeyPressed(this, keyCode);
	}

	public void __keyPressed(int keyCode) {
		int gameAction;
		try {
			// getGameAction throws for a code that is not a valid key. Such keys are shown with
			// game action 0 instead of ending the handler.
			gameAction = getGameAction(keyCode);
		} catch (Exception e) {
			gameAction = 0;
		}
		lines = new String[] { "Key code: " + keyCode, "Game action: " + gameAction,
				"Key: " + Key.keyCode2Key(keyCode, this), "Vendor: " + Key.getVendorString() };
		repaint();
	}

	public void keyRepeated(int keyCode) {
		MultiME.globalKeyRepeated(this, keyCode);
	}

	public void __keyRepeated(int keyCode) {
	}

	public void keyReleased(int keyCode) {
		MultiME.globalKeyReleased(this, keyCode);
	}

	public void __keyReleased(int keyCode) {
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.keyTestCanvas");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
