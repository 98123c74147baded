/*
 * Builds a Form titled "Privacy Policy" that holds the text of the bundled policy resource and
 * makes it the current screen. Back then hands the display to a new MainMenu. Constructing an
 * instance already shows the form, because the constructor calls displayPrivacyPolicyForm.
 */
package com.syradex.general;

import com.syradex.Apps.TwistMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * This is form Designed to Display Privacy policy
 */
public class PrivacyPolicyForm {

    /**
     * this is constructor of Privacy Policy Form Class
     */
    public PrivacyPolicyForm() {
        displayPrivacyPolicyForm();
    }

    public void displayPrivacyPolicyForm() {
        Form form = new Form("Privacy Policy");
        form.append(readPolicyString());
        Command mback = new Command("Back", Command.BACK, 1);
        form.addCommand(mback);
        form.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                // Back opens a new MainMenu instead of returning to an existing screen.
                TwistMidlet.mDisplay.setCurrent(new MainMenu());
            }
        });
        TwistMidlet.mDisplay.setCurrent(form);


    }
//Reads mPPString from a text file.

    private String readPolicyString() {
        // This stays null unless the whole stream is read, so any failure yields null, never
        // partial text.
        String mPPString = null;
        InputStream mInputStream = getClass().getResourceAsStream("/SyraDex_Policy.txt");
        try {
            StringBuffer sb = new StringBuffer();
            int chr;
            while (((chr = mInputStream.read()) != -1)) {
                // Each byte becomes one char, so only single-byte characters come through as
                // written.
                sb.append((char) chr);
            }
            mInputStream.close();
            mPPString = sb.toString();
        } catch (Exception e) {
        }
        return mPPString;
    }
}
