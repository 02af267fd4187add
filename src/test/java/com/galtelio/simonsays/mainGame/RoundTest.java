/*
 * Plays rounds on the loaded game screen by touching the stage, and checks what the display shows,
 * which sounds play and when the buttons take touches. The setup starts the game, waits for the
 * game screen and keeps its stage, world and layouts. The tests cover starting the demo from the
 * central button, the demo replaying the sequence before the guess, right guesses counting up to
 * the next level, and a miss that shows the score and stores a high score only when it is beaten.
 */
package com.galtelio.simonsays.mainGame;

import static com.galtelio.simonsays.mainGame.HeadlessGame.played;
import static com.galtelio.simonsays.mainGame.HeadlessGame.run;
import static com.galtelio.simonsays.mainGame.HeadlessGame.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.galtelio.simonsays.ColorFlag;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.centralButtonLayout.entities.CentralButton;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.DisplayLayout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout.SimonButtonsLayout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.simonButtonsLayout.entities.SimonButton;
import com.galtelio.simonsays.simonWorld.SimonWorld;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A round as a player plays it, through the game that MainGame loads and shows. */
public class RoundTest {
    /**
     * The tone file for each colour, as the headless sounds record it in played; tones() maps a
     * sequence through this table.
     */
    private static final Map<ColorFlag, String> TONES = Map.of(ColorFlag.BLUE, "up.wav", ColorFlag.YELLOW, "down.wav",
            ColorFlag.GREEN, "left.wav", ColorFlag.RED, "right.wav");

    private MainGame game;
    private SimonStage stage;
    private SimonWorld world;
    private DisplayLayout display;
    private SimonButtonsLayout buttons;
    private CentralButton central;

    @Before
    public void showTheGameScreen() throws Exception {
        game = HeadlessGame.start(540, 960);
        GameScreen screen = HeadlessGame.toGameScreen(game);
        stage = screen.getSimonStage();
        world = screen.getSimonWorld();
        display = stage.getDisplayLayout();
        buttons = stage.getSimonButtonsLayout();
        central = stage.getCentralButtonLayout().getCentralButton();
    }

    @Test
    public void anOpaqueTouchOnTheCentralButtonStartsTheDemo() throws Exception {
        assertEquals(Touchable.enabled, central.getTouchable());
        // A touch at (2, 2) hits the central button's corner and starts nothing, so the display
        // still shows play.
        HeadlessGame.touch(stage, central, 2, 2);
        run(game, 0.1f);
        assertEquals(List.of("play"), shown(display));
        assertEquals(Touchable.enabled, central.getTouchable());
        assertEquals(1, central.getColor().a, 0);

        // A touch at the centre starts the demo and disables the button. Half a second later the
        // button has faded to half alpha, and further touches are not handled.
        assertTrue(touchCentre(central));
        assertEquals(List.of("simon says"), shown(display));
        assertEquals(Touchable.disabled, central.getTouchable());
        run(game, 0.5f);
        assertEquals(0.5f, central.getColor().a, 0);
        assertFalse(touchCentre(central));
    }

    @Test
    public void theDemoPlaysTheSequenceThenTheGuessBegins() throws Exception {
        // Two added colours make a three-colour demo, and 0.95 seconds in no tone has played yet.
        world.getSequence().add(ColorFlag.RED);
        world.getSequence().add(ColorFlag.GREEN);
        touchCentre(central);
        run(game, 0.95f);
        assertEquals(List.of(), played);

        // Waiting for the buttons to be enabled lets the whole demo play, so every colour's tone
        // is recorded in order.
        toGuess();
        assertEquals(tones(world.getSequence()), played);
        assertEquals(List.of("you say", "0"), shown(display));
        assertEquals(Touchable.enabled, buttons.getTouchable());
    }

