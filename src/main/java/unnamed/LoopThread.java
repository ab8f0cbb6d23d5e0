/*
 * Runs one BaseCanvas's repeat loop on its own thread; run passes canvas.loop as read when the
 * thread starts, not when it was made, and drops any exception.
 */
package unnamed;

import multime.MultiME;

public final class LoopThread extends Thread {
	private final BaseCanvas canvas;

	static {
		MultiME.classLoaded("cx");
	}

	public LoopThread(BaseCanvas canvas) {
		this.canvas = canvas;
	}
	public final void run() {
		try {
			BaseCanvas.runLoop(this.canvas, this.canvas.self, this.canvas.loop);
		} catch (Exception ex) {
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("cx");
	}

	public static void staticSuperCleaningRoutine() {}
}
