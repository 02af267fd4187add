/*
 * Shows a clickable text command whose font size follows the stage's size. The constructor builds
 * two Roboto fonts (40 and 60 px), creates a label and calls resize with the parent stage's
 * dimensions. resize picks the font and fits this actor's bounds to the label's preferred size. A
 * click listener fades the actor in on press and out on release, then calls onClick. dispose must
 * be called by the owner to free both fonts.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.DisplayLayout;

public class Command extends Actor implements Disposable {

    private DisplayLayout layoutParent;

    /**
     * Both fonts are owned by this actor and released only in dispose; the 40 px font is used
     * below a 1000 px short side, the 60 px font from 1000 up.
     */
    private BitmapFont bitmapFontHdpi;
    private BitmapFont bitmapFontXhdpi;
    private Label label;

    public Command(String text, DisplayLayout layoutParent) {
        this.layoutParent = layoutParent;
        FreeTypeFontGenerator fontGenerator;
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter;

        bitmapFontHdpi = new BitmapFont();
        bitmapFontXhdpi = new BitmapFont();


        bitmapFontHdpi.setColor(0f, 0f, 0f, 1);
        // Each size needs its own generator, which is disposed right after generating its font;
        // the generated BitmapFont stays valid.
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Regular.ttf"));
        fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        fontParameter.size = 40;
        // Glyphs are generated only for these characters: digits, lowercase letters, ó, ú and
        // colon.
        fontParameter.characters = "0123456789abcdefghijklmnopqrstuvwxyzóú:";
        bitmapFontHdpi.dispose();
        bitmapFontHdpi = fontGenerator.generateFont(fontParameter);
        fontGenerator.dispose();


        bitmapFontXhdpi.setColor(0f, 0f, 0f, 1);
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Regular.ttf"));
        fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        fontParameter.size = 60;
        fontParameter.characters = "0123456789abcdefghijklmnopqrstuvwxyzóú:";
        bitmapFontXhdpi.dispose();
        bitmapFontXhdpi = fontGenerator.generateFont(fontParameter);
        fontGenerator.dispose();


        // The blue style is replaced straight away by the white style that resize applies.
        label = new Label(text, new Label.LabelStyle(bitmapFontHdpi, Color.BLUE));

        // The stage size is read once here; later size changes take effect only if resize is
        // called again.
        resize((int)layoutParent.getParentStage().getWidth(), (int)layoutParent.getParentStage().getHeight());

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("x: " + x + "," + "y: " + y );
                addAction(Actions.fadeIn(0.125f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                addAction(Actions.fadeOut(0.125f));
                onClick();
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        label.setBounds(getX(), getY(), getWidth(), getHeight());
        // Adding 0.125 keeps the text at least faintly visible when the actor's alpha is 0 after
        // fadeOut.
        label.draw(batch, (getColor().a * parentAlpha) + 0.125f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void dispose(){
        bitmapFontHdpi.dispose();
        bitmapFontXhdpi.dispose();
    }

    @Override
    public boolean addListener(EventListener listener) {
        return super.addListener(listener);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void resize(int width, int height) {
        // Sizing the actor to the label's preferred size makes the touch area match the text.
        label.setStyle(new Label.LabelStyle(bitmapFontHdpi, Color.WHITE));
        label.getPrefWidth();
        label.getPrefHeight();
        setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());
        label.setFillParent(true);
        label.setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());


        // The short side picks the font: for 800x1280 the minimum is 800, so it stops here with
        // the 40 px font. For 1080x1920 it reaches the last step and uses the 60 px font.
        if (Math.min(width, height) < 720) return;
        label.setStyle(new Label.LabelStyle(bitmapFontHdpi, Color.WHITE));
        label.getPrefWidth();
        label.getPrefHeight();
        setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());
        label.setFillParent(true);
        label.setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());

        if (Math.min(width, height) < 1000) return;
        label.setStyle(new Label.LabelStyle(bitmapFontXhdpi, Color.WHITE));
        label.getPrefWidth();
        label.getPrefHeight();
        setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());
        label.setFillParent(true);
        label.setBounds(getX(), getY(), label.getPrefWidth(), label.getPrefHeight());
    }

    /**
     * Empty hook called after each touch release; override it to react to the command.
     */
    public void onClick(){

    }

}
