/**
 * Supplies screen-position constants: fixed rows 185, 194 and 187, a menu row equal to the screen
 * width, and values read from GameCanvas and GameScreen when Layout is first initialized.
 */
interface Layout {
	int PANEL_Y = panelY();
	int BAR_Y = barY();
	int TEXT_Y = textY();
	int MENU_Y = menuY();
	int BOTTOM_Y = GameScreen.screenWidth - 48 - 1;
	int LEFT_X = GameCanvas.left + GameCanvas.margin / 4;
	int RIGHT_X = GameCanvas.right - GameCanvas.margin / 4;
	int TIMEOUT_MS = GameScreen.scaleValue(2500);

	static int panelY() {
		return 185;
	}

	static int barY() {
		return 194;
	}

	static int textY() {
		int[] colors = {65280, 16773120, 16759296, 16740864, 16711680};
		return 187;
	}

	static int menuY() {
		int[][] rectsA = {{28, 1, 6, 3}, {28, 16, 6, 3}, {4, 1, 6, 3}, {4, 16, 6, 3}};
		int[][] rectsB = {{11, 1, 4, 2}, {11, 17, 4, 2}, {27, 1, 4, 2}, {27, 17, 4, 2}};
		return GameScreen.screenWidth;
	}
}
