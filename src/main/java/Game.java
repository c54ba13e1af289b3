/**
 * Holds the game's shared constants and lookup tables, mostly flat int arrays read by row and
 * stride, plus values scaled at load time through GameCanvas and GameScreen helpers. Interface
 * fields are implicitly static and final and are set once, in declaration order, when Game is
 * first initialized. So the GameCanvas size and reload fields and the GameScreen screen sizes must
 * already hold their final values before any of these constants is first read. The static init
 * methods supply values that later constants build on.
 */
interface Game {
	/**
	 * Eight rows of nine values laid out flat, so row r starts at index r * 9.
	 */
	int[] ENEMY_STATS = {
			183, 221, 208, 4, 7, 4, 0, 47, 261,
			181, 219, 206, 7, 5, 8, 0, 48, 814,
			178, 216, 203, 1, 2, 7, 0, 58, 960,
			177, 215, 202, 0, 1, 1, 0, 47, 980,
			179, 217, 204, 5, 3, 18, 0, 46, 761,
			182, 220, 207, 3, 6, 21, 0, 50, 637,
			176, 214, 201, 2, 0, 0, 0, 44, 253,
			180, 218, 205, 6, 4, 3, 0, 47, 454
	};
	/**
	 * Four rows of five values; the first value in each row equals its row number.
	 */
	int[] WAVE_TABLE = {
			0, 0, 0, 1, 22,
			1, 0, 2, 3, 23,
			2, 0, 4, 5, 24,
			3, 0, 6, 7, 25
	};
	/**
	 * Twenty-two rows of nine values, flat, so row r starts at index r * 9.
	 */
	int[] SPAWN_TABLE = {
			267, 0, 50, 0, 0, 30, 100, 88, 93,
			266, 0, 48, 10, 0, 30, 100, 88, 93,
			268, 1, 45, 5, 0, 60, 100, 88, 93,
			269, 1, 43, 5, 0, 60, 100, 85, 93,
			270, 2, 25, 8, 0, 60, 100, 85, 95,
			271, 2, 29, 3, 0, 60, 100, 85, 95,
			272, 3, 31, 0, 0, 20, 100, 82, 95,
			273, 3, 37, 10, 0, 20, 100, 82, 95,
			274, 0, 35, 8, 0, 20, 100, 80, 97,
			275, 0, 30, 10, 0, 20, 100, 80, 97,
			276, 1, 25, 6, 0, 20, 100, 78, 97,
			277, 1, 27, 6, 0, 10, 100, 76, 97,
			278, 2, 25, 6, 0, 10, 100, 74, 99,
			279, 2, 22, 0, 0, 10, 100, 72, 99,
			280, 3, 20, 0, 0, 10, 100, 70, 99,
			281, 3, 18, 8, 0, 10, 100, 70, 99,
			282, 0, 12, 6, 0, 40, 100, 68, 99,
			283, 0, 8, 10, 0, 40, 100, 66, 100,
			284, 1, 6, 10, 0, 40, 100, 64, 100,
			285, 1, 5, 4, 0, 40, 100, 62, 100,
			286, 2, 3, 0, 0, 40, 100, 60, 100,
			287, 2, 1, 0, 0, 40, 100, 60, 100
	};
	/**
	 * Division binds before the shift, so this is (Integer.MAX_VALUE / width) / 2; with width 176
	 * it gives 12201611 >> 1 = 6100805. A width of 0 at initialization throws.
	 */
	int MAX_SCORE_CAP = (Integer.MAX_VALUE / GameCanvas.width >> 1);
	/**
	 * Three rows of thirteen values, flat.
	 */
	int[] BOSS_TABLE = {
			267, 0, 1, 25, 247, 252, 50, 10, 0, 0, 100, 88, 100,
			266, 1, 0, 26, 246, 251, 48, 15, 0, 0, 100, 88, 100,
			290, 2, 2, 25, 250, 255, 45, 8, 10, 10, 65, 84, 100
	};
	int[] SPEED_STEPS = {
			10, 8, 6, 5, 4, 3, 2, 1
	};
	int[] COLOR_STEPS = {
			80, 85, 95
	};
	int HEALTH_BASE = GameCanvas.scale(80);
	int DAMAGE_BASE = GameCanvas.scale(5);


	/**
	 * Integer division truncates, so any scale(25) below 100 yields 0; ARMOR_BONUS and FADE_STEP
	 * behave the same way.
	 */
	int SPEED_BONUS = GameCanvas.scale(25) / 100;
	int COIN_VALUE = GameScreen.speedConvert(70);
	int ARMOR_BONUS = GameCanvas.scale(20) / 100;

