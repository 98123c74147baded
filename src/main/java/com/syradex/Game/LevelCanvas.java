package com.syradex.Game;

import com.syradex.Apps.TwistMidlet;
import com.syradex.app.GeneralFunction;
import com.syradex.app.GeneralInfo;
import com.syradex.utility.Button;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * LevelCanvas Screen, where the game mode is chosen.
 */
public class LevelCanvas extends Canvas implements TwistMidlet.Callback, Button.ButtonCallback {

    /**
     * Mode of the game being played: 0 gives 120 s, 1 gives 30 s and earns bonus time.
     */
    public static int currentMode;
    /**
     * Image names of the mode buttons, in mode order.
     */
    private final String[] modeString = {"classic", "bonus"};
    /**
     * Mode buttons.
     */
    private final Button[] modeButtons;
    /**
     * Background image.
     */
    private final Image bg;
    /**
     * Back button.
     */
    private final Button back;
    /**
     * Id of the back button; the mode buttons take the ids of their modes.
     */
    private static final int BACK = 2;

    /**
     * Constructor.
     */
    public LevelCanvas() {
        this.setFullScreenMode(true);
        bg = GeneralFunction.createImage("general/bg.png");
        modeButtons = new Button[modeString.length];
        for (int i = 0; i < modeString.length; i++) {
            modeButtons[i] = new Button(GeneralFunction.createImage("levelcanvas/" + modeString[i] + ".png"),
                    60, 110 + i * 60, i, this);
        }
        // Touch builds get an on-screen back button. On Asha, back stays null and a BACK command
        // routes to buttonClicked(BACK) instead.
        if (!GeneralInfo.IS_ASHA) {
            back = new Button(GeneralFunction.createImage("general/backun.png"),
                    GeneralFunction.createImage("general/backp.png"), 200, this.getHeight() - 40, BACK, this);
        } else {
            back = null;
            this.addCommand(new Command("back", Command.BACK, 0));
            this.setCommandListener(new CommandListener() {
                public void commandAction(Command c, Displayable d) {
                    buttonClicked(BACK);
                }
            });
        }
    }

    /**
     * Called by device when midlet show notify is called
     */
    protected void showNotify() {
        TwistMidlet.mMidlet.registerForUP(this);
        TwistMidlet.mMidlet.unregisterDown();
    }

    /**
     * Draw mode screen.
     * @param g 
     */
    protected void paint(final Graphics g) {
        g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < modeButtons.length; i++) {
            modeButtons[i].paint(g);
        }
        if (!GeneralInfo.IS_ASHA) {
            back.paint(g);
        }
        TwistMidlet.mMidlet.paintAd(g);
    }

    /**
     * Passes the pointer press to the buttons and the ad.
     * @param x 
     * @param y 
     */
    protected void pointerPressed(final int x, final int y) {
        for (int i = 0; i < modeButtons.length; i++) {
            modeButtons[i].pointerPressed(x, y);
        }
        if (!GeneralInfo.IS_ASHA) {
            back.pointerPressed(x, y);
        }
        TwistMidlet.mMidlet.adClicked(x, y);
    }

    /**
     * Starts the game in the chosen mode, or returns to the main menu.
     * @param buttonId 
     */
    public void buttonClicked(final int buttonId) {
        if (buttonId == BACK) {
            TwistMidlet.mMidlet.startMainMenu();
        } else {
            currentMode = buttonId;
            TwistMidlet.mDisplay.setCurrent(new MainCanvas(currentMode));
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
