package com.syradex.Apps;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.log.Logger;
import org.microemu.log.LoggerAppender;
import org.microemu.log.LoggingEvent;

/**
 * Starts TwistMidlet in the headless emulator, as the host does, and lets tests follow its
 * screens and the addresses that it hands to the platform.
 */
public class Host {

    public static final String TOUCH_JAD = "src/main/jad/Twist.jad";
    public static final String ASHA_JAD = "src/main/jad/TwistAsha.jad";
    private static final String REQUEST = "following URL: ";
    private static final Vector requests = new Vector();

    public static void start(final String jad) {
        Logger.addAppender(new LoggerAppender() {
            public void append(LoggingEvent event) {
                String message = event.getMessage();
                if (message != null && message.indexOf(REQUEST) >= 0) {
                    requests.addElement(message.substring(message.indexOf(REQUEST) + REQUEST.length()));
                }
            }
        });
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--rms", "memory",
            "--appclassloader", "system", "com.syradex.Apps.TwistMidlet", "--propertiesjad", jad});
        waitFor(com.syradex.utility.Splash.class, 5000);
    }

    /**
     * Starts the MIDlet and leaves the policy by its Back command, which shows the main menu.
     */
    public static void startToMenu(final String jad) throws Exception {
        start(jad);
        pressCommand(waitFor(javax.microedition.lcdui.Form.class, 5000));
        waitFor(com.syradex.general.MainMenu.class);
    }

    /**
     * Waits until the current screen is of the given class, and returns it.
     */
    public static Displayable waitFor(final Class screen, final long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Displayable current = TwistMidlet.mDisplay == null ? null : TwistMidlet.mDisplay.getCurrent();
            if (screen.isInstance(current)) {
                return current;
            }
            sleep(50);
        }
        throw new AssertionError("no " + screen.getName() + " on screen, but "
                + (TwistMidlet.mDisplay == null ? null : TwistMidlet.mDisplay.getCurrent()));
    }

    public static Displayable waitFor(final Class screen) {
        return waitFor(screen, 3000);
    }

    /**
     * Addresses handed to the platform so far, after the 200 ms that a button waits before it
     * fires.
     */
    public static Vector requests() {
        sleep(300);
        return requests;
    }

    /**
     * Presses the screen's first command, as its soft key would.
     */
    public static void pressCommand(final Displayable screen) throws Exception {
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        listener.setAccessible(true);
        commands.setAccessible(true);
        Command command = (Command) ((Vector) commands.invoke(screen)).elementAt(0);
        ((CommandListener) listener.invoke(screen)).commandAction(command, screen);
    }

    /**
     * Colour of one pixel of an image.
     */
    public static int pixel(final Image image, final int x, final int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    public static void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
        }
    }
}
