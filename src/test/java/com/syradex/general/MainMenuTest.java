/*
 * Checks the menu's buttons from one running host; showMenu gives each test a new MainMenu, and
 * pressButton turns a button index into a press point.
 */
package com.syradex.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syradex.Apps.Host;
import com.syradex.Apps.TwistMidlet;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    private MainMenu menu;

    @BeforeClass
    public static void startHost() throws Exception {
        Host.startToMenu(Host.TOUCH_JAD);
    }

    @Before
    public void showMenu() {
        TwistMidlet.mMidlet.startMainMenu();
        menu = (MainMenu) Host.waitFor(MainMenu.class);
    }

    /**
     * Presses the menu button with the given index, in the zigzag that MainMenu lays out.
     */
    static void pressButton(final MainMenu menu, final int index, final int margin) {
        // Even buttons sit at x 20 and odd ones 77 px further right; the press is 60 px in and 17
        // px below index × margin + 39, so index 1 with margin 40 gives (157, 96).
        menu.pointerPressed(20 + (index % 2) * 77 + 60, index * margin + 39 + 17);
    }

    @Test
    public void aboutShowsJadPropertiesScrollsAndBackReturns() {
        pressButton(menu, 1, 40);
        AboutOrHelp about = (AboutOrHelp) Host.waitFor(AboutOrHelp.class);
        // The about screen is expected to show the name, vendor and version from the touch JAD.
        assertEquals("Twist", AboutOrHelp.mGetMidletName);
        assertEquals("SyraDex", AboutOrHelp.mGetMidletVendor);
        assertEquals("1.0.0", AboutOrHelp.mGetMidletVersion);
        Image before = Image.createImage(240, 320);
        about.paint(before.getGraphics());
        // Dragging from y 200 to 150 must change what is painted; (215, 295) then hits the back
        // button.
        about.pointerPressed(120, 200);
        about.pointerDragged(120, 150);
        Image after = Image.createImage(240, 320);
        about.paint(after.getGraphics());
        int[] a = new int[240 * 320];
        int[] b = new int[240 * 320];
        before.getRGB(a, 0, 240, 0, 0, 240, 320);
        after.getRGB(b, 0, 240, 0, 0, 240, 320);
        assertFalse(java.util.Arrays.equals(a, b));
        about.pointerPressed(215, 295);
        Host.waitFor(MainMenu.class);
    }

    @Test
    public void helpShowsItsImageAndBackReturns() {
        pressButton(menu, 4, 40);
        AboutOrHelp help = (AboutOrHelp) Host.waitFor(AboutOrHelp.class);
        Image screen = Image.createImage(240, 320);
        help.paint(screen.getGraphics());
        assertEquals(0x405060, Host.pixel(screen, 10, 100));
        help.pointerPressed(215, 295);
        Host.waitFor(MainMenu.class);
    }

    @Test
    public void privacyShowsPolicyAndBackReturns() throws Exception {
        pressButton(menu, 2, 40);
        // Button 2 shows the privacy Form, whose first command returns to the menu.
        Host.pressCommand(Host.waitFor(Form.class));
        Host.waitFor(MainMenu.class);
    }

    @Test
    public void moreHandsStoreAddressToPlatform() {
        // Button 3 hands the store address to the platform; requests() waits for the button to
        // fire before the list is read.
        pressButton(menu, 3, 40);
        assertEquals("http://store.example/publisher/Sample", Host.requests().lastElement());
    }
}
