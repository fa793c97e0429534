/*
 * Loads and holds the game's graphics, animations, sounds, fonts and saved settings in public
 * static fields that the rest of the program reads directly. load must run first: it creates the
 * AssetManager, the wall sprites, the obstacle, coin, background, title, button and text atlases,
 * and opens the Preferences store that every getter and setter here uses. load2 then builds the
 * character animations from the boy atlas, plus the ready animation, music, sounds and fonts. The
 * other static methods read and write single keys in that store. dispose releases what both
 * loaders created, so it needs both to have run.
 */
package com.qualafen.caverunmowgli.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Every member is static, so there is one shared set of assets per process and callers reach them
 * through the class name.
 */
public class AssetLoader {
	/**
	 * Only the wall atlas goes through this manager; every other atlas is built directly with new
	 * TextureAtlas, so asset.get would not find them.
	 */
	public static AssetManager asset;
	public static TextureAtlas boy_Atlas,enemy_atlas, wallAtlas, coins_atlas, layerAtlas, fatlas, atlas, atlas4, title_atlas, textAtlas;
	public static TextureAtlas DcoinAtlas;
	public static TextureAtlas levelAtlas,pause_atlas;
	public static TextureAtlas readyAtlas;
	public static TextureRegion Background,Background1,backImage1,backImage,day_light,bg0, title1, backbtn,back,storescreen,storeback ;
	public static TextureRegion  enemy1, enemy2,gameoverhdpi;

	public static TextureRegion Obstacle_0, Obstacle_1,Obstacle_2,Obstacle_3,Obstacle_4;
	public static TextureRegion gbackground;

	public static TextureRegion layer_1, layer_2, layer_3, layer_4, star1;
	public static TextureRegion level_text, level_text1, lostlife, lostlife1, life_text;
	public static TextureRegion next, next1, level, levelscreen1,storebackground,buybtn;
	
	public static TextureRegion lockscreen,gameovermdpi;
	public static Preferences prefs;

	public static BitmapFont font, font1,	font2, font3, font_new, font_high, font_timer,font4,wait_font;

	public static Sound crash, hit, coin, fall, jump, levelup, hurt, ouch, slip;

	public static Music background;

	public static Skin  fskin, skin;
	
	public static Image pauseImage;
	public static Image soundImage;
	public static Sprite sprite_d0, sprite_d1, sprite_d2, sprite_d3,sprite_d4,sprite_d5,sprite_d6;
	public static Animation<TextureRegion> enemy_Animation,coins_Animation,DcoinAnimation;

	public static Animation<TextureRegion> idle_boy_Animation,fall_Boy_Animation,run_boy_Animation,runFast_boy_Animation,jump_Boy_Animation;
	public static Animation<TextureRegion> hit_obstacle1_Animation,hit_ice_water_Animation,hit_fire_Animation;

	public static Animation<TextureRegion> ready_Animation;
	

	/**
	 * Per-animation clocks in seconds, starting at 0; nothing in this class advances or resets
	 * them, so callers own their updates.
	 */
	public static float idle_elapsedTime = 0,run_elapsedTime = 0,runFast_elapsedTime=0,fall_elapsedTime = 0,jump_elapsedTime = 0,hit_elapsedTime = 0,hit_elapsedTime1=0,hit_fire_elapsedTime=0;
	public static float enemy_ElapsedTime = 0, coins_ElapsedTime = 0,Dcoin_ElapsedTime=0;
	public static float ready_ElapsedTime=0;
	

