/*
 * Shows a logo above a progress bar while the game's asset manager loads, then hands control to a
 * new game screen. The loading-screen constructor builds the layout, and each act call advances
 * loading through the shared asset manager. Once loading is done, the bar fills over successive
 * frames. When the bar reaches 1, the stage disposes itself and switches the game to the new
 * screen. On resize the stage replaces itself in the loading screen with a freshly built copy.
 */
package com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.LoadingScreen;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.entities.Logo;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.entities.ProgressBar;

public class LoadingStage extends Stage {
    private Table table;
    private ProgressBar progressBar;
    private Logo logo;
    private LoadingScreen loadingScreen;
    /**
     * This constructor and the batch one leave loadingScreen, logo and progressBar null, and act
     * and dispose dereference them.
     */
    public LoadingStage(){
        super();

    }
    public LoadingStage(Viewport viewport, LoadingScreen loadingScreen) {
        super(viewport);

        this.loadingScreen = loadingScreen;

        progressBar = new ProgressBar(this);

        logo = new Logo();

        table = new Table();

        table.setFillParent(true);

        this.addActor(table);

        // Logo goes on its own row, and the bar sits centred beneath it, padded 16 units down.
        table.add(logo).align(Align.center).row();

        table.add(progressBar).align(Align.center).padTop(16);

        this.addActor(table);
    }
    public LoadingStage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    @Override
    public void act() {
        super.act();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // AssetManager.update loads a step and returns true only once every queued asset is
        // loaded, so the bar stays put until then.
        if (loadingScreen.getMainGame().getAssetManager().update()) {

            // At 60 frames per second delta is about 0.0167, adding 0.05 per frame, so a bar at 0
            // reaches 1 in about 20 frames.
            progressBar.setProgress(progressBar.getProgress() + delta*3);

            if (progressBar.getProgress() >= 1) {

                dispose();
                loadingScreen.getMainGame().setGameScreen(new GameScreen(loadingScreen.getMainGame()));
                loadingScreen.getMainGame().setScreen(loadingScreen.getMainGame().getGameScreen());
            }
        }
    }

    @Override
    public void draw() {
        super.draw();
    }

    @Override
    public void dispose() {
        super.dispose();

        // Logo resources are released here because the Stage's own dispose covers only the stage.
        logo.dispose();
    }
    public void resize(int width, int height) {

        getViewport().update(width, height, true);

        dispose();

        // Scaling.none keeps actors at pixel size, and this new stage builds a new ProgressBar in
        // place of the current one.
        loadingScreen.loadingStage = new LoadingStage(new ScalingViewport(Scaling.none, width, height ), loadingScreen);
    }


    public Table getTable() {
        return table;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public LoadingScreen getLoadingScreen() {
        return loadingScreen;
    }

    public void setLoadingScreen(LoadingScreen loadingScreen) {
        this.loadingScreen = loadingScreen;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
