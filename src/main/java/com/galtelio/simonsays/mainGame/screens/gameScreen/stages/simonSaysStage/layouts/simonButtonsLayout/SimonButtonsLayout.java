/*
 * Lays out the four coloured Simon pads in a two-by-two table and switches them between playing
 * the demo sequence and accepting the player's presses. The constructor takes each pad's two image
 * regions from the "pack.atlas" texture atlas and its sound from the asset manager, so those
 * assets must already be loaded there. startDemo blocks touch and, after a one-second delay,
 * triggers the pad whose colour the world reports. startGuess lets touches through and startWait
 * blocks them again. resize and dispose are passed on to all four pads.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.galtelio.simonsays.ColorFlag;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.Layout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout.entities.SimonButton;

public class SimonButtonsLayout extends Layout {

    private SimonButton blueButton;
    private SimonButton yellowButton;
    private SimonButton greenButton;
    private SimonButton redButton;

    public SimonButtonsLayout(final SimonStage parentStage) {
        super(parentStage);
        TextureAtlas textureAtlas = parentStage.getGameScreen().getMainGame().
                getAssetManager().get("pack.atlas", TextureAtlas.class);

        // Each pad is an anonymous subclass whose only change is the ColorFlag it reports. That
        // colour goes with the pad's image regions and with one of four sounds.
        blueButton = new SimonButton(textureAtlas.findRegion("blue-hdpi"), textureAtlas.findRegion("blue-xhdpi"),
                parentStage.getGameScreen().getMainGame().getAssetManager().get("up.wav", Sound.class), this) {
            @Override
            public ColorFlag getColorFlag() {
                return ColorFlag.BLUE;
            }
        };

        yellowButton = new SimonButton(textureAtlas.findRegion("yellow-hdpi"), textureAtlas.findRegion("yellow-xhdpi"),
                parentStage.getGameScreen().getMainGame().getAssetManager().get("down.wav", Sound.class) , this) {
            @Override
            public ColorFlag getColorFlag() {
                return ColorFlag.YELLOW;
            }
        };

        greenButton = new SimonButton(textureAtlas.findRegion("green-hdpi"), textureAtlas.findRegion("green-xhdpi"),
                parentStage.getGameScreen().getMainGame().getAssetManager().get("left.wav", Sound.class) , this) {
            @Override
            public ColorFlag getColorFlag() {
                return ColorFlag.GREEN;
            }
        };

        redButton = new SimonButton(textureAtlas.findRegion("red-hdpi"), textureAtlas.findRegion("red-xhdpi"),
                parentStage.getGameScreen().getMainGame().getAssetManager().get("right.wav", Sound.class), this) {
            @Override
            public ColorFlag getColorFlag() {
                return ColorFlag.RED;
            }
        };

        // The padding is 4% of the red pad's height at construction, so a 200-pixel pad gets 8
        // pixels on each side. resize does not recompute it.
        int padding = (int) (redButton.getHeight() * 0.04f);
        add(blueButton).pad(padding);
        // row() after the yellow cell ends the first row, which puts blue and yellow on top and
        // green and red below.
        add(yellowButton).pad(padding).row();
        add(greenButton).pad(padding);
        add(redButton).pad(padding);
    }

    public void startDemo() {
        setTouchable(Touchable.disabled);
        // getDemoColor() is read when the delayed action runs, one second after this call, not
        // when startDemo is called.
        addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                switch (getParentStage().getGameScreen().getSimonWorld().getDemoColor()) {
                    case BLUE:
                        getBlueButton().onDemo();
                        break;
                    case YELLOW:
                        getYellowButton().onDemo();
                        break;
                    case GREEN:
                        getGreenButton().onDemo();
                        break;
                    case RED:
                        getRedButton().onDemo();
                        break;
                }
            }
        })));
    }

    public void startGuess() {
        setTouchable(Touchable.enabled);
    }

    public void startWait() {
        setTouchable(Touchable.disabled);
    }

    @Override
    public void dispose(){
        // The layout is disposed first, then each pad.
        super.dispose();

        blueButton.dispose();
        yellowButton.dispose();
        greenButton.dispose();
        redButton.dispose();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        blueButton.resize(width, height);
        yellowButton.resize(width, height);
        greenButton.resize(width, height);
        redButton.resize(width, height);

    }

    public SimonButton getBlueButton() {
        return blueButton;
    }

    /**
     * The setters only replace the field. The old pad stays in its table cell, while startDemo,
     * resize and dispose then use the new one.
     */
    public void setBlueButton(SimonButton blueButton) {
        this.blueButton = blueButton;
    }

    public SimonButton getYellowButton() {
        return yellowButton;
    }

    public void setYellowButton(SimonButton yellowButton) {
        this.yellowButton = yellowButton;
    }

    public SimonButton getGreenButton() {
        return greenButton;
    }

    public void setGreenButton(SimonButton greenButton) {
        this.greenButton = greenButton;
    }

    public SimonButton getRedButton() {
        return redButton;
    }

    public void setRedButton(SimonButton redButton) {
        this.redButton = redButton;
    }
}