	public static void load() {

		asset = new AssetManager();
		// finishLoading blocks until the queued wall atlas is ready, which asset.get on the next
		// line requires, since get throws for an asset that is not loaded yet.
		asset.load("data/wall.pack", TextureAtlas.class);

		asset.finishLoading();
		wallAtlas = asset.get("data/wall.pack");
		sprite_d0 = new Sprite(wallAtlas.findRegion("d0"));	
		sprite_d1 = new Sprite(wallAtlas.findRegion("d1"));
		sprite_d2 = new Sprite(wallAtlas.findRegion("d2"));	
		sprite_d3 = new Sprite(wallAtlas.findRegion("d3"));
		sprite_d4 = new Sprite(wallAtlas.findRegion("d4"));
		sprite_d5 = new Sprite(wallAtlas.findRegion("d5"));
		sprite_d6 = new Sprite(wallAtlas.findRegion("d6"));
		// All seven sprites share y = -530; x starts at 60, jumps to 184, then steps by 102 up to
		// 694.
		sprite_d0.setPosition(60, -530);
		sprite_d1.setPosition(184, -530);
		sprite_d2.setPosition(286, -530);
		sprite_d3.setPosition(388, -530);
		sprite_d4.setPosition(490, -530);
		sprite_d5.setPosition(592, -530);
		sprite_d6.setPosition(694, -530);
		DcoinAtlas =new TextureAtlas("data/Dcoin.atlas");
		// Uses every region in the atlas as a frame, in atlas order, at 1/35 s each, about 0.029 s
		// per frame.
		DcoinAnimation=new Animation(1/35f,DcoinAtlas.getRegions());
		
		enemy_atlas = new TextureAtlas(Gdx.files.internal("data/Obstacles.pack"));
		enemy1 = enemy_atlas.findRegion("ENEMY_OPEN");
		enemy2 = enemy_atlas.findRegion("ENYMY_CLOSE");


		TextureRegion[] enemy_Frames = { enemy1, enemy2 };

		// Two frames at 1 s each give a 2 s cycle.
		enemy_Animation = new Animation(1, enemy_Frames);
		
		Obstacle_0 = enemy_atlas.findRegion("BIG");
		Obstacle_1 = enemy_atlas.findRegion("SMALL");
		Obstacle_2 = enemy_atlas.findRegion("FIRE");
		Obstacle_3 = enemy_atlas.findRegion("WATER");
		Obstacle_4 = enemy_atlas.findRegion("ICE");
		
		coins_atlas =  new TextureAtlas("data/coins.pack");
		// Same timing as the Dcoin animation: each coins.pack region in turn at 1/35 s.
		coins_Animation=new Animation(1/35f,coins_atlas.getRegions());
		

		layerAtlas = new TextureAtlas(Gdx.files.internal("data/backimage.pack"));
		Background = layerAtlas.findRegion("blank bg_hdpi");
	    Background1 = layerAtlas.findRegion("bg_hdpi");
		levelscreen1=layerAtlas.findRegion("level_hdpi");
		storebackground=layerAtlas.findRegion("storescreen_hdpi");
		// layer_1 and layer_3 both look up bg_dark, and layer_2 and layer_4 both look up bg_light,
		// so each pair refers to the same atlas region.
		layer_1 = layerAtlas.findRegion("bg_dark");
		layer_2 = layerAtlas.findRegion("bg_light");
		layer_3 = layerAtlas.findRegion("bg_dark");
		layer_4 = layerAtlas.findRegion("bg_light");
		bg0 = layerAtlas.findRegion("bg_base");
		day_light = layerAtlas.findRegion("daylight-hd");
		star1 = layerAtlas.findRegion("star_2_small");

		title_atlas = new TextureAtlas(Gdx.files.internal("data/title.atlas"));
		title1 = title_atlas.findRegion("text2-hd");
		// storebackground was already set from layerAtlas above; this assignment replaces it, so
		// the field ends up holding the title atlas region.
		storebackground=title_atlas.findRegion("storescreen_hdpi");

		atlas4 = new TextureAtlas(Gdx.files.internal("data/gameover.pack"));
		gameoverhdpi = atlas4.findRegion("gameovernew1@2x");


		atlas = new TextureAtlas("data/button.pack");
		fatlas = new TextureAtlas("data/Xfbuttons.pack");
		levelAtlas=new TextureAtlas("data/levelbuttons.atlas");
		// The skin receives the regions of all three button atlases so widgets can look them up by
		// region name; the atlases stay in their own fields and dispose releases them separately.
		skin = new Skin();
		skin.addRegions(atlas);
		skin.addRegions(fatlas);
		skin.addRegions(levelAtlas);


		textAtlas = new TextureAtlas(Gdx.files.internal("data/text.pack"));
		level_text = textAtlas.findRegion("wonderful@2x");
		level_text1 = textAtlas.findRegion("wornderful");
		lostlife = textAtlas.findRegion("lostlife_hdpi");
		lostlife1 = textAtlas.findRegion("lost life");
		life_text = textAtlas.findRegion("nextlife_hdpi");

		// Opens the store that every accessor below uses; until this line runs, prefs is null and
		// those accessors throw NullPointerException.
		prefs = Gdx.app.getPreferences("CaveRun90");
		// Writes and flushes SCROLL_SPEED_MIN on every load, so a speed saved in an earlier run is
		// replaced before getSpeed can read it.
		setSpeed(Constants.SCROLL_SPEED_MIN);
		// Defaults are written only when a key is missing, so a saved high score or level is kept;
		// on a first run getLevel below yields 1.
		if (!prefs.contains("highScore")) {
			prefs.putLong("highScore", 0);
		}
		if (!prefs.contains("level")) {
			prefs.putInteger("level", 1);
		}
		// LevelScreen saves currentLevel as the reached level, so a new process starts from the saved one.
		Constants.currentLevel = getLevel();
	}