	int BASE_SPEED = GameCanvas.scale(10);
	int MISSILE_DELAY = GameCanvas.ticks(9);
	int BOMB_DELAY = GameCanvas.ticks(10);
	int SHIELD_TIME = GameCanvas.ticks(45);
	int REGEN_TIME = GameCanvas.ticks(10);
	/**
	 * Reuses SHIELD_TIME, the ticks(45) value.
	 */
	int LIFE_LIMIT = SHIELD_TIME;
	/**
	 * reloadShift << 1 doubles the divisor, so reloadShift must be nonzero when this is set.
	 */
	int RELOAD_TIME = (GameCanvas.scale(GameCanvas.reloadBase) / (GameCanvas.reloadShift << 1));

	/**
	 * These come from Sprite's origin: A = 208 - 120 = 88, B = 208 + 24 - 128 = 104, C = 44, D =
	 * 52, E = 176 and F = 139.
	 */
	int spriteOffsetA = initSpriteOffsetA();
	int spriteOffsetB = initSpriteOffsetB();
	int spriteOffsetC = initSpriteOffsetC();
	int spriteOffsetD = initSpriteOffsetD();
	int spriteOffsetE = initSpriteOffsetE();
	int spriteOffsetF = initSpriteOffsetF();
	/**
	 * Must stay below spriteOffsetE and spriteOffsetF, whose values it reads: 45 + 139 = 184, and
	 * PANEL_PAD = 176 / 2 = 88.
	 */
	int PANEL_WIDTH = 45 + spriteOffsetF;
	int PANEL_PAD = spriteOffsetE / 2;
	int SCREEN_LIMIT = GameScreen.scaleValue(2000);
	int HALF_HEIGHT = GameCanvas.height >> 1;
	int HALF_WIDTH = GameCanvas.width >> 1;
	int[] spriteNames = new int[0];
	int[] colorTable = new int[]{

			0x9307, 0xE0D014, 0xA51B00, 0xFB9906
	};

	int spriteOffsetG = initSpriteOffsetG();
	int spriteOffsetH = initSpriteOffsetH();
	int BOSS_DELAY = GameScreen.scaleValue(1000);
	int RANK_LIMIT = GameScreen.scaleValue(8000);
	int GOLD_LIMIT = GameScreen.scaleValue(800);
	int[] iconTable = initIconTable();
	/**
	 * 208 / 24 + 176 / 44 = 8 + 4 = 12, so cursorPos below becomes {0, 8}.
	 */
	int ICON_SIZE = initIconSize();
	int[] cursorPos = {0, ICON_SIZE * 2 / 3};
	int[] cursorSteps = {3, 4, 5};

	/**
	 * Each step times 14, giving {42, 56, 70}.
	 */
	int[] cursorOffsets = {cursorSteps[0] * 14, cursorSteps[1] * 14, cursorSteps[2] * 14};
	int[] optionCounts = {5, 4, 3};
	int[] TILE_CODES = initTileCodes();
	int[] buttonLayout = {
			58, 79, 0, 15,
			142, 79, 0, 17,
			58, 107, 0, 18,
			142, 107, 0, 21,
			58, 135, 0, 20,
			142, 135, 0, 23
	};


	/**
	 * Thirty-nine rows of six values, indexed 0 to 38. stateAnims holds fourteen groups of eight
	 * slots, and each slot names one or two of these rows. For example, stateAnims[1][7] = {8, 9}
	 * picks {1, 0, -1, 0, 0, 0} and {2, 0, -1, 0, 0, 1}. The highest index used is 38, the last
	 * row, so removing or reordering rows changes those lookups.
	 */
	int[][] animTable = {
			{0, 0, 0, 0, 0, 0},
			{6, 0, 0, 0, 0, 0},
			{8, 0, 0, 0, 0, 0},
			{7, 0, 0, 0, 0, 0},
			{9, 0, 0, 0, 0, 0},
			{5, 0, 0, 0, 0, 0},
			{1, 0, 0, 0, 0, 0},
			{3, 0, 0, 0, 0, 0},
			{1, 0, -1, 0, 0, 0},
			{2, 0, -1, 0, 0, 1},
			{2, 1, 1, 0, 0, 0},
			{4, 0, -1, 0, 0, 0},
			{5, 0, -1, 0, 0, 0},
			{5, 9, 9, 0, 0, 0},
			{6, 0, -1, 0, 0, 0},
			{7, 0, -1, 1, 0, 0},
			{7, 0, -1, 1, 0, 0},
			{7, 0, -1, 0, 0, 0},
			{7, 0, -1, 1, 0, 0},
			{7, 0, -1, 1, 0, 0},
			{6, 0, -1, 0, 1, 65542},
			{6, 0, -1, 0, 1, 0},
			{7, 0, -1, 0, 1, 65542},
			{7, 0, -1, 0, 1, 0},
			{5, 0, -1, 0, 1, 0},
			{2, 0, -1, 0, 1, 2},
			{1, 0, -1, 0, 1, 0},
			{4, 0, -1, 0, 1, 0},
			{3, 0, -1, 0, 0, 0},
			{0, 0, -1, 0, 1, 4},
			{8, 0, -1, 0, 0, 3},
			{10, 0, -1, 1, 0, 5},
			{8, 0, -1, 0, 1, 0},
			{9, 0, -1, 0, 0, 3},
			{11, 0, -1, 1, 0, 5},
			{9, 0, -1, 0, 1, 0},
			{4, 0, 0, 0, 0, 0},
			{3, 0, 0, 0, 0, 0},
			{5, 0, -1, 0, 0, 5},
	};

