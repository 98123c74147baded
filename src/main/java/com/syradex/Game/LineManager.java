package com.syradex.Game;

import com.syradex.app.GeneralFunction;
import com.syradex.utility.SoundManger;
import com.syradex.utility.Timer;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * LineManager runs the game: a board of line pieces that are twisted until a row lies flat.
 */
public class LineManager {

    /**
     * Score of the game.
     */
    public static int score;
    /**
     * Lines made in the game.
     */
    public static int lines;
    /**
     * Rows and columns of the board.
     */
    private static final int SIZE = 5;
    /**
     * Cell size and the board's top-left corner, between the timer bar and the back button.
     */
    private static final int CELL = 44;
    private static final int BOARD_X = 10;
    private static final int BOARD_Y = 50;
    /**
     * Angles a piece can lie at, in degrees; a piece holds an index into this array.
     */
    private static final int[] ANGLES = {0, 45, 90, 135};
    /**
     * A line within this many milliseconds of the one before raises the multiplier.
     */
    private static final int MULTIPLIER_TIME = 3000;
    private static final int MAX_MULTIPLIER = 5;
    private static final int LINE_SCORE = 10;
    /**
     * Seconds a line adds to the timer in mode 1.
     */
    private static final int BONUS_SECONDS = 2;
    /**
     * Angle index of each piece, by row and column.
     */
    final int[][] pieces = new int[SIZE][SIZE];
    /**
     * Current multiplier.
     */
    int multiplier;
    /**
     * Time of the last line, in milliseconds.
     */
    long lastLineTime;
    /**
     * Game mode.
     */
    private final int mode;
    /**
     * Time limit of the game.
     */
    private final Timer timer;
    /**
     * Plays the line sound.
     */
    private final SoundManger soundManger;
    private final Random random = new Random();

    /**
     * Starts a new game.
     * @param mode 
     */
    public LineManager(final int mode) {
        this.mode = mode;
        score = 0;
        lines = 0;
        multiplier = 1;
        timer = new Timer();
        soundManger = new SoundManger();
        for (int row = 0; row < SIZE; row++) {
            fillRow(row);
        }
    }

    /**
     * Called by MainCanvas's thread every 200 ms. The Timer ends the game loop when time is up.
     */
    public void update() {
        timer.updateTimer();
        if (multiplier > 1 && System.currentTimeMillis() - lastLineTime > MULTIPLIER_TIME) {
            multiplier = 1;
        }
    }

    /**
     * A press on a cell twists its piece 45 degrees on; presses off the board are ignored.
     * @param x 
     * @param y 
     */
    public void pointerPressed(final int x, final int y) {
        if (timer.isTimeOut() || x < BOARD_X || y < BOARD_Y) {
            return;
        }
        int col = (x - BOARD_X) / CELL;
        int row = (y - BOARD_Y) / CELL;
        if (col >= SIZE || row >= SIZE) {
            return;
        }
        pieces[row][col] = (pieces[row][col] + 1) % ANGLES.length;
        if (isFlat(row)) {
            lineMade(row);
        }
    }

    /**
     * Counts a flat row as a line, then refills it.
     */
    private void lineMade(final int row) {
        long now = System.currentTimeMillis();
        if (now - lastLineTime <= MULTIPLIER_TIME) {
            multiplier = Math.min(multiplier + 1, MAX_MULTIPLIER);
        } else {
            multiplier = 1;
        }
        lastLineTime = now;
        lines++;
        score += LINE_SCORE * multiplier;
        if (mode == 1) {
            Timer.bonusTime += BONUS_SECONDS;
        }
        fillRow(row);
        soundManger.playSound("line");
        GeneralFunction.startViberation(100);
    }

    /**
     * Gives the row new random pieces, not all flat.
     */
    private void fillRow(final int row) {
        do {
            for (int col = 0; col < SIZE; col++) {
                pieces[row][col] = random.nextInt(ANGLES.length);
            }
        } while (isFlat(row));
    }

    private boolean isFlat(final int row) {
        for (int col = 0; col < SIZE; col++) {
            if (ANGLES[pieces[row][col]] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws the timer bar, the multiplier and the board.
     * @param g 
     */
    public void paint(final Graphics g) {
        timer.paint(g);
        g.setColor(0x000000);
        g.drawString("x" + multiplier, 13, 4, Graphics.TOP | Graphics.LEFT);
        // Half the length of a piece, and its projection on each axis at 45 degrees.
        int half = CELL / 2 - 6;
        int diagonal = half * 707 / 1000;
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                int x = BOARD_X + col * CELL;
                int y = BOARD_Y + row * CELL;
                g.setColor(0x808080);
                g.drawRect(x, y, CELL, CELL);
                int cx = x + CELL / 2;
                int cy = y + CELL / 2;
                int dx = half;
                int dy = 0;
                switch (ANGLES[pieces[row][col]]) {
                    case 45:
                        dx = diagonal;
                        dy = -diagonal;
                        break;
                    case 90:
                        dx = 0;
                        dy = half;
                        break;
                    case 135:
                        dx = diagonal;
                        dy = diagonal;
                        break;
                    default:
                        break;
                }
                g.setColor(0xffffff);
                for (int i = -1; i <= 1; i++) {
                    g.drawLine(cx - dx + i, cy - dy, cx + dx + i, cy + dy);
                    g.drawLine(cx - dx, cy - dy + i, cx + dx, cy + dy + i);
                }
            }
        }
    }
}
