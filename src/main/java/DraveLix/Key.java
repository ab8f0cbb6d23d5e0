/*
 * Translates platform key codes into this program's Key constants and detects the device vendor,
 * whose quirks change some of those translations. keyCode2Key checks digit, star, pound and send
 * codes first, then a vendor-specific clear key, then game actions, then a table of device codes,
 * and falls back to KEY_UNKNOWN. getVendor probes the platform string, vendor IMEI properties and
 * then vendor-only classes, and caches the result in currVendor. getVendorString turns the vendor
 * into a display name.
 */
package DraveLix;

import javax.microedition.lcdui.Canvas;

import multime.MultiME;

public class Key
{

	// Keycodes
	public static final int KEY_UNKNOWN = 0;
	public static final int KEY_0 = 1;
	public static final int KEY_1 = 2;
	public static final int KEY_2 = 3;
	public static final int KEY_3 = 4;
	public static final int KEY_4 = 5;
	public static final int KEY_5 = 6;
	public static final int KEY_6 = 7;
	public static final int KEY_7 = 8;
	public static final int KEY_8 = 9;
	public static final int KEY_9 = 10;
	public static final int KEY_STAR = 11;
	public static final int KEY_POUND = 12;
	public static final int KEY_UP = 13;
	public static final int KEY_RIGHT = 14;
	public static final int KEY_DOWN = 15;
	public static final int KEY_LEFT = 16;
	public static final int KEY_FIRE = 17;
	public static final int KEY_C = 18;
	public static final int KEY_SEND = 19;
	public static final int KEY_BACK = 20;
	public static final int KEY_SOFTLEFT = 21;
	public static final int KEY_SOFTRIGHT = 22;

	// Device vendors
	private static int currVendor;// -1 means not tested yet, 0 means freed
	public static final int VENDOR_UNKNOWN = 1;
	public static final int VENDOR_SONYERICSSON = 2;
	public static final int VENDOR_NOKIA = 3;
	public static final int VENDOR_MOTOROLA = 4;
	public static final int VENDOR_SAMSUNG = 5;
	public static final int VENDOR_LG = 6;
	public static final int VENDOR_SIEMENS = 7;
	public static final int VENDOR_RIM = 8;
	public static final int VENDOR_Jbed_FastDAC = 9;


	/**
	 * -1 makes the first getVendor call run the probes.
	 */
	static
	{
		MultiME.classLoaded("DraveLix.Key");
		currVendor = -1;
	}


	/**
	 * Example: code 53 is Canvas.KEY_NUM5 and returns KEY_5 (6) before game actions are asked.
	 * Order matters: a device code that is also a game action, such as -6 reported as FIRE, maps
	 * to the game action unless the Samsung test lets it through.
	 */
	public static int keyCode2Key(int keyCode, Canvas canvas)
	{
		int gameAction;
		try{
			// getGameAction may throw IllegalArgumentException for a code the device rejects; it
			// is then treated as no action.
			gameAction = canvas.getGameAction(keyCode);
		} catch (Exception e){
			gameAction = KEY_UNKNOWN;
		}
		switch (keyCode)
		{
			case -10:
				return KEY_SEND;
			case 35:
				return KEY_POUND;
			case 42:
				return KEY_STAR;
			case 48:
				return KEY_0;
			case 49:
				return KEY_1;
			case 50:
				return KEY_2;
			case 51:
				return KEY_3;
			case 52:
				return KEY_4;
			case 53:
				return KEY_5;
			case 54:
				return KEY_6;
			case 55:
				return KEY_7;
			case 56:
				return KEY_8;
			case 57:
				return KEY_9;
		}

		// Returning early keeps code 8 from being read as a game action on these devices.
		if (getVendor() == VENDOR_RIM && keyCode == 8){// Blackberry
			return KEY_C;
		}

		// --- Game actions ---
		switch (gameAction){
			case Canvas.UP:
				return KEY_UP;
			case Canvas.RIGHT:
				return KEY_RIGHT;
			case Canvas.DOWN:
				return KEY_DOWN;
			case Canvas.LEFT:
				return KEY_LEFT;
			case Canvas.FIRE:
				// On Samsung, the soft keys -6 and -7 are treated as soft keys rather than Fire
				if (getVendor() == VENDOR_SAMSUNG && (keyCode == -6 || keyCode == -7)) break;
				return KEY_FIRE;
		}

		// --- Named keycodes ---
		switch (keyCode)
		{
			case 46:
			case 44:
				return KEY_STAR;
			case 41:
				return KEY_POUND;
			case 8:
			case -8:
			case -12:
				return KEY_C;
			case 10:
				return KEY_SEND;
			case 21:
			case -6:
			case -21:
			case 113:
			case 81:
				return KEY_SOFTLEFT;
			case 22:
			case -7:
			case -22:
			case 112:
			case 80:
			case 111:
			case 64:
			case 79:
				return KEY_SOFTRIGHT;
			case -11:
				return KEY_BACK;
		}

		return KEY_UNKNOWN;
	}


