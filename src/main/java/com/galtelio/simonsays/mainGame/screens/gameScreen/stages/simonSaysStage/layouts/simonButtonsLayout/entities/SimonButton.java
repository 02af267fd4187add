/*
 * A scene2d actor for one colored button of a Simon game: it draws a sprite whose alpha marks it
 * as lit or dim, plays its tone during the demo, and checks the player's touches against the
 * shared game world. onDemo queues a flash, then either chains to the button whose color the world
 * names next or hands control to the stage's guess phase. A touch goes through onGuess, which
 * advances the world and, when a round is finished or a guess is missed, queues the timed display
 * updates, restart and high-score save. The constructor must run consumePixmap before resize,
 * because resize disposes the previous pixmap.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.galtelio.simonsays.ColorFlag;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout.SimonButtonsLayout;

public class SimonButton extends Actor implements Disposable {
    /**
     * Copy of the current texture region's pixels, kept so touches can be tested against
     * transparent areas; it is replaced on every resize and freed in dispose.
     */
    private Pixmap pixmap;

    protected Sprite sprite;
    protected TextureRegion texture_hdpi;
    protected TextureRegion texture_xhdpi;
    protected Sound sound;
    /**
     * Static, so one miss sound is shared by all buttons; each constructor reassigns it from the
     * asset manager.
     */
    static Sound wrongSound;
    protected SimonButtonsLayout simonButtonsLayout;


    /**
     * Lowest alpha that draw lets through, so a dim button stays visible.
     */
    private final float baseAlpha = 0.333f;
    /**
     * Duration in seconds of each fade in or out.
     */
    private final float delayTime = 0.125f;

    public SimonButton(final TextureRegion texture_hdpi, final TextureRegion texture_xhdpi, final Sound sound, SimonButtonsLayout simonButtonsLayout) {
        super();

        this.simonButtonsLayout = simonButtonsLayout;

        this.texture_hdpi = texture_hdpi;
        this.texture_xhdpi = texture_xhdpi;

        this.sound = sound;

        wrongSound = getSimonButtonsLayout().getParentStage().getGameScreen().getMainGame().getAssetManager().get("crash.wav", Sound.class);

        // Must come before resize, which disposes this pixmap before replacing it.
        consumePixmap(texture_hdpi);
        resize((int)getSimonButtonsLayout().getParentStage().getWidth(), (int)getSimonButtonsLayout().getParentStage().getHeight());
        setOff();

        addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Pixmap rows count from the top, but actor-local y counts from the bottom. For
                // example, with a height of 200, y = 10 reads row 189.
                int invertedY = pixmap.getHeight() - 1 - (int)y;
                // getPixel returns RGBA8888, so the low byte is alpha; a fully transparent pixel
                // means the touch fell outside the button's shape, and returning false leaves the
                // touch unhandled.
                if((pixmap.getPixel((int)x, invertedY) & 0xFF) == 0) {
                    return false;
                }

                System.out.println("x: "+x+",y: "+y);

                // Lights the button while the finger is down; touchUp fades it back out.
                addAction(Actions.fadeIn(delayTime));

                // By the time the sound is chosen, onGuess has already advanced the world and
                // queued any round-end actions.
                if (onGuess()) {

                    playSound();
                }
                else {

                    playWrongSound();
                }

                // Refreshed after onGuess so the count shows the world's updated guess number.
                getSimonButtonsLayout().getParentStage().getDisplayLayout().getCommandGuessCount().setText("" + getSimonButtonsLayout().getParentStage().getGameScreen().getSimonWorld().getnGuess());

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                addAction(Actions.fadeOut(delayTime));
            }
        });
    }

    public void setOff() {

        // Sets 0.25, which is below baseAlpha; draw clamps it up to 0.333 on the next frame, so
        // what shows is the dim level.
        getColor().a = baseAlpha - .083f;
    }
    public void setOn() {

        sprite.setAlpha(1f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
        // The clamp writes back into the actor's own color, so a fadeOut heading to 0 is held at
        // baseAlpha, and the next fadeIn starts from there.
        Color color = getColor();
        // Clamps
        if (color.a < baseAlpha) {
            color.a = baseAlpha;
        }
        if (color.a > 1f) {
            color.a = 1f;
        }

        // Multiplying by parentAlpha folds in any fade applied to the parent group.
        sprite.setAlpha(getColor().a*parentAlpha);
        sprite.setPosition(getX(), getY());
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void setColor(Color color) {
        super.setColor(color);
    }

    @Override
    public void dispose() {
        // Frees only this button's tone; the shared wrongSound is left alone.
        pixmap.dispose();
        sound.dispose();
    }

    public void onDemo()
    {
        // The flash and the next step run as one queued action, so this method returns at once and
        // the chain proceeds across frames.
        final SequenceAction action = new SequenceAction();
        action.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                playSound();
            }
        }));

        // The demo gets faster as the sequence grows longer
        int n = getSimonButtonsLayout().getParentStage().getGameScreen().getSimonWorld().getSequence().size();
        // Each hold lasts 0.25 s times e^(-(n-1)/20): with n = 1 it is 0.25 s, and with n = 21
        // about 0.092 s, on top of the two 0.125 s fades.
        float delayBounceOn = (float)Math.exp(-(n-1)/20.0)*.25f;

        action.addAction(Actions.fadeIn(delayTime));
        action.addAction(Actions.delay(delayBounceOn));
        action.addAction(Actions.fadeOut(delayTime));
        action.addAction(Actions.delay(delayBounceOn));

        // stepDemo is called now, while the sequence is being built, not when the flash ends; its
        // result picks the branch, and getDemoColor is only read once the run step fires.
        if (simonButtonsLayout.getParentStage().getGameScreen().getSimonWorld().stepDemo()) {

            action.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Each button's onDemo queues the next flash on that button, so the demo walks
                    // the sequence one button at a time.
                    switch (simonButtonsLayout.getParentStage().getGameScreen().getSimonWorld().getDemoColor()) {
                        case YELLOW:
                            simonButtonsLayout.getYellowButton().onDemo();
                            break;
                        case BLUE:
                            simonButtonsLayout.getBlueButton().onDemo();
                            break;
                        case GREEN:
                            simonButtonsLayout.getGreenButton().onDemo();
                            break;
                        case RED:
                            simonButtonsLayout.getRedButton().onDemo();
                            break;
                    }
                }
            }));
        }
        else {

            action.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    simonButtonsLayout.getParentStage().startGuess();
                }
            }));
        }

        addAction(action);
    }
    public boolean onGuess() {

        // guessStep checks this button's color against the sequence; win then tells whether the
        // whole round is done.
        if (getSimonButtonsLayout().getParentStage().getGameScreen().getSimonWorld().guessStep(getColorFlag())) {

            if (getSimonButtonsLayout().getParentStage().getGameScreen().getSimonWorld().win()) {

                // Touches are blocked at once so no further guess lands during the one-second
                // pause; the run step blocks them again when the action starts.
                simonButtonsLayout.setTouchable(Touchable.disabled);

                addAction(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        getSimonButtonsLayout().setTouchable(Touchable.disabled);
                        // Shows the sequence size minus one as the count reached, for example 4
                        // for a sequence of 5.
                        getSimonButtonsLayout().getParentStage().getDisplayLayout().getCommandGuessCount().setText("" + (getSimonButtonsLayout().getParentStage().getGameScreen().getSimonWorld().getSequence().size() - 1));
                    }
                }),
                Actions.delay(1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        getSimonButtonsLayout().getParentStage().getDisplayLayout().getCommandGuessCount().setText("0");
                        getSimonButtonsLayout().getParentStage().startDemo();
                    }
                })));
            }

            return true;
        }
        else {

            // A miss blocks touches and shows the missed message, then after 1 s shows the score,
            // and after 2 s more resets for a new game.
            simonButtonsLayout.setTouchable(Touchable.disabled);

            addAction(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {

                    getSimonButtonsLayout().setTouchable(Touchable.disabled);
                    getSimonButtonsLayout().getParentStage().getDisplayLayout().startMissed();
                }
            }),
                    Actions.delay(1),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            Preferences preferences = Gdx.app.getPreferences("simonSays.galtelio.preferences");
                            int highScore = preferences.getInteger("highScore", 0);
                            // The score is the sequence size minus one, for example 4 when the
                            // sequence holds 5 colors.
                            int score = getSimonButtonsLayout().getParentStage().getGameScreen().getSimonWorld().getSequence().size() - 1;

                            // Only a strictly higher score is stored, and flush writes it out at
                            // once.
                            if (score > highScore) {

                                highScore = score;
                                preferences.putInteger("highScore", highScore);
                                preferences.flush();
                            }

                            getSimonButtonsLayout().getParentStage().getDisplayLayout().getScore().setText("" + score);
                            getSimonButtonsLayout().getParentStage().getDisplayLayout().getHighScore().setText("" + highScore);
                            getSimonButtonsLayout().getParentStage().getDisplayLayout().startScore();
                        }
                    }),
                    Actions.delay(2),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            // The central button is re-enabled so the player can start again
                            // before the stage restarts.
                            getSimonButtonsLayout().getParentStage().getCentralButtonLayout().getCentralButton().setTouchable(Touchable.enabled);
                            getSimonButtonsLayout().getParentStage().restart();
                            getSimonButtonsLayout().getParentStage().getDisplayLayout().getCommandGuessCount().setText("0");
                            getSimonButtonsLayout().getParentStage().getDisplayLayout().startWait();
                        }
                    })));

            return false;
        }
    }

    public SimonButtonsLayout getSimonButtonsLayout() {

        return simonButtonsLayout;
    }
    public void setSimonButtonsLayout(SimonButtonsLayout simonButtonsLayout) {

        this.simonButtonsLayout = simonButtonsLayout;
    }
    public void playSound() {

        sound.play();
    }
    public void playWrongSound() {

        wrongSound.play();
    }
    public void resize(int screenWidth, int screenHeight) {

        // Starts from the hdpi art and keeps it when the smaller screen side is under 1000 pixels:
        // 720x1280 stays hdpi, while 1080x1920 switches to xhdpi.
        sprite = new Sprite(texture_hdpi);

        pixmap.dispose();
        consumePixmap(texture_hdpi);
        // Bounds follow the region size, so the hit area matches the pixmap that touchDown reads.
        setBounds(getX(), getY(), texture_hdpi.getRegionWidth(), texture_hdpi.getRegionHeight());

        if(Math.min(screenWidth, screenHeight) < 1000) {

            return;
        }

        sprite = new Sprite(texture_xhdpi);

        pixmap.dispose();
        consumePixmap(texture_xhdpi);
        setBounds(getX(), getY(), texture_xhdpi.getRegionWidth(), texture_xhdpi.getRegionHeight());
    }

    void consumePixmap(TextureRegion region) {

        TextureData textureData = region.getTexture().getTextureData();

        // The texture's pixel data may not be loaded yet, and it must be prepared before
        // consumePixmap can be called.
        if (!textureData.isPrepared()) {
            textureData.prepare();
        }

        // A new pixmap the size of the region receives only that sub-rectangle of the whole
        // texture, so touch coordinates index it directly.
        pixmap = new Pixmap(region.getRegionWidth(), region.getRegionHeight(),
                textureData.getFormat());
        Pixmap texturePixmap = textureData.consumePixmap();
        pixmap.drawPixmap(texturePixmap, 0, 0, region.getRegionX(),
                region.getRegionY(), region.getRegionWidth(), region.getRegionHeight());
        // Under the TextureData contract, the caller frees the consumed pixmap only when
        // disposePixmap returns true.
        if (textureData.disposePixmap()) {
            texturePixmap.dispose();
        }
    }

    public ColorFlag getColorFlag() {

        return null;
    }
}
