/*
 * Checks AudioController's level rule through its public calls: every test starts from the same
 * load, plays sounds at chosen levels and reads back the current sound, whether playback started
 * and whether the stored music is the active player.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// AudioController with the shipped sounds, loaded as GameScreen loads them: 0, the music, stored,
// and 9, prefetched.
public class AudioControllerTest {
	/**
	 * Runs before each test, so each starts from freshly loaded sounds whatever the last test
	 * stopped or unloaded.
	 */
	@Before
	public void load() throws Exception {
		AudioController.init(9);
		AudioController.load("/sound0.mid", 0);
		AudioController.load("/sound9.mid", 9);
	}

	@Test
	public void musicPlaysUntilStopped() throws Exception {
		assertTrue(AudioController.play(0, 0, 7));
		assertTrue(AudioController.isStarted());
		assertTrue(AudioController.isBufferedActive());
		AudioController.stop();
		assertFalse(AudioController.isStarted());
		assertEquals(-1, AudioController.getCurrentSound());
	}

	@Test
	public void aHigherLevelIsRefusedWhileASoundIsCurrent() {
		assertTrue(AudioController.play(0, 0, 5));
		// Level 6 is above the current 5, so it is refused and sound 0 stays current.
		assertFalse(AudioController.play(9, 1, 6));
		assertEquals(0, AudioController.getCurrentSound());
		// The prefetched sound replaces the music at an equal level.
		assertTrue(AudioController.play(9, 1, 5));
		assertEquals(9, AudioController.getCurrentSound());
		assertFalse(AudioController.isBufferedActive());
		assertTrue(AudioController.play(0, 0, 2));
		assertEquals(0, AudioController.getCurrentSound());
		AudioController.stop();
	}

	@Test
	public void mutedOrUnloadedPlaysNothing() throws Exception {
		GameCanvas.muted = true;
		assertFalse(AudioController.play(0, 0, 7));
		GameCanvas.muted = false;
		// Muting is undone first, so this second refusal comes from the unloaded sound alone.
		AudioController.unload(0);
		assertFalse(AudioController.play(0, 0, 7));
		assertEquals(-1, AudioController.getCurrentSound());
	}
}
