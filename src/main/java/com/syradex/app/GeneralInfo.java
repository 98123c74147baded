/*
 * Holds fixed screen size and link constants, plus the IS_ASHA flag that screens check to use a
 * back command instead of touch buttons.
 */
package com.syradex.app;

public class GeneralInfo {
    
    public static final int SCREEN_WIDTH = 240;
    public static final int SCREEN_HEIGHT = 320;
    public static final String mFBLikeURL = "https://www.facebook.com/pages/SamplePage/100000000000001";
    public static final String mMOREAPPS = "http://store.ovi.com/publisher/SamplePublisher";
    public static boolean IS_ASHA;
}
