package DraveLix;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import multime.FakeDisplay;
import multime.MultiME;

import ral.Real;

/**
 * This is the settings screen for configuring DraveLix.
 * It also stores all global settings and the memories.
 */
public class Settings
    extends Canvas
    implements javax.microedition.lcdui.CommandListener, multime.misc.PublicKeys {
    // number formatting modes which are supported:
    public final static byte FSE_NONE = 1;
    public final static byte FSE_SCI = 2;
    public final static byte FSE_ENG = 3;
    public final static byte FSE_FIX = 4;

    // trigonometric modes which are supported:
    public final static byte DRG_DEG = 1;
    public final static byte DRG_RAD = 2;
    public final static byte DRG_GRA = 3;

    // modes for safe strings:
    public final static byte SAFE_STRINGS_SAFE = 0;
    public final static byte SAFE_STRINGS_NICE = 1;
    public final static byte SAFE_STRINGS_NOKIA = 2;

    // the main RMS store where all settings are stored
    // (except the memories!!)
    private final static String STORE_NAME = "DraveLix.1";

    // add this to the main STORE_NAME to get the name of the
    // memory store:
    private final static String STORE_MEMORY_POSTFIX = "_mem";

    // number of memories:
    private final static int MEMORY_MAX_NUMBER = 4;

    // RMS entry indices for the main RMS store:
    private final static int STORE_DRG = 1;
    private final static int STORE_AUTO_ARITHMETIC = 2;
    private final static int STORE_CALC_FONT_SIZE = 3;
    private final static int STORE_REPEAT_VIBRATE = 4;
    private final static int STORE_REPEAT_SOUND = 5;
    private final static int STORE_REPEAT_FLASH = 6;
    private final static int STORE_DISPLAY_STACK = 7;
    private final static int STORE_DISPLAY_WELCOME = 8;
    private final static int STORE_NFSE = 9;
    private final static int STORE_FULLSCREEN = 10;
    private final static int STORE_SAFESTRINGS = 11;
    private final static int STORE_ALTERNATIVE_LAYOUT = 12;

    static {
        MultiME.classLoaded("DraveLix.Settings");
    }

    private static boolean autoReturnToArithmetic = false;
    private static boolean displayStack = true;
    private static boolean displayWelcome = true;
    private static byte DRG = Settings.DRG_DEG;
    private static byte NFSE = Settings.FSE_NONE;
    private static byte localNFSE = NFSE;
    private static byte fontSize = 5;
    private static int repeatVibrate = 50;
    private static int repeatSound = 0;
    private static int repeatFlash = 0;
    private static boolean fullscreen = false;
    private static byte safeStrings = Settings.SAFE_STRINGS_NICE;
    private static boolean useAlternativeLayout = true;

    // the memories 1 to MEMORY_MAX_NUMBER:
    private static Real[] m;

    // command for the settings menu:
    private static Command commandOk;
    private static Command commandCancel;

    // fields for the settings menu:
    private static DashBoard dashBoard;
    private static FakeDisplay display;
    private static javax.microedition.lcdui.Gauge inpFontSizeGauge;
    private static javax.microedition.lcdui.ChoiceGroup inpSettings;
    private static javax.microedition.lcdui.ChoiceGroup inpSafeStrings;
    private static javax.microedition.lcdui.ChoiceGroup inpNumberFormat;
    private static javax.microedition.lcdui.ChoiceGroup inpRepeatMark;

    // whether the canvas delivers key repeat events
    private static boolean hasRepeatEvent = false;

    /**
     * the constructor loads the settings from the
     * settings and memory RMS store.
     */
    public Settings () {
        // vendor info
        final int vendor = Key.getVendor ();

        // Each memory gets its own Real, so the assign and add calls below change that memory in
        // place.
        m = new Real[MEMORY_MAX_NUMBER];
        for (int i = 0; i < MEMORY_MAX_NUMBER; i++)
            m[i] = new Real ();

        byte[] buf = new byte[12];
        byte[] record;

        // read in all the values from the RMS store
        try {
            RecordStore rs =
                MultiME.openRecordStore (STORE_NAME, true, "DraveLix.Settings");
            // the settings store does not have the expected number of entries?
            if (rs.getNumRecords () != 12) {
                // delete the RMS store
                rs.closeRecordStore ();
                MultiME.deleteRecordStore(STORE_NAME, "DraveLix.Settings");

                // and recreate it
                rs = MultiME.openRecordStore (STORE_NAME, true, "DraveLix.Settings");

                // initialize all RMS entries with the default values
                int width = getWidth ();
                int height = getHeight ();

                // RMS record IDs start at 1 and follow the order of addRecord calls, so this
                // sequence must match STORE_DRG (1) through STORE_ALTERNATIVE_LAYOUT (12) exactly.
                // Records 4 to 6 hold 4-byte ints; all the others hold one byte.
                buf[0] = DRG;
                rs.addRecord (buf, 0, 1);
                buf[0] = (byte)(autoReturnToArithmetic ? 1 : 0);
                rs.addRecord (buf, 0, 1);

                // compute the maximum possible size (as this is a first-run activity)
                for(byte i = 6; i > 0; i--) {
                    fontSize = i;
                    Font font = getFont (Font.FACE_MONOSPACE);
                    if (font.charWidth ('8') <= width / 20)
                        break;
                }

                buf[0] = fontSize;
                rs.addRecord (buf, 0, 1);

                // Vendor 4 defaults to sound instead of vibration for repeat marks.
                if (vendor == 4)
                    repeatVibrate = 0;
                byte[] bytes = intToBytes(repeatVibrate);
                rs.addRecord(bytes, 0, bytes.length);

                if (vendor == 4)
                    repeatSound = 100;
                bytes = intToBytes(repeatSound);
                rs.addRecord(bytes, 0, bytes.length);

                bytes = intToBytes(repeatFlash);
                rs.addRecord(bytes, 0, bytes.length);

                buf[0] = (byte)(displayStack ? 1 : 0);
                rs.addRecord(buf, 0, 1);
                buf[0] = (byte)(displayWelcome ? 1 : 0);
                rs.addRecord(buf, 0, 1);

                buf[0] = NFSE;
                rs.addRecord (buf, 0, 1);

                // automatically decide windowed or fullscreen mode
                // small screens (and vendor 8): full screen by default
                if (vendor == 8 || width < 250 || height < 250)
                    fullscreen = true;
                // otherwise: windowed by default
                else
                    fullscreen = false;
                buf[0] = (byte)(fullscreen ? 1 : 0);
                rs.addRecord (buf, 0, 1);

                // Vendor 4 and vendor 8 start with plain button texts, vendor 3 with the Nokia
                // set, and all others keep NICE.
                if (vendor == 4 || vendor == 8)
                    safeStrings = Settings.SAFE_STRINGS_SAFE;
                else
                if (vendor == 3)
                    safeStrings = Settings.SAFE_STRINGS_NOKIA;
                buf[0] = (byte)safeStrings;
                rs.addRecord(buf, 0, 1);

                buf[0] = (byte)(useAlternativeLayout ? 1 : 0);
                rs.addRecord(buf, 0, 1);
            }

            // at this point, everything is okay

            // read settings from the RMS store
            record = rs.getRecord (STORE_DRG);
            DRG = record[0];

            record = rs.getRecord (STORE_AUTO_ARITHMETIC);
            autoReturnToArithmetic = (record[0] == 1);

            record = rs.getRecord (STORE_CALC_FONT_SIZE);
            fontSize = record[0];

            record = rs.getRecord (STORE_REPEAT_VIBRATE);
            repeatVibrate = bytesToInt(record);

            record = rs.getRecord (STORE_REPEAT_SOUND);
            repeatSound = bytesToInt(record);

            record = rs.getRecord (STORE_REPEAT_FLASH);
            repeatFlash = bytesToInt(record);

            record = rs.getRecord (STORE_DISPLAY_STACK);
            displayStack = (record[0] == 1);

            record = rs.getRecord (STORE_DISPLAY_WELCOME);
            displayWelcome = (record[0] == 1);

            record = rs.getRecord (STORE_NFSE);
            NFSE = record[0];
            // prevent invalid values
            if(NFSE < 1 || NFSE > 3)
                NFSE = 1;
            // The local format starts each session equal to the stored default.
            localNFSE = NFSE;

            record = rs.getRecord (STORE_FULLSCREEN);
            fullscreen = (record[0] == 1);

            record = rs.getRecord (STORE_SAFESTRINGS);
            safeStrings = record[0];

            record = rs.getRecord (STORE_ALTERNATIVE_LAYOUT);
            useAlternativeLayout = (record[0] == 1);

            // close the settings RMS store
            rs.closeRecordStore ();
        }
        // catch exceptions, such as RecordStoreFullException and others
        catch (Exception e) {
            MultiME.out.println (e.toString ());
        }

        // read memories
        try {
            RecordStore rsMem =
                MultiME.openRecordStore (STORE_NAME + STORE_MEMORY_POSTFIX, true, "DraveLix.Settings");
            // initial run?
            if (rsMem.getNumRecords () != 4) {
                rsMem.closeRecordStore ();
                MultiME.deleteRecordStore (STORE_NAME + STORE_MEMORY_POSTFIX, "DraveLix.Settings");
                rsMem = MultiME.openRecordStore (STORE_NAME + STORE_MEMORY_POSTFIX, true, "DraveLix.Settings");
                // initialize memory records with zero
                for (int i = 0; i < MEMORY_MAX_NUMBER; i++) {
                    m[i].toBytes(buf, 0);
                    rsMem.addRecord (buf, 0, 12);
                }
            }

            // read in memories from RMS store
            for (int i = 0; i < MEMORY_MAX_NUMBER; i++) {
                record = rsMem.getRecord (i + 1);
                m[i].assign (record, 0);
            }
            rsMem.closeRecordStore ();
        }
        catch(Exception e1) {
        }

        // are there any keys with repeat values?
        hasRepeatEvent = hasRepeatEvents();
    }
    
    public static byte[] intToBytes(int value) {
        byte[] res = new byte[4];
        // Big-endian split into four bytes. For example, 0x01020304 becomes {1, 2, 3, 4}, and 200
        // becomes {0, 0, 0, (byte)0xC8}.
        res[0] = (byte)((value & 0xFF000000) >> 24);
        res[1] = (byte)((value & 0x00FF0000) >> 16);
        res[2] = (byte)((value & 0x0000FF00) >> 8);
        res[3] = (byte)((value & 0x000000FF));
        return res;
    }
    
    /**
     * Masking with 0xFF stops bytes above 127 from sign-extending, so {0, 0, 0, (byte)0xC8} reads
     * back as 200, not -56. The buffer needs at least 4 bytes.
     */
    public static int bytesToInt(byte[] buf) {
        return
            ((buf[0] & 0xFF) << 24) |
            ((buf[1] & 0xFF) << 16) |
            ((buf[2] & 0xFF) <<  8) |
             (buf[3] & 0xFF);
    }
    /**
     * is the automatical return to arithmetic mode
     * enabled or disabled?
     * @return automatically to return to arithmetic mode?
     */
    public static boolean getAutoReturnToArithmetic () {
        return autoReturnToArithmetic;
    }

    /**
     * set the automatical return to arithmetic mode
     * to enabled or disabled.
     * @param returnToArithmeticAutomatically automatically
     *  return to arithmetic mode?
     */
    public static void setAutoReturnToArithmetic (boolean returnToArithmeticAutomatically) {
        autoReturnToArithmetic = returnToArithmeticAutomatically;
        setRMSEntry (STORE_NAME, STORE_AUTO_ARITHMETIC, autoReturnToArithmetic);
    }

    /**
     * sets the new DRG settings, for which the
     * following values are supported: DRG_DEG, DRG_RAD, DRG_GRA
     * @param newDRG the new DRG setting
     */
    public static void setDRG (byte newDRG) {
        DRG = newDRG;
        setRMSEntry (STORE_NAME, STORE_DRG, DRG);
    }

    /**
     * get the new DRG setting, for which the
     * following values are supported: DRG_DEG, DRG_RAD, DRG_GRA
     * @return the current DRG settings
     */
    public static byte getDRG () {
        return DRG;
    }

    /**
     * get the current DRG setting as a short text
     * @return the current DRG setting as text
     */
    public static String getDRGString () {
        switch (DRG) {
            case Settings.DRG_DEG:
                return "Deg";
            case Settings.DRG_RAD:
                return "Rad";
            case Settings.DRG_GRA:
                return "Gra";
        }
        return "?";
    }

    /**
     * increase the current DRG setting to the next
     * one
     */
    public static byte nextDRG () {
        // Cycles DEG, RAD, GRA and back to DEG, then persists the new value.
        DRG++;
        if (DRG > Settings.DRG_GRA)
            DRG = Settings.DRG_DEG;
        setRMSEntry (STORE_NAME, STORE_DRG, DRG);
        return DRG;
    }

    public static byte getNFSE () {
        return NFSE;
    }

    /**
     * Needs show to have run first, because dashBoard is only assigned there. Resets the local
     * format to the new default and persists it.
     */
    public static void setNFSE (byte NFSE) {
        Settings.NFSE = NFSE;
        Settings.localNFSE = NFSE;
        setRMSEntry (STORE_NAME, STORE_NFSE, NFSE);
        dashBoard.setNumberFormat (NFSE);
    }

    public static byte getLocalNFSE () {
        return localNFSE;
    }

    public static void setLocalNFSE (byte localNFSE) {
        Settings.localNFSE = localNFSE;
    }

    /**
     * The local format lives only in memory and is not persisted. It cycles none, sci, eng and
     * back to none, and any other value, FSE_FIX included, restarts at none.
     */
    public static byte nextLocalFSE () {
        switch(localNFSE) {
            // none -> sci
            case Settings.FSE_NONE:
                localNFSE = Settings.FSE_SCI;
                break;
            // sci -> eng
            case Settings.FSE_SCI:
                localNFSE = Settings.FSE_ENG;
                break;
            // eng or fix -> none
            case Settings.FSE_ENG:
            default:
                localNFSE = Settings.FSE_NONE;
        }
        return Settings.localNFSE;
    }

    /**
     * The default format returns an empty string, and so does any unknown value.
     */
    public static String getLocalNFSEString () {
        switch (localNFSE) {
            // (the "none" or "default" display format does not
            // need an extra marker in the upper display left text,
            // as usually it is implied that it is displayed in the
            // "default" format)
            case Settings.FSE_SCI:
                return "Sci";
            case Settings.FSE_ENG:
                return "Eng";
            case Settings.FSE_FIX:
                return "Fix";
        }
        return "";
    }
    
    /**
     * get the currently used font size
     * @return font size number from 1 (smallest) to 6 (biggest)
     */
    public static byte getFontSize () {
        return fontSize;
    }
    
    /**
     * set the currently used font size
     * @param size font size number from 1 (smallest) to 6 (biggest)
     */
    public static void setFontSize (byte size) {
        fontSize = size;
        setRMSEntry (STORE_NAME, STORE_CALC_FONT_SIZE, fontSize);
    }
    
    /**
     * get a font with the given face that corresponds to the user's
     * current font size selection
     * @param fontFace a Font class constant, e.g. Font.FONT_STATIC_TEXT
     * @return a font object corresponding to the requested type and current size
     */
    public static Font getFont (int fontFace) {
        return getFont (fontSize, fontFace);
    }
    
    /**
     * get a font with the given face
     * @param fontSize font size number from 1 (smallest) to 6 (biggest)
     * @param fontFace a Font class constant, e.g. Font.FONT_STATIC_TEXT
     * @return a font object corresponding to the requested parameters
     */
    public static Font getFont (byte fontSize, int fontFace) {
        return getFont (fontSize, fontFace, Font.STYLE_PLAIN);
    }
    
    /**
     * get a font with the given face and style
     * @param fontSize font size number from 1 (smallest) to 6 (biggest)
     * @param fontFace a Font class constant, e.g. Font.FONT_STATIC_TEXT
     * @param fontStyle a Font STYLE_ constant
     * @return a font object corresponding to the requested parameters
     */
    public static Font getFont (byte fontSize, int fontFace, int fontStyle) {
        // Out-of-range sizes are clamped to 1 to 6. Odd sizes are plain and even sizes bold, over
        // small, 0 (Font.SIZE_MEDIUM) and large. For example, 4 gives bold medium, and 7 is
        // treated as 6, bold large.
        if (fontSize > 6)
            fontSize = 6;
        if (fontSize < 1)
            fontSize = 1;
        switch (fontSize) {
            case 2:
                return Font.getFont (fontFace, Font.STYLE_BOLD | fontStyle, Font.SIZE_SMALL);
            case 3:
                return Font.getFont (fontFace, Font.STYLE_PLAIN | fontStyle, 0);
            case 4:
                return Font.getFont (fontFace, Font.STYLE_BOLD | fontStyle, 0);
            case 5:
                return Font.getFont (fontFace, Font.STYLE_PLAIN | fontStyle, Font.SIZE_LARGE);
            case 6:
                return Font.getFont (fontFace, Font.STYLE_BOLD | fontStyle, Font.SIZE_LARGE);
            default:
                return Font.getFont (fontFace, Font.STYLE_PLAIN | fontStyle, Font.SIZE_SMALL);
        }
    }
    
    public static boolean getDoDisplayStack () {
        return displayStack;
    }
    
    public static void setDoDisplayStack (boolean doDisplay) {
        displayStack = doDisplay;
        setRMSEntry (STORE_NAME, STORE_DISPLAY_STACK, displayStack);
    }

    public static boolean getDoDisplayWelcome () {
        return displayWelcome;
    }

    public static void setDoDisplayWelcome (boolean doDisplay) {
        displayWelcome = doDisplay;
        setRMSEntry (STORE_NAME, STORE_DISPLAY_WELCOME, displayWelcome);
    }

    public static boolean getFullScreen () {
        return fullscreen;
    }

    /**
     * Needs dashBoard to be set by show; the mode is applied on screen right away.
     */
    public static void setFullScreen (boolean full) {
        fullscreen = full;
        setRMSEntry (STORE_NAME, STORE_FULLSCREEN, fullscreen);
        dashBoard.setFullScreenMode (full);
    }

    public static byte getSafeStringsMode () {
        return safeStrings;
    }

    /**
     * Needs dashBoard to be set by show, so the button texts can be repainted.
     */
    public static void setSafeStringsMode (byte safeStringMode) {
        safeStrings = safeStringMode;
        setRMSEntry (STORE_NAME, STORE_SAFESTRINGS, safeStrings);
        dashBoard.repaint ();
    }

    public static boolean getUseAlternativeLayout () {
        return useAlternativeLayout;
    }

    /**
     * Needs dashBoard to be set by show, so the new layout can be repainted.
     */
    public static void setUseAlternativeLayout (boolean useAlternativeLayout) {
        Settings.useAlternativeLayout = useAlternativeLayout;
        setRMSEntry (STORE_NAME, STORE_ALTERNATIVE_LAYOUT, useAlternativeLayout);
        dashBoard.repaint ();
    }

    public static void setCalcBase (int base) {
        CalcTextBox.setNumberBase (base);
    }

    public static int getCalcBase () {
        return CalcTextBox.getNumberBase ();
    }

    /**
     * Decimal gives an empty marker. Bases without a name show as a number, so base 3 gives "3".
     */
    public static String getCalcBaseString () {
        switch (CalcTextBox.getNumberBase ()) {
            case 2:
                return "Bin";
            case 8:
                return "Oct";
            case 10:
                return "";
            case 16:
                return "Hex";
        }
        return "" + CalcTextBox.getNumberBase ();
    }

    public static void setMarkVibration (boolean vibration) {
        // Only on or off is kept: on stores 50 and off stores 0. getMarkVibration tests for a
        // value above zero.
        repeatVibrate = (vibration ? 50 : 0);
        setRMSEntry (STORE_NAME, STORE_REPEAT_VIBRATE, repeatVibrate);
    }

    public static boolean getMarkVibration () {
        return (repeatVibrate > 0);
    }

    public static void setMarkSound (boolean sound) {
        // On stores 100 and off stores 0, which is the value markRepeat passes to playTone as the
        // duration.
        repeatSound = (sound ? 100 : 0);
        setRMSEntry (STORE_NAME, STORE_REPEAT_SOUND, repeatSound);
    }

    public static boolean getMarkSound () {
        return (repeatSound > 0);
    }

    public static void setMarkFlash (boolean flash) {
        // On stores 200 and off stores 0.
        repeatFlash = (flash ? 200 : 0);
        setRMSEntry (STORE_NAME, STORE_REPEAT_FLASH, repeatFlash);
    }

    public static boolean getMarkFlash () {
        return (repeatFlash > 0);
    }

    /**
     * get the specified memory
     * @param memoryNum selects one of the following: 1, 2, 3, 4
     * @return the specified memory or {@code null} on out-of-bounds
     */
     public static ral.Real getMemory (int memoryNum) {
         // Memories are numbered 1 to 4 and stored in m[0] to m[3]. Out-of-range numbers return
         // null.
         if ( (memoryNum < 1) || (memoryNum > 4) )
             return null;
         return m[memoryNum-1];
     }

     /**
      * (over)write a memory
      * @param memoryNum the memory to overwrite: 1, 2, 3, 4
      * @param value the real number to store in the specified memory
      */
     public static void setMemory (int memoryNum, ral.Real value) {
         // Out-of-range numbers are ignored. The value is copied into the existing Real through
         // assign, and then record memoryNum is rewritten.
         if ( (memoryNum < 1) || (memoryNum > 4) )
             return;
         m[memoryNum-1].assign (value);
         setRMSEntry (STORE_NAME + STORE_MEMORY_POSTFIX, memoryNum, m[memoryNum-1]);
     }

     /**
      * add a value to a memory
      * @param memoryNum the memory to add to: 1, 2, 3, 4
      * @param value the real number to add in the specified memory
      */
     public static void addMemory (int memoryNum, ral.Real value) {
         // Adds into the stored Real in place, then persists the sum.
         if ((memoryNum < 1) || (memoryNum > 4))
             return;
         m[memoryNum - 1].add (value);
         setRMSEntry (STORE_NAME + STORE_MEMORY_POSTFIX, memoryNum, m[memoryNum - 1]);
     }

    /**
     * clears a memory (sets it to zero)
     * @param memoryNum the memory to clear: 1, 2, 3, 4
     */
    public static void clearMemory (int memoryNum) {
        if ( (memoryNum < 1) || (memoryNum > 4) )
            return;
        m[memoryNum - 1].assign (0);
        setRMSEntry (STORE_NAME + STORE_MEMORY_POSTFIX, memoryNum, m[memoryNum - 1]);
    }

    /**
     * Values longer than 5 characters are cut to 3 characters plus "..". For example, "3.14159"
     * becomes "3.1..". The index stays within 1 to 4, so getMemory never returns null here.
     */
    public static String getMemoryStringShort () {
        String ret = "";
        for (int i = 1; i <= MEMORY_MAX_NUMBER; i++) {
            ret += "m" + i + ":";
            String tmpStr = getMemory (i).toString ();
            if (tmpStr.length () > 5)
                tmpStr = tmpStr.substring (0, 3) + "..";
            ret += tmpStr + " ";
        }
        return ret;
    }

    /**
     * A zero value disables that channel, and a non-zero value is passed on as the amount. Sound
     * plays note 70 at volume 70 for repeatSound milliseconds, and any failure to play it is
     * ignored.
     */
    public static void markRepeat (FakeDisplay display) {
        if(repeatVibrate > 0)
            display.vibrate (repeatVibrate);
        if(repeatSound > 0)
            try {
                javax.microedition.media.Manager.playTone (70, repeatSound, 70);
            }
            catch(Exception e) {}
        if(repeatFlash > 0)
            display.flashBacklight (repeatFlash);
    }

    /**
     * Stays false until a Settings instance has been constructed, because the flag is read from
     * the Canvas in the constructor.
     */
    public static boolean hasRepeat () {
        return hasRepeatEvent;
    }

    /**
     * helping method to set a certain byte entry
     * into a certain RMS store
     */
    private static void setRMSEntry (String store, int pos, byte value) {
        byte[] buf = new byte[1];
        try {
            RecordStore rs =
                MultiME.openRecordStore (store, false, "DraveLix.Settings");
            buf[0] = value;
            rs.setRecord (pos, buf, 0, 1);
            rs.closeRecordStore ();
        }
        catch (Exception e) {
        }
    }

    /**
     * write an int value to a particular entry
     * in a particular RMS store
     * @param store RMS store name
     * @param pos RMS record entry number
     * @param value an int value to store
     */
    private static void setRMSEntry (String store, int pos, int value) {
        try {
            RecordStore rs =
                MultiME.openRecordStore (store, false, "DraveLix.Settings");
            rs.setRecord (pos, intToBytes(value), 0, 4);
            rs.closeRecordStore ();
        }
        catch (Exception e) {
        }
    }

    private static void setRMSEntry (String store, int pos, Real value) {
        byte[] buf = new byte[12];
        try {
            RecordStore rs =
                MultiME.openRecordStore (store, false, "DraveLix.Settings");
            value.toBytes(buf, 0);
            rs.setRecord (pos, buf, 0, 12);
            rs.closeRecordStore ();
        }
        catch (Exception e) {
        }
    }

    /**
     * Unlike the other overloads, this one prints a failure before dropping it.
     */
    private static void setRMSEntry (String store, int pos, boolean value) {
        byte[] buf = new byte[1];
        try {
            RecordStore rs =
                MultiME.openRecordStore (store, false, "DraveLix.Settings");
            buf[0] = (byte)(value ? 1 : 0);
            rs.setRecord (pos, buf, 0, 1);
            rs.closeRecordStore ();
        }
        catch (Exception e) {
            MultiME.out.println (e.toString ());
        }
    }

    //
    // UI for settings menu
    //
    public void show (FakeDisplay display, DashBoard next) {
        // define strings to be displayed in settings menu:
        final String[] choiceStrs = new String[] {
            "Display welcome screen", "Display call stack",
            "Automatically return to arithmetic mode", "Full screen",
            "Use alternative button layout"};
        final String[] safeStringStrs = new String[] {
            "Nice looking", "Special for Nokia", "Simple (only standard text)"};
        final String[] numFormatStrs = new String[] {
            "Default 12345", "Sci 1.2345e4", "Eng 12.345e3"};
        final String[] repeatStrs = new String[] {"Vibration", "Sound", "Flash backlight"};

        Settings.display = display;
        Settings.dashBoard = next;

        javax.microedition.lcdui.Form settingScreen = new javax.microedition.lcdui.Form ("Settings");
        // flags for various options
        inpSettings =
            new javax.microedition.lcdui.ChoiceGroup ("General", javax.microedition.lcdui.Choice.MULTIPLE, choiceStrs, null);
        inpSettings.setSelectedIndex (0, getDoDisplayWelcome ());
        inpSettings.setSelectedIndex (1, getDoDisplayStack ());
        inpSettings.setSelectedIndex (2, getAutoReturnToArithmetic ());
        inpSettings.setSelectedIndex (3, getFullScreen ());
        inpSettings.setSelectedIndex (4, getUseAlternativeLayout ());
        settingScreen.append (inpSettings);
        // strings options
        inpSafeStrings =
            new javax.microedition.lcdui.ChoiceGroup ("Button texts", javax.microedition.lcdui.Choice.EXCLUSIVE, safeStringStrs, null);
        settingScreen.append (inpSafeStrings);
        // The list order differs from the constant values: NICE is index 0, NOKIA is 1 and SAFE is
        // 2. commandAction maps the indices back the same way.
        inpSafeStrings.setSelectedIndex ( (safeStrings == SAFE_STRINGS_NICE) ?
                                         0 : ( (safeStrings == SAFE_STRINGS_NOKIA) ? 1 : 2), true);
        // font size options
        inpFontSizeGauge = new javax.microedition.lcdui.Gauge ("Font size",
            true, 5, (int)(fontSize - 1));
        settingScreen.append (inpFontSizeGauge);
        // number format options
        inpNumberFormat =
            new javax.microedition.lcdui.ChoiceGroup ("Default number format",
                javax.microedition.lcdui.Choice.EXCLUSIVE, numFormatStrs, null);
        settingScreen.append (inpNumberFormat);
        // FSE_NONE, FSE_SCI and FSE_ENG map to indices 0, 1 and 2. The constructor ensures that
        // NFSE is within 1 to 3.
        inpNumberFormat.setSelectedIndex ( (int)(NFSE - Settings.FSE_NONE), true);
        // repeat notification options
        inpRepeatMark =
            new javax.microedition.lcdui.ChoiceGroup("Button repeat notification", javax.microedition.lcdui.Choice.MULTIPLE, repeatStrs, null);
        inpRepeatMark.setSelectedIndex(0, getMarkVibration());
        inpRepeatMark.setSelectedIndex(1, getMarkSound());
        inpRepeatMark.setSelectedIndex(2, getMarkFlash());
        settingScreen.append (inpRepeatMark);

        // and append the ok command to the end
        // and finally show the settings screen
        commandOk =
            new Command ("Ok", javax.microedition.lcdui.Command.OK, 2);
        commandCancel =
            new Command ("Cancel", javax.microedition.lcdui.Command.CANCEL, 3);
        settingScreen.addCommand (commandOk);
        settingScreen.addCommand (commandCancel);
        settingScreen.setCommandListener (this);
        display.setCurrent (settingScreen);
    }

    public void commandAction (Command command, Displayable displayable) {
        // fake commands in preview mode
        if (MultiME.previewCommandAction(this, command, displayable))
            return;
        // Cancel calls no setter, so nothing on the form is applied or stored.
        if (command == commandCancel) {
            display.setCurrent (dashBoard);
        }

        // Each setter below writes its RMS record immediately, and the order matters only for the
        // dashBoard calls that follow them.
        if (command == commandOk) {
            // okay button clicked in Settings screen:
            // set all values of Settings screen and return to DashBoard
            setFontSize ( (byte)inpFontSizeGauge.getValue ());
            setDoDisplayWelcome (inpSettings.isSelected (0));
            setDoDisplayStack (inpSettings.isSelected (1));
            setAutoReturnToArithmetic (inpSettings.isSelected (2));
            setFullScreen (inpSettings.isSelected (3));
            dashBoard.setFullScreenMode (Settings.fullscreen);
            setUseAlternativeLayout (inpSettings.isSelected (4));
            dashBoard.setMode ();
            setSafeStringsMode ( (inpSafeStrings.isSelected (0)) ?
                                 Settings.SAFE_STRINGS_NICE :
                                 ( (inpSafeStrings.isSelected (1)) ?
                                  Settings.SAFE_STRINGS_NOKIA :
                                  Settings.SAFE_STRINGS_SAFE));
            setFontSize ( (byte)(inpFontSizeGauge.getValue () + 1));

            dashBoard.updateCalcFont ();

            setNFSE ( (inpNumberFormat.isSelected (0)) ?
                Settings.FSE_NONE : ( (inpNumberFormat.isSelected (1)) ? Settings.FSE_SCI : Settings.FSE_ENG));
            dashBoard.setNumberFormat (getNFSE ());

            setMarkVibration (inpRepeatMark.isSelected (0));
            setMarkSound (inpRepeatMark.isSelected (1));
            setMarkFlash (inpRepeatMark.isSelected (2));

            // and finally show the new screen
            dashBoard.sizeChanged (0, 0);
            display.setCurrent (dashBoard);
        }
    }
    public void paint(Graphics g) {}

	public void keyPressed(int keyCode) {
		multime.MultiME.globalKeyPressed(this, keyCode);
	}

	public void __keyPressed(int keyCode) {
	}

	public void keyRepeated(int keyCode) {
		multime.MultiME.globalKeyRepeated(this, keyCode);
	}

	public void __keyRepeated(int keyCode) {
	}

	public void keyReleased(int keyCode) {
		multime.MultiME.globalKeyReleased(this, keyCode);
	}

	public void __keyReleased(int keyCode) {
	}

	/**
	 * Resets the statics to the same defaults as the field initialisers, so the two lists must be
	 * kept in step.
	 */
	public static void staticClinitSuperClone() {
		multime.MultiME.classLoaded("DraveLix.Settings");
		 
		autoReturnToArithmetic = false;
		displayStack = true;
		displayWelcome = true;
		DRG = DRG_DEG;
		NFSE = FSE_NONE;
		localNFSE = NFSE;
		fontSize = 5;
		repeatVibrate = 50;
		repeatSound = 0;
		repeatFlash = 0;
		fullscreen = false;
		safeStrings = SAFE_STRINGS_NICE;
		useAlternativeLayout = true;

	}
	/**
	 * Clears every static, m included. The memory methods cannot be used again until the
	 * constructor runs once more.
	 */
	public static void staticSuperCleaningRoutine() {
		autoReturnToArithmetic = false;
		displayStack = false;
		displayWelcome = false;
		DRG = 0;
		NFSE = 0;
		localNFSE = 0;
		fontSize = 0;
		repeatVibrate = 0;
		repeatSound = 0;
		repeatFlash = 0;
		fullscreen = false;
		safeStrings = 0;
		useAlternativeLayout = false;
		m = null;
		commandOk = null;
		commandCancel = null;
		dashBoard = null;
		display = null;
		inpFontSizeGauge = null;
		inpSettings = null;
		inpSafeStrings = null;
		inpNumberFormat = null;
		inpRepeatMark = null;
		hasRepeatEvent = false;
	}

}
