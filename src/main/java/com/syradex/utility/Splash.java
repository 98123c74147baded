package com.syradex.utility;

import com.syradex.app.GeneralFunction;
import com.syradex.general.PrivacyPolicyForm;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Splash Screen which is displayed first, at the start of the application
 */
public class Splash extends Canvas {

    /**
     *
     * This is constructor of Splash Screen
     */
    public Splash() {
        this.setFullScreenMode(true);
    }

    protected void showNotify() {
        // A worker thread waits 3 seconds, so showNotify returns and the splash gets drawn first.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                GeneralFunction.sleepThread(3000);
                 // The constructor puts the privacy form on screen, so this line moves away from
                 // the splash.
                 new PrivacyPolicyForm();
            }
        });
        thread.start();

       

    }

    protected void hideNotify() {
        Runtime.getRuntime().gc();
    }

    /**
     * Draws the Logo on the screen.
     *
     * @param g the Graphics object to be used for painting
     */
    protected void paint(Graphics g) {
        // The image is loaded again on every repaint.
        g.drawImage(GeneralFunction.createImage("general/splash.png"), 0, 0, 0);
    }
}
