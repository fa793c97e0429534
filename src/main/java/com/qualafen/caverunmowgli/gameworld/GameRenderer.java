/*
 * Draws each frame of the running game with libGDX. The frame has a tinted background, platforms,
 * obstacles, enemies, the player and coins, then either the live HUD or a game-over panel with a
 * retry button. The constructor takes the object arrays from the world's ScrollHandler and the
 * texture regions from AssetLoader; render only reads object positions, so movement happens
 * elsewhere before each frame. Two SpriteBatches share one camera: batcher1 carries the background
 * tint picked by layerColorSwap, and batcher draws the rest. Game flow is driven through static
 * state in Constants, Coins, GameScreen and AssetLoader, which render and the retry listener both
 * read and write.
 */
package com.qualafen.caverunmowgli.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.objects.Background;
import com.qualafen.caverunmowgli.objects.Background2;
import com.qualafen.caverunmowgli.objects.Boy;
import com.qualafen.caverunmowgli.objects.Coins;
import com.qualafen.caverunmowgli.objects.Enemies;
import com.qualafen.caverunmowgli.objects.Obstacles;
import com.qualafen.caverunmowgli.objects.Platform;
import com.qualafen.caverunmowgli.objects.ScrollHandler;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class GameRenderer {

	private OrthographicCamera camera;
	private Boy caveBoy;
	private long score = 0;
	private float distance = 0;
	private int distance1 = 0;
	/**
	 * Holds the last frame's delta in seconds cast to a long, so any fraction of a second is
	 * dropped.
	 */
	private long StartTime = (long) Gdx.graphics.getDeltaTime();
	private long EndTime = StartTime;
	private long difference = 0;
	private Background bgLayer0, bgLayer2;
	private Background2 bgLayer1, bgLayer3;
	/**
	 * Static, so every renderer instance shares these regions; initAssets overwrites them on each
	 * construction.
	 */
	public static TextureRegion layer0, layer1, Layer2, Layer3, Obs_0, Obs_1,
			Obs_2, Obs_3, Obs_4;
	private TextureRegion bg, day0;
	private TextureRegion Debris0, Debris1, Debris2, Debris3, Debris4, Debris5,
			Debris6;
	private SpriteBatch batcher1, batcher;
	private ShapeRenderer shapeRenderer;

	public static Stage stage;
	public TextureAtlas pause_atlas;
	private Skin pauseSkin;
	private CaveRunGame game;
	public Button retry;
	public Button.ButtonStyle buttonstyle;
	/**
	 * These sized arrays are replaced in initGameObjects by the ScrollHandler's own arrays, so the
	 * sizes here do not limit what gets drawn.
	 */
	private Platform[] platform_0 = new Platform[5];
	private Coins[] coins_P0 = new Coins[5];
	private Platform[] platform_1 = new Platform[6];
	private Coins[] coins_P1 = new Coins[6];
	private Platform[] platform_2 = new Platform[7];
	private Coins[] coins_P2 = new Coins[7];
	private Platform[] platform_3 = new Platform[8];
	private Coins[] coins_P3 = new Coins[8];
	private Enemies[] enemy = new Enemies[7];
	private Obstacles[] obs_P0 = new Obstacles[4];
	private Obstacles[] obs_P1 = new Obstacles[4];
	private Obstacles[] obs_P2 = new Obstacles[4];
	private Obstacles[] obs_P3 = new Obstacles[4];

	/**
	 * 0, 1 or 2 by backbuffer width; it picks between two sets of HUD and game-over text
	 * positions.
	 */
	int screenSize = 0;
	public int rnd;
	/**
	 * Milliseconds between background tint changes: 360000 ms is six minutes.
	 */
	int THRESHOLD = 360000;
	/**
	 * Starts at 0, so the first layerColorSwap call always sees a huge elapsed time and picks a
	 * tint right away.
	 */
	long lastChanged = 0;

	private ScrollHandler scroller;
	private GameWorld myWorld;

	/**
	 * Static flag read in render's game-over branch; set to true at the end of the constructor.
	 */
	public static boolean adCalled = true;

	/**
	 * Builds the camera, batches and stage, then copies world objects and asset regions into
	 * fields. initGameObjects must run before render, because every draw method dereferences the
	 * arrays it fills.
	 */
	public GameRenderer(GameWorld world, int gameHeight, CaveRunGame game) {
		this.game = game;
		if (Constants.deviceTypeAndroid)
			game.fbinterface.loadAdmob();
		camera = new OrthographicCamera();
		// The view is 136 units wide and gameHeight units tall, and all draw coordinates in this
		// class are in these units, not pixels.
		camera.setToOrtho(false, 136, gameHeight);
		myWorld = world;
		float screenWidth = Gdx.graphics.getWidth();
		// Widths below 800 match no branch and keep the default 0. For example, 1024 gives 0, 1280
		// gives 1 and 2560 gives 2.
		if (screenWidth >= 800 && screenWidth < 1280) {
			screenSize = 0;
		} else if (screenWidth >= 1280 && screenWidth < 1920) {
			screenSize = 1;
		} else if (screenWidth >= 1920) {
			screenSize = 2;
		}
		batcher1 = new SpriteBatch();
		batcher1.setProjectionMatrix(camera.combined);
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(camera.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camera.combined);
		// The stage reuses the game camera inside a StretchViewport of the app size, so the retry
		// button's setX/setY values are in that viewport's units.
		stage = new Stage(new StretchViewport(Constants.APP_WIDTH,
				Constants.APP_HEIGHT, camera));

		// The skin built from this atlas supplies the "Retry_hdpi" drawable used for the game-over
		// button.
		pause_atlas = new TextureAtlas("data/button.pack");
		pauseSkin = new Skin();
		pauseSkin.addRegions(pause_atlas);

		// Object arrays are loaded before asset regions; the two steps touch separate fields, so
		// their order does not matter to each other.
		initGameObjects();
		initAssets();

		adCalled = true;

	}

	/**
	 * Picks one of five tints at random and sets it on the given batch, at most once per THRESHOLD
	 * milliseconds. SpriteBatch keeps its colour across begin/end, so the tint also applies to
	 * everything drawn later with that batch, including the plain background in the next frame.
	 */
	public void layerColorSwap(SpriteBatch batch) {

		if (System.currentTimeMillis() - lastChanged >= THRESHOLD) {

			// Each value from 1 to 5 has its own branch below, so every roll sets a colour.
			rnd = ScrollHandler.randInt(1, 5);

			// colour components are in the 0..1 range
			if (rnd == 1) {
				batch.setColor(165.0f / 255f, 42.0f / 255f, 42.0f / 255f, 1.f);
			}
			if (rnd == 2) {
				batch.setColor(128.0f / 255f, 128.0f / 255f, 0.0f, 1.f);
			}

			if (rnd == 3) {
				batch.setColor(0.5f, 0.6f, 0.5f, 1.f);
			}

			if (rnd == 4) {
				batch.setColor(0.5f, 0.5f, 0.5f, 1.f);
			}

			if (rnd == 5) {
				batch.setColor(184.0f / 255f, 134.0f / 255f, 11.0f / 255f, 1.f);
			}

			// The timer restarts only when a tint is applied, so calls in between leave the batch
			// colour unchanged.
			lastChanged = System.currentTimeMillis();
		}
	}

	/**
	 * Keeps references to the ScrollHandler's arrays and background objects, so the renderer sees
	 * their updated positions on every frame without copying.
	 */
	private void initGameObjects() {
		caveBoy = myWorld.getBoy();
		scroller = myWorld.getScroller();
		platform_0 = scroller.getPlatform_0();
		platform_2 = scroller.getPlatform_2();
		platform_1 = scroller.getPlatform_1();
		platform_3 = scroller.getPlatform_3();
		coins_P0 = scroller.getCoins_P0();
		coins_P1 = scroller.getCoins_P1();
		coins_P2 = scroller.getCoins_P2();
		coins_P3 = scroller.getCoins_P3();
		enemy = scroller.getEnemies();
		obs_P0 = scroller.getObs_0();
		obs_P1 = scroller.getObs_1();
		obs_P2 = scroller.getObs_2();
		obs_P3 = scroller.getObs_3();
		bgLayer0 = scroller.getlayer0();
		bgLayer1 = scroller.getlayer1();
		bgLayer2 = scroller.getlayer2();
		bgLayer3 = scroller.getlayer3();

	}

	/**
	 * Copies region references out of AssetLoader. AssetLoader must already be loaded, or these
	 * fields stay null and the draws fail.
	 */
	private void initAssets() {

		Debris0 = AssetLoader.sprite_d0;
		Debris1 = AssetLoader.sprite_d1;
		Debris2 = AssetLoader.sprite_d2;
		Debris3 = AssetLoader.sprite_d3;
		Debris4 = AssetLoader.sprite_d4;
		Debris5 = AssetLoader.sprite_d5;
		Debris6 = AssetLoader.sprite_d6;
		bg = AssetLoader.bg0;
		day0 = AssetLoader.day_light;
		layer0 = AssetLoader.layer_1;
		layer1 = AssetLoader.layer_2;
		Layer2 = AssetLoader.layer_3;
		Layer3 = AssetLoader.layer_4;
		Obs_0 = AssetLoader.Obstacle_0;
		Obs_1 = AssetLoader.Obstacle_1;
		Obs_2 = AssetLoader.Obstacle_2;
		Obs_3 = AssetLoader.Obstacle_3;
		Obs_4 = AssetLoader.Obstacle_4;

	}

	/**
	 * Each platform is drawn 7 units taller than its reported height, so the debris sprite reaches
	 * above the platform's box. Index i gets its own debris region, and the last one gets Debris6.
	 */
	private void drawPlatform_1() {
		batcher.draw(Debris0, platform_1[0].getX(), platform_1[0].getY(),
				platform_1[0].getWidth(), platform_1[0].getHeight() + 7);
		batcher.draw(Debris1, platform_1[1].getX(), platform_1[1].getY(),
				platform_1[1].getWidth(), platform_1[1].getHeight() + 7);
		batcher.draw(Debris2, platform_1[2].getX(), platform_1[2].getY(),
				platform_1[2].getWidth(), platform_1[2].getHeight() + 7);
		batcher.draw(Debris3, platform_1[3].getX(), platform_1[3].getY(),
				platform_1[3].getWidth(), platform_1[3].getHeight() + 7);
		batcher.draw(Debris4, platform_1[4].getX(), platform_1[4].getY(),
				platform_1[4].getWidth(), platform_1[4].getHeight() + 7);		
		// Debris5 is not used for this row; index 5 takes Debris6.
		batcher.draw(Debris6, platform_1[5].getX(), platform_1[5].getY(),
                platform_1[5].getWidth(), platform_1[5].getHeight() + 7);

	}

	/**
	 * Seven platforms, one debris region each from Debris0 to Debris6 in order.
	 */
	private void drawPlatform_2() {
		batcher.draw(Debris0, platform_2[0].getX(), platform_2[0].getY(),
				platform_2[0].getWidth(), platform_2[0].getHeight() + 7);
		batcher.draw(Debris1, platform_2[1].getX(), platform_2[1].getY(),
				platform_2[1].getWidth(), platform_2[1].getHeight() + 7);
		batcher.draw(Debris2, platform_2[2].getX(), platform_2[2].getY(),
				platform_2[2].getWidth(), platform_2[2].getHeight() + 7);
		batcher.draw(Debris3, platform_2[3].getX(), platform_2[3].getY(),
				platform_2[3].getWidth(), platform_2[3].getHeight() + 7);
		batcher.draw(Debris4, platform_2[4].getX(), platform_2[4].getY(),
				platform_2[4].getWidth(), platform_2[4].getHeight() + 7);
		batcher.draw(Debris5, platform_2[5].getX(), platform_2[5].getY(),
				platform_2[5].getWidth(), platform_2[5].getHeight() + 7);
		batcher.draw(Debris6, platform_2[6].getX(), platform_2[6].getY(),
                platform_2[6].getWidth(), platform_2[6].getHeight() + 7);
	}

	/**
	 * Five platforms: Debris0–3 and then Debris6 for the final slot.
	 */
	private void drawPlatform_0() {
		batcher.draw(Debris0, platform_0[0].getX(), platform_0[0].getY(),
				platform_0[0].getWidth(), platform_0[0].getHeight() + 7);
		batcher.draw(Debris1, platform_0[1].getX(), platform_0[1].getY(),
				platform_0[1].getWidth(), platform_0[1].getHeight() + 7);
		batcher.draw(Debris2, platform_0[2].getX(), platform_0[2].getY(),
				platform_0[2].getWidth(), platform_0[2].getHeight() + 7);
		batcher.draw(Debris3, platform_0[3].getX(), platform_0[3].getY(),
				platform_0[3].getWidth(), platform_0[3].getHeight() + 7);
		batcher.draw(Debris6, platform_0[4].getX(), platform_0[4].getY(),
                platform_0[4].getWidth(), platform_0[4].getHeight() + 7);
		

	}

	/**
	 * Eight platforms, so Debris3 is used twice, at indexes 3 and 6, and the last slot takes
	 * Debris6.
	 */
	private void drawPlatform_3() {
		batcher.draw(Debris0, platform_3[0].getX(), platform_3[0].getY(),
				platform_3[0].getWidth(), platform_3[0].getHeight() + 7);
		batcher.draw(Debris1, platform_3[1].getX(), platform_3[1].getY(),
				platform_3[1].getWidth(), platform_3[1].getHeight() + 7);
		batcher.draw(Debris2, platform_3[2].getX(), platform_3[2].getY(),
				platform_3[2].getWidth(), platform_3[2].getHeight() + 7);
		batcher.draw(Debris3, platform_3[3].getX(), platform_3[3].getY(),
				platform_3[3].getWidth(), platform_3[3].getHeight() + 7);
		batcher.draw(Debris4, platform_3[4].getX(), platform_3[4].getY(),
				platform_3[4].getWidth(), platform_3[4].getHeight() + 7);
		batcher.draw(Debris5, platform_3[5].getX(), platform_3[5].getY(),
				platform_3[5].getWidth(), platform_3[5].getHeight() + 7);
		// Index 6 reuses Debris3 because there are more platforms than distinct debris regions.
		batcher.draw(Debris3, platform_3[6].getX(), platform_3[6].getY(),
                platform_3[6].getWidth(), platform_3[6].getHeight() + 7);
		batcher.draw(Debris6, platform_3[7].getX(), platform_3[7].getY(),
				platform_3[7].getWidth(), platform_3[7].getHeight() + 7);

		
	}

	

	/**
	 * Sets the tint first, then draws the four parallax layers with batcher1 in the order 0, 2, 1,
	 * 3, so layer 3 ends up on top. Must be called between batcher1.begin and end.
	 */
	private void drawLayers() {
		layerColorSwap(batcher1);
		// The first call has just reset lastChanged, so this check only passes if that call
		// changed nothing and the threshold was crossed in between.
		if (System.currentTimeMillis() - lastChanged > THRESHOLD) {
			layerColorSwap(batcher1);
		}
		batcher1.draw(layer0, bgLayer0.getX(), bgLayer0.getY(),
				bgLayer0.getWidth(), bgLayer0.getHeight());
		batcher1.draw(Layer2, bgLayer2.getX(), bgLayer2.getY(),
				bgLayer2.getWidth(), bgLayer2.getHeight());
		batcher1.draw(layer1, bgLayer1.getX(), bgLayer1.getY(),
				bgLayer1.getWidth(), bgLayer1.getHeight());
		batcher1.draw(Layer3, bgLayer3.getX(), bgLayer3.getY(),
				bgLayer3.getWidth(), bgLayer3.getHeight());

	}

	/**
	 * Advances one shared clock per frame and uses it for every coin, so all coins show the same
	 * looping animation frame.
	 */
	private void drawCoins() {
		// The clock is static in AssetLoader, so it keeps running across renderer instances.
		AssetLoader.coins_ElapsedTime += Gdx.graphics.getDeltaTime();
		for (Coins C0 : coins_P0) {
			batcher.draw(AssetLoader.coins_Animation.getKeyFrame(
					AssetLoader.coins_ElapsedTime, true), C0.getX(),
					C0.getY(), C0.getWidth(), C0.getHeight());
		}
		for (Coins C1 : coins_P1) {
			batcher.draw(AssetLoader.coins_Animation.getKeyFrame(
					AssetLoader.coins_ElapsedTime, true), C1.getX(),
					C1.getY(), C1.getWidth(), C1.getHeight());
		}
		for (Coins C2 : coins_P2) {
			batcher.draw(AssetLoader.coins_Animation.getKeyFrame(
					AssetLoader.coins_ElapsedTime, true), C2.getX(),
					C2.getY(), C2.getWidth(), C2.getHeight());
		}
		for (Coins C3 : coins_P3) {
			batcher.draw(AssetLoader.coins_Animation.getKeyFrame(
					AssetLoader.coins_ElapsedTime, true), C3.getX(),
					C3.getY(), C3.getWidth(), C3.getHeight());
		}
	}

	/**
	 * Draws five obstacles from each of the four rows, pairing index i with region Obs_i in every
	 * row.
	 */
	private void drawObstacles() {

		batcher.draw(Obs_0, obs_P0[0].getX(), obs_P0[0].getY(), obs_P0[0]
				.getWidth(), obs_P0[0].getHeight());
		batcher.draw(Obs_1, obs_P0[1].getX(), obs_P0[1].getY(), obs_P0[1]
				.getWidth(), obs_P0[1].getHeight());
		batcher.draw(Obs_2, obs_P0[2].getX(), obs_P0[2].getY(), obs_P0[2]
				.getWidth(), obs_P0[2].getHeight());
		batcher.draw(Obs_3, obs_P0[3].getX(), obs_P0[3].getY(), obs_P0[3]
				.getWidth(), obs_P0[3].getHeight());
		batcher.draw(Obs_4, obs_P0[4].getX(), obs_P0[4].getY(), obs_P0[4]
				.getWidth(), obs_P0[4].getHeight());
		batcher.draw(Obs_0, obs_P1[0].getX(), obs_P1[0].getY(), obs_P1[0]
				.getWidth(), obs_P1[0].getHeight());
		batcher.draw(Obs_1, obs_P1[1].getX(), obs_P1[1].getY(), obs_P1[1]
				.getWidth(), obs_P1[1].getHeight());
		batcher.draw(Obs_2, obs_P1[2].getX(), obs_P1[2].getY(), obs_P1[2]
				.getWidth(), obs_P1[2].getHeight());
		batcher.draw(Obs_3, obs_P1[3].getX(), obs_P1[3].getY(), obs_P1[3]
				.getWidth(), obs_P1[3].getHeight());
		batcher.draw(Obs_4, obs_P1[4].getX(), obs_P1[4].getY(), obs_P1[4]
				.getWidth(), obs_P1[4].getHeight());
		batcher.draw(Obs_0, obs_P2[0].getX(), obs_P2[0].getY(), obs_P2[0]
				.getWidth(), obs_P2[0].getHeight());
		batcher.draw(Obs_1, obs_P2[1].getX(), obs_P2[1].getY(), obs_P2[1]
				.getWidth(), obs_P2[1].getHeight());
		batcher.draw(Obs_2, obs_P2[2].getX(), obs_P2[2].getY(), obs_P2[2]
				.getWidth(), obs_P2[2].getHeight());
		batcher.draw(Obs_3, obs_P2[3].getX(), obs_P2[3].getY(), obs_P2[3]
				.getWidth(), obs_P2[3].getHeight());
		batcher.draw(Obs_4, obs_P2[4].getX(), obs_P2[4].getY(), obs_P2[4]
				.getWidth(), obs_P2[4].getHeight());
		batcher.draw(Obs_0, obs_P3[0].getX(), obs_P3[0].getY(), obs_P3[0]
				.getWidth(), obs_P3[0].getHeight());
		batcher.draw(Obs_1, obs_P3[1].getX(), obs_P3[1].getY(), obs_P3[1]
				.getWidth(), obs_P3[1].getHeight());
		batcher.draw(Obs_2, obs_P3[2].getX(), obs_P3[2].getY(), obs_P3[2]
				.getWidth(), obs_P3[2].getHeight());
		batcher.draw(Obs_3, obs_P3[3].getX(), obs_P3[3].getY(), obs_P3[3]
				.getWidth(), obs_P3[3].getHeight());
		batcher.draw(Obs_4, obs_P3[4].getX(), obs_P3[4].getY(), obs_P3[4]
				.getWidth(), obs_P3[4].getHeight());

	}

	/**
	 * Like drawCoins, this advances one shared animation clock per frame, so every enemy shows the
	 * same looping frame.
	 */
	public void drawEnemies() {

		AssetLoader.enemy_ElapsedTime += Gdx.graphics.getDeltaTime();

		for (Enemies E : enemy) {

			batcher.draw(AssetLoader.enemy_Animation.getKeyFrame(
					AssetLoader.enemy_ElapsedTime, true), E.getX(), E.getY(),
					E.getWidth(), E.getHeight());

		}

	}

	/**
	 * Clears to black and draws back to front: backdrop, daylight, layers, platforms, obstacles,
	 * enemies, player and coins. Then it adds either the game-over panel or the HUD on top.
	 * runTime drives the player's animation and the stage's act step.
	 */
	public void render(float runTime) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The backdrop is drawn with batcher1, so the tint left from the previous frame's
		// layerColorSwap also applies to it.
		batcher1.begin();
		batcher1.draw(bg, 0, 0, 138, 80);
		batcher1.end();
		// The daylight sprite goes through batcher, which layerColorSwap never tints.
		batcher.begin();
		batcher.draw(day0, 80, 10, 60, 70);
		batcher.end();
		batcher1.begin();
		drawLayers();
		batcher1.end();
		batcher.begin();
		drawPlatform_2();
		drawPlatform_0();
		drawPlatform_1();
		drawPlatform_3();
		batcher.end();
		batcher.begin();
		drawObstacles();
		batcher.end();
		batcher.begin();
		drawEnemies();
		batcher.end();
		batcher.begin();
		// Once the collected count equals the level target, the player is no longer drawn.
		if (Coins.Collected_coins != Constants.Target_coins) {
			caveBoy.render(runTime, batcher);
		}
		batcher.end();
		batcher.begin();

		drawCoins();
		batcher.end();
		// Game over is shown only while GameScreen reports the score screen and at least one extra
		// life remains.
		if (GameScreen.showScore && AssetLoader.getExtraLife() >= 1) {
			// Setting the minimum scroll speed to zero here freezes the scene behind the panel;
			// the retry handler restores it from SCROLL_SPEED_temp.
			Constants.SCROLL_SPEED_MIN = 0;
			if (Constants.deviceTypeAndroid) {
				// adCalled limits the interstitial and banner to once per game over. The
				// constructor sets it back to true.
				if (adCalled) {

					game.fbinterface.displayInterstitial();
					game.fbinterface.showbanner();
					adCalled = false;
				}
			}
			System.out.println("inside render of GameRender game over"
					+ Constants.SCROLL_SPEED_MIN);
			// EndTime is stored but not used in any score below.
			EndTime = myWorld.getTime();
			// Score depends only on coins and level. Example: 10 coins on level 2 gives 10*30 +
			// 2*500 = 1300.
			score = Coins.Collected_coins * 30
					+ Constants.selected_level * 500;
			// Integer division on the long score happens before the float conversion: 1300/2 = 650
			// plus 1300/4 = 325 gives 975, then distance1 = 2925.
			distance = (score / 2) + (score / 4);
			distance1 = (int) (distance * 3);
			batcher.begin();
			
			// Small screens shift the panel and every text line up by 2 units compared with larger
			// screens.
			if (screenSize == 0) {
				batcher.draw(AssetLoader.gameoverhdpi, 0, 8, 140, 75);
				AssetLoader.font.draw(batcher, "Level  " + Constants.selected_level, 55, 77.5f);
				AssetLoader.font.draw(batcher, "" + distance1, 90, 69);
				AssetLoader.font.draw(batcher, "" + Coins.Collected_coins, 90, 60);
				AssetLoader.font.draw(batcher, "" + 0, 90, 50);
				AssetLoader.font.draw(batcher, "" + score, 90, 37);
			}else{
				batcher.draw(AssetLoader.gameoverhdpi, 0, 6, 140, 75);
				AssetLoader.font.draw(batcher, "Level  " + Constants.selected_level, 55, 75.5f);
				AssetLoader.font.draw(batcher, "" + distance1, 90, 67);
				AssetLoader.font.draw(batcher, "" + Coins.Collected_coins, 90, 58);
				AssetLoader.font.draw(batcher, "" + 0, 90, 48);
				AssetLoader.font.draw(batcher, "" + score, 90, 35);
			}
			
			batcher.end();
			
			// A new button and listener are built on every game-over frame and added to the stage
			// after drawing, so a button first appears in the following frame's stage.draw.
			Button.ButtonStyle buttonStyleback = new Button.ButtonStyle();
			buttonStyleback.up = pauseSkin.getDrawable("Retry_hdpi");
			retry = new Button(buttonStyleback);
			// Coordinates are in the stage's viewport units, not the 136-wide game camera units
			// used by the batches.
			retry.setX(320);
			retry.setY(47);
			// touchDown returns true so the stage delivers the matching touchUp to this listener;
			// the reset logic runs only on release.
			retry.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					// Clears and stops the global Timer before restoring the level timer and
					// scroll speed from their saved values, so pending scheduled tasks cannot run
					// against the reset state.
					Timer.instance().clear();
					Timer.instance().stop();
					Constants.leveluptimer = Constants.leveluptimer_temp;
					Constants.SCROLL_SPEED_MIN = Constants.SCROLL_SPEED_temp;
					Coins.Collected_coins = 0;
					Constants.start = true;
					GameScreen.showScore = false;
					// With lives left, play returns to the level screen; otherwise the life-over
					// flag is cleared and the life countdown is reset to 300000 and the Timer is
					// restarted.
					if (AssetLoader.getExtraLife() > 0) {
						GameScreen.ShowStatus = false;
						game.setScreen(new LevelScreen(game));
					} else {
						// Timer.instance is stopped before the countdown is set and started again
						// after, so the new value takes effect on a stopped timer.
						Constants.islifeover = false;
						Timer.instance().stop();
						AssetLoader.setCountdowntime(300000L);
						Timer.instance().start();
					}
					// These disposals release this renderer's atlas, skin, stage, both batches and the
					// shape renderer, so render must not run again on this instance afterwards.
					pause_atlas.dispose();
					pauseSkin.dispose();
					stage.dispose();
					batcher.dispose();
					batcher1.dispose();
					shapeRenderer.dispose();

				}

			});
			// Acting and drawing happen each frame, so the stage and its buttons keep updating
			// while the game-over panel is up.
			stage.act(runTime);
			stage.draw();
			stage.addActor(retry);

			// Moves touch input to the stage, which the retry button needs in order to receive its
			// events.
			Gdx.input.setInputProcessor(stage);

		} else if (caveBoy.isAlive() && !myWorld.isLifeOver()
				|| !myWorld.isGameOver()) {

			// Java groups the preceding condition as (alive && !lifeOver) || !gameOver, so the HUD
			// is drawn whenever the game is not over, even if the boy is dead.
			batcher.begin();
			// Larger screens draw the HUD line at y 75 and the small layout at y 80; the coin icon
			// stays 10 units below its counter in both.
			if(screenSize == 1 || screenSize == 2){
				 AssetLoader.font.draw(batcher, "" + Coins.Collected_coins, 115, 75);
			     AssetLoader.Dcoin_ElapsedTime += Gdx.graphics.getDeltaTime();
			     batcher.draw(AssetLoader.DcoinAnimation.getKeyFrame(AssetLoader.Dcoin_ElapsedTime, true), 127, 65, 8, 10);
				 AssetLoader.font.draw(batcher, "lives: ", 3, 75);
				 AssetLoader.font.draw(batcher, "" + AssetLoader.getExtraLife(), 32, 75);
				 AssetLoader.font.draw(batcher, "Level", 48, 75);
				 AssetLoader.font.draw(batcher, "" + Constants.selected_level, 78, 75);
				 AssetLoader.font.draw(batcher, "" + Constants.leveluptimer, 95, 75);
			}else{
				AssetLoader.font.draw(batcher, "" + Coins.Collected_coins, 115, 80);
         		AssetLoader.Dcoin_ElapsedTime += Gdx.graphics.getDeltaTime();
         		batcher.draw(AssetLoader.DcoinAnimation.getKeyFrame(AssetLoader.Dcoin_ElapsedTime, true), 127, 70, 8, 10);
			    AssetLoader.font.draw(batcher, "lives: ", 3, 80);
			    AssetLoader.font.draw(batcher, "" + AssetLoader.getExtraLife(), 32, 80);
			    AssetLoader.font.draw(batcher, "Level", 48, 80);
			    AssetLoader.font.draw(batcher, "" + Constants.selected_level, 78, 80);
			    AssetLoader.font.draw(batcher, "" + Constants.leveluptimer, 95, 80);
			}
			// The ready animation is drawn inside the same begin/end pair because start uses
			// batcher without calling begin itself.
			if (Constants.start) {
				start();
			}
			batcher.end();
		}

	}

	/**
	 * Draws one frame of the looping ready animation centred near the middle of the view. It must
	 * be called while batcher is between begin and end, as render does.
	 */
	public void start() {
		AssetLoader.ready_ElapsedTime += Gdx.graphics.getDeltaTime();
		
			batcher.draw(AssetLoader.ready_Animation.getKeyFrame(AssetLoader.ready_ElapsedTime, true),45, 30, 50, 35);
	}

}
