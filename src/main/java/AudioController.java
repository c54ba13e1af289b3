/*
 * Plays game sounds through the MIDP media API in two ways. Indices below 9 keep their raw bytes
 * and get a fresh Player built on each play. Indices 9 and 10 each keep a prefetched Player in
 * players, which is reused across plays. init must run before load, store or unload act. play
 * calls prepare, which first calls stop, so only one sound runs at once, while currentSound,
 * currentLevel and playState record what is playing.
 */
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class AudioController {
	static int soundState;
	private static Player player;
	private static Player[] players = new Player[2];
	/**
	 * Bit n is set once sound n's player has been created and prefetched; sound 10 sets 1 << 10 =
	 * 1024, and later loads of that index skip creation and reuse the same player.
	 */
	private static int cached = 0;
	private static boolean initialized;
	private static byte[][] soundData;
	private static String[] soundTypes;
	private static int currentSound;
	private static int currentLevel;
	private static int playState;

	static final boolean isBufferedActive() {
		if (currentSound >= 0 && isBuffered(currentSound))
			return true;
		return false;
	}

	static final int getCurrentSound() {
		return currentSound;
	}

	// Sounds below 9 are played from stored data; the others use the prefetched players.
	private static final boolean isBuffered(int i) {
		if (i < 9) return true;
		return false;
	}

	static void init(int size) throws Exception {

		soundData = new byte[size][];
		soundTypes = new String[size];
		// Level 7 is the value used when no sound is current, and a currentSound of -1 means none.
		currentLevel = 7;
		currentSound = -1;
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
				if ((cached & 1 << index) == 0) {
					if (players[index - 9] != null) players[index - 9].close();
					players[index - 9] = Manager.createPlayer(new ByteArrayInputStream(data), GameCanvas.mediaTypeName(GameCanvas.mediaType));
				}
				players[index - 9].prefetch();
				cached |= 1 << index;
			} catch (Exception ex) {
				// A failed create or prefetch leaves the cached bit clear, so the next load of
				// this index builds the player again.
				return;
			}
		} else
			store(data, GameCanvas.mediaType, index);
	}

	private static void store(byte[] data, int type, int index) throws Exception {

		if (!initialized) return;

		soundData[index] = data;
		soundTypes[index] = GameCanvas.mediaTypeName(type);
	}

	static void unload(int index) throws Exception {

		if (!initialized) return;
		if (index < 0) return;

		// Only stored bytes are dropped; the prefetched players for 9 and 10 are left open.
		if (isBuffered(index) && soundData[index] != null) {
			soundData[index] = null;
		}
		System.gc();
	}

	private static void prepare(int index) {
		try {
			stop();
			if (!isBuffered(index)) {
				Thread.sleep(20L);
			} else {
				InputStream mi = new ByteArrayInputStream(soundData[index]);
				player = Manager.createPlayer(mi, soundTypes[index]);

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
			// When soundEnabled is false this reports success without playing anything.
			if (!GameScreen.soundEnabled) return true;
			if (snd < 0) return false;
			// While a sound is current, a request with a larger level number is refused. With
			// current level 3, level 5 returns false but level 2 plays, and prepare stops the old
			// sound first.
			if (currentSound >= 0 && currentLevel < level) return false;
			prepare(snd);


			if (!isBuffered(snd)) {
				players[snd - 9].start();
			} else {
				if (loops == 0) {
					// A loops value of 0 becomes -1, which the media API takes as repeating
					// indefinitely.
					player.setLoopCount(-1);
				} else
					player.setLoopCount(loops);
				player.start();
			}
			Thread.sleep(15L);
			currentSound = snd;
			playState = 2;
			currentLevel = level;
			return true;

		} catch (Exception ex) {
			return false;
		}
	}

	static void stop() {

		// With no current sound but a leftover player, isBuffered(-1) is true, so the buffered
		// branch below still shuts that player down.
		if (currentSound < 0 && player == null) return;
		try {
			if (!isBuffered(currentSound)) {
				players[currentSound - 9].stop();
			} else {
				if (player == null) {
					currentSound = -1;
					currentLevel = 7;
					return;
				}
				// Separate catches let deallocate, close and the null reset still run when an
				// earlier call throws.
				try {
					player.stop();
				} catch (Exception ex) {
				}
				playState = 1;
				try {
					player.deallocate();
				} catch (Exception ex) {
				}
				playState = 0;
				try {
					player.close();
				} catch (Exception ex) {
				}
				player = null;
			}
			currentSound = -1;
			currentLevel = 7;
		} catch (Exception ex) {
			return;
		}
	}

	protected static boolean isStarted() throws Exception {

		if (!initialized) return false;
		if (currentSound < 0) return false;
		if (!isBuffered(currentSound)) return false;
		if (playState != 2) return false;
		if (player == null) return false;
		if (player.getState() != Player.STARTED) return false;
		return true;
	}

	static void release() {
		stop();
	}
}
