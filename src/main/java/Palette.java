import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The animation set behind a Sprite: sheets cut into cells, and a table of animations whose
 * frames each show a cell for a number of milliseconds.
 */
final class Palette {
	// The grid that the next load cuts its sheet into.
	static int sheetCols, sheetRows;

	// cells[sheet][cell], row by row, with room for four sheets; frames are drawn from sheet 0.
	Image[][] cells = new Image[4][];
	private int sheets;
	// The first sheet whole, which paint at an anchor draws.
	private Image image;
	// The cell and the milliseconds of each frame, by animation.
	private int[][] frameCells, frameTimes;

	void load(String path) {
		Image sheet;
		try {
			sheet = Image.createImage(path);
		} catch (IOException ex) {
			// Sprite's loaders throw nothing checked, so the failure goes on unchecked.
			throw new IllegalArgumentException(path + ": " + ex);
		}
		if (sheets == 0)
			image = sheet;
		int w = sheet.getWidth() / sheetCols, h = sheet.getHeight() / sheetRows;
		Image[] cut = new Image[sheetCols * sheetRows];
		for (int i = 0; i < cut.length; ++i)
			cut[i] = Image.createImage(sheet, i % sheetCols * w, i / sheetCols * h, w, h, 0);
		cells[sheets++] = cut;
	}

	void loadData(byte[] data, int len) {
		// One unsigned byte, the animation count; then for each animation one unsigned byte, its
		// frame count, and for each frame an unsigned byte, its cell, and an unsigned short, its
		// milliseconds.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, 0, len));
		try {
			int anims = in.readUnsignedByte();
			frameCells = new int[anims][];
			frameTimes = new int[anims][];
			for (int a = 0; a < anims; ++a) {
				int frames = in.readUnsignedByte();
				frameCells[a] = new int[frames];
				frameTimes[a] = new int[frames];
				for (int f = 0; f < frames; ++f) {
					frameCells[a][f] = in.readUnsignedByte();
					frameTimes[a][f] = in.readUnsignedShort();
				}
			}
		} catch (IOException ex) {
			throw new IllegalArgumentException("animation data: " + ex);
		}
	}

	int frameCount(int anim) {
		return frameCells[anim].length;
	}

	int frameDuration(int anim, int frame) {
		return frameTimes[anim][frame];
	}

	// The cells that animation set shows, one a frame.
	int cellCount(int set) {
		return frameCount(set);
	}

	int cellAt(int set, int i) {
		return frameCells[set][i];
	}

	// Draws the frame's cell with its top left at (x + dx, y + dy), flags being a Sprite transform.
	void paint(Graphics g, int anim, int frame, int x, int y, int flags, int dx, int dy) {
		Image cell = cells[0][frameCells[anim][frame]];
		// A cell that clearCells dropped draws nothing.
		if (cell != null)
			g.drawRegion(cell, 0, 0, cell.getWidth(), cell.getHeight(), flags, x + dx, y + dy, Graphics.TOP | Graphics.LEFT);
	}

	void paint(Graphics g, int x, int y, int anchor, int flags) {
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), flags, x, y, anchor);
	}
}
