package com.syradex.utility;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class of type of button which is through to use for Button
 */
public class Button {
    //mImagePressed==null represent that button's image will be same during press

    private Image mImagePressed;
    private Image mImageUnpressed;
    private Image mCurrentImage;
    private final int mButtonId;
    private final ButtonCallback mCallBack;
    private int mButtonXCordi;
    private int mButtonYCordi;

    public int getmButtonId() {
        return mButtonId;
    }

    /**
     * With this constructor there is no pressed image, so a press is shown by moving the button
     * up 2 pixels.
     */
    public Button(Image unpressImage, int xCordi, int ycordi, int buttonId, ButtonCallback callback) {
        mImageUnpressed = unpressImage;
        mButtonXCordi = xCordi;
        mButtonYCordi = ycordi;
        mButtonId = buttonId;
        mCallBack = callback;
        mCurrentImage = unpressImage;
    }

    public Button(Image unpressImage, Image pressImage, int xCordi, int ycordi, int buttonId, ButtonCallback callback) {
        mImageUnpressed = unpressImage;
        mImagePressed = pressImage;
        mButtonXCordi = xCordi;
        mButtonYCordi = ycordi;
        mButtonId = buttonId;
        mCallBack = callback;
        mCurrentImage = unpressImage;
    }

    /**
     *Function is called when pointer is pressed ant it had performd Defined Function,calling Function of CallBack Class
     * @param xCordi gives xCordinate of pressed point
     * @param yCordi gives yCordinate of pressed point
     * @return if button is clicked then return true;otherwise false;
     */
    public boolean pointerPressed(int xCordi, int yCordi) {
        // The test uses strict bounds, so a press exactly on an edge pixel misses.
        if ((xCordi > mButtonXCordi && xCordi < (mButtonXCordi + mCurrentImage.getWidth()))
                && (yCordi > mButtonYCordi && yCordi < (mButtonYCordi + mCurrentImage.getHeight()))) {                      //if the press is in bounds of image
            if (mImagePressed == null) {
                // Lifting the button 2 pixels stands in for a pressed image. It is undone after
                // the delay, so the button returns to its stored y.
                synchronized (this) {
                    mButtonYCordi = mButtonYCordi - 2;
                }
            } else {
                mCurrentImage = mImagePressed;
            }
            // The repaint width has 5 extra pixels of slack.
            mCallBack.callRepaint(mButtonXCordi, mButtonYCordi, mCurrentImage.getWidth() + 5, mCurrentImage.getHeight());
             // Feedback is shown first, and the click fires 200 ms later on its own thread, so the
             // caller's buttonClicked runs off the UI thread.
             Thread thread = new Thread(new Runnable() {

                public void run() {
                    try {
                        Thread.sleep(200);
                        if (mImagePressed == null) {
                            // This undoes the 2-pixel lift. A second press inside the delay would
                            // add a further lift before the first is restored.
                            synchronized (Button.this) {
                                mButtonYCordi = mButtonYCordi + 2;
                            }
                        } else {
                            mCurrentImage = mImageUnpressed;
                        }
                        mCallBack.callRepaint(mButtonXCordi, mButtonYCordi, mCurrentImage.getWidth() + 5, mCurrentImage.getHeight());
                         mCallBack.buttonClicked(mButtonId);
                    } catch (InterruptedException ex) {
                    }
                }
            });
            thread.start();
          
            return true;
        } else {
            return false;
        }
    }

    /**
     * Function used to paint the button
     * @param g the Graphics objects to paint the Button
     */
    public void paint(Graphics g) {
        g.drawImage(mCurrentImage, mButtonXCordi, mButtonYCordi, 0);
    }

    /**
     * This function is useful to set MCordinate of the button
     * @param aXCordi x coordinate of Button
     * @param aYCordi y coordinate of Button
     */
    public void SetCordinate(int aXCordi, int aYCordi) {
        mButtonXCordi = aXCordi;
        mButtonYCordi = aYCordi;
    }

    /**
     * Both images are replaced, so after the delayed restore the button shows the new image.
     */
    public void setImage(Image image) {
        mCurrentImage = image;
        mImageUnpressed = image;
    }

    /**
     * Size comes from the unpressed image, so it can differ from what is shown while the pressed
     * image is displayed.
     */
    public int getWidth() {
        return mImageUnpressed.getWidth();
    }

    public int getHeight() {
        return mImageUnpressed.getHeight();
    }

    public int getX() {
        return mButtonXCordi;
    }

    public int getY() {
        return mButtonYCordi;
    }

   public void setmCurrentImage(Image mCurrentImage) {
        this.mCurrentImage = mCurrentImage;
    }
  

    /**
     * This is the Callback class of Button Class which is used to 
     * implement the functionality of the button
     */
    public interface ButtonCallback {

        /**
         * This function is called to Repaint the Button if there is any
         * alteration in button .
         * 
         * @param xcordi xcordinate of Button
         * @param ycordi ycordinate of Button
         * @param width Width of Button
         * @param height Height of Button
         */
        public void callRepaint(int xcordi, int ycordi, int width, int height);

        /**
         * This function is called when Button is pressed
         * @param buttonId This represents which button is Pressed
         */
        public void buttonClicked(int  buttonId);
    }
}
