/*
 * Holds one local song for the music list: its title, singer, file path, and whether it is the one
 * playing.
 */
package com.sellatec.com.tools.utils;

/**
 * 说明：本地歌曲，音乐列表的一项
 */
public class Song {

    private String song;
    private String singer;
    private String path;
    private boolean play;

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
