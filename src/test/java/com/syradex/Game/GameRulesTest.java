/*
 * Checks LineManager's board rules and ScoreCanvas's best-score records directly, without the game
 * screen; the host is started once, to the menu, before any of the tests.
 */
package com.syradex.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syradex.Apps.Host;
import com.syradex.utility.Timer;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameRulesTest {

    @BeforeClass
    public static void startHost() throws Exception {
        Host.startToMenu(Host.TOUCH_JAD);
    }

    /**
     * Turns a cell into the pixel at its centre: BOARD_X 10, plus col times CELL 44, plus 22, so
     * row 1, col 0 becomes (32, 116).
     */
    private static void press(final LineManager manager, final int row, final int col) {
        manager.pointerPressed(10 + col * 44 + 22, 50 + row * 44 + 22);
    }

    /**
     * Leaves row 3 one twist from flat: the piece at index 3 wraps to 0 on the press, which makes
     * a line.
     */
    private static void makeLine(final LineManager manager) {
        manager.pieces[3] = new int[] {0, 0, 3, 0, 0};
        press(manager, 3, 2);
    }

    @Test
    public void twistWrapsAndPressOffBoardChangesNothing() {
        LineManager manager = new LineManager(0);
        manager.pieces[1] = new int[] {1, 0, 0, 0, 3};
        press(manager, 1, 0);
        // Index 1 steps to 2, and index 3 wraps to 0 by the modulo over four angles; the 2 keeps
        // the row from being flat.
        assertEquals(2, manager.pieces[1][0]);
        press(manager, 1, 4);
        assertEquals(0, manager.pieces[1][4]);
        // Each press misses the board: x below BOARD_X, y below BOARD_Y, then column and row (235
        // - 10) / 44 = 5, past SIZE.
        manager.pointerPressed(5, 100);
        manager.pointerPressed(100, 45);
        manager.pointerPressed(235, 100);
        manager.pointerPressed(100, 275);
        assertEquals(2, manager.pieces[1][0]);
        assertEquals(0, LineManager.lines);
    }

    @Test
    public void flatRowIsLineAndGetsNewPiecesNotAllFlat() {
        LineManager manager = new LineManager(0);
        // fillRow redraws until the row is not all zero, so after each of the 20 lines row 3 still
        // holds a twisted piece.
        for (int i = 0; i < 20; i++) {
            makeLine(manager);
            int flat = 0;
            for (int col = 0; col < 5; col++) {
                flat += manager.pieces[3][col] == 0 ? 1 : 0;
            }
            assertTrue(flat < 5);
        }
        assertEquals(20, LineManager.lines);
    }

    @Test
    public void multiplierRisesWithinThreeSecondsUpToFiveAndResets() {
        LineManager manager = new LineManager(0);
        // The first line finds lastLineTime 0, far over 3000 ms, so it starts at 1; each quick
        // line after it adds one up to MAX_MULTIPLIER and scores 10 times the multiplier.
        int[] expected = {1, 2, 3, 4, 5, 5};
        int score = 0;
        for (int i = 0; i < expected.length; i++) {
            makeLine(manager);
            assertEquals(expected[i], manager.multiplier);
            score += 10 * expected[i];
            assertEquals(score, LineManager.score);
        }
        // update keeps the multiplier after 2000 ms idle and resets it once 3500 ms have passed.
        manager.lastLineTime -= 2000;
        manager.update();
        assertEquals(5, manager.multiplier);
        manager.lastLineTime -= 1500;
        manager.update();
        assertEquals(1, manager.multiplier);
        makeLine(manager);
        manager.lastLineTime -= 3500;
        makeLine(manager);
        assertEquals(1, manager.multiplier);
    }

    @Test
    public void lineAddsBonusTimeInModeOneOnly() {
        LevelCanvas.currentMode = 0;
        LineManager manager = new LineManager(0);
        makeLine(manager);
        assertEquals(0, (int) Timer.bonusTime);
        LevelCanvas.currentMode = 1;
        manager = new LineManager(1);
        makeLine(manager);
        makeLine(manager);
        // Two mode 1 lines at BONUS_SECONDS each make 4; the mode 0 line added none.
        assertEquals(4, (int) Timer.bonusTime);
    }

    private static int best(final int mode) throws Exception {
        RecordStore store = RecordStore.openRecordStore("Line", false);
        // Record id mode + 1 holds the best score as decimal text, since record ids start at 1.
        int best = Integer.parseInt(new String(store.getRecord(mode + 1)));
        store.closeRecordStore();
        return best;
    }

    @Test
    public void bestScoreIsKeptPerModeAndReplacedOnlyByHigher() throws Exception {
        // A lower score leaves the record unchanged, a higher one replaces it, and mode 1 writes
        // its own record without touching mode 0's.
        LevelCanvas.currentMode = 0;
        LineManager.score = 50;
        new ScoreCanvas(1);
        LineManager.score = 20;
        new ScoreCanvas(1);
        assertEquals(50, best(0));
        LineManager.score = 70;
        new ScoreCanvas(1);
        assertEquals(70, best(0));
        LevelCanvas.currentMode = 1;
        LineManager.score = 30;
        new ScoreCanvas(1);
        assertEquals(30, best(1));
        assertEquals(70, best(0));
        assertFalse(best(1) == 0);
    }
}
