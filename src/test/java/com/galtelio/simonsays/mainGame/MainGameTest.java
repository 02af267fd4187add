/*
 * Drives the real MainGame on the headless backend through its two screens. The first test follows
 * loading: the logo and progress bar sit in the loading table, and the bar shows progress only
 * once the assets are loaded. The last loading frame draws without restarting its batch, and the
 * game screen then shows the play command. The second test shows that a resize rebuilds the
 * loading stage, and that the shorter side of the screen picks the button sizes and the font.
 */
package com.galtelio.simonsays.mainGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.entities.Command;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.LoadingScreen;
import com.galtelio.simonsays.mainGame.screens.loadingScreen.stages.loadingStage.LoadingStage;

import org.junit.Test;

import java.util.List;

public class MainGameTest {

    @Test
    public void loadsBehindTheLoadingScreenThenShowsTheGameScreen() throws Exception {
        MainGame game = HeadlessGame.start(540, 960);
        LoadingScreen loading = (LoadingScreen) game.getScreen();
        LoadingStage stage = loading.loadingStage;
        assertSame(stage.getLogo(), stage.getTable().getCells().get(0).getActor());
        assertSame(stage.getProgressBar(), stage.getTable().getCells().get(1).getActor());

        // Each render pumps the asset manager, and the next assertion expects every queued asset
        // to be loaded by the time the bar shows any progress.
        HeadlessGame.renderUntil(game, () -> loading.loadingStage.getProgressBar().getProgress() > 0);
        assertTrue(game.getAssetManager().isFinished());

        // The frame that fills the bar disposes the stage, whose batch may not begin again then:
        // begin() would set renderCalls back to 0.
        SpriteBatch batch = (SpriteBatch) loading.loadingStage.getBatch();
        int drawn = 0;
        // The loop stops once the screen changes. drawn keeps the render count from before the
        // final frame, so a batch restarted during that frame would make the two counts differ.
        for (int frame = 0; frame < 100 && game.getScreen() == loading; frame++) {
            drawn = batch.renderCalls;
            loading.render(0.05f);
        }
        assertTrue(drawn > 0);
        assertEquals(drawn, batch.renderCalls);

        GameScreen gameScreen = HeadlessGame.toGameScreen(game);
        assertSame(gameScreen, game.getScreen());
        assertEquals(List.of("play"), HeadlessGame.shown(gameScreen.getSimonStage().getDisplayLayout()));
    }

    @Test
    public void theShorterSideChoosesTheRegionsAndTheFont() throws Exception {
        MainGame game = HeadlessGame.start(1000, 1600);
        LoadingScreen loading = (LoadingScreen) game.getScreen();
        LoadingStage before = loading.loadingStage;
        // Turning the screen to landscape replaces the loading stage with one whose world width
        // follows the new 1600-pixel width.
        HeadlessGame.resize(game, 1600, 1000);
        assertNotSame(before, loading.loadingStage);
        assertEquals(1600, loading.loadingStage.getViewport().getWorldWidth(), 0);

        SimonStage stage = HeadlessGame.toGameScreen(game).getSimonStage();
        Command play = stage.getDisplayLayout().getCommandPlay();
        assertEquals(300, stage.getSimonButtonsLayout().getBlueButton().getWidth(), 0);
        assertEquals(180, stage.getCentralButtonLayout().getCentralButton().getHeight(), 0);
        float xhdpiText = play.getHeight();

        // Dropping the shorter side from 1000 to 999 switches to the smaller set. The blue button
        // goes from 300 to 200 wide and the central button from 180 to 120 high, a ratio of 1.5
        // that the text height also follows.
        HeadlessGame.resize(game, 1600, 999);
        assertEquals(200, stage.getSimonButtonsLayout().getBlueButton().getWidth(), 0);
        assertEquals(120, stage.getCentralButtonLayout().getCentralButton().getHeight(), 0);
        assertEquals(1.5f, xhdpiText / play.getHeight(), 0.1f);
    }
}
