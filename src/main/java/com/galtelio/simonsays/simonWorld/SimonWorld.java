/*
 * Holds the Simon memory game's state: a sequence that grows by one random color per level, a demo
 * cursor and a guess cursor. The demo is shown by reading getDemoColor and then calling stepDemo
 * until it returns false. The player's input goes through guessStep, and win is checked after each
 * correct guess. On a win the guess cursor resets and one color is appended.
 */
package com.galtelio.simonsays.simonWorld;

import com.galtelio.simonsays.ColorFlag;

import java.util.ArrayList;
import java.util.Random;

public class SimonWorld {
    private final Random random;
    private final ColorFlag[] colors;
    private ArrayList<ColorFlag> sequence;
    private int nGuess, indexDemo;

    public SimonWorld() {
        random = new Random();
        colors = new ColorFlag[]{ColorFlag.BLUE, ColorFlag.YELLOW, ColorFlag.GREEN, ColorFlag.RED};
        sequence = new ArrayList<>(0);
        nGuess = 0;
        indexDemo = 0;
        levelUp();
    }
    // return false, when done demo
    public boolean stepDemo() {
        // With a sequence of 3, calls move indexDemo from 0 to 1 (true), then to 2 (true), then to
        // 3, which fails the check and resets to 0 (false), so each color is read once before its
        // step.
        indexDemo++;
        if(indexDemo + 1 > sequence.size()) {
            indexDemo = 0;
            return false;
        }
        return true;
    }

    public ColorFlag getDemoColor() {
        return sequence.get(indexDemo);
    }

    public void levelUp() {
        // Picks uniformly from the four colors, so repeats in the sequence are allowed.
        sequence.add(colors[random.nextInt(colors.length)]);
    }

    // false, when next guess is wrong
    public boolean guessStep(ColorFlag g) {
        // Requires nGuess below the sequence size; calling win after each correct guess resets it
        // at the end. A wrong guess leaves nGuess unchanged.
        if(sequence.get(nGuess) == g) {
            nGuess++;
            return true;
        }
        return false;
    }

    // true, in case of winning of level
    public boolean win() {
        // With 2 colors, two correct guesses make nGuess 2, so it resets to 0 and the sequence
        // grows to 3.
        if(nGuess == sequence.size()) {
            nGuess = 0;
            levelUp();
            return true;
        }
        return false;
    }

    public ArrayList<ColorFlag> getSequence() {
        return sequence;
    }

    public void setSequence(ArrayList<ColorFlag> sequence) {
        this.sequence = sequence;
    }

    public int getIndexDemo() {
        return indexDemo;
    }

    public void setIndexDemo(int indexDemo) {
        this.indexDemo = indexDemo;
    }

    public int getnGuess() {
        return nGuess;
    }

    public void setnGuess(int nGuess) {
        this.nGuess = nGuess;
    }

    /**
     * Leaves a single fresh random color with both cursors at 0, the same state the constructor
     * builds.
     */
    public void restart() {
        sequence.clear();
        nGuess = 0;
        indexDemo = 0;
        levelUp();
    }
}
