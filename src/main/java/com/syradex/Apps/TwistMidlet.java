package com.syradex.Apps;

import adnetwork.AdService;
import com.syradex.app.GeneralInfo;
import com.syradex.general.MainMenu;
import com.syradex.utility.Splash;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the device starts. It holds the display, moves between the main screens and
 * places the ad banners on the screens that register for them.
 */
public class TwistMidlet extends MIDlet {

    /**
     * The running MIDlet.
     */
    public static TwistMidlet mMidlet;
    /**
     * Display of the running MIDlet.
     */
    public static Display mDisplay;
    /**
     * JAD attribute that marks the Asha build; absent, the touch build runs.
     */
    public static final String ASHA_ATTRIBUTE = "Asha-Build";
    /**
     * Banner and click address handed out by the ad network.
     */
    private Image mAdBanner;
    private String mAdURL;
    /**
     * Canvas showing the banner at its top edge, and the one showing it at its bottom edge.
     */
    private Callback mUpCallback;
    private Callback mDownCallback;

    /**
     * Constructor
     */
    public TwistMidlet() {
        mMidlet = this;
    }

    /**
     * Shows the splash on the first start; a resume keeps the current screen.
     */
    protected void startApp() {
        if (mDisplay != null) {
            return;
        }
        mDisplay = Display.getDisplay(this);
        GeneralInfo.IS_ASHA = "true".equals(getAppProperty(ASHA_ATTRIBUTE));
        AdService adService = new AdService();
        mAdBanner = adService.getBanner();
        mAdURL = adService.getClickUrl();
        mDisplay.setCurrent(new Splash());
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) {
    }

    /**
     * Shows a new main menu.
     */
    public void startMainMenu() {
        mDisplay.setCurrent(new MainMenu());
    }

    /**
     * Ends the MIDlet.
     */
    public void exitApp() {
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Shows the banner at the top edge of the given canvas.
     * @param callback 
     */
    public void registerForUP(final Callback callback) {
        mUpCallback = callback;
        callback.callRepaint(0, getAdY(true), mAdBanner.getWidth(), mAdBanner.getHeight());
    }

    /**
     * Shows the banner at the bottom edge of the given canvas.
     * @param callback 
     */
    public void registerForDown(final Callback callback) {
        mDownCallback = callback;
        callback.callRepaint(0, getAdY(false), mAdBanner.getWidth(), mAdBanner.getHeight());
    }

    /**
     * Removes the banner from the bottom edge.
     */
    public void unregisterDown() {
        mDownCallback = null;
    }

    /**
     * Draws the banners that are shown.
     * @param g 
     */
    public void paintAd(final Graphics g) {
        if (mUpCallback != null) {
            g.drawImage(mAdBanner, 0, getAdY(true), Graphics.TOP | Graphics.LEFT);
        }
        if (mDownCallback != null) {
            g.drawImage(mAdBanner, 0, getAdY(false), Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Hands the banner's address to the platform when the press lies inside a shown banner.
     * @param x 
     * @param y 
     */
    public void adClicked(final int x, final int y) {
        if ((mUpCallback != null && isInsideAd(x, y, getAdY(true)))
                || (mDownCallback != null && isInsideAd(x, y, getAdY(false)))) {
            try {
                platformRequest(mAdURL);
            } catch (ConnectionNotFoundException ex) {
            }
        }
    }

    /**
     * y of the banner at the top or the bottom edge of the layout.
     */
    private int getAdY(final boolean top) {
        return top ? 0 : GeneralInfo.SCREEN_HEIGHT - mAdBanner.getHeight();
    }

    private boolean isInsideAd(final int x, final int y, final int adY) {
        return x >= 0 && x < mAdBanner.getWidth() && y >= adY && y < adY + mAdBanner.getHeight();
    }

    /**
     * Screens that show a banner implement this, so that the banner's area can be repainted.
     */
    public interface Callback {

        /**
         * Repaints the given area.
         * @param xcordi x of the area
         * @param ycordi y of the area
         * @param width width of the area
         * @param height height of the area
         */
        public void callRepaint(int xcordi, int ycordi, int width, int height);
    }
}
