/*
 * Describes one song by a long id, its name, artist, album, a path and a download flag, all as
 * mutable fields behind plain accessors.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * A song: from the library, downloaded, or on the device.
 */
public class Music {

    /**
     * A long, so it defaults to 0 when not set.
     */
    private long musicId;
    private String musicName;
    private String artist;
    private String album;
    /**
     * A String path, not checked for existence when it is set.
     */
    private String musicPath;
    /**
     * False by default; setting it does not change musicPath.
     */
    private boolean download;

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
