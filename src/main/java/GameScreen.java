import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's screen: it loads the sprite and the sounds, then animates the sprite over the music.
 */
final class GameScreen extends GameCanvas {
	static int screenWidth, screenHeight;
	// While this is false, AudioController.play plays nothing yet reports success.
	static boolean soundEnabled = true;

	private final Display display;
	final Sprite sprite = new Sprite();

	GameScreen(MIDlet midlet, Display display) {
		screenWidth = width;
		screenHeight = height;
		this.display = display;
		display.setCurrent(this);
	}

	// A height laid out for a screen ORIGIN_Y high, on this one.
	static int scaleValue(int v) {
		return v * height / Sprite.ORIGIN_Y;
	}

	// A speed per second, as the distance moved in one tick.
	static int speedConvert(int v) {
		return v * TICK / 1000;
	}

	void load() throws Exception {
		setStatus("/sprite.png");
		sprite.loadSheet("/sprite.png", 4, 1);
		setStatus("/sprite.bin");
		byte[] data = readResource("/sprite.bin");
		sprite.loadData(data, data.length);
		// Index 0 is the music, stored; 9 is a prefetched sound.
		AudioController.init(9);
		AudioController.load("/sound0.mid", 0);
		AudioController.load("/sound9.mid", 9);
		sprite.setPosition(width / 2 - 8, height / 2 - 8);
		sprite.setAnimation(0, 0);
		setStatus(null);
		// At 7, the level of no sound, any sound of level 7 or below replaces the music.
		AudioController.play(0, 0, 7);
	}

	void update(int delta) {
		sprite.update(delta);
	}

	void draw() {
		graphics.setColor(0);
		graphics.fillRect(0, 0, width, height);
		sprite.draw();
	}

	// The game coming back after a pause: the music stops and this screen is shown again.
	void onStop() {
		AudioController.stop();
		display.setCurrent(this);
	}
}
