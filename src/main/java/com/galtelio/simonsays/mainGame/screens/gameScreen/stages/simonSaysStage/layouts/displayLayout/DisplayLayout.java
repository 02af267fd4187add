/*
 * Builds the text area of the Simon stage from Command labels and changes which ones are shown for
 * each game phase. The constructor loads localized strings from the internal "locale/locale"
 * bundle and creates all nine commands up front. Each start method then resets the layout and adds
 * only the commands for its phase, one per row where row() is called. resize() and dispose()
 * always act on all nine commands, whether or not they are shown at the moment.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.Layout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.entities.Command;

public class DisplayLayout extends Layout {


    private Command commandPlay;
    private Command commandSimonSay;
    private Command commandGuess;
    private Command commandGuessCount;
    private Command missed;

    private Command score;
    private Command highScore;
    private Command labelScore;
    private Command labelHighScore;


    public DisplayLayout(SimonStage parentStage) {
        super(parentStage);
        setTouchable(Touchable.disabled);

        I18NBundle i18NBundle = I18NBundle.createBundle(Gdx.files.internal("locale/locale"));

        // Only this command does anything on a click: its anonymous subclass overrides onClick to
        // call startDemo on the parent stage, and the others keep the empty default.
        commandPlay = new Command(i18NBundle.get("play"), this) {
            @Override
            public void onClick() {
                getParentStage().startDemo();
            }
        };
        commandSimonSay = new Command(i18NBundle.get("simonSays"), this);
        commandGuess = new Command(i18NBundle.get("youSay"), this);
        // The count and both scores start as "0", and the getters let callers change their text
        // through Command.setText.
        commandGuessCount = new Command("0", this);

        missed = new Command(i18NBundle.get("youFailed"), this);

        score = new Command("0", this);
        highScore = new Command("0", this);
        // A colon is appended to both localized labels, and the colon is one of the characters
        // that Command generates glyphs for.
        labelScore = new Command(i18NBundle.get("score") + ":", this);
        labelHighScore = new Command(i18NBundle.get("highScore") + ":", this);
    }

    @Override
    public void dispose(){
        commandPlay.dispose();
        commandSimonSay.dispose();
        commandGuess.dispose();
        commandGuessCount.dispose();

        missed.dispose();


        score.dispose();
        highScore.dispose();
        labelScore.dispose();
        labelHighScore.dispose();
    }

    public void startDemo() {
        reset();
        add(commandSimonSay);
    }

    public void startGuess() {
        reset();
        add(commandGuess);
        row();
        // align(Align.center) centres the count in its own row below the guess prompt.
        add(commandGuessCount).align(Align.center);
    }

    public void startWait() {
        reset();
        add(commandPlay);
    }

    public void startMissed() {
        reset();
        add(missed);
    }

    public void startScore(){
        reset();

        add(labelScore);
        row();
        add(score);
        row();
        add(labelHighScore);
        row();
        add(highScore);
    }

    public Command getCommandPlay() {
        return commandPlay;
    }

    /**
     * The setters only replace the field. A new command enters the table on the next start method
     * that adds it, and resize() and dispose() then reach it instead of the old one.
     */
    public void setCommandPlay(Command commandPlay) {
        this.commandPlay = commandPlay;
    }

    public Command getCommandSimonSay() {
        return commandSimonSay;
    }

    public void setCommandSimonSay(Command commandSimonSay) {
        this.commandSimonSay = commandSimonSay;
    }

    public Command getCommandGuess() {
        return commandGuess;
    }

    public void setCommandGuess(Command commandGuess) {
        this.commandGuess = commandGuess;
    }

    public Command getCommandGuessCount() {
        return commandGuessCount;
    }

    public void setCommandGuessCount(Command commandGuessCount) {
        this.commandGuessCount = commandGuessCount;
    }

    public Command getScore() {
        return score;
    }

    public void setScore(Command score) {
        this.score = score;
    }

    public Command getHighScore() {
        return highScore;
    }

    public void setHighScore(Command highScore) {
        this.highScore = highScore;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        commandPlay.resize(width, height);
        commandSimonSay.resize(width, height);
        commandGuess.resize(width, height);
        commandGuessCount.resize(width, height);

        missed.resize(width, height);

        score.resize(width, height);
        highScore.resize(width, height);
        labelScore.resize(width, height);
        labelHighScore.resize(width, height);
    }
}
