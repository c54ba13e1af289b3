import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class AudioController {
	static int soundState;
	private static Player player;
	private static Player[] players = new Player[2];
	private static int cached = 0;
	private static boolean initialized;
	private static byte[][] soundData;
	private static String[] soundTypes;
	private static int priority;
	private static int currentSound;
	private static int playState;

	static final boolean isBufferedActive() {
		if (priority >= 0 && isBuffered(priority))
			return true;
		return false;
	}

	static final int getPriority() {
		return priority;
	}

	// Sounds below 9 are played from stored data; the others use the prefetched players.
	private static final boolean isBuffered(int i) {
		if (i < 9) return true;
		return false;
	}

	static void init(int size) throws Exception {

		// store writes soundData[index] for each index below 9, so size must be greater than the
		// highest buffered index loaded.
		soundData = new byte[size][];
		soundTypes = new String[size];
		// Level 7 is the value used when no sound is current, and priority -1 means there is none.
		currentSound = 7;
		priority = -1;
		playState = 0;

		initialized = true;
	}

	static void load(String path, int index) throws Exception {

		if (!initialized) return;
		if (index < 0) return;
		GameCanvas.setStatus(path);
		byte[] data = GameCanvas.readSound(index);

		if (!isBuffered(index)) {
			try {
				// Bit index of cached marks a player already created, so a later load only
				// prefetches it again. Indices 9 and 10 use players[0] and players[1].
				if ((cached & 1 << index) == 0) {
					if (players[index - 9] != null) players[index - 9].close();
					players[index - 9] = Manager.createPlayer(new ByteArrayInputStream(data), GameCanvas.mediaTypeName(GameCanvas.mediaType));
				}
				AudioController.players[index - 9].prefetch();
				cached |= 1 << index;
			} catch (Exception ame) {
				// On failure the bit stays clear, so the next load creates the player again.
				return;
			}
		} else
			store(data, GameCanvas.mediaType, index);
	}

	private static void store(byte[] data, int type, int pause) throws Exception {

		if (!initialized) return;

		soundData[pause] = data;
		soundTypes[pause] = GameCanvas.mediaTypeName(type);
	}

	static void unload(int pause) throws Exception {

		if (!initialized) return;
		if (pause < 0) return;

		// Prefetched players stay in memory; only stored data is dropped.
		if (isBuffered(pause) && soundData[pause] != null) {
			soundData[pause] = null;
		}
		System.gc();
	}

	private static void prepare(int pause) {
		try {
			stop();
			if (!isBuffered(pause)) {
				Thread.sleep(20L);
			} else {
				InputStream mi = new ByteArrayInputStream(soundData[pause]);
				// Each play builds a new Player from the stored bytes, and stop closes it again.
				player = Manager.createPlayer(mi, soundTypes[pause]);

				if (player == null) return;

				player.realize();
				player.prefetch();
				Thread.sleep(15L);
			}
			playState = 1;
		} catch (Exception x) {
		}
	}

	static boolean play(int snd, int loops, int level) {

		try {
			if (GameCanvas.muted) return false;
			// When flagEven is false this reports success without playing anything.
			if (!GameScreen.flagEven) return true;
			if (snd < 0) return false;
			// While a sound is current, a request with a higher level number is refused; an equal
			// or lower level replaces it.
			if (priority >= 0 && currentSound < level) return false;
			prepare(snd);


			if (!isBuffered(snd)) {
				players[snd - 9].start();
			} else {
				if (loops == 0) {
					// A loop count of -1 repeats without end, so loops 0 loops forever and other
					// values play that many times.
					player.setLoopCount(-1);
				} else
					player.setLoopCount(loops);
				player.start();
			}
			Thread.sleep(15L);
			// priority holds the current sound index, not its level.
			priority = snd;
			playState = 2;
			currentSound = level;
			return true;

		} catch (Exception ame) {
			return false;
		}
	}

	static void stop() {

		if (priority < 0 && player == null) return;
		try {
			if (!isBuffered(priority)) {
				players[priority - 9].stop();
			} else {
				if (player == null) {
					priority = -1;
					currentSound = 7;
					return;
				}
				// Each release step is caught on its own, so a failure in stop or deallocate still
				// lets close and the state reset run.
				try {
					player.stop();
				} catch (Exception _ex) {
				}
				playState = 1;
				try {
					player.deallocate();
				} catch (Exception _ex) {
				}
				playState = 0;
				try {
					player.close();
				} catch (Exception _ex) {
				}
				player = null;
			}
			priority = -1;
			currentSound = 7;
		} catch (Exception ex) {
			return;
		}
	}

	protected static boolean isStarted() throws Exception {

		if (!initialized) return false;
		if (priority < 0) return false;
		// Prefetched players are never reported as started.
		if (!isBuffered(priority)) return false;
		if (playState != 2) return false;
		if (player == null) return false;
		// 400 is Player.STARTED
		if (player.getState() != 400) return false;
		return true;
	}

	static void release() {
		stop();
	}
}
