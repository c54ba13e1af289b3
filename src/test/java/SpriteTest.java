import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

// Sprite over Palette, as GameScreen loads it: the shipped sheet, 4 cells of 16 x 16 coloured red,
// yellow, green and blue, and the shipped table, one animation of those cells for 200, 300, 200
// and 300 ms.
public class SpriteTest {
	private static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0080FF, WHITE = 0xFFFFFF;
	// A table of two animations: 0 shows cell 2, and 1 shows cells 1 and 0, each for 100 ms.
	private static final byte[] TABLE = {2, 1, 2, 0, 100, 2, 1, 0, 100, 0, 0, 100};

	@BeforeClass
	public static void emulator() {
		// The emulator with no MIDlet gives lcdui the device that Image needs.
		org.microemu.app.Headless.main(new String[0]);
	}

	private static Sprite sprite(byte[] table) {
		Sprite sprite = new Sprite();
		sprite.loadSheet("/sprite.png", 4, 1);
		sprite.loadData(table, table.length);
		return sprite;
	}

	@Test
	public void framesFollowTheirTimesOnceOrForever() throws Exception {
		Sprite sprite = sprite(GameCanvas.readResource("/sprite.bin"));
		sprite.setAnimation(0, 1);
		sprite.update(199);
		assertEquals(0, sprite.frame);
		sprite.update(1);
		assertEquals(1, sprite.frame);
		// A large delta moves several frames; playing once stops on the last.
		sprite.update(1000);
		assertEquals(3, sprite.frame);
		assertTrue(sprite.stopped);
		sprite.update(250);
		assertEquals(3, sprite.frame);

		sprite.setAnimation(0, 0);
		sprite.update(1000 + 200);
		assertEquals(1, sprite.frame);
		// Setting the running animation again carries on from where it is.
		sprite.setAnimation(0, 0);
		sprite.update(500);
		assertEquals(3, sprite.frame);
		assertFalse(sprite.stopped);
	}

	@Test
	public void drawsTheFrameAndPaintsTheSheetAtAnAnchor() throws Exception {
		Image image = Image.createImage(64, 32);
		GameCanvas.graphics = image.getGraphics();
		Sprite sprite = sprite(TABLE);
		sprite.setPosition(8, 8);
		sprite.draw();
		assertEquals(WHITE, pixel(image, 8, 8));
		sprite.setAnimation(0, 0);
		sprite.draw();
		assertEquals(WHITE, pixel(image, 7, 7));
		assertEquals(GREEN, pixel(image, 8, 8));

		// The whole sheet, 64 x 16, ends at the anchor. MicroEmulator places drawRegion's bottom
		// and right anchors a pixel off, so the edges are not checked.
		sprite.paint(image.getGraphics(), 64, 32, Graphics.BOTTOM | Graphics.RIGHT);
		assertEquals(RED, pixel(image, 2, 18));
		assertEquals(BLUE, pixel(image, 62, 30));
		assertEquals(WHITE, pixel(image, 62, 14));
	}

	@Test
	public void clearCellsDropsOnlyTheSetsCells() throws Exception {
		Sprite sprite = new Sprite();
		sprite.loadData(TABLE, TABLE.length);
		sprite.clearCells(0, 1);
		assertNull(sprite.animationSet.cells[0]);
		sprite.loadSheet("/sprite.png", 4, 1);
		sprite.clearCells(1, 1);
		sprite.clearCells(-1, 1);
		assertNotNull(sprite.animationSet.cells[0][0]);

		sprite.clearCells(0, 1);
		Image[] cells = sprite.animationSet.cells[0];
		assertNull(cells[0]);
		assertNull(cells[1]);
		assertNotNull(cells[2]);
		assertNotNull(cells[3]);
	}

	private static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
