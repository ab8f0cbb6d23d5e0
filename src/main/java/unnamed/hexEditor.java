/*
 * A MIDlet that computes tables of hex values from one typed number. It opens on a splash canvas
 * offering an ENG splash, a TAG splash and an exit command. Either splash command builds a form
 * with an eight-character text field and fourteen empty result rows; Execute parses the field as
 * hex, subtracts 0x2D2 and writes the sum with each row's own offset into that row. Back empties
 * the forms and returns to the canvas, which must happen before the same form is built again.
 * Every command passes MultiME.previewCommandAction first.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public class hexEditor extends FakeMIDlet implements CommandListener
{
  /**
   * Display handle from MultiME's FakeDisplay for this MIDlet, used for every screen switch.
   */
  FakeDisplay disp = FakeDisplay.getDisplay(this);
  Form frmengSplash = new Form("[ENG] Splash Screen Hex Values");
  Form frmengStart = new Form("[ENG] StartPage Title Hex Values");
  Form frmmenu = new Form("QuillFox HeX EdItOr");
  Form frmtagSplash = new Form("[TAG] Splash Screen Hex Values");
  Form frmtagStart = new Form("[TAG] StartPage Title Hex Values");
  Form frmsetting = new Form("Edit Hex Value");
  splashCanvas mycanvas = new splashCanvas();
  
  //ENG
  StringItem hexval1 = new StringItem("01 02 = ","");
  StringItem hexval2 = new StringItem("0F 84 = ","");
  StringItem hexval3 = new StringItem("19 16 = ","");  
  StringItem hexval4 = new StringItem("1D 96 = ","");  
  StringItem hexval5 = new StringItem("2A 0E = ","");  
  /**
   * From here on, each label spells in spaced hex the offset that hexengsplashExe adds for its
   * row, here 0x2CDC.
   */
  StringItem hexval6 = new StringItem("2C DC = ","");  
  StringItem hexval7 = new StringItem("2C F8 = ","");
  StringItem hexval8 = new StringItem("2D BF = ","");  
  StringItem hexval9 = new StringItem("2E A1 = ","");  
  StringItem hexval10 = new StringItem("2F C1 = ","");  
  StringItem hexval11 = new StringItem("30 D7 = ","");  
  StringItem hexval12 = new StringItem("32 1B = ","");  
  StringItem hexval13 = new StringItem("33 65 = ","");  
  StringItem hexval14 = new StringItem("33 D4 = ","");
  StringItem hexval15 = new StringItem("34 44 = ","");
  StringItem hexval16 = new StringItem("34 FA = ","");
  StringItem hexval17 = new StringItem("35 B9 = ","");
  StringItem hexval18 = new StringItem("36 84 = ","");  
  StringItem hexval19 = new StringItem("38 4B = ","");
 
  //TAG
  StringItem tagval1 = new StringItem("01 02 = ","");
  StringItem tagval2 = new StringItem("12 94 = ","");
  StringItem tagval3 = new StringItem("1D FA = ","");  
  StringItem tagval4 = new StringItem("20 39 = ","");  
  StringItem tagval5 = new StringItem("2C B1 = ","");  
  /**
   * As with the ENG rows, tagval6 through tagval19 carry their offsets in their labels, here
   * 0x2F7F used by hextagsplashExe.
   */
  StringItem tagval6 = new StringItem("2F 7F = ","");  
  StringItem tagval7 = new StringItem("2F 9B = ","");
  StringItem tagval8 = new StringItem("30 62 = ","");  
  StringItem tagval9 = new StringItem("31 44 = ","");  
  StringItem tagval10 = new StringItem("32 64 = ","");  
  StringItem tagval11 = new StringItem("33 7A = ","");    
  StringItem tagval12 = new StringItem("34 BE = ","");  
  StringItem tagval13 = new StringItem("36 08 = ","");  
  StringItem tagval14 = new StringItem("36 77 = ","");
  StringItem tagval15 = new StringItem("36 E7 = ","");
  StringItem tagval16 = new StringItem("37 9D = ","");
  StringItem tagval17 = new StringItem("38 5C = ","");  
  StringItem tagval18 = new StringItem("39 27 = ","");
  StringItem tagval19 = new StringItem("3A EE = ","");
  
  //TextField
  TextField txtengSplash = new TextField("PNG Hex Value","",8,TextField.ANY);
  TextField txtengStart = new TextField("Start Title Hex Value","",8,TextField.ANY);
  TextField txttagSplash = new TextField("PNG Hex Value","",8,TextField.ANY);  
  TextField txttagStart = new TextField("Start Title Hex Value","",8,TextField.ANY);
  
  //Command menu
  Command cmdengSplash = new Command("[ENG] Splash Screen",Command.OK,1);
  Command cmdengStart = new Command("[ENG] Start Page Title",Command.OK,1);
  Command cmdtagSplash = new Command("[TAG] Splash Screen",Command.OK,1);
  Command cmdtagStart = new Command("[TAG] Start Page Title",Command.OK,1);
  Command cmdexit = new Command("Exit",Command.EXIT,0);
  /**
   * Each form gets its own Execute command object, and commandAction tells them apart by identity,
   * not by label.
   */
  Command cmdengSplashexe = new Command("Execute",Command.OK,1);
  Command cmdengStartexe = new Command("Execute",Command.OK,1);
  Command cmdtagSplashexe = new Command("Execute",Command.OK,1);
  Command cmdtagStartexe = new Command("Execute",Command.OK,1);
  Command cmdsetting = new Command("Settings",Command.OK,1);
  Command cmdback = new Command("Back", Command.BACK, 1);
  
  //Hex Value
  int engsplashVal, engstartVal, tagsplashVal, tagstartVal;
  
  static
  {
	MultiME.classLoaded("hexEditor");
  }
  
  /**
   * Full-screen mode is turned off so the canvas's commands stay on screen; the listener is set
   * before the canvas is shown.
   */
  public void startApp()
  {
	mycanvas.repaint();
	mycanvas.setFullScreenMode(false);
	mycanvas.addCommand(cmdengSplash);
	mycanvas.addCommand(cmdtagSplash);
	mycanvas.addCommand(cmdexit);
	mycanvas.setCommandListener(this);
	disp.setCurrent(mycanvas);  
  }
  
  public void pauseApp(){}
  public void destroyApp(boolean unconditional){}
  public void commandAction(Command c, Displayable s)
  {
  	// A true result means MultiME consumed the command, so nothing else runs.
  	if (MultiME.previewCommandAction(this, c, s))
  		return;
  	
	if(c==cmdexit)
	{
	  // destroyApp is called directly before notifyDestroyed because the MIDlet ends itself here
	  // rather than being ended by the platform.
	  this.destroyApp(true);
	  this.notifyDestroyed();
	}
	else if(c==cmdengSplash)
	{
	  hexengSplash();
	}
	else if(c==cmdengSplashexe)
	{
	  hexengsplashExe();
	}
	else if(c==cmdtagSplash)
	{
	  hextagSplash();
	}
	else if(c==cmdtagSplashexe)
	{
	  hextagsplashExe();
	}
    else if(c==cmdback)
    {
      // deleteAll releases every item from its form; MIDP Form.append throws IllegalStateException
      // for an item already in a form, so this must run before a splash form can be built again.
      frmengSplash.deleteAll();
	  frmengStart.deleteAll();
	  frmtagSplash.deleteAll();
	  frmtagStart.deleteAll();
      disp.setCurrent(mycanvas);
	  mycanvas.repaint();
    }
  }
  
  void hexengSplash()
  {
	// The field and rows are blanked first so a reopened form shows no earlier results.
	txtengSplash.setString("");
    
    hexval6.setText("");
    hexval7.setText("");
    hexval8.setText("");
    hexval9.setText("");
    hexval10.setText("");
    hexval11.setText("");
    hexval12.setText("");
    hexval13.setText("");
    hexval14.setText("");
    hexval15.setText("");
    hexval16.setText("");
    hexval17.setText("");
    hexval18.setText("");
    hexval19.setText("");
    
    frmengSplash.append(txtengSplash);
    frmengSplash.append(hexval6);
    frmengSplash.append(hexval7);
    frmengSplash.append(hexval8);
    frmengSplash.append(hexval9);
    frmengSplash.append(hexval10);
    frmengSplash.append(hexval11);
    frmengSplash.append(hexval12);
    frmengSplash.append(hexval13);
    frmengSplash.append(hexval14);
    frmengSplash.append(hexval15);
    frmengSplash.append(hexval16);
    frmengSplash.append(hexval17);
    frmengSplash.append(hexval18);
    frmengSplash.append(hexval19);
    // addCommand and setCommandListener repeat on every build; adding a command already on a
    // Displayable has no effect.
    frmengSplash.addCommand(cmdengSplashexe);
    frmengSplash.addCommand(cmdback);
    frmengSplash.setCommandListener(this);
    disp.setCurrent(frmengSplash);
  }
  
  void hexengsplashExe()
  {
    // The field must hold a hex number, optionally with a minus sign. Empty or other text leaves
    // the rows as they are. Example: "1000" gives 0x1000 - 0x2D2 = 0xD2E. "0"
    // still gives positive rows, because every offset exceeds 0x2D2. A negative entry can print as
    // a two's-complement value such as FFFF....
    try
    {
      engsplashVal = Integer.parseInt(txtengSplash.getString(),16)-0x2D2;
    }
    catch(NumberFormatException e)
    {
      return;
    }
    
    // Results print in upper-case hex without leading zeros, each ending in a newline so it sits
    // on its own line. Entry 1000 gives 0xD2E + 0x2CDC = 3A0A; entry 7FFFFFFF gives 0x7FFFFD2D,
    // and adding 0x2CDC wraps past the int range, so the row shows 80002A09.
    hexval6.setText(Integer.toHexString(engsplashVal+0x2CDC).toUpperCase()+"\n");
    hexval7.setText(Integer.toHexString(engsplashVal+0x2CF8).toUpperCase()+"\n");
    hexval8.setText(Integer.toHexString(engsplashVal+0x2DBF).toUpperCase()+"\n");
    hexval9.setText(Integer.toHexString(engsplashVal+0x2EA1).toUpperCase()+"\n");
    hexval10.setText(Integer.toHexString(engsplashVal+0x2FC1).toUpperCase()+"\n");
    hexval11.setText(Integer.toHexString(engsplashVal+0x30D7).toUpperCase()+"\n");
    hexval12.setText(Integer.toHexString(engsplashVal+0x321B).toUpperCase()+"\n");
    hexval13.setText(Integer.toHexString(engsplashVal+0x3365).toUpperCase()+"\n");
    hexval14.setText(Integer.toHexString(engsplashVal+0x33D4).toUpperCase()+"\n");
    hexval15.setText(Integer.toHexString(engsplashVal+0x3444).toUpperCase()+"\n");
    hexval16.setText(Integer.toHexString(engsplashVal+0x34FA).toUpperCase()+"\n");
    hexval17.setText(Integer.toHexString(engsplashVal+0x35B9).toUpperCase()+"\n");
    hexval18.setText(Integer.toHexString(engsplashVal+0x3684).toUpperCase()+"\n");
    hexval19.setText(Integer.toHexString(engsplashVal+0x384B).toUpperCase()+"\n");
  }
  
  /**
   * Same build as hexengSplash, on the TAG form, field and rows.
   */
  void hextagSplash()
  {
	txttagSplash.setString("");
    
    tagval6.setText("");
    tagval7.setText("");
    tagval8.setText("");
    tagval9.setText("");
    tagval10.setText("");
    tagval11.setText("");
    tagval12.setText("");
    tagval13.setText("");
    tagval14.setText("");
    tagval15.setText("");
    tagval16.setText("");
    tagval17.setText("");
    tagval18.setText("");
    tagval19.setText("");
    
    frmtagSplash.append(txttagSplash);
    frmtagSplash.append(tagval6);
    frmtagSplash.append(tagval7);
    frmtagSplash.append(tagval8);
    frmtagSplash.append(tagval9);
    frmtagSplash.append(tagval10);
    frmtagSplash.append(tagval11);
    frmtagSplash.append(tagval12);
    frmtagSplash.append(tagval13);
    frmtagSplash.append(tagval14);
    frmtagSplash.append(tagval15);
    frmtagSplash.append(tagval16);
    frmtagSplash.append(tagval17);
    frmtagSplash.append(tagval18);
    frmtagSplash.append(tagval19);
    frmtagSplash.addCommand(cmdtagSplashexe);
    frmtagSplash.addCommand(cmdback);
    frmtagSplash.setCommandListener(this);
    disp.setCurrent(frmtagSplash);
  }
  
  /**
   * Same rule as hexengsplashExe: the entry minus 0x2D2, then each row's own offset. Entry 1000
   * gives 0xD2E, so tagval6 shows 0xD2E + 0x2F7F = 3CAD.
   */
  void hextagsplashExe()
  {
    try
    {
      tagsplashVal = Integer.parseInt(txttagSplash.getString(),16)-0x2D2;
    }
    catch(NumberFormatException e)
    {
      return;
    }
   
   	tagval6.setText(Integer.toHexString(tagsplashVal+0x2F7F).toUpperCase()+"\n");
    tagval7.setText(Integer.toHexString(tagsplashVal+0x2F9B).toUpperCase()+"\n");
    tagval8.setText(Integer.toHexString(tagsplashVal+0x3062).toUpperCase()+"\n");
    tagval9.setText(Integer.toHexString(tagsplashVal+0x3144).toUpperCase()+"\n");
    tagval10.setText(Integer.toHexString(tagsplashVal+0x3264).toUpperCase()+"\n");
    tagval11.setText(Integer.toHexString(tagsplashVal+0x337A).toUpperCase()+"\n");
    tagval12.setText(Integer.toHexString(tagsplashVal+0x34BE).toUpperCase()+"\n");
    tagval13.setText(Integer.toHexString(tagsplashVal+0x3608).toUpperCase()+"\n");
    tagval14.setText(Integer.toHexString(tagsplashVal+0x3677).toUpperCase()+"\n");
    tagval15.setText(Integer.toHexString(tagsplashVal+0x36E7).toUpperCase()+"\n");
    tagval16.setText(Integer.toHexString(tagsplashVal+0x379D).toUpperCase()+"\n");
    tagval17.setText(Integer.toHexString(tagsplashVal+0x385C).toUpperCase()+"\n");
    tagval18.setText(Integer.toHexString(tagsplashVal+0x3927).toUpperCase()+"\n");
    tagval19.setText(Integer.toHexString(tagsplashVal+0x3AEE).toUpperCase()+"\n");
  }

  /**
   * Repeats the static initializer's report of this class to MultiME.
   */
  public static void staticClinitSuperClone()
  {
	MultiME.classLoaded("hexEditor");
  }

  public static void staticSuperCleaningRoutine(){}
}
