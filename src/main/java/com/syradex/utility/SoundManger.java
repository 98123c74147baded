package com.syradex.utility;

/**
 * Each new instance replaces the shared static player. playSound plays "sounds/<name>.mp3" once,
 * reporting id 1.
 */
public class SoundManger implements PlayAudioSound.CallBack {
    public static PlayAudioSound playAudioSound;

    public SoundManger() {
       playAudioSound = new PlayAudioSound(this);
        
    }
    public void playSound(String fileName){
         SoundManger.playAudioSound.PlaySample("sounds/"+fileName+".mp3", false, 1, PlayAudioSound.Format_Type_MP3);
         System.out.println("play");
    }

    public void FileEndReachOfMedia(int fileno) {
    }
}
