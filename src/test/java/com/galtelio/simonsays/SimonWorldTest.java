/*
 * Walks SimonWorld's rules on a fixed sequence. The demo cursor steps through the colours and
 * wraps, and a guess advances only on a match. A full match adds one colour, and restart resets
 * the sequence and both counters.
 */
package com.galtelio.simonsays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtelio.simonsays.simonWorld.SimonWorld;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SimonWorldTest {

    @Test
    public void rules() {
        SimonWorld world = new SimonWorld();
        // A new world starts with a sequence of one colour.
        assertEquals(1, world.getSequence().size());

        // A fixed three-colour sequence makes each step below predictable.
        world.setSequence(new ArrayList<>(List.of(ColorFlag.RED, ColorFlag.GREEN, ColorFlag.BLUE)));
        assertEquals(ColorFlag.RED, world.getDemoColor());
        assertTrue(world.stepDemo());
        assertEquals(ColorFlag.GREEN, world.getDemoColor());
        assertTrue(world.stepDemo());
        assertEquals(ColorFlag.BLUE, world.getDemoColor());
        // Stepping past the last colour returns false and puts the cursor back on the first.
        assertFalse(world.stepDemo());
        assertEquals(ColorFlag.RED, world.getDemoColor());

        assertTrue(world.guessStep(ColorFlag.RED));
        assertFalse(world.win());
        // A wrong colour returns false and does not reset the count, which stays at 1.
        assertFalse(world.guessStep(ColorFlag.BLUE));
        assertEquals(1, world.getnGuess());
        assertTrue(world.guessStep(ColorFlag.GREEN));
        assertTrue(world.guessStep(ColorFlag.BLUE));
        // Matching the last colour sets the count back to 0 and appends one colour, keeping the
        // first three in order.
        assertTrue(world.win());
        assertEquals(0, world.getnGuess());
        assertEquals(4, world.getSequence().size());
        assertEquals(List.of(ColorFlag.RED, ColorFlag.GREEN, ColorFlag.BLUE), world.getSequence().subList(0, 3));

        world.restart();
        assertEquals(1, world.getSequence().size());
        assertEquals(0, world.getnGuess());
        assertEquals(0, world.getIndexDemo());
    }
}
