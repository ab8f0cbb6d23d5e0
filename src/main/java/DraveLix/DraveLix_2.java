/*
 * Serves as the MIDlet entry point. On first start it builds Settings and shows either a welcome
 * form or the calculator DashBoard, and it routes menu commands from those screens. The
 * midletPaused flag sends a start that follows pauseApp to resumeMIDlet, which leaves the current
 * screen in place. Commands are matched by identity against fields created in displayDashboard, so
 * they are recognised only after that method has run. commandCont is the exception: it exists only
 * when the welcome form was shown.
 */
package DraveLix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public class DraveLix_2 extends FakeMIDlet implements CommandListener {
	
	public static final String APPLICATION_NAME = "DraveLix";
	
	public static final String VERSION = "1.12";

	private FakeDisplay display = null;

	private Settings settings = null;

	private boolean midletPaused = false;

	private DashBoard dashBoard = null;

	public Command commandCont = null;

	public Command commandHelpExit = null;

	public Command commandExit;

	public Command commandToArith;

	public Command commandNext;

	public Command commandSettings;

	public Command commandEquals;

	public Command commandConstants;

	public Command commandHelp;

	public Command commandClear;

	public Command commandUndo;

	static {
		MultiME.classLoaded("DraveLix.DraveLix");
	}

	public void startMIDlet() {
		
		MultiME.listRecordStores("DraveLix.DraveLix");
		
		display = getDisplay();

		settings = new Settings();
		// When the welcome form is shown, the DashBoard is built only after its Continue command
		// arrives.
		if (Settings.getDoDisplayWelcome()) {
			Form welcomeScreen = new Form(APPLICATION_NAME + " " + VERSION);
			StringItem text = new StringItem(null, null);
			text
					.setText("Thank you for using DraveLix!\n\nPlease note that most buttons have two functions, press and hold to utilize the bottom right function.\n\nTo disable this start-up screen, go to settings and unselect the \"Display welcome screen\" option.\n\nMade by Sam Sample, sam.sample@calc.example\n\nUsing REAL library from http://real-java.sourceforge.net");
			welcomeScreen.append(text);
			commandCont = new Command("Continue", Command.OK, 1);
			welcomeScreen.addCommand(commandCont);
			welcomeScreen.setCommandListener(this);
			display.setCurrent(welcomeScreen);
		} else
			displayDashboard();
	}

	public void resumeMIDlet() {
	}

	public void commandAction(Command command, Displayable displayable) {
		// When MultiME's preview reports the command as taken, no local handling follows.
		if (MultiME.previewCommandAction(this, command, displayable)) {
			return;
		}
		
		if (command == commandExit)
			exitMIDlet();
		else if (command == commandToArith)
			dashBoard.setMode(1);
		else if (command == commandNext)
			dashBoard.nextMode();
		else if (command == commandEquals)
			dashBoard.equals();
		else if (command == commandCont)
			displayDashboard();
		else if (command == commandHelpExit) {
			// Returning from help needs a DashBoard; until one exists, the command does nothing.
			if (dashBoard != null)
				display.setCurrent(dashBoard);
		} else if (command == commandHelp) {
			Help help = new Help();
			help.show(display, dashBoard);
		} else if (command == commandConstants) {
			Constants.show(display, dashBoard);
		} else if (command == commandSettings)
			settings.show(display, dashBoard);
		else if (command == commandClear) {
			if (dashBoard != null)
				dashBoard.handleFunction(DashBoard.FUNCTION_CLEAR);
		} else if (command == commandUndo) {
			if (dashBoard != null)
				dashBoard.undo();
		}
	}
	
	public FakeDisplay getDisplay(){
		return FakeDisplay.getDisplay(this);
	}

	/**
	 * destroyApp receives true before notifyDestroyed, and it does no cleanup itself.
	 */
	public void exitMIDlet() {
		destroyApp(true);
		notifyDestroyed();
	}

	public void startApp() {
		if (midletPaused)
			resumeMIDlet();
		else
			startMIDlet();
		// Cleared on both paths, so the next startApp counts as a resume only if pauseApp ran in
		// between.
		midletPaused = false;
	}

	public void pauseApp() {
		midletPaused = true;
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Each call creates new Command objects, replacing the earlier ones, before a new DashBoard
	 * receives this MIDlet. Clear is the only command of type EXIT.
	 */
	private void displayDashboard() {
		commandEquals = new Command("=", Command.OK, 2);
		commandToArith = new Command("Arithmetics [x]", Command.SCREEN, 3);
		commandNext = new Command("More functions [\u2193]", Command.SCREEN, 4);
		commandUndo = new Command("Undo [\u2190]", Command.SCREEN, 8);
		commandConstants = new Command("Constants", Command.SCREEN, 9);
		commandSettings = new Command("Settings", Command.SCREEN, 11);
		commandHelp = new Command("Help", Command.SCREEN, 15);
		commandExit = new Command("Exit", Command.SCREEN, 20);
		commandClear = new Command("Clear", Command.EXIT, 1);

		dashBoard = new DashBoard(this, display, settings);
		dashBoard.setCommandListener(this);
		display.setCurrent(dashBoard);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.DraveLix");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
