package com.syradex.app;

import com.syradex.Apps.TwistMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

public class GeneralFunction {

    /**
     * A "/" is prefixed, so paths resolve from the jar root. On IOException this returns null, and
     * callers get a null image.
     */
    public static Image createImage(final String path) {
        Image tempImage = null;
        try {
            tempImage = Image.createImage("/" + path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return tempImage;
    }

    /**
     * An interrupt ends the sleep early. It is logged and not rethrown.
     */
    public static void sleepThread(final int millisecond) {
        try {
            Thread.sleep(millisecond);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The duration is in milliseconds, as Display.vibrate expects.
     */
    public static void startViberation(final int duration) {
        Display.getDisplay(TwistMidlet.mMidlet).vibrate(duration);
    }

    /**
     * Scales an image to the given size.
     *
     * @param originalImage, the original image to be scaled
     * @param newWidth, the new width of the scaled image
     * @param newHeight, the new height of the scaled image
     * @return the new scaled image of Image type
     * @throws IllegalArgumentException if the width or height is not
     * greater than 0 or if the originalImage is null
     */
    public static Image scaleImage(Image originalImage, int newWidth, int newHeight) {
        /**
         * First check the arguments
         */
        if (newWidth <= 0 || newHeight <= 0 || originalImage == null) {
            throw new IllegalArgumentException("Invalid width or height or the given image is null!");
        }
        /**
         * Get the original dimensions
         */
        int originalWidth = originalImage.getWidth();
        int originalHeight = originalImage.getHeight();
        int[] originalImageRGBData = new int[originalWidth * originalHeight];
        /**
         * obtain the raw ARGB data from image
         */
        originalImage.getRGB(originalImageRGBData, 0, originalWidth, 0, 0, originalWidth, originalHeight);
        // This is nearest-neighbour scaling. Each target pixel copies one source pixel and no
        // colours are blended.
        /*
         * create the new truncated array, treat is as 2D, but is actually
         * 1D
         */
        int[] scaledImageRGBData = new int[newWidth * newHeight];
        /*
         * truncated scaling, this does not preserve all the original image's pixels, but
         * scales more efficiently than bilinear interpolation of averaging
         * algorithms; ideal for real-time use for example in animation.
         */
        for (int y = 0; y < newHeight; y++) {
            // Multiplying before dividing keeps the index below originalHeight. For a 100-row
            // image scaled to 50, row 10 reads source row 20.
            int tempRow = y * originalHeight / newHeight;
            for (int x = 0; x < newWidth; x++) {
                int tempCol = x * originalWidth / newWidth;
                scaledImageRGBData[(y * newWidth) + x] = originalImageRGBData[tempRow * originalWidth + tempCol];
            }
        }
        // processAlpha is true, so the alpha channel read by getRGB is kept.
        return Image.createRGBImage(scaledImageRGBData, newWidth, newHeight, true);
    }
}
