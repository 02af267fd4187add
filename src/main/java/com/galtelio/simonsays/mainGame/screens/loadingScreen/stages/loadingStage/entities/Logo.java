/*
 * Shows the lowercase word "pixelworks" as a scene2d actor, drawn with a 50-pixel font generated
 * at construction from a bundled TrueType file. The actor's size is taken from the label's
 * preferred size. act and draw copy the actor's bounds onto the inner label each frame, so moving
 * the actor moves the text. dispose must be called by the owner to free the generated font.
 */
package com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

/**
 * Small logo of company
 */
public class Logo extends Actor implements Disposable {
    private final Table table = new Table();
    private BitmapFont bitmapFont;
    private Label label;

    public Logo() {
        //Setting bitmap font
        bitmapFont = new BitmapFont();
        bitmapFont.setColor(0, 0, 0, 1f);

        //Generating a font from library
        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Regular.ttf"));
        // Glyphs are generated only for lowercase a to z, so the label text must stay within those
        // letters or the extra characters will have no glyphs to draw.
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        freeTypeFontParameter.size = 50;
        freeTypeFontParameter.characters = "abcdefghijklmnopqrstuvwxyz";

        //Generating font
        bitmapFont.dispose();
        bitmapFont = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
        // Only the generator is freed here; the font it produced stays usable and belongs to this
        // actor until dispose.
        freeTypeFontGenerator.dispose();

        //Set label style
        Label.LabelStyle style = new Label.LabelStyle(bitmapFont, Color.WHITE);

        //Generate label with style
        label = new Label("pixelworks", style);

        table.debug();
        table.center();

        label.getPrefWidth();
        label.getPrefHeight();


        //Sets the bounds of the actor from the label size
        setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());

        label.setFillParent(true);
        label.setBounds(getX(), getY(),
                label.getPrefWidth(), label.getPrefHeight());
        // The actor was just sized to the label's preferred size, so this call gives the label the
        // same width and height at the actor's position.
        label.setBounds(getX(), getY(), getWidth(), getHeight());

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Bounds are refreshed right before drawing so the text follows any move or resize of the
        // actor made since the last act.
        label.setBounds(getX(), getY(), getWidth(), getHeight());
        label.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        label.setBounds(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void dispose() {
        // Only the generated font needs freeing; the label holds no resources of its own.
        bitmapFont.dispose();
    }
}
