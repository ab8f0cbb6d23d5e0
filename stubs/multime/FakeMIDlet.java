/*
 * Stand-in for the multime host's MIDlet base. Here it is a plain MIDlet, so the emulator starts
 * each MIDlet of the suite itself.
 */
package multime;

import javax.microedition.midlet.MIDlet;

public abstract class FakeMIDlet extends MIDlet {
}