	/**
	 * The two rows differ in length, seven and nine entries.
	 */
	int[][] orderTable = {
			{1, 11, 13, 12, 10, 8, 9},
			{1, 2, 3, 4, 5, 6, 7, 8, 9}
	};

	// Each entry lists rows of animTable.
	int[][][] stateAnims = {
			{{0}, {7}, {1}, {2}, {5}, {4}, {3}, {6}},
			{{0}, {7}, {1}, {2}, {5}, {4}, {3}, {8, 9}},
			{{0}, {36}, {14, 15}, {30}, {5}, {33}, {17, 18}, {10}},
			{{0}, {36}, {16}, {31}, {12}, {34}, {19}, {10}},
			{{0}, {36}, {16}, {31}, {13}, {34}, {19}, {10}},
			{{0}, {36}, {16}, {31}, {13}, {34}, {19}, {10}},
			{{0}, {36}, {32}, {14, 15}, {13}, {17, 18}, {35}, {10}},
			{{0}, {36}, {2}, {20}, {24}, {22}, {4}, {10}},
			{{0}, {27, 28}, {2}, {1}, {5}, {3}, {4}, {25, 26}},
			{{29}, {37}, {1}, {2}, {5}, {4}, {3}, {6}},
			{{0}, {36}, {1}, {2}, {24}, {4}, {3}, {10}},
			{{0}, {36}, {14, 16}, {2}, {5}, {4}, {17, 19}, {10}},
			{{0}, {36}, {21}, {2}, {13}, {4}, {23}, {10}},
			{{0}, {36}, {16}, {2}, {38}, {4}, {19}, {10}}
	};

	int CREDIT_COST = GameScreen.speedConvert(200);
	int MAX_LEVEL_TIME = GameScreen.scaleValue(10000);
	int VERSION_ID = SCREEN_LIMIT;
	/**
	 * Five 0xRRGGBB colours running from green to red.
	 */
	int[] barColors = {0xFF00, 0xFFF000, 0xFFBA00, 0xFF7200, 0xFF0000,};
	/**
	 * Four rows of four values; slotLayoutB has the same shape.
	 */
	int[][] slotLayoutA = {

			{28, 1, 6, 3},
			{28, 16, 6, 3},

			{4, 1, 6, 3},
			{4, 16, 6, 3},
	};

	int[][] slotLayoutB = {

			{11, 1, 4, 2},
			{11, 17, 4, 2},

			{27, 1, 4, 2},
			{27, 17, 4, 2},
	};
	/**
	 * Both margins take the screen width.
	 */
	int LEFT_MARGIN = GameScreen.screenWidth;
	int TOP_MARGIN = GameScreen.screenWidth;
	/**
	 * Measured up from the screen bottom: with screenHeight 208, MENU_TOP is 114 and MENU_BOTTOM
	 * is 148.
	 */
	int MENU_TOP = GameScreen.screenHeight - 70 - 24;
	int MENU_BOTTOM = GameScreen.screenHeight - 75 + 15;
	int QUARTER_W = GameCanvas.width >> 2;
	int MIN_SCORE = GameCanvas.scale(2000);

	int MAX_SCORE = GameCanvas.scale(19000);

	int BONUS_LIMIT = GameCanvas.scale(18000);

	int SPAWN_DELAY = GameScreen.scaleValue(3000);

