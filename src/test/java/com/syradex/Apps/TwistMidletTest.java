/*
 * Follows the touch build from the splash through the privacy Form to the main menu, then checks
 * where TwistMidlet places its banners and which presses hit them, counting the addresses that
 * Host collects.
 */
package com.syradex.Apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syradex.general.MainMenu;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class TwistMidletTest {

    @Test
    public void startShowsSplashThenPolicyWhoseBackShowsMenu() throws Exception {
        Host.start(Host.TOUCH_JAD);
        Form policy = (Form) Host.waitFor(Form.class, 5000);
        assertEquals("Privacy Policy", policy.getTitle());
        assertTrue(((StringItem) policy.get(0)).getText().indexOf("Privacy Policy") >= 0);
        Host.pressCommand(policy);
        Host.waitFor(MainMenu.class);

        // The menu shows the banner at its top edge only.
        TwistMidlet.mMidlet.adClicked(120, 300);
        // With no bottom banner registered, the press at y 300 was ignored, and y 20 lies below
        // the top banner; only y 5 falls inside it.
        TwistMidlet.mMidlet.adClicked(120, 20);
        assertEquals(0, Host.requests().size());
        TwistMidlet.mMidlet.adClicked(120, 5);
        assertEquals("http://ads.example/click", Host.requests().lastElement());

        final int[] area = new int[4];
        TwistMidlet.mMidlet.registerForDown(new TwistMidlet.Callback() {
            public void callRepaint(int x, int y, int width, int height) {
                area[0] = x;
                area[1] = y;
                area[2] = width;
                area[3] = height;
            }
        });
        // getAdY(false) puts the banner at SCREEN_HEIGHT minus its height, so y plus height must
        // equal the 320 that Host gives the device.
        assertEquals(320, area[1] + area[3]);
        assertEquals(240, area[2]);
        TwistMidlet.mMidlet.adClicked(120, 315);
        assertEquals(2, Host.requests().size());
        TwistMidlet.mMidlet.unregisterDown();
        // After unregisterDown the same press at y 315 adds no request.
        TwistMidlet.mMidlet.adClicked(120, 315);
        assertEquals(2, Host.requests().size());
    }
}
