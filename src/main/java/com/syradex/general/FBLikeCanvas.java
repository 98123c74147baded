/*
 * Shows a full-screen banner with a like button that asks the platform to open a fixed page, and a
 * cancel control that exits the application. When GeneralInfo.IS_ASHA is set, no cancel button is
 * built and a back command calls buttonClicked(CANCEL_BUTTON) instead, so each use of
 * mCancelButton sits behind the same flag check. Each paint and each pointer press is also passed
 * to the midlet's ad handling.
 */
package com.syradex.general;

import com.syradex.Apps.TwistMidlet;
import com.syradex.app.GeneralFunction;
import com.syradex.app.GeneralInfo;
import com.syradex.utility.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FBLikeCanvas extends Canvas implements Button.ButtonCallback, TwistMidlet.Callback {

    private final Image mImage;
    private final Button mLikeButton;
    private final Button mCancelButton;
    private final int LIKE_BUTTON = 1;
    private final int CANCEL_BUTTON = 2;

    /**
     * Constructor
     */
    public FBLikeCanvas() {
        setFullScreenMode(true);
        mImage = GeneralFunction.createImage("fbimage/banner.png");
        mLikeButton = new Button(
                GeneralFunction.createImage("fbimage/like.png"),
                10,
                10,
                LIKE_BUTTON,
                this);
        if (!GeneralInfo.IS_ASHA) {
            mCancelButton = new Button(
                    GeneralFunction.createImage("fbimage/exit.png"),
                    10,
                    365,
                    CANCEL_BUTTON,
                    this);
            // The starting coordinates are replaced here: the button is centred horizontally with
            // its bottom 10 px above the screen edge.
            mCancelButton.SetCordinate((getWidth() - mCancelButton.getWidth()) / 2, getHeight() - mCancelButton.getHeight() - 10);
        } else {
            mCancelButton = null;
            this.addCommand(new Command("back", Command.BACK, 0));
            this.setCommandListener(new CommandListener() {

                public void commandAction(Command c, Displayable d) {
                    buttonClicked(CANCEL_BUTTON);
                }
            });

        }
        // Centres the like button and puts its bottom 10 px above y=250; a 40 px tall image, for
        // example, lands at y=200.
        mLikeButton.SetCordinate((getWidth() - mLikeButton.getWidth()) / 2, 250 - mLikeButton.getHeight() - 10);
    }

    /**
     * Called by device when midlet show notify is called
     */
    protected void showNotify() {
        // Drops any key-down listener left by the last screen, so only key-up events reach this
        // canvas.
        TwistMidlet.mMidlet.unregisterDown();
        // register canvas for key UP while showNotify method called
        TwistMidlet.mMidlet.registerForUP(this);
    }

    protected void paint(final Graphics g) {
        g.drawImage(mImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        mLikeButton.paint(g);
        if (!GeneralInfo.IS_ASHA) {
            mCancelButton.paint(g);
        }
        TwistMidlet.mMidlet.paintAd(g);
    }

    protected void pointerPressed(final int x, final int y) {
        if (!GeneralInfo.IS_ASHA) {
            mCancelButton.pointerPressed(x, y);
        }
        mLikeButton.pointerPressed(x, y);
        TwistMidlet.mMidlet.adClicked(x, y);
    }

    public void buttonClicked(final int iD) {
        switch (iD) {
            /*
             * to open FB website.
             */
            case LIKE_BUTTON:
                // If no handler accepts the request, the exception is ignored and the screen stays
                // as it is.
                try {
                    TwistMidlet.mMidlet.platformRequest(GeneralInfo.mFBLikeURL);
                } catch (ConnectionNotFoundException ex) {
                }
                break;
            case CANCEL_BUTTON:
                // Cancel ends the whole application rather than returning to the main menu.
                TwistMidlet.mMidlet.exitApp();
                break;
        }
    }

    /**
     * *
     * Overide function of interface Callback in MidLet class
     *
     * @param xcordi
     * @param ycordi
     * @param width
     * @param height
     */
    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        // Unlike the full-canvas repaints on other screens, only the rectangle the midlet asks for
        // is redrawn.
        repaint(xcordi, ycordi, width, height);
    }
}
