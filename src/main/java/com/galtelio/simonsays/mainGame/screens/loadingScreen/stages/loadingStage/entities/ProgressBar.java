/*
 * Draws a bar texture whose visible width is the texture width times a progress fraction set from
 * outside. The texture is fetched from the main game's asset manager through the loading stage, so
 * it must already be loaded before construction. setProgress stores the fraction, and act and draw
 * stretch the inner image to match. For example, with a 400-pixel texture and progress 0.25, the
 * image is drawn 100 pixels wide.
 */
package com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.LoadingStage;

/**
 * loading progress bar
 */
public class ProgressBar extends Actor implements Disposable {
    private LoadingStage loadingStage;
    Texture texture;
    Image image;
    float progress;

    public ProgressBar(LoadingStage loadingStage) {
        this.loadingStage = loadingStage;

        //take the progress bar texture
        texture = loadingStage.getLoadingScreen().getMainGame().getAssetManager().get("loadingScreen/progressBar.png", Texture.class);

        // make and image from progress bar texture
        image = new Image(texture);

        //setting bounds from the texture size
        setBounds(getX(), getY(), texture.getWidth(), texture.getHeight());

        //setting progress
        progress = 0;

        // At progress 0 the image starts with zero width, so nothing shows until progress is
        // raised.
        image.setBounds(getX(), getY(), getWidth(), getHeight());

        setScaleX(0);
        setScaleY(1);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // progress is not clamped, so values above 1 draw the image wider than the texture.
        image.setBounds(getX(), getY(), getWidth() * progress, getHeight() * getScaleY());
        image.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        image.setBounds(getX(), getY(), getWidth() * progress, getHeight());
    }

    @Override
    public void dispose() {
        texture.dispose();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Expects a fraction where 0 is empty and 1 is the full texture width; the change shows on the
     * next act or draw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }


}