    @Test
    public void rightGuessesCountUpAndTheWholeSequenceBringsTheNextLevel() throws Exception {
        world.getSequence().add(ColorFlag.YELLOW);
        List<ColorFlag> sequence = new ArrayList<>(world.getSequence());
        touchCentre(central);
        toGuess();
        played.clear();

        SimonButton first = button(sequence.get(0));
        // The corner of a Simon button is not hit either, so the count stays at 0.
        assertFalse(HeadlessGame.touch(stage, first, 2, 2));
        assertEquals(List.of("you say", "0"), shown(display));
        assertTrue(touchCentre(first));
        assertEquals(List.of("you say", "1"), shown(display));
        assertEquals(Touchable.enabled, buttons.getTouchable());

        // The last right guess plays its tone and disables the buttons at once, and the count
        // shows 2 only on the next frame.
        touchCentre(button(sequence.get(1)));
        assertEquals(tones(sequence), played);
        assertEquals(Touchable.disabled, buttons.getTouchable());
        run(game, 0.05f);
        assertEquals(List.of("you say", "2"), shown(display));

        // About a second later the next demo begins, with the old colours plus one new one.
        run(game, 1.05f);
        assertEquals(List.of("simon says"), shown(display));
        assertEquals(sequence, world.getSequence().subList(0, 2));
        assertEquals(3, world.getSequence().size());
        played.clear();
        toGuess();
        assertEquals(tones(world.getSequence()), played);
    }

    @Test
    public void aMissShowsTheScoreAndKeepsOnlyABeatenHighScore() throws Exception {
        // Cleared and flushed preferences hold no high score, so the first score of 1 becomes the
        // high score.
        Preferences preferences = Gdx.app.getPreferences("simonSays.galtelio.preferences");
        preferences.clear();
        preferences.flush();
        touchCentre(central);
        toGuess();
        // One right guess clears the first level, and after the pause the two-colour demo plays
        // before the guess.
        touchCentre(button(world.getSequence().get(0)));
        run(game, 1.1f);
        toGuess();

        played.clear();
        // A wrong touch plays the crash sound at once. The failure text shows on the next frame,
        // and the score and high score about a second later.
        touchCentre(wrongButton());
        assertEquals(List.of("crash.wav"), played);
        run(game, 0.05f);
        assertEquals(List.of("you failed"), shown(display));
        run(game, 1.1f);
        assertEquals(List.of("score:", "1", "high score:", "1"), shown(display));
        assertEquals(1, storedHighScore());

        // Two seconds later the game is back at the play command, and the sequence is down to one
        // colour.
        run(game, 2.1f);
        assertEquals(List.of("play"), shown(display));
        assertEquals(Touchable.enabled, central.getTouchable());
        assertEquals(1, central.getColor().a, 0);
        assertEquals(1, world.getSequence().size());

        touchCentre(central);
        toGuess();
        // A miss at the first guess scores 0, which does not beat 1, so the stored high score
        // stays 1.
        touchCentre(wrongButton());
        run(game, 1.2f);
        assertEquals(List.of("score:", "0", "high score:", "1"), shown(display));
        assertEquals(1, storedHighScore());
    }

    /** What a new start of the game reads. */
    private static int storedHighScore() {
        // A new preferences object reads the file on disk, so only a flushed value is seen here,
        // and -1 marks a missing key.
        return new HeadlessPreferences("simonSays.galtelio.preferences", HeadlessGame.PREFERENCES_DIRECTORY)
                .getInteger("highScore", -1);
    }

    private boolean touchCentre(Actor actor) {
        return HeadlessGame.touch(stage, actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    private void toGuess() throws InterruptedException {
        // The buttons are enabled only after the demo ends, so this waits out the whole demo.
        HeadlessGame.renderUntil(game, () -> buttons.getTouchable() == Touchable.enabled);
    }

    private SimonButton button(ColorFlag color) {
        for (Actor actor : buttons.getChildren()) {
            if (((SimonButton) actor).getColorFlag() == color) return (SimonButton) actor;
        }
        throw new AssertionError(color);
    }

    private SimonButton wrongButton() {
        // The first guess is wrong for any colour other than the first one: red when the first is
        // blue, and blue otherwise.
        return button(world.getSequence().get(0) == ColorFlag.BLUE ? ColorFlag.RED : ColorFlag.BLUE);
    }

    private static List<String> tones(List<ColorFlag> sequence) {
        List<String> tones = new ArrayList<>();
        for (ColorFlag color : sequence) tones.add(TONES.get(color));
        return tones;
    }
}
