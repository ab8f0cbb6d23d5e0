/*
 * Stand-in for the multime host layer, which runs several MIDlets inside one. Here each MIDlet runs
 * on its own in the emulator, so these calls hand on to MIDP directly.
 */
package multime;

import java.io.IOException;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import multime.misc.PublicKeys;

public class MultiME {

	public static PrintStream out = System.out;

	/**
	 * The host tracks loaded classes to reset their statics; one MIDlet alone needs nothing kept.
	 */
	public static void classLoaded(String name) {
	}

	public static void listRecordStores(String owner) {
		String[] names = RecordStore.listRecordStores();
		for (int i = 0; names != null && i < names.length; i++)
			out.println(owner + ": " + names[i]);
	}

	/**
	 * Nothing previews commands here, so every command goes to its own listener.
	 */
	public static boolean previewCommandAction(Object listener, Command c, Displayable d) {
		return false;
	}

	public static void globalKeyPressed(Canvas canvas, int keyCode) {
		((PublicKeys) canvas).__keyPressed(keyCode);
	}

	public static void globalKeyRepeated(Canvas canvas, int keyCode) {
		((PublicKeys) canvas).__keyRepeated(keyCode);
	}

	public static void globalKeyReleased(Canvas canvas, int keyCode) {
		((PublicKeys) canvas).__keyReleased(keyCode);
	}

	public static RecordStore openRecordStore(String name, boolean create, String owner) throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	public static void deleteRecordStore(String name, String owner) throws RecordStoreException {
		RecordStore.deleteRecordStore(name);
	}

	public static Image createImage(String path, String owner) throws IOException {
		return Image.createImage(path);
	}
}
