/*
 * Provides unit conversion factors, in-place conversions and a selectable list of physical
 * constants. Each constant is identified by a dashboard function code from 145 to 161.
 * constantDescription and constantValue map a code to its label and decimal text, and the
 * constructor joins the two into each list item. Choosing an item hands its code to the DashBoard
 * given as the next screen and returns to it. One list instance is created on the first show and
 * reused afterwards.
 */
package DraveLix;

import javax.microedition.lcdui.Canvas;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

import ral.Real;

public class Constants extends DisplayList implements PublicKeys {

	static {
		MultiME.classLoaded("DraveLix.Constants");
	}

	/**
	 * Factors come in three forms, kept as given: decimal strings, plain integers and a
	 * three-argument Real constructor.
	 */
	public static Real cmPerInch = new Real(0, 1073741825, 5856841243402782638L);

	public static Real cmPerFoot = new Real(0, 1073741828, 8785261865104173957L);

	public static Real mPerYd = new Real("0.9144");

	public static Real mPerMile = new Real(0, 1073741834, 7247841038710943515L);

	public static Real hectarPerAcre = new Real("0.40468564224");

	public static Real kmPerNmile = new Real(0, 1073741824, 8540842506127522398L);

	public static Real lPerUSGallon = new Real(0, 1073741825, 8728565336025025807L);

	public static Real kgPerLb = new Real(0, 1073741822, 8367302363177370209L);

	public static Real wPerHp = new Real(0, 1073741833, 6624795051861999616L);

	public static Real jPerKcal = new Real(0, 1073741836, 4713917729968698163L);

	public static Real mjPerKwh = new Real(0, 1073741825, 8301034833169298227L);

	public static Real kAt0C = new Real("273.15");

	public static Real gPerOz = new Real("28.34952");

	public static Real paPerBar = new Real(100000);

	public static Real paPerMmhg = new Real(133);

	// Real convertions
	public static Real mpgToL100km(Real mpg) {
		Real v = new Real(Real.ONE);
		v.div(mpg);
		v.mul(Constants.lPerUSGallon);
		v.div(Constants.mPerMile);
		v.mul(100000);

		mpg.assign(v);
		return mpg;
	}

	/**
	 * Inverse of mpgToL100km: 100000 / l / mPerMile × lPerUSGallon, written into and returned
	 * through the argument.
	 */
	public static Real L100kmToMpg(Real l) {
		Real v = new Real(Real.ONE);
		v.mul(100000);
		v.div(l);
		v.div(Constants.mPerMile);
		v.mul(Constants.lPerUSGallon);

		l.assign(v);
		return l;
	}

	/**
	 * Works in place: 212 becomes 180, then 20, then 100.
	 */
	public static Real fToC(Real f) {
		f.sub(32);
		f.div(9);
		f.mul(5);
		return f;
	}

	/**
	 * Works in place: 100 becomes 900, then 180, then 212.
	 */
	public static Real cToF(Real c) {
		c.mul(9);
		c.div(5);
		c.add(32);
		return c;
	}

	// Constants
	private static String constantDescription(int constant) {
		switch (constant) {
		case 145:
			return "Speed of light c [m/s]";
		case 146:
			return "Electric constant \u03b50 [F/m]";
		case 147:
			return "Magnetic constant \u03bc0 [N/A\u00b2]";
		case 148:
			return "Planck's constant h [J\u00b7s]";
		case 149:
			return "Dirac's constant \u0127 [J\u00b7s]";
		case 150:
			return "Coulomb's constant K [Nm\u00b2/C\u00b2]";
		case 151:
			return "Faraday constant F [C/mol]";
		case 152:
			return "Elementary charge e [C]";
		case 153:
			return "Electron mass me [kg]";
		case 154:
			return "Proton mass mp [kg]";
		case 155:
			return "Rydberg constant R [m\u02c9\u00b9]";
		case 156:
			return "Avogadro's number NA [mol\u02c9\u00b9]";
		case 157:
			return "Gas constant R [J/(K\u00b7mol)]";
		case 158:
			return "Gravitation constant G [m\u00b3/(kg\u00b7s\u00b2)]";
		case 159:
			return "Gravity g [m/s\u00b2]";
		case 160:
			return "Speed of sound [m/s]";
		case 161:
			return "Earth radius [km]";
		default:
			return null;
		}
	}

