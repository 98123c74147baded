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

/**
 * MainCanvas Screen.
 */
public class MainCanvas extends Canvas implements TwistMidlet.Callback, Button.ButtonCallback {

    /**
     * Background image.
     */
    private final Image bg;
    /**
     * Strip Image.
     */
    private final Image upperStrip;
    /** 
     * Line Image.
     */
    private final Image lineImg;
    /**
     * MultiplierImg Image.
     */
    private final Image multiplierImg;
    /**
     * Score.
     */
    private final Image scorImage;
    /**
     * Back button.
     */
    private final Button back;
    /**
     * LineManager instance.
     */
    private LineManager manager;    
    /**
     * Font for drawing.
     */
    private Font font;
    /**
     * Thread status.
     */
    public static boolean threadStatus;

    /**
     * Constructor.
     * @param mode 
     */
    public MainCanvas(final int mode) {
        // Full-screen mode is set first so that getHeight() below gives the full-screen height
        // used to place the back button 40 px above the bottom.
        this.setFullScreenMode(true);
        bg = GeneralFunction.createImage("general/bg.png");
        upperStrip = GeneralFunction.createImage("maincanvas/upperstrip.png");
        lineImg = GeneralFunction.createImage("maincanvas/line.png");
        scorImage = GeneralFunction.createImage("maincanvas/score.png");
        multiplierImg = GeneralFunction.createImage("maincanvas/multiplier.png");
        // Touch builds get an on-screen back button. On Asha, back stays null and a BACK command
        // routes to buttonClicked(0) instead.
        if (!GeneralInfo.IS_ASHA) {
            back = new Button(GeneralFunction.createImage("general/backun.png"),
                    GeneralFunction.createImage("general/backp.png"), 200, this.getHeight() - 40, 0, this);
        } else {
            back = null;
        this.addCommand(new Command("back", Command.BACK, 0));
        this.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                buttonClicked(0);
            }
        });
        }
        manager = new LineManager(mode);
        // threadStatus is static and must be true before the thread starts, or the loop exits at
        // once and the score screen is shown.
        threadStatus = true;
        gameThread();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /**
     * Called by device when midlet show notify is called
     */
    protected void showNotify() {
        // register canvas for key UP while showNotify method called
        TwistMidlet.mMidlet.registerForUP(this);
        // unregister key Down Listener
        TwistMidlet.mMidlet.unregisterDown();
    }

    /**
     * Clearing the flag ends the game loop after its current sleep. That thread then shows the
     * score screen only if this canvas is still the current screen.
     */
    protected void hideNotify() {
        threadStatus = false;
    }

    /**
     * Draw game screen.
     * @param g 
     */
    protected void paint(final Graphics g) {
        // Draw order matters: background, top strip, labels, game, then the ad last so it sits on
        // top.
        g.setFont(font);
        g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(upperStrip, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.drawImage(multiplierImg, 5, 21, Graphics.TOP | Graphics.LEFT);        
        g.drawImage(scorImage, 100, 24, Graphics.TOP | Graphics.LEFT);
        g.drawString(LineManager.score + "", 108, 4, Graphics.TOP | Graphics.LEFT);

        g.drawImage(lineImg, 153, 22, Graphics.TOP | Graphics.LEFT);
        g.drawString(LineManager.lines + "", 165, 4, Graphics.TOP | Graphics.LEFT);
        // back is null on Asha, so every use of it needs this guard.
        if (!GeneralInfo.IS_ASHA) {
            back.paint(g);
        }
        manager.paint(g);
        TwistMidlet.mMidlet.paintAd(g);
    }

    /**
     * Passes the pointer press to the game, the back button and the ad.
     * @param x 
     * @param y 
     */
    protected void pointerPressed(final int x, final int y) {
        // Presses reach the game through the manager's pointerPressed handler.
        manager.pointerPressed(x, y);
        if (!GeneralInfo.IS_ASHA) {
            back.pointerPressed(x, y);
        }        
        TwistMidlet.mMidlet.adClicked(x, y);
    }

    /**
     * Perform action when button clicked.
     * @param buttonId 
     */
    public void buttonClicked(final int buttonId) {
        // Id 0 comes from both the back button and the Asha BACK command.
        switch (buttonId) {
            case 0:
                TwistMidlet.mMidlet.startMainMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing; the game thread repaints the screen.
     * @param xcordi
     * @param ycordi
     * @param width
     * @param height 
     */
    public void callRepaint(final int xcordi, final int ycordi, final int width, final int height) {
    }

    /**
     * Thread running for the events.
     */
    private void gameThread() {
        // Each pass updates, repaints, then sleeps 200 ms, about five frames per second. The loop
        // runs until threadStatus is false.
        new Thread(new Runnable() {

            public void run() {
                while (threadStatus) {
                    manager.update();
                    repaint();                    
                    GeneralFunction.sleepThread(200);
                }
                // This runs on the game thread once the loop has ended. After Back another screen
                // is current, and it stays.
                if (TwistMidlet.mDisplay.getCurrent() == MainCanvas.this) {
                    TwistMidlet.mDisplay.setCurrent(new ScoreCanvas(1));
                }
            }
        }).start();
    }
}
