package com.galtelio.simonsays.mainGame.screens;

import com.badlogic.gdx.Screen;
import com.galtelio.simonsays.mainGame.MainGame;

/**
 * Base of the game's screens: it keeps the game they belong to. The Screen methods do nothing here;
 * subclasses override them as needed.
 */
public class BasicScreen implements Screen {
    private final MainGame mainGame;

    public BasicScreen(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    public MainGame getMainGame() {
        return mainGame;
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
