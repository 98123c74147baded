/*
 * Stand-in for the ad network, which is not rebuilt here. It hands out one blank, fully
 * transparent banner and the address that a click on it opens; it fetches and counts nothing.
 */
package adnetwork;

import javax.microedition.lcdui.Image;

public class AdService {

    /**
     * Banner size: the full layout width, low enough to clear the buttons at either edge.
     */
    public static final int BANNER_WIDTH = 240;
    public static final int BANNER_HEIGHT = 18;
    /**
     * The address that a click on the banner opens.
     */
    public static final String CLICK_URL = "http://ads.example/click";

    /**
     * Returns a blank banner; every pixel is transparent, so it hides nothing under it.
     */
    public Image getBanner() {
        return Image.createRGBImage(new int[BANNER_WIDTH * BANNER_HEIGHT], BANNER_WIDTH, BANNER_HEIGHT, true);
    }

    public String getClickUrl() {
        return CLICK_URL;
    }
}
