package com.syradex.general;

import com.syradex.Apps.TwistMidlet;
import com.syradex.app.GeneralFunction;
import com.syradex.app.GeneralInfo;
import com.syradex.utility.Button;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * AboutOrHelp.java class. This class provides the information: * About * Help
 * <p>
 */
public class AboutOrHelp extends Canvas implements Button.ButtonCallback {

    /*
     * Common String variable to used in various position or drawString()
     * Function.
     */
    private final String mSupportString = "support@studio.example";
    private final String mComURL = "www.studio.example";
    private final String mCopyRightStr = " \u00A92013 Sample Studio";
    String about = "This software is provided without warranty of any kind.Sample Studio will not be liable for any con-sequential or incidental damages related to your use of this software.All use of this software is sub-ject to the terms and conditions at studio.example.";
    private final String mVersion = "Version ";
    /*
     * String array to used to draw name of Director, Executive Producer,
     * Programmers etc ...
     */
    private final String[] mAbout = {
        "Developed And Published By",
        "Director",
        "Alex Morgan",
        "Executive Producer",
        "Jamie Lee",
        "Programmer",
        "Sam Carter",
        "Robin Hale",
        "Graphic Designer",
        "Casey Reed",
        "QA",
        "Jordan Blake",
        "Taylor Quinn"
    };
    /*
     * Various Image Object to load Background, Company Logo
     * Image etc..
     */
    private Image mBackgroundImage;
    private Image mHelp;
    private Image mCompanyLogoImage = null;
    Button mExitButton = null;
    private final int mSelectHelpORAbout;
    /*
     * Static Data Info use in Whole AboutOrHelp Class
     */
    public static int ABOUT = 1;
    public static int HELP = 2;
    /**
     * This is the scroll offset added to every y from percentToY. 0 is unscrolled, and negative values
     * move content up.
     */
    private int mScrollY;
    /**
     * The offset may stay only below this value when positive.
     */
    private final int START_Y_CORDI = 10;
    /**
     * This is the total content height, set in showNotify once the text has been wrapped.
     */
    private int END_Y_CORDI;
    /**
     * Holds the last pointer y, used to turn drags into deltas.
     */
    private int mLastPointerY;
    /**
     * Wrapped lines of the about text
     */
    String[] mAboutLines = null;
    /*
     * Fonts to display Midlet Information
     */
    Font smallFont = Font.getFont(
            Font.FACE_PROPORTIONAL,
            Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    Font medFont = Font.getFont(
            Font.FACE_PROPORTIONAL,
            Font.STYLE_PLAIN,
            Font.SIZE_MEDIUM);
    /**
     * These are filled from application properties in the constructor. getAppProperty gives null
     * for a missing attribute.
     */
    public static String mGetMidletName = null;
    public static String mGetMidletVendor = null;
    public static String mGetMidletVersion = null;
    /*
     * Various Key value define here with its Id.
     */
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -7;
    TwistMidlet midlet;

    /**
     * Constructor
     */
    public AboutOrHelp(final int aSelectHelpORAbout) {
        midlet = TwistMidlet.mMidlet;
        setFullScreenMode(true);
        mGetMidletName = midlet.getAppProperty("MIDlet-Name");
        mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
        mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
        mSelectHelpORAbout = aSelectHelpORAbout;
    }

    /**
     * Images are loaded on every show and dropped in hideNotify, so they are held only while
     * visible.
     */
    protected void showNotify() {
        mCompanyLogoImage = GeneralFunction.createImage("general/appicon.png");
        /*
         * Back button on touch devices, back command otherwise
         */
        if (!GeneralInfo.IS_ASHA) {
            // Both button states use the same image. The button is made at 0,0 because its size is
            // needed to place it.
            mExitButton = new Button(
                    GeneralFunction.createImage("general/backun.png"),
                    GeneralFunction.createImage("general/backun.png"),
                    0,
                    0,
                    1,
                    this);
            // This places the button 5 px in from the bottom-right. A 40 px button on a 240 px
            // width gets x 195.
            mExitButton.SetCordinate(getWidth() - (mExitButton.getWidth() + 5), getHeight()
                    - (mExitButton.getHeight() + 5));
        } else{
            // On Asha, BACK maps to id 1, the main menu.
            this.addCommand(new Command("Back", Command.BACK, 0));
            this.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                buttonClicked(1);

        }
    });
        }

        mHelp = GeneralFunction.createImage("general/help.png");
        mBackgroundImage = GeneralFunction.createImage("general/bg.png");
        // Wrapping uses the width minus 60 px, 30 px per side. It must run before END_Y_CORDI,
        // which uses the line count.
        mAboutLines = wrapString(about, smallFont, getWidth() - 60);
        // Content bottom is 130% of the height, plus the wrapped lines, plus 156. Height 320 with
        // 5 lines of 15 px gives 416 + 75 + 156 = 647.
        END_Y_CORDI = (getHeight() * 130 / 100) + (mAboutLines.length * smallFont.getHeight() + 156);

    }

    protected void hideNotify() {
        mCompanyLogoImage = null;
        mBackgroundImage = null;
        mHelp = null;
        mExitButton = null;
    }

    /**
     * Method gives the Y Cordinate for a percentage of the screen height.
     *
     * @param aPercent as int.
     * @return Y Cordinate as an int.
     */
    private int percentToY(int aPercent) {
        // Turns a percentage of screen height into a y position, shifted by the scroll offset.
        // Height 320 at 35% gives 112. Values over 100 lie below the first screen.
        return ((getHeight() * aPercent / 100) + mScrollY);
    }

    /**
     * Method returns the x coordinate that centres the string on screen.
     *
     * @param str as String
     * @return x coordinate as an int
     *
     */
    private int centredX(final String str) {
        // Centres against the fixed 240 px width measured in smallFont. A 100 px string starts at
        // x 70.
        return ((GeneralInfo.SCREEN_WIDTH - smallFont.stringWidth(str)) / 2);
    }

    /**
     * Splits the text into lines that fit the given width.
     *
     * @param text as String
     * @param font as midp font.
     * @param aTextWidth as int.
     */
    private static String[] wrapString(final String text, final Font font, final int aTextWidth) {
        // This is a greedy word wrap on single spaces. Words from repeated spaces are skipped, and
        // a word wider than the limit is never split. Empty text gives an empty array.
        int prev = 0;
        int next = text.indexOf(' ');
        Vector vector = new Vector();
        StringBuffer buffer = new StringBuffer();
        String result = "";
        while (prev != -1) {
            String word;
            // The first word starts at 0. Later words start one past the space at prev.
            int begin = (prev == 0 ? prev : prev + 1);
            if (next != -1) {
                word = text.substring(begin, next);
            } else {
                word = text.substring(begin);
            }
            prev = next;
            next = text.indexOf(' ', prev + 1);
            if (word.length() == 0) {
                continue;
            }
            if (buffer.length() > 0) {
                buffer.append(' '); // add a space
            }
            buffer.append(word);
            // When the new word overflows, the previous line is emitted and the word starts a new
            // line.
            if (font.stringWidth(buffer.toString()) > aTextWidth) {
                // result is empty only if the very first word overflows alone. Nothing is emitted
                // then, and the word keeps its own line.
                if (result.length() > 0) {
                    vector.addElement(result);
                }
                buffer.setLength(0); // clear
                buffer.append(word);

            }
            result = buffer.toString();
        }
        // Flushes the last line, which the loop never emits.
        if (result.length() > 0) {
            vector.addElement(result);
        }
        String[] str = new String[vector.size()];
        vector.copyInto(str);
        return str;
    }

    /**
     * *
     * This Method Draw Information Data Form About page OR help Data
     *
     * @param g as Object of Graphics Class
     */
    private void ShowAboutData(final Graphics g) {
        g.setFont(smallFont); // Set Perticular Font to Draw string
        g.drawImage(mBackgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xffffff);
        /**
         * *
         * Check About or Help
         */
        if (mSelectHelpORAbout == ABOUT) {
            // Each item's y is a percentage of the height from percentToY, so all items scroll
            // together.
            g.drawImage(
                    mCompanyLogoImage,
                    (getWidth() - mCompanyLogoImage.getWidth()) / 2,
                    percentToY(15),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mGetMidletName,
                    (getWidth() - smallFont.stringWidth(mGetMidletName)) / 2,
                    percentToY(35),
                    Graphics.TOP | Graphics.LEFT);
            g.setFont(smallFont);
            g.drawString(
                    mAbout[0],
                    centredX(mAbout[0]),
                    percentToY(42),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mGetMidletVendor,
                    (getWidth() - smallFont.stringWidth(mGetMidletVendor)) / 2,
                    percentToY(47),
                    Graphics.TOP | Graphics.LEFT);
            g.setFont(smallFont);
            g.drawString(
                    mSupportString,
                    centredX(mSupportString),
                    percentToY(52),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mComURL,
                    centredX(mComURL),
                    percentToY(56),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mCopyRightStr,
                    centredX(mCopyRightStr),
                    percentToY(60),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mVersion + mGetMidletVersion,
                    centredX(mVersion + mGetMidletVersion),
                    percentToY(64),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[1],
                    centredX(mAbout[1]),
                    percentToY(70),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[2],
                    centredX(mAbout[2]),
                    percentToY(74),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[3],
                    centredX(mAbout[3]),
                    percentToY(80),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[4],
                    centredX(mAbout[4]),
                    percentToY(84),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[5],
                    centredX(mAbout[5]),
                    percentToY(90),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[6],
                    centredX(mAbout[6]),
                    percentToY(94),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[7],
                    centredX(mAbout[7]),
                    percentToY(98),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[8],
                    centredX(mAbout[8]),
                    percentToY(104),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[9],
                    centredX(mAbout[9]),
                    percentToY(108),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[10],
                    centredX(mAbout[10]),
                    percentToY(114),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[11],
                    centredX(mAbout[11]),
                    percentToY(118),
                    Graphics.TOP | Graphics.LEFT);
            g.drawString(
                    mAbout[12],
                    centredX(mAbout[12]),
                    percentToY(122),
                    Graphics.TOP | Graphics.LEFT);
            // Wrapped lines start at 129% and step down by one font height each.
            for (int i = 0; i < mAboutLines.length; i++) {
                g.drawString(
                        mAboutLines[i],
                        centredX(mAboutLines[i]),
                        percentToY(129) + i * smallFont.getHeight(),
                        Graphics.TOP | Graphics.LEFT);
            }
        } else {
            // The help image is drawn at 0,0 and ignores the scroll offset.
            g.drawImage(mHelp, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        /**
         * Highlight the exit button when the canvas has no pointer events
         */
        if (!this.hasPointerEvents()) {
            g.setColor(0x000000);
            g.drawRect(
                    mExitButton.getX() - 2,
                    mExitButton.getY() - 2,
                    mExitButton.getWidth() + 4,
                    mExitButton.getHeight() + 4);
        }
        if (!GeneralInfo.IS_ASHA) {
            mExitButton.paint(g);
        }
    }

    /**
     * *
     * Called by the system to draw the MIDlet with the given Graphics
     * context.
     *
     * @param g is the Graphics context of the Canvas object.
     */
    public void paint(final Graphics g) {
        ShowAboutData(g);
    }

    /**
     * *
     * Called whenever a pointer key is pressed on the touch screen
     * device.
     *
     * @param x is the pointer key pressed along the x axis.
     * @param y is the pointer key pressed along the y axis.
     */
    public void pointerPressed(final int x, final int y) {
        // mExitButton exists only on non-Asha builds.
        if (!GeneralInfo.IS_ASHA) {
            mExitButton.pointerPressed(x, y);
        }
        /**
         * Keep y coordinate as the last pointer y, used for dragged event
         */
        mLastPointerY = y;
    }

    /**
     * *
     * called whenever a particular pointer key is dragged across a touch
     * screen device.
     *
     * @param x is the dragged pointer key along the x axis.
     * @param y is the dragged pointer key along the y axis.
     */
    protected void pointerDragged(final int x, final int y) {
        // The offset moves by the drag delta only while it stays strictly inside the allowed
        // range. Otherwise the move is dropped and the offset stays put.
        int diff = y - mLastPointerY;
        mLastPointerY = y;
        int newY = mScrollY + diff;
        /**
         * Check it doesn't cross upper decide end point.
         */
        if (newY > 0 && newY < START_Y_CORDI) {
            mScrollY = newY;

        }
        /**
         * Check it doesn't cross down decide end point.
         */
        if (newY < 0 && newY > -(END_Y_CORDI - getHeight())) {
            mScrollY = newY;
        }
        repaint();
    }

    /**
     * Call by Button or Command.
     *
     * @param aButtonClickId as int.
     */
    public void buttonClicked(final int aButtonClickId) {
        // Id 1 comes from both the exit button and the Asha BACK command.
        switch (aButtonClickId) {
            case 1:
                TwistMidlet.mMidlet.startMainMenu();
                break;
        }
    }

    /**
     * Overide method of Button callback interface.
     *
     * @param xcordi as x of rectangle as int.
     * @param ycordi as y of rectangle as int.
     * @param width as width of rectangle as int.
     * @param height as height of rectangle as int.
     */
    public void callRepaint(final int xcordi, final int ycordi, final int width, final int height) {
        repaint();
    }

    /**
     * Repaints the whole canvas.
     *
     * @param xcordi as x of rectangle as int.
     * @param ycordi as y of rectangle as int.
     * @param width as width of rectangle as int.
     * @param height as height of rectangle as int.
     */
    public void areaToRepaint(final int xcordi, final int ycordi, final int width, final int height) {
        // The rectangle is ignored, and the whole canvas is repainted.
        repaint();
    }
}
