package com.syradex.Game;

import com.syradex.Apps.TwistMidlet;
import com.syradex.app.GeneralFunction;
import com.syradex.app.GeneralInfo;
import com.syradex.utility.Button;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * ScoreCanvas display score at end and option to return home.
 */

public class ScoreCanvas extends Canvas implements Button.ButtonCallback, TwistMidlet.Callback {

    /**
     * Best score obtained.
     */
    private int bestScore;
    /**
     * Scores.
     */
    private final int score;
    /**
     * Record store.
     */
    private RecordStore recordStore;
    /**
     * Try again Button.
     */
    private final Button tryAgain;
    /**
     * Home Button.
     */
    private final Button home;
    /**
     * Image Background.
     */
    private final Image bg;

    /**
     * Constructor.
     */
    public ScoreCanvas(final int val) {
        setFullScreenMode(true);
        // The score is taken once, when the game ends, and is compared with the stored best.
        score = LineManager.score;
        // The store must be open before setRecord, which reads and writes it. If it could not be
        // opened there is no best score to read or keep; else it is closed once the best is kept.
        openRecordStore();
        if (recordStore != null) {
            setRecord();
            try {
                recordStore.closeRecordStore();
            } catch (RecordStoreException ex) {
            }
        }
        bg = GeneralFunction.createImage("scorecanvas/gameover.png");
        tryAgain = new Button(GeneralFunction.createImage("scorecanvas/try.png"),
                GeneralFunction.createImage("scorecanvas/try_press.png"), 12, 260, 0, this);
        // On Asha there is no home button. Try again moves to x 72, and a BACK command maps to id
        // 1, the main menu.
        if (!GeneralInfo.IS_ASHA) {
            home = new Button(GeneralFunction.createImage("scorecanvas/home.png"),
                    GeneralFunction.createImage("scorecanvas/home_press.png"), 132, 260, 1, this);
        } else {
            home = null;
            tryAgain.SetCordinate(72, 260);

        this.addCommand(new Command("back", Command.BACK, 0));
        this.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                buttonClicked(1);
            }
        });
        }
    }

    /**
     * Called by device when midlet show notify is called
     */
    protected void showNotify() {
        /**
         * register canvas for key UP while showNotify method called.
         */
        TwistMidlet.mMidlet.registerForUP(this);
        /**
         * register canvas for key DOWN while showNotify method called.
         */
        TwistMidlet.mMidlet.registerForDown(this);
    }

    /**
     * Opens Record Store.
     */
    private void openRecordStore() {
        // This opens or creates the "Line" store. recordStore stays null if opening fails, because
        // the exception is swallowed.
        try {
            recordStore =
                    RecordStore.openRecordStore("Line", true);
            // bestScore still holds its default 0 here, so each seeded record holds "0".
            String str = String.valueOf(bestScore);
            byte[] b = str.getBytes();
            // Three records are added only to an empty store. In a new RMS store their ids are 1,
            // 2 and 3, one per mode.
            if (recordStore.getNumRecords() <= 0) {
                recordStore.addRecord(b, 0, b.length);
                recordStore.addRecord(b, 0, b.length);
                recordStore.addRecord(b, 0, b.length);
            }
        } catch (RecordStoreException ex) {
        }
    }

    /**
     * Loads the best score for the current mode, then overwrites it only when the new score is
     * strictly higher. An equal score leaves the record untouched, and the best shown changes
     * only once the new one is saved.
     */
    private void setRecord() {
        getRecord();
        if (score > bestScore) {
            String str = String.valueOf(score);
            byte[] b = str.getBytes();
            try {
                // The record id is mode plus one, so mode 0 uses record 1.
                recordStore.setRecord(LevelCanvas.currentMode + 1, b, 0, b.length);
                bestScore = score;
                System.out.println("bestScore  " + bestScore);
            } catch (InvalidRecordIDException ex) {
            } catch (RecordStoreException ex) {
            }
        }
    }

    /**
     * The record holds the score as decimal text. If reading fails, bestScore keeps its previous
     * value.
     */
    private void getRecord() {
        try {
            byte[] b = recordStore.getRecord(LevelCanvas.currentMode + 1);
            String str = new String(b);
            bestScore = Integer.parseInt(str);
        } catch (InvalidRecordIDException ex) {
        } catch (RecordStoreException ex) {
        }
    }

    /**
     * f draws both scores and measures them for centring.
     */
    Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    Font sf = Font.getFont(0, 0, 8);

    /**
     * Draw score screen.
     * @param g 
     */
    public void paint(final Graphics g) {
        g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
        tryAgain.paint(g);
        if (!GeneralInfo.IS_ASHA) {
            home.paint(g);
        }
        g.setFont(f);
        g.setColor(0xffffff);
        // The text is centred on x 120, half of the 240 px layout. A text 30 px wide starts at x
        // 105.
        g.drawString("" + LineManager.score, 120 - f.stringWidth("" + LineManager.score) / 2, 180, Graphics.TOP | Graphics.LEFT);
        g.drawString("" + bestScore, 120 - f.stringWidth("" + bestScore) / 2, 240, Graphics.TOP | Graphics.LEFT);
        TwistMidlet.mMidlet.paintAd(g);

    }

    /**
     * Passes the pointer press to the buttons and the ad.
     * @param x 
     * @param y 
     */
    protected void pointerPressed(final int x, final int y) {
        tryAgain.pointerPressed(x, y);
        if (!GeneralInfo.IS_ASHA) {
            home.pointerPressed(x, y);
        }
        TwistMidlet.mMidlet.adClicked(x, y);
    }
    /**
     * Perform actions when any button pressed.
     * @param buttonId 
     */
    public void buttonClicked(final int buttonId) {
        // Id 0 restarts the game in the same mode. Id 1 comes from home or the Asha BACK command
        // and goes to the main menu.
        switch (buttonId) {
            case 0:
                TwistMidlet.mDisplay.setCurrent(new MainCanvas(LevelCanvas.currentMode));
                break;
            case 1:
                TwistMidlet.mMidlet.startMainMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Update screen.
     * @param xcordi
     * @param ycordi
     * @param width
     * @param height 
     */
    public void callRepaint(final int xcordi, final int ycordi, final int width, final int height) {
        repaint();
    }
}
