/*
 * Runs the Asha build, where startApp sets IS_ASHA from the JAD, and checks that each screen is
 * left by its first command in place of an on-screen back button, ending with the like screen's
 * command closing the MIDlet.
 */
package com.syradex.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.syradex.Apps.Host;
import com.syradex.Apps.TwistMidlet;
import com.syradex.Game.LevelCanvas;
import com.syradex.Game.MainCanvas;
import com.syradex.Game.ScoreCanvas;
import com.syradex.app.GeneralInfo;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AshaTest {

    @Test
    public void ashaShowsFiveButtonsAndBackCommandsInPlaceOfBackButtons() throws Exception {
        Host.startToMenu(Host.ASHA_JAD);
        assertTrue(GeneralInfo.IS_ASHA);
        MainMenu menu = (MainMenu) TwistMidlet.mDisplay.getCurrent();
        Image screen = Image.createImage(240, 320);
        menu.paint(screen.getGraphics());
        int background = 0x203040;
        // The menu must show its button colour in row 4 at y 249 and plain background at (150,
        // 300).
        assertEquals(0x4090D0, Host.pixel(screen, 30, 4 * 50 + 39 + 10));
        assertEquals(background, Host.pixel(screen, 150, 300));

        Displayable[] screens = {new AboutOrHelp(AboutOrHelp.ABOUT), new AboutOrHelp(AboutOrHelp.HELP),
            new LevelCanvas()};
        for (int i = 0; i < screens.length; i++) {
            TwistMidlet.mDisplay.setCurrent(screens[i]);
            Host.waitFor(screens[i].getClass());
            if (screens[i] instanceof AboutOrHelp) {
                Image shown = Image.createImage(240, 320);
                ((AboutOrHelp) screens[i]).paint(shown.getGraphics());
                // The touch build takes back presses at (215, 295); on Asha that pixel must not
                // show the given colour.
                assertTrue(Host.pixel(shown, 215, 295) != 0xC03030);
            }
            Host.pressCommand(screens[i]);
            Host.waitFor(MainMenu.class);
        }
        TwistMidlet.mDisplay.setCurrent(new MainCanvas(0));
        Host.pressCommand(Host.waitFor(MainCanvas.class));
        Host.waitFor(MainMenu.class);
        // Each command goes one step: score screen to menu, menu to the like screen, whose command
        // ends the MIDlet, so the emulator's current MIDlet changes.
        TwistMidlet.mDisplay.setCurrent(new ScoreCanvas(1));
        Host.pressCommand(Host.waitFor(ScoreCanvas.class));
        Host.pressCommand(Host.waitFor(MainMenu.class));
        Host.pressCommand(Host.waitFor(FBLikeCanvas.class));
        Host.sleep(500);
        assertNotSame(TwistMidlet.mMidlet, MIDletBridge.getCurrentMIDlet());
    }
}
