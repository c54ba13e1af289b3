/*
 * Entry point under the MIDlet lifecycle: the first startApp builds and starts the GameScreen,
 * later calls invoke its onStop, and destroyApp stops GameCanvas only once a screen exists.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;

public final class GloftFWC2 extends MIDlet {
	static GloftFWC2 instance;
	static GameScreen screen = null;

	public GloftFWC2() {
		instance = this;
		// Probe MIDI player creation; any failure is ignored.
		try {
			Manager.createPlayer(null, "audio/midi");
		} catch (Exception ex) {
		}

	}

	public final void startApp() {


		// If the GameScreen constructor throws, screen stays null and the next startApp tries
		// again.
		if (screen == null) {
			try {
				screen = new GameScreen(this, Display.getDisplay(this));
				screen.start();
			} catch (Exception ex) {
				System.out.println(ex.getMessage());
				ex.printStackTrace();
			}
		} else
			screen.onStop();
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
		if (screen != null)
			GameCanvas.stop();
	}
}
