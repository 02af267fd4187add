/*
 * Shows the loading stage while assets load. Each frame it clears to a fixed dark color, advances
 * the stage (which may hand over to the game screen), and draws the stage only if this screen is
 * still current. The stage uses a viewport with no scaling, sized to the window, and resize
 * replaces the stage.
 */
package com.galtelio.simonsays.mainGame.screens.loadingScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.galtelio.simonsays.mainGame.MainGame;
import com.galtelio.simonsays.mainGame.screens.BasicScreen;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.LoadingStage;

public class LoadingScreen extends BasicScreen {
    public LoadingStage loadingStage;

    public LoadingScreen(final MainGame mainGame)
    {
        super(mainGame);

        // Scaling.none keeps world units equal to screen pixels.
        loadingStage = new LoadingStage(new ScalingViewport(Scaling.none, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), this);
    }

    @Override
    public void render(float delta) {

        super.render(delta);

        final float colorScale = 255f;
        Gdx.gl.glClearColor(39f / colorScale, 18f / colorScale, 48f / colorScale, 1f);
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT | GL30.GL_DEPTH_BUFFER_BIT);
        loadingStage.act(delta);
        // Once the bar is full, act has disposed this stage and shown the game screen.
        if (getMainGame().getScreen() == this) {
            loadingStage.draw();
        }
    }

    @Override
    public void dispose() {

        super.dispose();

        loadingStage.dispose();
    }
    @Override
    public void resize(int width, int height) {

        super.resize(width, height);
        loadingStage.resize(width, height);
    }
}
