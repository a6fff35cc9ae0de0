// Stand-in for the Album picker library: the image loader the app plugs in.
package com.yanzhenjie.album;

import android.widget.ImageView;

/**
 * Loads an album item or a path into an image view.
 */
public interface AlbumLoader {
    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
