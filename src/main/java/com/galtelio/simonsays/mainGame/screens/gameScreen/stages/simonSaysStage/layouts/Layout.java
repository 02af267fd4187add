/*
 * Base class for the stage's full-screen tables. Each keeps a back reference to its SimonStage so
 * it can reach the game screen. It supplies empty dispose and resize hooks, which subclasses
 * override and the stage calls on every layout.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;

public class Layout extends Table implements Disposable{

    protected SimonStage parentStage;

    public Layout(SimonStage parentStage){
        this.parentStage = parentStage;
        // Fills the whole stage, so cell contents are placed relative to the full screen.
        this.setFillParent(true);
    }

    public SimonStage getParentStage() {
        return parentStage;
    }

    public void setParentStage(SimonStage parentStage) {
        this.parentStage = parentStage;
    }

    public GameScreen getGameScreen(){
        return this.getParentStage().getGameScreen();
    }

    @Override
    public void dispose() {
        //do nothing
    }

    public void resize(int width , int height){
        //do nothing
    }

}
