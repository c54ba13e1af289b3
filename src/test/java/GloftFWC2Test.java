/*
 * Starts the MIDlet once under MicroEmulator's headless launcher in this JVM and checks the
 * screen, the music and the loop thread through its lifecycle. The three tests share that one
 * instance and run in name order, so start, then pause and resume, then destroy follow each other,
 * and each later test relies on the state the earlier ones leave.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The MIDlet as MicroEmulator runs it, in this JVM: start, then resume after a pause, then exit.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GloftFWC2Test {
	@BeforeClass
	public static void start() throws Exception {
		// The system class loader makes the MIDlet see the same statics this test reads, such as
		// GloftFWC2.screen and GameCanvas.status.
		org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "GloftFWC2"});
		// Polls up to 100 times at 50 ms, about 5 s, for the screen to exist, loading to end and
		// the music to start; on timeout it falls through and the tests' asserts report the stall.
		for (int i = 0; i < 100 && !(GloftFWC2.screen != null && GameCanvas.status == null && AudioController.isStarted()); ++i)
			Thread.sleep(50);
	}

	@Test
	public void test1StartShowsTheScreenAnimatingOverTheMusic() throws Exception {
		GameScreen screen = GloftFWC2.screen;
		assertTrue(shows(Display.getDisplay(GloftFWC2.instance), screen));
		assertTrue(AudioController.isStarted());
		int frame = screen.sprite.frame;
		// 600 ms is longer than any one frame of the shipped animation, so the frame must have
		// moved on.
		Thread.sleep(600);
		assertNotEquals(frame, screen.sprite.frame);
		// Game's and Layout's tables initialise from the screen's settings.
		assertTrue(Game.RELOAD_TIME > 0 && Layout.RIGHT_X > Layout.LEFT_X);
	}

	@Test
	public void test2ResumeStopsTheMusicAndShowsTheScreen() throws Exception {
		GameScreen screen = GloftFWC2.screen;
		Display display = Display.getDisplay(GloftFWC2.instance);
		Form other = new Form("other");
		// Another displayable is made current first, so seeing the screen afterwards shows that
		// resuming brought it back.
		display.setCurrent(other);
		assertTrue(shows(display, other));
		GloftFWC2.instance.pauseApp();
		GloftFWC2.instance.startApp();
		assertSame(screen, GloftFWC2.screen);
		assertEquals(-1, AudioController.getCurrentSound());
		assertTrue(shows(display, screen));
	}

	// Display.setCurrent takes effect on the emulator's event thread.
	private static boolean shows(Display display, Displayable d) throws InterruptedException {
		for (int i = 0; i < 20 && display.getCurrent() != d; ++i)
			Thread.sleep(50);
		return display.getCurrent() == d;
	}

	@Test
	public void test3ExitEndsTheLoop() throws Exception {
		// Taken before destroyApp, since GameCanvas.stop sets loop to null.
		Thread loop = GameCanvas.loop;
		assertTrue(AudioController.play(9, 1, 5));
		GloftFWC2.instance.destroyApp(true);
		// Gives the loop up to 1 s to see the cleared field and leave its while.
		loop.join(1000);
		assertFalse(loop.isAlive());
		assertEquals(-1, AudioController.getCurrentSound());
	}
}