	public static void load2() {

		// Builds each character animation from named frames of one atlas; findRegion returns null
		// for a name it does not find, and that null would go into the frame array.
		boy_Atlas=new TextureAtlas(Gdx.files.internal("data/boy.pack"));

		TextureRegion[] idle_Frames = { boy_Atlas.findRegion("idle0001"), boy_Atlas.findRegion("idle0002"), boy_Atlas.findRegion("idle0003"), 
										boy_Atlas.findRegion("idle0004"), boy_Atlas.findRegion("idle0005"), boy_Atlas.findRegion("idle0006"), 
										boy_Atlas.findRegion("idle0007"), boy_Atlas.findRegion("idle0008"), boy_Atlas.findRegion("idle0009"), 
										boy_Atlas.findRegion("idle0010"), boy_Atlas.findRegion("idle0011"), boy_Atlas.findRegion("idle0012"), 
										boy_Atlas.findRegion("idle0013"), boy_Atlas.findRegion("idle0014"), boy_Atlas.findRegion("idle0015"), 
										boy_Atlas.findRegion("idle0016") };

		// 16 frames at 0.1 s give a 1.6 s idle cycle.
		idle_boy_Animation= new Animation(0.1f, idle_Frames);

		TextureRegion[] run_Frames = { boy_Atlas.findRegion("run0001"), boy_Atlas.findRegion("run0002"), boy_Atlas.findRegion("run0003"), 
										boy_Atlas.findRegion("run0004"), boy_Atlas.findRegion("run0005"), boy_Atlas.findRegion("run0006"), 
										boy_Atlas.findRegion("run0007"), boy_Atlas.findRegion("run0008"), boy_Atlas.findRegion("run0009"), 
										boy_Atlas.findRegion("run0010"), boy_Atlas.findRegion("run0011"), boy_Atlas.findRegion("run0012"), 
										boy_Atlas.findRegion("run0013"), boy_Atlas.findRegion("run0014"), boy_Atlas.findRegion("run0015"), 
										boy_Atlas.findRegion("run0016"), boy_Atlas.findRegion("run0017"), boy_Atlas.findRegion("run0018"), 
										boy_Atlas.findRegion("run0019"), boy_Atlas.findRegion("run0020"), boy_Atlas.findRegion("run0021"), 
										boy_Atlas.findRegion("run0022"), boy_Atlas.findRegion("run0023"), boy_Atlas.findRegion("run0024"),
										boy_Atlas.findRegion("run0025"), boy_Atlas.findRegion("run0026"), boy_Atlas.findRegion("run0027"), 
										boy_Atlas.findRegion("run0028"), boy_Atlas.findRegion("run0029"), boy_Atlas.findRegion("run0030"),
										boy_Atlas.findRegion("run0031"), boy_Atlas.findRegion("run0032"), boy_Atlas.findRegion("run0033"),
										boy_Atlas.findRegion("run0034"), boy_Atlas.findRegion("run0035"), boy_Atlas.findRegion("run0036"),	boy_Atlas.findRegion("run0037")};

		// 37 frames at 0.02 s give a 0.74 s run cycle.
		run_boy_Animation= new Animation(0.02f, run_Frames);
			
		TextureRegion[] fall_Frames = { boy_Atlas.findRegion("fall0001"), boy_Atlas.findRegion("fall0002"), boy_Atlas.findRegion("fall0003"), 
										boy_Atlas.findRegion("fall0004"), boy_Atlas.findRegion("fall0005"), boy_Atlas.findRegion("fall0006")};

		// 6 frames at 0.04 s last 0.24 s.
		fall_Boy_Animation = new Animation(0.04f, fall_Frames);
		
		TextureRegion[] jump_Frames = { boy_Atlas.findRegion("jump0001"), boy_Atlas.findRegion("jump0002"), boy_Atlas.findRegion("jump0003"), 
									        boy_Atlas.findRegion("jump0004"), boy_Atlas.findRegion("jump0005"), boy_Atlas.findRegion("jump0006"), 
										    boy_Atlas.findRegion("jump0007"), boy_Atlas.findRegion("jump0008"), boy_Atlas.findRegion("jump0009"), 
										    boy_Atlas.findRegion("jump0010"), boy_Atlas.findRegion("jump0011"), boy_Atlas.findRegion("jump0012"), 
										    boy_Atlas.findRegion("jump0013"), boy_Atlas.findRegion("jump0014"), boy_Atlas.findRegion("jump0015"), 
											boy_Atlas.findRegion("jump0016")};
		
		// 16 frames at 0.1 s last 1.6 s.
		jump_Boy_Animation= new Animation(0.1f, jump_Frames);
		
		TextureRegion[] hit_obs1_Frames = { 
				boy_Atlas.findRegion("hit0001"), boy_Atlas.findRegion("hit0002"), boy_Atlas.findRegion("hit0003"), 
				boy_Atlas.findRegion("hit0004"), boy_Atlas.findRegion("hit0005"), boy_Atlas.findRegion("hit0006"), 
				boy_Atlas.findRegion("hit0007"), boy_Atlas.findRegion("hit0008"), boy_Atlas.findRegion("hit0009"), 
				boy_Atlas.findRegion("hit0010"), boy_Atlas.findRegion("hit0011"), boy_Atlas.findRegion("hit0012"), 
				boy_Atlas.findRegion("hit0013"), boy_Atlas.findRegion("hit0014"), boy_Atlas.findRegion("hit0015"), 
				boy_Atlas.findRegion("hit0016"), boy_Atlas.findRegion("hit0017"), boy_Atlas.findRegion("hit0018"), 
				boy_Atlas.findRegion("hit0019"), boy_Atlas.findRegion("hit0020"), boy_Atlas.findRegion("hit0021"),
				boy_Atlas.findRegion("hit0022"), boy_Atlas.findRegion("hit0023"), boy_Atlas.findRegion("hit0024")};
		
		// The 24 hit frames take 1 s in total.
		hit_obstacle1_Animation= new Animation(1/24f, hit_obs1_Frames);
		
		TextureRegion[] hit_obs2_Frames = { 
				boy_Atlas.findRegion("hitIce0001"), boy_Atlas.findRegion("hitIce0002"), boy_Atlas.findRegion("hitIce0003"), 
				boy_Atlas.findRegion("hitIce0004"), boy_Atlas.findRegion("hitIce0005"), boy_Atlas.findRegion("hitIce0006"), 
				boy_Atlas.findRegion("hitIce0007"), boy_Atlas.findRegion("hitIce0008"), boy_Atlas.findRegion("hitIce0009"), 
				boy_Atlas.findRegion("hitIce0010"), boy_Atlas.findRegion("hitIce0011"), boy_Atlas.findRegion("hitIce0012"), 
				boy_Atlas.findRegion("hitIce0013"), boy_Atlas.findRegion("hitIce0014"), boy_Atlas.findRegion("hitIce0015"), 
				boy_Atlas.findRegion("hitIce0016")};
		
		// 0.0625 s is 1/16, so the 16 ice frames also take 1 s, like the two other hit animations.
		hit_ice_water_Animation= new Animation(0.0625f, hit_obs2_Frames);	
		
		TextureRegion[] hit_fire_Frames = { 
				boy_Atlas.findRegion("hitFire0001"), boy_Atlas.findRegion("hitFire0002"), boy_Atlas.findRegion("hitFire0003"), 
				boy_Atlas.findRegion("hitFire0004"), boy_Atlas.findRegion("hitFire0005"), boy_Atlas.findRegion("hitFire0006"), 
				boy_Atlas.findRegion("hitFire0007")};
		
		// The 7 frames take 1 s in total.
		hit_fire_Animation= new Animation(1/7f, hit_fire_Frames);	
		
		readyAtlas = new TextureAtlas(Gdx.files.internal("data/readyText.pack"));
		// Every region in the ready atlas at 0.05 s, so n regions last n × 0.05 s.
		ready_Animation =  new Animation(0.05f, readyAtlas.getRegions());

		// Music streams from its file, unlike the Sound effects below, which are loaded whole.
		background = Gdx.audio.newMusic(Gdx.files.internal("data/bgm.mp3"));

		// The crash sound is only loaded on Android and desktop
		switch (Gdx.app.getType()) {
		case Android:
			// Android and desktop load different files into the same crash field.
			crash=Gdx.audio.newSound(Gdx.files.internal("data/highjump.wav"));		
			break;
		case Desktop:
			crash = Gdx.audio.newSound(Gdx.files.internal("data/crash.wav"));
			break;
		// On any other platform crash stays null, which dispose has to allow for.
		default:		
			break;
		}
		coin = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));
		fall = Gdx.audio.newSound(Gdx.files.internal("data/fall.wav"));
		hit = Gdx.audio.newSound(Gdx.files.internal("data/hit.wav"));
		hurt = Gdx.audio.newSound(Gdx.files.internal("data/hurt.mp3"));
		jump = Gdx.audio.newSound(Gdx.files.internal("data/jump.wav"));
		levelup = Gdx.audio.newSound(Gdx.files.internal("data/levelUp.wav"));
		ouch = Gdx.audio.newSound(Gdx.files.internal("data/ouch.wav"));
		slip = Gdx.audio.newSound(Gdx.files.internal("data/slip.wav"));


		// Each font is a separate load of its file, so setScale and setColor on one do not change
		// the others even when they share cave.fnt.
		font = new BitmapFont(Gdx.files.internal("data/cave.fnt"));
		// A quarter of the file's native glyph size; font1 below is six times larger at 1.5.
		font.getData().setScale(.25f, .25f);
		wait_font = new BitmapFont(Gdx.files.internal("data/cave.fnt"));
		wait_font.getData().setScale(.6f, .6f);
		font1 = new BitmapFont(Gdx.files.internal("data/cave.fnt"));
		font1.getData().setScale(1.5f, 1.5f);
		font2 = new BitmapFont(Gdx.files.internal("data/cave.fnt"));
		font2.getData().setScale(1f, 1f);
		// RGBA 0, 0, 0, 1 is opaque black; font_high below uses opaque green, and font_new and
		// font_timer use opaque white.
		font2.setColor(0, 0, 0, 1);
		font4= new BitmapFont(Gdx.files.internal("data/CaveLevel.fnt"));
		font4.getData().setScale(0.8f, 0.8f);
		font3 = new BitmapFont(Gdx.files.internal("data/cave.fnt"));
		font3.getData().setScale(1f, 1f);
		font3.setColor(0, 0, 0, 1);

		font_new = new BitmapFont(Gdx.files.internal("data/font2.fnt"));
		font_new.getData().setScale(1.5f, 1.5f);
		font_new.setColor(1, 1, 1, 1);	
		font_high = new BitmapFont(Gdx.files.internal("data/cave.fnt"));
		font_high.getData().setScale(1.5f, 1.5f);
		font_high.setColor(0, 1, 0, 1);
		font_timer = new BitmapFont(Gdx.files.internal("data/tfont.fnt"));
		font_timer.getData().setScale(1.5f, 1.5f);
		font_timer.setColor(1, 1, 1, 1);

	}

	/**
	 * Each setter flushes right after its put, so the value reaches storage at once instead of
	 * waiting for a later flush.
	 */
	public static void setHighScore(long val) {
		prefs.putLong("highScore", val);
		prefs.flush();
	}
	public static void setFb_ID(String Fb_ID) {
		prefs.putString("Fb_ID",Fb_ID);
		prefs.flush(); 
	}
	/**
	 * A missing key gives the Preferences default for strings rather than null.
	 */
	public static String getFb_ID() {
		return prefs.getString("Fb_ID");
	}
	public static void setFb_User(String Fb_User) {
		prefs.putString("Fb_User",Fb_User);
		prefs.flush();  
	}
	public static String getFb_User() {
		return prefs.getString("Fb_User");
	}
	public static void setSpeed(float val) {
		prefs.putFloat("speed", val);
		prefs.flush();
	}

	/**
	 * Uses the key "fbuser", not the "Fb_User" key of setFb_User, so the two pairs hold separate
	 * values.
	 */
	public static void setUser(String val) {
		prefs.putString("fbuser", val);
		prefs.flush();
	}

	public static String getUser() {
		return prefs.getString("fbuser");	
	}

	/**
	 * load makes sure the key exists, so this returns 0 until setHighScore writes another value.
	 */
	public static long getHighScore() {

		return prefs.getLong("highScore");

	}
	/**
	 * The int cast truncates toward zero, so a stored 7.9f gives 7.
	 */
	public static int getSpeed() {

		// "speed" is stored as a float by setSpeed
		return (int) prefs.getFloat("speed");

	}
	/**
	 * Overwrites the stored level with whatever is passed, including a lower value than before.
	 */
	public static void setLevel( int levelcleared) {
		prefs.putInteger("level",levelcleared);
		prefs.flush();	
	}

	/**
	 * Returns 1 after a fresh first load until setLevel stores another value.
	 */
	public static int getLevel() {

		return prefs.getInteger("level");

	}
	/**
	 * The timer is kept as a String; callers do any parsing or formatting.
	 */
	public static void setLifeBackTimer( String timer) {
		prefs.putString("time", timer);
		prefs.flush();
	}

	public static String getLifeBackTimer() {
		return prefs.getString("time");
	}

	public static void setExtraLife(int life) {
		prefs.putInteger("life", life);
		prefs.flush();  
	}
	/**
	 * With no stored "life" key, the Preferences default for integers, 0, is returned.
	 */
	public static int getExtraLife() {
		return prefs.getInteger("life");
	}
	
	/**
	 * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
	 */
	public static void setIsRunFirst( Boolean bol) {
		prefs.putBoolean("first", bol);
		prefs.flush();
	}

	/**
	 * Returns false until setIsRunFirst stores true, because getBoolean defaults to false for a
	 * missing key.
	 */
	public static Boolean isRunFirstTime() {
		return prefs.getBoolean("first");
	}

	/**
	 * Stores the long as given; this class sets no unit and does no conversion.
	 */
	public static void setSystemTime( long val) {
		prefs.putLong("systime", val);
		prefs.flush();
	}
	public static long getSystemTime() {
		return prefs.getLong("systime");
	}

	/**
	 * Like setSystemTime, a raw long under its own key with no conversion.
	 */
	public static void setCountdowntime( long Val) {
		prefs.putLong("countdowntime", Val);
		prefs.flush();
	}
	public static long getCountdowntime() {
		return prefs.getLong("countdowntime");
	}
	
	/**
	 * Needs both load and load2 to have run, since a field still null makes its dispose call
	 * throw; the fields keep their references afterwards, so the disposed objects must not be used
	 * again.
	 */
	public static void dispose() {
		layerAtlas.dispose();
		textAtlas.dispose();
		atlas4.dispose();
		wallAtlas.dispose();
		asset.dispose();
		boy_Atlas.dispose();
		font.dispose();
		font1.dispose();
		font2.dispose();
		font3.dispose();
		font_new.dispose();
		font_high.dispose();
		font_timer.dispose();
		enemy_atlas.dispose();
		coins_atlas.dispose();
		DcoinAtlas.dispose();
		readyAtlas.dispose();
		skin.dispose();
		atlas.dispose();
		fatlas.dispose();
		title_atlas.dispose();
		wait_font.dispose();
		font4.dispose();
	
		//Audio dispose function.
		background.dispose();
		coin.dispose();
		// The check covers platforms where the switch in load2 left crash unassigned.
		if (crash != null) {
			crash.dispose();
		}
		fall.dispose();
		hit.dispose();
		hurt.dispose();
		jump.dispose();
		levelup.dispose();
		ouch.dispose();
		slip.dispose();
		// levelAtlas is released after the skin that took its regions.
		levelAtlas.dispose();
	
	}

}
