package com.galtelio.simonsays.mainGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.LoadingScreen;

/**
 * The game: owns the asset manager and the game screen, and starts on the loading screen.
 */
public class MainGame extends Game {
    private AssetManager assetManager;
    private GameScreen gameScreen;

    @Override
    public void create() {
        assetManager = new AssetManager();
        // The progress bar takes its texture in its constructor, so it is loaded at once.
        assetManager.load("loadingScreen/progressBar.png", Texture.class);
        assetManager.finishLoadingAsset("loadingScreen/progressBar.png");

        // The rest loads while the loading stage pumps update().
        assetManager.load("pack.atlas", TextureAtlas.class);
        assetManager.load("up.wav", Sound.class);
        assetManager.load("down.wav", Sound.class);
        assetManager.load("left.wav", Sound.class);
        assetManager.load("right.wav", Sound.class);
        assetManager.load("crash.wav", Sound.class);

        setScreen(new LoadingScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        if (gameScreen != null) {
            gameScreen.dispose();
        }
        assetManager.dispose();
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public GameScreen getGameScreen() {
        return gameScreen;
    }

    public void setGameScreen(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }
}