	public static String constantValue(int constant) {
		switch (constant) {
		case 145:
			return "299792458";
		case 146:
			return "8.854187817e-12";
		case 147:
			return "1.256637061e-6";
		case 148:
			return "6.62606896e-34";
		case 149:
			return "1.054571628e-34";
		case 150:
			return "8.987551787e9";
		case 151:
			return "96485.3383";
		case 152:
			return "1.602176487e-19";
		case 153:
			return "9.10938215e-31";
		case 154:
			return "1.6726217129e-27";
		case 155:
			return "10973731.568525";
		case 156:
			return "6.02214179e23";
		case 157:
			return "8.314472";
		case 158:
			return "6.67428e-11";
		case 159:
			return "9.80665";
		case 160:
			return "344";
		case 161:
			return "6372.7976";
		default:
			return null;
		}
	}

	public static Constants list = null;

	// Dashboard function codes of the listed constants
	protected static int[] constantList = { 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158,
			159, 160, 161 };

	public Constants() {
		colorSelectedBackground = 0x8888ee;
		drawBorder = true;

		items = new String[constantList.length];
		for (int i = 0; i < items.length; i++)
			items[i] = constantDescription(constantList[i]) + " (" + constantValue(constantList[i]) + ")";

		leftButtonText = "Select";
	}

	/**
	 * nextScreen must be a DashBoard, because handleKeyPress casts it. The reused list is prepared
	 * again on every call.
	 */
	public static void show(FakeDisplay display, Canvas nextScreen) {
		if (list == null)
			list = new Constants();

		list.prepareShow(display, nextScreen, true);
		display.setCurrent(list);
		list.sizeChanged(0, 0);
	}

	protected void handleKeyPress(int keyNum, boolean alreadyHandled) {
		if (!alreadyHandled) {
			// Keys 17 and 21 confirm the selection, but only when the base list has not already
			// handled the key.
			if (keyNum == 17 || keyNum == 21) {
				((DashBoard) nextScreen).handleFunction(constantList[currItem]);
				switchToNextScreen();
			}
		}
	}

	/**
	 * Restores every static field to its initial value and drops the cached list. It must run
	 * again after staticSuperCleaningRoutine before the constructor can read constantList.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("DraveLix.Constants");
		cmPerInch = new Real(0, 1073741825, 5856841243402782638L);
		cmPerFoot = new Real(0, 1073741828, 8785261865104173957L);
		mPerYd = new Real("0.9144");
		mPerMile = new Real(0, 1073741834, 7247841038710943515L);
		hectarPerAcre = new Real("0.40468564224");
		kmPerNmile = new Real(0, 1073741824, 8540842506127522398L);
		lPerUSGallon = new Real(0, 1073741825, 8728565336025025807L);
		kgPerLb = new Real(0, 1073741822, 8367302363177370209L);
		wPerHp = new Real(0, 1073741833, 6624795051861999616L);
		jPerKcal = new Real(0, 1073741836, 4713917729968698163L);
		mjPerKwh = new Real(0, 1073741825, 8301034833169298227L);
		kAt0C = new Real("273.15");
		gPerOz = new Real("28.34952");
		paPerBar = new Real(100000);
		paPerMmhg = new Real(133);
		list = null;
		constantList = new int[] { 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160,
				161 };
	}

	/**
	 * Key events pass through MultiME first; the double-underscore variants go straight to the
	 * DisplayList handlers.
	 */
	public void keyPressed(int k) {
		MultiME.globalKeyPressed(this, k);
	}

	public void __keyPressed(int k) {
	    super.__keyPressed(k);
	}

	public void keyRepeated(int k) {
		MultiME.globalKeyRepeated(this, k);
	}

	public void __keyRepeated(int k) {
	    super.__keyRepeated(k);
	}

	public void keyReleased(int k) {
		MultiME.globalKeyReleased(this, k);
	}

	public void __keyReleased(int k) {
	    super.__keyReleased(k);
	}

	public static void staticSuperCleaningRoutine() {
		list = null;
		constantList = null;
	}
}