	/**
	 * Only the first check that matches sets currVendor; later steps run only while it is still
	 * negative. Example: a platform string containing "SonyEricsson" becomes "sonyericsson",
	 * matches "sony" and gives VENDOR_SONYERICSSON.
	 */
	public static int getVendor()
	{
		if (currVendor < 0){

			// --- Platform property ---
			String midp2Vendor = System.getProperty("microedition.platform");
			if (midp2Vendor != null && midp2Vendor.length() > 0){
				midp2Vendor = midp2Vendor.toLowerCase();
				if (midp2Vendor.indexOf("sony") >= 0) currVendor = VENDOR_SONYERICSSON;
				else if (midp2Vendor.indexOf("nokia") >= 0) currVendor = VENDOR_NOKIA;
				else if (midp2Vendor.indexOf("motorola") >= 0) currVendor = VENDOR_MOTOROLA;
				else if (midp2Vendor.indexOf("samsung") >= 0) currVendor = VENDOR_SAMSUNG;
				else if (midp2Vendor.indexOf("siemens") >= 0) currVendor = VENDOR_SIEMENS;
				else if (midp2Vendor.indexOf("lg") >= 0) currVendor = VENDOR_LG;
				else if (midp2Vendor.indexOf("rim") >= 0) currVendor = VENDOR_RIM;
				else if (midp2Vendor.indexOf("jbed-fastdac") >= 0) currVendor = VENDOR_Jbed_FastDAC;
			}

			// --- Check for system-properties ---
			if (currVendor < 0){
				// A non-null vendor IMEI property identifies the maker even when the platform
				// string is absent or unmatched.
				if (System.getProperty("com.nokia.IMEI") != null) currVendor = VENDOR_NOKIA;
				else if (System.getProperty("com.sonyericsson.imei") != null) currVendor = VENDOR_SONYERICSSON;
				else if (System.getProperty("com.motorola.IMEI") != null) currVendor = VENDOR_MOTOROLA;
				else if (System.getProperty("com.samsung.imei") != null) currVendor = VENDOR_SAMSUNG;
				else if (System.getProperty("com.siemens.imei") != null) currVendor = VENDOR_SIEMENS;
			}

			// --- Classes ---
			if (currVendor < 0){
				// Class.forName throws ClassNotFoundException when the class is missing; the empty
				// catch moves on to the next probe.
				try{
					// Samsung
					Class.forName("com.samsung.util.Vibration");
					currVendor = VENDOR_SAMSUNG;
				} catch (Exception e){
				}
			}

			if (currVendor < 0){
				try{
					// Motorola
					Class.forName("com.motorola.multimedia.Vibrator");
					currVendor = VENDOR_MOTOROLA;
				} catch (Exception e){
					try{
						Class.forName("com.motorola.multimedia.Lighting");
						currVendor = VENDOR_MOTOROLA;
					} catch (Exception e1){
						try{
							Class.forName("com.motorola.graphics.j3d.Effect3D");
							currVendor = VENDOR_MOTOROLA;
						} catch (Exception e2){
							try{
								Class.forName("com.motorola.multimedia.FunLight");
								currVendor = VENDOR_MOTOROLA;
							} catch (Exception e3){
							}
						}
					}
				}
			}

			if (currVendor < 0){
				try{
					// LG
					Class.forName("mmpp.media.MediaPlayer");
					currVendor = VENDOR_LG;
				} catch (Exception e){
					try{
						Class.forName("mmpp.phone.Phone");
						currVendor = VENDOR_LG;
					} catch (Exception e1){
						try{
							Class.forName("mmpp.lang.MathFP");
							currVendor = VENDOR_LG;
						} catch (Exception e2){
							try{
								Class.forName("mmpp.media.BackLight");
								currVendor = VENDOR_LG;
							} catch (Exception e3){
							}
						}
					}
				}
			}

			// Since currVendor stays negative, every call on such a device reruns the whole probe
			// chain.
			if (currVendor < 0){
				try{
					// Siemens; the result is returned without being cached
					Class.forName("com.siemens.mp.io.File");
					return VENDOR_SIEMENS;
				} catch (Throwable e){
				}
			}

			// No probe matched, so the unknown value is cached and later calls skip probing.
			if (currVendor < 0) currVendor = VENDOR_UNKNOWN;
		}

		// After staticSuperCleaningRoutine currVendor is 0, which is not negative, so 0 is
		// returned without probing and getVendorString shows "Unknown".
		return currVendor;
	}

	public static String getVendorString()
	{
		String vendor;
		switch (getVendor()){
			case VENDOR_SONYERICSSON:
				vendor = "SonyEricsson";
				break;
			case VENDOR_NOKIA:
				vendor = "Nokia";
				break;
			case VENDOR_MOTOROLA:
				vendor = "Motorola";
				break;
			case VENDOR_SAMSUNG:
				vendor = "Samsung";
				break;
			case VENDOR_LG:
				vendor = "LG";
				break;
			case VENDOR_SIEMENS:
				vendor = "Siemens";
				break;
			case VENDOR_Jbed_FastDAC:
				vendor = "Jbed-FastDAC";
				break;
			case VENDOR_RIM:
				vendor = "Research In Motion (RIM)";
				break;
			case VENDOR_UNKNOWN:
			default:
				vendor = "Unknown";
				break;
		}
		return vendor;
	}


	/**
	 * Resetting to -1 makes the next getVendor probe the device again.
	 */
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("DraveLix.Key");

		currVendor = -1;
	}


	public static void staticSuperCleaningRoutine()
	{
		currVendor = 0;
	}

}
