package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.qualafen.caverunmowgli.utils.AssetLoader;

/**
 * Wraps result textures in Images. Field initializers read AssetLoader, so assets must be loaded
 * before construction. imgResultLevelNext and imgResultLevelFailed stay null here.
 */
public class LevelResultSlider {
	
	private TextureRegion txtRgnLevelCompleted = AssetLoader.level_text;
	private TextureRegion txtRgnLevelCompleted1 = AssetLoader.gameoverhdpi;
	private TextureRegion pause_region=AssetLoader.Background1;
	
	
	
	public Image imgResultLevelNext;
	public Image imgResultLevelCompleted;
	public Image Gameover;
	public Image pause;
	
	public Image imgResultLevelFailed;
	public LevelResultSlider() {
	
		
		pause = new Image(pause_region);
		
		imgResultLevelCompleted = new Image(txtRgnLevelCompleted);
		Gameover = new Image(txtRgnLevelCompleted1);
		
	}

}