	int MIN_SPEED = GameScreen.scaleValue(5);
	int MIN_DELAY = GameScreen.scaleValue(320);
	int STEP_DELAY = GameScreen.scaleValue(2000);

	int TIER_SPEED = initTierSpeed();
	int SMALL_DELAY = GameScreen.scaleValue(400);
	int LARGE_DELAY = GameScreen.scaleValue(800);

	int[] smallSteps = {6, 4, 2};

	int[] largeSteps = {4, 3, 3, 3, 2, 2, 2};

	int FADE_STEP = GameCanvas.scale(5) / 100;

	int ALPHA_LEVEL = initAlphaLevel();

	int PAUSE_LIMIT = GameCanvas.scale(10);

	int LIVES_MAX = GameCanvas.scale(3);
	/**
	 * Each leaf is a group of four bytes. The four entries here hold 2, 2, 4 and 4 groups, and
	 * those in gradientB hold 2, 1, 1 and 1.
	 */
	byte[][][] gradientA = {
			{{31, 8, 10, 4}, {37, 5, 3, 10}},
			{{1, 4, 3, 12}, {4, 6, 5, 8}},
			{{9, 4, 6, 4}, {15, 4, 4, 2}, {17, 5, 4, 2}, {21, 6, 4, 2}},
			{{9, 12, 6, 4}, {15, 14, 4, 2}, {17, 13, 4, 2}, {21, 12, 4, 2}},
	};
	byte[][][] gradientB = {
			{{2, 8, 5, 4}, {7, 6, 8, 8}},
			{{25, 7, 9, 6}},
			{{13, 11, 12, 4}},
			{{13, 6, 12, 4}},
	};
	int TIMEOUT_SHORT = GameScreen.scaleValue(500);

	static int initSpriteOffsetA() {
		return Sprite.ORIGIN_Y - 120;
	}

	static int initSpriteOffsetB() {
		return Sprite.ORIGIN_Y + 24 - 128;
	}

	static int initSpriteOffsetC() {
		return Sprite.ORIGIN_Y - 164;
	}

	static int initSpriteOffsetD() {
		return Sprite.ORIGIN_Y - 156;
	}

	static int initSpriteOffsetE() {
		return Sprite.ORIGIN_X;
	}

	static int initSpriteOffsetF() {
		return 139;
	}

	static int initSpriteOffsetG() {
		return 88;
	}

	static int initSpriteOffsetH() {
		return 114;
	}

	static int[] initIconTable() {
		int[][] iconColors = {
				{10649185, 12226669, 49},

				{3685657, 5330215, 51},

				{5263440, 4210752, 48},
		};

		return new int[]{10, 15, 20};
	}

	static int initIconSize() {
		return Sprite.ORIGIN_Y / 24 + Sprite.ORIGIN_X / 44;
	}

	static int[] initTileCodes() {
		int[] tiles = new int[]{
				1, 0, 1, 0, 1, 0, 1,
				0, 1, 0, 1, 0, 1, 0,
				3, 3, 3, 2, 2, 0, 1,
				0, 1, 2, 2, 3, 3, 3,
				5, 5, 5, 4, 3, 2, 1,
				0, 2, 3, 4, 5, 5, 5,
				7, 6, 6, 5, 4, 3, 1,
				3, 4, 5, 6, 6, 7, 7,
				8, 8, 7, 6, 5, 4, 2,
				2, 4, 5, 6, 7, 8, 8,
				9, 8, 7, 6, 5, 3, 2,
				2, 3, 5, 6, 7, 8, 9,
				9, 9, 8, 7, 6, 4, 1,
				4, 6, 7, 8, 9, 9, 9

		};

		return new int[]{7, 9, 3,
				4, 13, 15};
	}

	static int initTierSpeed() {
		int[] tierA = {4, 3, 2, 1, 0, 0, 1, 2, 3, 4};

		int[] tierB = {2, 2, 1};


		int[][] tierC = {

				{
						GameScreen.scaleValue(400), GameScreen.scaleValue(300), GameScreen.scaleValue(200)},
				{
						GameScreen.scaleValue(600), GameScreen.scaleValue(450), GameScreen.scaleValue(300)},
				{
						GameScreen.scaleValue(600), GameScreen.scaleValue(450), GameScreen.scaleValue(300)},

				{
						GameScreen.scaleValue(800), GameScreen.scaleValue(600), GameScreen.scaleValue(400)},

				{
						GameScreen.scaleValue(200), GameScreen.scaleValue(150), GameScreen.scaleValue(100)},
		};

		return GameScreen.scaleValue(300);
	}

	static int initAlphaLevel() {
		return 185;
	}
}
