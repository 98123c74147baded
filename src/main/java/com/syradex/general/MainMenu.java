package com.syradex.general;

import com.syradex.Apps.TwistMidlet;
import com.syradex.Game.LevelCanvas;
import com.syradex.app.GeneralFunction;
import com.syradex.app.GeneralInfo;
import com.syradex.utility.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This is Screen of MainMenu
 */
public class MainMenu extends Canvas implements Button.ButtonCallback, TwistMidlet.Callback {

    /**
     * array of String to store Main menu Button's names
     */
    private final String[] btnString = {"play", "about", "privacy", "more",
        "help", "exit"};
    
    /**
     * Array to Store Main Menu Buttons
     */
    private final Button[] buttons;
    /**
     * Length of Main menu Button Array
     */
    private final int btnlength;
    /**
     * Image of Background of Main Menu
     */
    private final Image bg;
    /**
     * gap between to Button
     */
    private int margin;

    /**
     * this is constructor of MainMenu Class
     */
    public MainMenu() {
        // The menu is drawn as one full-screen image with buttons laid over it, so the soft-key
        // area must not shrink the canvas.
        setFullScreenMode(true);
        bg = GeneralFunction.createImage("general/bg.png");
        if (GeneralInfo.IS_ASHA) {
            margin = 50;
            // On Asha the last name, "exit", gets no button; the Back command takes its place
            // instead.
            btnlength = btnString.length - 1;
            addCommand(new Command("back", Command.BACK, 0));
            this.setCommandListener(new CommandListener() {

                public void commandAction(Command c, Displayable d) {
                    // Back ends up on the same path as the exit button.
                    buttonClicked(EXIT);
                }
            });
        } else {
            btnlength = btnString.length;
            margin = 40;
        }
        // Every loop in this class runs to btnlength rather than btnString.length, since on Asha
        // the array has one slot fewer.
        buttons = new Button[btnlength];
    }

    /**
     * Load main Menu Buttons
     */
    private void loadImage() {
        // Buttons are rebuilt on every showNotify, so they come back in their rest position
        // whenever the menu is shown again.
        for (int i = 0; i < btnlength; i++) {
            buttons[i] = new Button(GeneralFunction.createImage("mainmenu/"
                    + btnString[i] + ".png"), 0, 0, i, this);
            // Two columns alternate by index parity, at x 20 and 97. Rows step down by margin, so
            // for margin 40 button 3 sits at (97, 159).
            buttons[i].SetCordinate(20 + (i % 2) * 77, i * margin + 39);
        }
    }

    /**
     * load ad in mainmenu
     */
    private void loadAd() {
        // Ad registration runs on each showing, so the ad follows the menu whenever it returns to
        // the screen.
        TwistMidlet.mMidlet.registerForUP(this);
        TwistMidlet.mMidlet.unregisterDown();
    }

    protected void showNotify() {
        loadImage();
        loadAd();
    }

    protected void hideNotify() {
        Runtime.getRuntime().gc();
    }

    protected void paint(Graphics g) {
        g.drawImage(bg, 0, 0, 0);
        for (int i = 0; i < btnlength; i++) {
            buttons[i].paint(g);
        }
        // The ad is painted last so it stays on top of the buttons.
        TwistMidlet.mMidlet.paintAd(g);
    }

    protected void pointerPressed(int x, int y) {
        for (int i = 0; i < btnlength; i++) {
            buttons[i].pointerPressed(x, y);
        }
        // Button hits do not stop the ad check, so a press where both overlap reaches both.
        TwistMidlet.mMidlet.adClicked(x, y);

    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        this.repaint();
    }

    /**
     * this is call when any Button of main menu is clicked
     * @param aButtonId The reference of Button which is clicked.
     */
    public void buttonClicked(int aButtonId) {
        // Each branch builds a new screen, so memory is reclaimed before it is allocated.
        Runtime.getRuntime().gc();
        // Ids come from each button's array index, so the constants must match the order of
        // btnString.
        switch (aButtonId) {
            case LEVEL:
                TwistMidlet.mDisplay.setCurrent(new LevelCanvas());
                break;
            case ABOUT:
                TwistMidlet.mDisplay.setCurrent(new AboutOrHelp(AboutOrHelp.ABOUT));
                break;
            case PRIVACY_POLICY:
                // The constructor already displays the form, so this call builds and shows it a
                // second time.
                new PrivacyPolicyForm().displayPrivacyPolicyForm();
                break;
            case MORE:
                try {
                    TwistMidlet.mMidlet.platformRequest("http://store.example/publisher/Sample");
                } catch (ConnectionNotFoundException ex) {
                }
                break;
            case HELP:
                TwistMidlet.mDisplay.setCurrent(new AboutOrHelp(AboutOrHelp.HELP));
                break;
            case EXIT:
                TwistMidlet.mDisplay.setCurrent(new FBLikeCanvas());
                break;
        }
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        this.repaint();
    }

    public void FileEndReachOfMedia(int fileno) {
    }
    /**
     * this constant represents button is play button and id of it
     */
    private static final int LEVEL = 0;
    /**
     * this constant represents button is about button and id of it
     */
    private static final int ABOUT = 1;
    /**
     * this constant represents button is Privacy Policy button and id of it
     */
    private static final int PRIVACY_POLICY = 2;
    /**
     * this constant represents button is More button and id of it
     */
    private static final int MORE = 3;
    /**
     * this constant represents button is help button and id of it
     */
    private static final int HELP = 4;
    /**
     * this constant represents button is Exit ButtonId button and id of it
     */
    private static final int EXIT = 5;
}
