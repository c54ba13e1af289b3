import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas that runs the game loop on its own thread, and the settings that the
 * tables in Game and Layout are computed from.
 */
abstract class GameCanvas extends Canvas implements Runnable {
	// Milliseconds between two ticks of the loop.
	static final int TICK = 50;
	// mediaTypeName turns a media type into the MIME type of the sounds readSound returns.
	private static final String[] MEDIA_TYPES = {"audio/midi"};

	static Graphics graphics;
	static int width, height;
	static int left, right, margin;
	static int reloadBase = 1000, reloadShift = 1;
	static int mediaType = 0;
	static boolean muted = false;
	// The loop runs while this is its thread; stop clears it.
	static volatile Thread loop;
	// What is loading, shown instead of the game; null once loading ends.
	static String status;

	GameCanvas() {
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		// The tables are laid out for ORIGIN_X; a wider screen centres them between left and right.
		margin = (width - Sprite.ORIGIN_X) / 2;
		left = margin;
		right = width - margin;
	}

	// A length laid out for a screen ORIGIN_X wide, on this one.
	static int scale(int v) {
		return v * width / Sprite.ORIGIN_X;
	}

	// The milliseconds that n ticks last.
	static int ticks(int n) {
		return n * TICK;
	}

	static void setStatus(String path) {
		status = path;
		if (GloftFWC2.screen != null) {
			GloftFWC2.screen.repaint();
			GloftFWC2.screen.serviceRepaints();
		}
	}

	static String mediaTypeName(int type) {
		return MEDIA_TYPES[type];
	}

	static byte[] readSound(int index) throws Exception {
		return readResource("/sound" + index + ".mid");
	}

	static byte[] readResource(String path) throws Exception {
		InputStream in = GameCanvas.class.getResourceAsStream(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[512];
		for (int n; (n = in.read(buf)) > 0; )
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}

	void start() {
		loop = new Thread(this);
		loop.start();
	}

	static void stop() {
		loop = null;
		AudioController.release();
	}

	public void run() {
		try {
			load();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		long last = System.currentTimeMillis();
		while (loop == Thread.currentThread()) {
			long now = System.currentTimeMillis();
			update((int) (now - last));
			last = now;
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(TICK);
			} catch (InterruptedException ex) {
			}
		}
	}

	protected void paint(Graphics g) {
		graphics = g;
		if (status == null) {
			draw();
			return;
		}
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		g.setColor(0xFFFFFF);
		g.drawString("Loading " + status, width / 2, height / 2, Graphics.HCENTER | Graphics.BASELINE);
	}

	// Runs on the loop's thread before the first tick.
	abstract void load() throws Exception;

	abstract void update(int delta);

	abstract void draw();
}
