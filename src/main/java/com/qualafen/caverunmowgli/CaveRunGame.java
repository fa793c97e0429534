/*
 * Boots and hosts the libGDX game: it records the device type, shows the splash screen, loads
 * assets and refills lives by elapsed time, then lets the Game base class render the active
 * screen. Platform features arrive as callback interfaces in the constructor, and each show or
 * connect method forwards to one of them with an anonymous reply handler. Lives live in
 * AssetLoader, which the refill, the purchase reply and the life reply all read or write, and none
 * of them sets more than five.
 */
package com.qualafen.caverunmowgli;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;
import com.qualafen.caverunmowgli.interfaces.ConfirmInterface;
import com.qualafen.caverunmowgli.interfaces.Facebookconnectbackinterface;
import com.qualafen.caverunmowgli.interfaces.Facebookconnectinterface;
import com.qualafen.caverunmowgli.interfaces.LifeInterface;
import com.qualafen.caverunmowgli.interfaces.LifebackInterface;
import com.qualafen.caverunmowgli.interfaces.PurchaseCallback;
import com.qualafen.caverunmowgli.interfaces.RankBackInterface;
import com.qualafen.caverunmowgli.interfaces.RankInterface;
import com.qualafen.caverunmowgli.interfaces.TopScoreReturnBack;
import com.qualafen.caverunmowgli.interfaces.TopThreeScoreDialog;
import com.qualafen.caverunmowgli.interfaces.facebookinterface;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.screens.SplashScreen;
import com.qualafen.caverunmowgli.screens.StoreScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

// Game is the core class of libGDX.
// It must implement ApplicationListener and delegate to a Screen.
// Game does this for us (see implementation).
public class CaveRunGame extends Game {

	public SpriteBatch batch;
	public BitmapFont font;
	private CaveRunGame game;
	public TopThreeScoreDialog topThreeScoreDialog;
	public facebookinterface fbinterface;
	public PurchaseCallback purchaseCallback;
	public LifeInterface lifeInterface;
	public RankInterface rankInterface;
	public Facebookconnectinterface facebookconnectinterface;
	private boolean addDisplay = true;
	private long timeforlife;





	/**
	 * Leaves every callback field null and skips lifestatus().
	 */
	public CaveRunGame() {

	}

	public CaveRunGame(facebookinterface fbinterface,
			PurchaseCallback purchaseCallback, LifeInterface lifeInterface,
			TopThreeScoreDialog topThreeScoreDialog,
			RankInterface rankInterface,
			Facebookconnectinterface facebookconnectinterface) {

		this.topThreeScoreDialog = topThreeScoreDialog;
		this.fbinterface = fbinterface;
		this.purchaseCallback = purchaseCallback;
		this.lifeInterface = lifeInterface;
		this.rankInterface = rankInterface;
		this.facebookconnectinterface  = facebookconnectinterface;
		// Registers the life reply handler before create() and AssetLoader.load() have run; its
		// body touches AssetLoader only when the platform later calls it.
		lifestatus();

	}

	@Override
	public void create() {

		// Only Android and Desktop set the flag. Other app types keep whatever value
		// Constants.deviceTypeAndroid already holds.
		switch (Gdx.app.getType()) {
		case Android:
			Constants.deviceTypeAndroid = true;
			break;
		case Desktop:
			Constants.deviceTypeAndroid = false;
		}


		System.out.println("Entered into Cave...........!");

		setScreen(new SplashScreen(this));
		System.out.println("loading.... ... .. .");
		AssetLoader.load();
		System.out.println("loaded....!");
		
		
		// regain one life per five minutes since the lives ran out
		if(AssetLoader.getExtraLife() <=0)
		{
			// Milliseconds since the time AssetLoader stored; for example 1,000,000 ms passes the
			// 900000 check but not 1200000, giving 3 lives.
			timeforlife = System.currentTimeMillis() - AssetLoader.getSystemTime();
			
			
			// Steps are 300000 ms, five minutes each, checked from largest down so the first match
			// wins; under five minutes nothing changes, and 25 minutes or more gives 5.
			if(timeforlife>=1500000)
				{AssetLoader.setExtraLife(5);}
			else if(timeforlife>=1200000)
			{
				AssetLoader.setExtraLife(4);

			}
			else if(timeforlife>=900000)
			{
				AssetLoader.setExtraLife(3);

			}
			else if(timeforlife>=600000)
			{
				AssetLoader.setExtraLife(2);

			}
			else if(timeforlife>=300000)
			{
				AssetLoader.setExtraLife(1);

			}

			}
	
	}

	

	public void render() {

		super.render();

	}

	public void connectedToFb() {
		facebookconnectinterface.facebookconnectExecution(new Facebookconnectbackinterface() {
			
			@Override
			public void fbconnected() {
				
			}
		});
	}

	public void showTopThreeRank(int level, int score) {
		rankInterface.RankExecution(level, score, new RankBackInterface() {
			
			@Override
			public void clickplay() {
				
			}
		});
		
	}

	public void showTopThreeScoreDialog(int level)
	{
		topThreeScoreDialog.topThreeScore(level, new TopScoreReturnBack() {
			
			@Override
			public void playclick() {
				// postRunnable defers the screen switch to the libGDX render thread, whichever
				// thread calls playclick.
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						// Clearing drops tasks scheduled on the shared timer during the previous
						// run before the new GameScreen starts, and start() lets the timer fire
						// again.
						Timer.instance().clear();
						setScreen(new GameScreen(CaveRunGame.this));
						Timer.instance().start();
						
						
					}
				});
				
				
			}
		
		});
	}
	
	

	public void showConfirmDialog() {
		purchaseCallback.PurchaseLife(new ConfirmInterface() {

			@Override
			public void yes() {

				// A confirmed purchase sets lives straight to 5 rather than adding, and flags the
				// store screen through a static field.
				AssetLoader.setExtraLife(5);
				StoreScreen.LivesPurchased = true;

				System.out.println("switching......2");
			}

		});
	}

	public void lifestatus() {
		lifeInterface.askLifeExecution(new LifebackInterface() {

			@Override
			public void gotlife() {
				// Adds one life per reply up to 5, so at 5 the reply changes nothing; any
				// exception is swallowed.
				try {
					if (AssetLoader.getExtraLife() < 5)
						AssetLoader.setExtraLife((AssetLoader.getExtraLife() + 1));
				} catch (Exception e) {
				}

			}
		});
	}
						

	public void dispose() {
		// Game.dispose() hides the current screen before the shared assets are freed.
		super.dispose();
		
		AssetLoader.dispose();
		
		System.out.println("main dispose");
	}

	

}
