/*
 * Checks the exit path: menu button 5 opens FBLikeCanvas, a press at y 220 hands
 * GeneralInfo.mFBLikeURL to the platform, and a press at y 290 ends the MIDlet, after which the
 * emulator's current MIDlet is another.
 */
package com.syradex.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.syradex.Apps.Host;
import com.syradex.Apps.TwistMidlet;
import com.syradex.app.GeneralInfo;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitOpensLikeScreenWhereLikeOpensPageAndCancelEnds() throws Exception {
        Host.startToMenu(Host.TOUCH_JAD);
        MainMenuTest.pressButton((MainMenu) TwistMidlet.mDisplay.getCurrent(), 5, 40);
        FBLikeCanvas like = (FBLikeCanvas) Host.waitFor(FBLikeCanvas.class);
        like.pointerPressed(120, 220);
        assertEquals(GeneralInfo.mFBLikeURL, Host.requests().lastElement());
        like.pointerPressed(120, 290);
        Host.sleep(500);
        assertNotSame(TwistMidlet.mMidlet, MIDletBridge.getCurrentMIDlet());
    }
}
