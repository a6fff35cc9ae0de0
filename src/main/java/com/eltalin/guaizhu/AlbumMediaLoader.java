/*
 * Sends the Album library's image requests to ImageLoader. A file is turned into its path, so both
 * overloads load by string through Glide with the view's own context.
 */
package com.eltalin.guaizhu;

import android.widget.ImageView;

import com.eltalin.imageloader.ImageLoader;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Loads the album's pictures through the app's image loader.
 */
public class AlbumMediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        ImageLoader.load(imageView.getContext(), url, imageView);
    }
}
