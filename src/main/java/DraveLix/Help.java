/*
 * Builds and shows a Form titled with the calculator name, holding one text item and five
 * commands, and reacts to those commands. All state is static, so show must run before
 * commandAction, and every instance works on the form and commands from the latest show. "Phone
 * Info" replaces the text with the vendor name, platform properties and free memory. "Help"
 * restores the usage text and "Key test" opens a keyTestCanvas. Both "Back" commands, and any
 * other command, return to nextScreen. staticSuperCleaningRoutine drops every reference, after
 * which show must run again.
 */
package DraveLix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import multime.FakeDisplay;
import multime.MultiME;

public class Help implements CommandListener
{

	private static Form helpScreen;
	private static Command commandHelpExit1, commandHelpExit2, commandHelpInfo, commandHelpKeyTest, commandHelpHelp;
	private static FakeDisplay display;
	private static Displayable nextScreen;

	private static StringItem text;


	static
	{
		MultiME.classLoaded("DraveLix.Help");
	}


	public void show(FakeDisplay display, Displayable nextScreen)
	{
		Help.display = display;
		Help.nextScreen = nextScreen;

		// A new Form and new commands are made on each call, so earlier ones are no longer
		// referenced here.
		helpScreen = new Form("DraveLix 1.12");

		// No label, and the text is filled in by setHelpText.
		text = new StringItem(null, null);
		setHelpText();
		helpScreen.append(text);


		// Two Back commands of types CANCEL and OK let either device key return; both fall into
		// the final else in commandAction.
		commandHelpExit1 = new Command("Back", Command.CANCEL, 2);
		helpScreen.addCommand(commandHelpExit1);
		commandHelpExit2 = new Command("Back", Command.OK, 2);
		helpScreen.addCommand(commandHelpExit2);
		commandHelpHelp = new Command("Help", Command.SCREEN, 3);
		helpScreen.addCommand(commandHelpHelp);
		commandHelpInfo = new Command("Phone Info", Command.SCREEN, 4);
		helpScreen.addCommand(commandHelpInfo);
		commandHelpKeyTest = new Command("Key test", Command.SCREEN, 5);
		helpScreen.addCommand(commandHelpKeyTest);


		helpScreen.setCommandListener(this);

		display.setCurrent(helpScreen);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		// The command is handled here only when MultiME.previewCommandAction returns false.
		if (!MultiME.previewCommandAction(this, command, displayable)){

			if (command == commandHelpInfo){
				// System.getProperty returns null for an undefined property, so each missing one
				// shows as "null". Free memory is Runtime.freeMemory in bytes.
				text.setText(
											"Platform: " + Key.getVendorString() +

											"\n" + "\n" +
											"microedition.platform" + ": " + System.getProperty("microedition.platform") + "\n" +
											"microedition.configuration" + ": " + System.getProperty("microedition.configuration") + "\n" +
											"microedition.profiles" + ": " + System.getProperty("microedition.profiles") + "\n" +
											"microedition.encoding" + ": " + System.getProperty("microedition.encoding") + "\n" +
											"microedition.locale" + ": " + System.getProperty("microedition.locale") + "\n" +
											"microedition.pim.version" + ": " + System.getProperty("microedition.pim.version") + "\n" +
											"microedition.io.file.FileConnection.version" + ": " + System.getProperty("microedition.io.file.FileConnection.version") + "\n" +
											"file.separator" + ": " + System.getProperty("file.separator") + "\n" +
											"microedition.hostname" + ": " + System.getProperty("microedition.hostname") + "\n" +
											"microedition.commports" + ": " + System.getProperty("microedition.commports") + "\n" +
											"wireless.messaging.sms.smsc" + ": " + System.getProperty("wireless.messaging.sms.smsc") + "\n" +
											"IMEI" + ": " + System.getProperty("IMEI") + "\n" +
											"phone.imei" + ": " + System.getProperty("phone.imei") + "\n" +
											"com.nokia.IMEI" + ": " + System.getProperty("com.nokia.IMEI") + "\n" +
											"com.sonyericsson.imei" + ": " + System.getProperty("com.sonyericsson.imei") + "\n" +
											"com.motorola.IMEI" + ": " + System.getProperty("com.motorola.IMEI") + "\n" +
											"com.samsung.imei" + ": " + System.getProperty("com.samsung.imei") + "\n" +
											"com.siemens.imei" + ": " + System.getProperty("com.siemens.imei") + "\n" +
											"\n" +
											"Free memory" + ": " + Runtime.getRuntime().freeMemory()
				);

			} else if (command == commandHelpHelp){
				setHelpText();
			} else if (command == commandHelpKeyTest){
				// A fresh keyTestCanvas is shown on each request; it is not kept in a field.
				display.setCurrent(new keyTestCanvas());
			} else display.setCurrent(nextScreen);
		}
	}

	/**
	 * Overwrites whatever the text item shows; called from show and from the "Help" command.
	 */
	public void setHelpText()
	{
		text.setText(
										"Please note that most buttons have two functions denoted by the two black texts, press to utilize the top left function, press and hold to utilize the bottom right function." +
										"\n" + "\n" +

										"To delete, press the \"C\" or \"Clear\" button, or press and hold the \"C\" or \"Clear\" button to perform an \"All Clear\"." +
										"\n" +
										"To undo the last key press, press the \"left\" or the \"back\" button." +
										"\n" +
										"Note that the undo history is deleted when an \"All Clear\" operation is performed." +
										"\n" + "\n" +

										"To switch to trigonometric, logaritmic, memory, hexadecimal/binary or conversion functions, press \"Down\", or \"Up\"." +
										"\n" +
										"To return to basic arithmetics, press the \"Fire\" or \"Center\" button." +
										"\n" + "\n" +

										"If some of the buttons have strange, square-looking figures, your mobile doesn't support some of the characters used. To resolve this, go to settings and select \"Safe button strings\"." +
										"\n" + "\n" +
										"Made by Sam Example, sam.example@mail.example" +
										"\n" + "\n" +
										"Using REAL library from http://real-java.sourceforge.net" +
										"\n"
		);
	}


	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("DraveLix.Help");
	}


	/**
	 * Nulls every static reference; commandAction would then fail until show runs again.
	 */
	public static void staticSuperCleaningRoutine()
	{
		helpScreen = null;
		commandHelpExit1 = null;
		commandHelpExit2 = null;
		commandHelpInfo = null;
		commandHelpKeyTest = null;
		commandHelpHelp = null;
		display = null;
		nextScreen = null;
		text = null;
	}

}
