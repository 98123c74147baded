/*
 * Plays one audio resource at a time through an MMAPI Player and tells the callback when the media
 * ends. PlaySample first stops and closes any previous player, so at most one player is held in
 * mPlayer. The id passed to PlaySample is the one reported by playerUpdate on end of media.
 */
package com.syradex.utility;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class PlayAudioSound implements PlayerListener {

    final private CallBack mCallBack;
    private Player mPlayer = null;
    /**
     * Holds the id from the latest PlaySample call, so an end event reports the most recent sound.
     */
    private int mAudio_File_Id;
    public static final String Format_Type_MP3 = "audio/mpeg";

    public PlayAudioSound(PlayAudioSound.CallBack callback) {
        mCallBack = callback;
    }

    public void playerUpdate(Player player, String event, Object eventData) {
        if (event.equals(PlayerListener.END_OF_MEDIA)) {
            if (mCallBack != null) {
                mCallBack.FileEndReachOfMedia(mAudio_File_Id);
            }
        }
    }

    public void PlaySample(String filename, boolean aIsLoopingOn, int playerNumber, String fileformat) {
        // Releasing the earlier player first keeps only one player open.
        stopAll();
        mAudio_File_Id = playerNumber;
        InputStream stream = this.getClass().getResourceAsStream("/" + filename);
        try {
            // The content type passed here is always the MP3 constant.
            mPlayer = Manager.createPlayer(stream, Format_Type_MP3);
            if (aIsLoopingOn) {
                // A loop count of 100 plays the sound 100 times in total, not endlessly.
                mPlayer.setLoopCount(100);
            }
            mPlayer.realize();
            mPlayer.addPlayerListener(this);
            mPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static and synchronized, so calls lock the class, not one instance.
     */
    private synchronized static void stop(Player player) {
        // stop is called only on a started player; a MediaException from it is ignored so that
        // release still happens.
        if (player.getState() == Player.STARTED) {
            try {
                player.stop();
            } catch (MediaException mex) {
            }
        }
        player.deallocate();
        player.close();
    }

    public void stopAll() {
        if (mPlayer != null) {
            stop(mPlayer); // Stopping the player    
            mPlayer = null;
        }
    }

    /**
     *
     * this is callBack class of PlayAudioSound to play sound
     */
    public static interface CallBack {

        /**
         * This function is called End of media is reached.
         * @param fileno File no 
         */
        public void FileEndReachOfMedia(int fileno);
    }
}
