// Stand-in for the Album picker library: one picked media file.
package com.yanzhenjie.album;

/**
 * A media file on the device, by its path.
 */
public class AlbumFile {
    private String mPath;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }
}
