/*
 * Plays the game through its screens: playMode goes from a fresh menu through a LevelCanvas mode
 * button into MainCanvas; the tests then reach its LineManager by reflection, paint the timer bar
 * into an image and drive the score screen's retry and home presses.
 */
package com.syradex.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syradex.Apps.Host;
import com.syradex.Apps.TwistMidlet;
import com.syradex.general.MainMenu;
import com.syradex.utility.Timer;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    private static final int BAR = 0x30C030;

    @BeforeClass
    public static void startHost() throws Exception {
        Host.startToMenu(Host.TOUCH_JAD);
    }

    /**
     * A game left running ends when it is hidden; its loop stops within one 200 ms sleep.
     */
    @After
    public void endGame() {
        if (TwistMidlet.mDisplay.getCurrent() instanceof MainCanvas) {
            TwistMidlet.mMidlet.startMainMenu();
            Host.waitFor(MainMenu.class);
            Host.sleep(400);
        }
    }

    /**
     * Reads MainCanvas's private manager field, so a test can set the pieces of the running game.
     */
    private static LineManager manager(final MainCanvas game) {
        try {
            Field field = MainCanvas.class.getDeclaredField("manager");
            field.setAccessible(true);
            return (LineManager) field.get(game);
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
    }

    private static MainCanvas playMode(final int mode) {
        TwistMidlet.mMidlet.startMainMenu();
        TwistMidlet.mDisplay.setCurrent(new LevelCanvas());
        LevelCanvas levels = (LevelCanvas) Host.waitFor(LevelCanvas.class);
        // Mode buttons sit at x 60, y 110 + mode × 60; the press lands 17 px inside the chosen
        // one, and buttonClicked stores the mode in currentMode.
        levels.pointerPressed(120, 110 + mode * 60 + 17);
        MainCanvas game = (MainCanvas) Host.waitFor(MainCanvas.class);
        assertEquals(mode, LevelCanvas.currentMode);
        return game;
    }

    @Test
    public void playShowsModesAndBackReturnsToMenu() {
        TwistMidlet.mMidlet.startMainMenu();
        ((MainMenu) Host.waitFor(MainMenu.class)).buttonClicked(0);
        LevelCanvas levels = (LevelCanvas) Host.waitFor(LevelCanvas.class);
        // The touch back button lies at x 200, y 320 - 40 = 280, so (220, 300) falls inside it.
        levels.pointerPressed(220, 300);
        Host.waitFor(MainMenu.class);

        playMode(0).pointerPressed(220, 300);
        Host.waitFor(MainMenu.class);
        // After 600 ms the menu must still be current, so the game that was left did not switch
        // screens.
        Host.sleep(600);
        assertTrue(TwistMidlet.mDisplay.getCurrent() instanceof MainMenu);
    }

    @Test
    public void pressOnPieceTwistsItAndFlatRowScoresLine() {
        MainCanvas game = playMode(0);
        LineManager manager = manager(game);
        manager.pieces[2][1] = 2;
        // Index 1 at column 0 keeps row 2 from being flat after the twist, so only the row 0 press
        // makes a line.
        manager.pieces[2][0] = 1;
        game.pointerPressed(10 + 44 + 22, 50 + 2 * 44 + 22);
        assertEquals(3, manager.pieces[2][1]);
        manager.pieces[0] = new int[] {0, 0, 0, 0, 3};
        // Column 4 wraps from 3 to 0 and flattens row 0: one line at multiplier 1 scores 10.
        game.pointerPressed(10 + 4 * 44 + 22, 50 + 22);
        assertEquals(1, LineManager.lines);
        assertEquals(10, LineManager.score);
    }

    @Test
    public void barEmptiesOverModeTimeThenScoreScreenTriesAgainAndGoesHome() {
        MainCanvas game = playMode(0);
        // 30 s gone leave a quarter of the 120 s bar empty.
        Timer.bonusTime = -30;
        Host.sleep(1000);
        Image screen = Image.createImage(240, 320);
        game.paint(screen.getGraphics());
        assertEquals(BAR, Host.pixel(screen, 170, 39));
        assertTrue(Host.pixel(screen, 190, 39) != BAR);

        playMode(1);
        LineManager.score = 40;
        // Thirty seconds back uses up the whole 30 s of mode 1, so the score screen follows.
        Timer.bonusTime = -30;
        ScoreCanvas scores = (ScoreCanvas) Host.waitFor(ScoreCanvas.class);
        scores.pointerPressed(50, 280);
        Host.waitFor(MainCanvas.class);
        assertEquals(1, LevelCanvas.currentMode);
        // The retried game builds a new LineManager, whose constructor zeroes score and lines.
        assertEquals(0, LineManager.score);
        assertEquals(0, LineManager.lines);

        Timer.bonusTime = -30;
        scores = (ScoreCanvas) Host.waitFor(ScoreCanvas.class);
        scores.pointerPressed(180, 280);
        Host.waitFor(MainMenu.class);
    }
}
