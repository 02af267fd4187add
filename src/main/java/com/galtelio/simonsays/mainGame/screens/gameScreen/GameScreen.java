/*
 * Runs the game screen. Each frame it clears the window, then advances and draws a single
 * SimonStage, which holds input focus. A SimonWorld is kept alongside, and the stage reaches game
 * state through this screen's getters.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.galtelio.simonsays.mainGame.MainGame;
import com.galtelio.simonsays.mainGame.screens.BasicScreen;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;
import com.galtelio.simonsays.simonWorld.SimonWorld;

public class GameScreen extends BasicScreen {
    private SimonWorld simonWorld = new SimonWorld();
    /**
     * Built during field initialization, before the constructor body runs, so it already exists
     * when the constructor makes it the input processor.
     */
    public SimonStage simonStage = new SimonStage(new ScreenViewport(),this);

    public GameScreen(MainGame mainGame){
        super(mainGame);
        Gdx.input.setInputProcessor(simonStage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        Gdx.gl.glClearColor(0.15f,0.07f,0.19f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);


        simonStage.act(delta);
        simonStage.draw();
    }

    @Override
    public void dispose() {
        super.dispose();
        simonStage.dispose();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width,height);

        simonStage.resize(width,height);

        // The input processor is set again after every resize, so touches keep going to this
        // stage.
        Gdx.input.setInputProcessor(simonStage);
    }


    public SimonStage getSimonStage() {
        return simonStage;
    }

    public void setSimonStage(SimonStage simonStage) {
        this.simonStage = simonStage;
    }

    public SimonWorld getSimonWorld() {
        return simonWorld;
    }

    public void setSimonWorld(SimonWorld simonWorld) {
        this.simonWorld = simonWorld;
    }
}
