/*
 * Counts whole seconds since construction and shrinks a strip image in proportion to the time
 * left. Once the width drops below 1, it marks a timeout and clears MainCanvas.threadStatus.
 */
package com.syradex.utility;

import com.syradex.Game.LevelCanvas;
import com.syradex.Game.MainCanvas;
import com.syradex.app.GeneralFunction;
import com.syradex.app.GeneralInfo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * mtimer is used in Game to give the time limit to game
 * and it's image looks like timer bar of flash screen
 */
        
public class Timer {
    private long time;
    private long gameStartTime;
    private Image indicator;
    private int stripX, stripY;
    private long levelTime;
    /**
     * Extra seconds added to the limit; it is static and reset to zero by each new Timer.
     */
    public static float bonusTime;
    private boolean timeOut;
    int scaleWidth,strpWidth ;

    public Timer() {
        // Mode 0 gives 120 seconds, mode 1 gives 30.
        if(LevelCanvas.currentMode == 0)
            levelTime = 120;
        else if(LevelCanvas.currentMode == 1)
            levelTime = 30;
        bonusTime = 0;
        gameStartTime = System.currentTimeMillis() / 1000;
        indicator = GeneralFunction.createImage("maincanvas/loaderstrip.png");
        strpWidth = indicator.getWidth();
        // The strip starts drawn at half of its full width.
        indicator = GeneralFunction.scaleImage(indicator, indicator.getWidth() / 2, indicator.getHeight());
        stripX = 0;
        stripY = 37;
    }

    public void paint(Graphics g) {
        g.drawImage(indicator, stripX, stripY, 0);
    }

    public void updateTimer() {
        time = ((System.currentTimeMillis() / 1000) - gameStartTime);
        if(scaleWidth < GeneralInfo.SCREEN_WIDTH)
        scaleWidth = (int) (strpWidth * (levelTime - time + (int)bonusTime) / levelTime );
        else 
                scaleWidth = 239;
        if (scaleWidth >= 1) {
            // Each update scales the already scaled image, not the original.
            indicator = GeneralFunction.scaleImage(indicator, scaleWidth, indicator.getHeight());
        } else {
            // With zero or negative time left the width is below 1, which ends the timer.
            timeOut = true;
            MainCanvas.threadStatus = false;
        }
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setGameStartTime() {
        // Each call moves the start one second later, so one second less counts as elapsed.
        this.gameStartTime += 1;
    }
}
