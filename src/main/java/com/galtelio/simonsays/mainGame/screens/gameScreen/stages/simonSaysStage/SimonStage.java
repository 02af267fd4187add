/*
 * A scene2d stage that holds three full-screen layouts (central button, Simon buttons and display)
 * and passes game phases to them. The screen constructor builds the layouts, stacks them and
 * starts in the wait phase. After that, resize, dispose and the phase methods forward to each
 * layout, while restart goes through the owning GameScreen to its SimonWorld.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.centralButtonLayout.CentralButtonLayout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.DisplayLayout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout.SimonButtonsLayout;

public class SimonStage extends Stage{

    private GameScreen gameScreen;

    private SimonButtonsLayout simonButtonsLayout;
    private DisplayLayout displayLayout;
    private CentralButtonLayout centralButtonLayout;
    /**
     * Only the (Viewport, GameScreen) constructor creates the layouts and links the screen. After
     * either of the other two constructors, the setters must be called before resize, dispose or
     * the phase methods.
     */
    public SimonStage(){ }
    public SimonStage (Viewport viewport, GameScreen gameScreen) {
        super(viewport);
        this.gameScreen = gameScreen;
        // The layouts are built after gameScreen is set because they reach the game screen while
        // being constructed; CentralButton, for example, reads the asset manager through it.
        simonButtonsLayout = new SimonButtonsLayout(this);
        displayLayout = new DisplayLayout(this);
        centralButtonLayout = new CentralButtonLayout(this);

        // Actors draw in the order they are added, so the central button is drawn first,
        // underneath, and the display is drawn last, on top.
        addActor(centralButtonLayout);
        addActor(simonButtonsLayout);
        addActor(displayLayout);
        startWait();

    }

    public SimonStage (Viewport viewport, Batch batch) {
        super(viewport, batch);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void resize(int width, int height){
        // Passing true recenters the camera on the new viewport, so the layouts then size
        // themselves against the updated world.
        getViewport().update(width,height,true);
        simonButtonsLayout.resize(width,height);
        displayLayout.resize(width,height);
        centralButtonLayout.resize(width,height);
    }

    public GameScreen getGameScreen() {
        return gameScreen;
    }

    public void setGameScreen(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void dispose() {
        super.dispose();
        displayLayout.dispose();
        centralButtonLayout.dispose();
        simonButtonsLayout.dispose();
    }

    public SimonButtonsLayout getSimonButtonsLayout() {
        return simonButtonsLayout;
    }

    public void setSimonButtonsLayout(SimonButtonsLayout simonButtonsLayout) {
        this.simonButtonsLayout = simonButtonsLayout;
    }

    public CentralButtonLayout getCentralButtonLayout() {
        return centralButtonLayout;
    }

    public void setCentralButtonLayout(CentralButtonLayout centralButtonLayout) {
        this.centralButtonLayout = centralButtonLayout;
    }

    public DisplayLayout getDisplayLayout() {
        return displayLayout;
    }

    public void setDisplayLayout(DisplayLayout displayLayout) {
        this.displayLayout = displayLayout;
    }

    /**
     * Each phase switch updates the button layout before the display layout.
     */
    public void startDemo(){
        this.getSimonButtonsLayout().startDemo();
        this.getDisplayLayout().startDemo();
    }

    public void startGuess(){
        this.getSimonButtonsLayout().startGuess();
        this.getDisplayLayout().startGuess();
    }

    public void startWait(){
        this.getSimonButtonsLayout().startWait();
        this.getDisplayLayout().startWait();
    }

    public void restart(){
        this.getGameScreen().getSimonWorld().restart();
    }

}
