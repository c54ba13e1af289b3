/*
 * Animated sprite that keeps a position, a current animation, a frame and elapsed time, and
 * delegates frame data and drawing to a Palette. setAnimation picks an animation and restarts it
 * at frame 0. update advances frames by elapsed time against each frame's duration and counts
 * loops. draw paints the current frame at x, y to GameCanvas.graphics. An animation of -1 means
 * none, and then draw, update and the frame helpers do nothing.
 */
import javax.microedition.lcdui.Graphics;

final class Sprite {
	Palette animationSet;
	int x, y, flags;
	int loopsLeft;
	int animation, frame, elapsed;
	boolean stopped;
	boolean mirrored = false;

	static final int ORIGIN_X = 176;
	static final int ORIGIN_Y = 208;

	Sprite(boolean _mirrored) {
		reset();
		mirrored = _mirrored;

		animationSet = new Palette();
	}

	Sprite() {
		reset();

		animationSet = new Palette();
	}


	private void reset() {
		x = 0;
		y = 0;
		animation = -1;
		frame = 0;
		flags = 0;
		elapsed = 0;
		loopsLeft = 1;
		stopped = true;
	}


	/**
	 * @param anim   forced animation, unless it's already set.
	 * @param _loops loop count to reset to, meaningless if resetting
	 *               the same animation
	 */

	final void setAnimation(int anim, int _loops) {

		if (stopped || anim != animation) {

			animation = anim;
			setFrame(0);

			// loopsLeft counts the repeats left after the current run. _loops 2 gives 1, so the
			// sprite plays twice and stops on its last frame. _loops 0 gives -1, which update
			// never decrements or stops on, so the animation repeats forever.
			loopsLeft = _loops - 1;
			stopped = false;
		}
	}

	private int setFrame(int index) {

		if (animation < 0)
			return -1;

		int frames = frameCount();
		while (index > frames)
			index -= frames;

		frame = index;
		elapsed = 0;

		return frame;
	}

	final void setPosition(int px, int py) {

		x = px;
		y = py;
	}

	private int frameCount() {

		if (animation >= 0)
			return animationSet.frameCount(animation);
		else
			return -1;
	}

	private int frameDuration() {

		if (animation >= 0)
			return animationSet.frameDuration(animation, frame);
		else
			return 0;
	}


	final void draw() {

		if (animation < 0)
			return;

		animationSet.paint(GameCanvas.graphics, animation, frame, x, y, flags, 0, 0);
	}


	final void update(int delta) {

		if (stopped || animation < 0)
			return;

		elapsed += delta;
		int dur = frameDuration();


		// A loop rather than an if lets one large delta advance several frames, and the leftover
		// time carries over in elapsed.
		while (elapsed >= dur) {
			elapsed -= dur;

			if (frame < (animationSet.frameCount(animation) - 1)) {
				frame += 1;
			} else {

				if (loopsLeft == 0) {
					stopped = true;
					return;
				} else if (loopsLeft > 0)
					loopsLeft -= 1;
				frame = 0;
			}
			dur = frameDuration();
		}

	}


	final void paint(Graphics g, int dx, int dy, int anchor) {

		animationSet.paint(g, dx, dy, anchor, flags);
	}


	final void loadData(byte[] rawData, int len) {
		animationSet.loadData(rawData, len);
	}


	/**
	 * The sheet size is set first, ahead of load, because those fields are static and shared by
	 * every Palette.
	 */
	final void loadSheet(String path, int cellsX, int cellsY) {

		Palette.sheetCols = cellsX;
		Palette.sheetRows = cellsY;
		animationSet.load(path);
	}


	final void clearCells(int sheet, int set) {

		if (sheet < 0 || set < 0) return;
		int cnt = animationSet.cellCount(set);
		for (int i = 0; i < cnt; ++i) {
			int cell = animationSet.cellAt(set, i);
			if (animationSet.cells == null || animationSet.cells[sheet] == null) continue;
			if (animationSet.cells[sheet][cell] != null)
				animationSet.cells[sheet][cell] = null;
		}
	}
}
