/*
 * Stand-in for the multime host's key interface: the host's global key calls reach a canvas's own
 * handling through these methods.
 */
package multime.misc;

public interface PublicKeys {

	void __keyPressed(int keyCode);

	void __keyRepeated(int keyCode);

	void __keyReleased(int keyCode);
}
