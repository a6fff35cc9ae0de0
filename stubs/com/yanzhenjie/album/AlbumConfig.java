// Stand-in for the Album picker library: the configuration with its builder.
package com.yanzhenjie.album;

import android.content.Context;

import java.util.Locale;

/**
 * The image loader and locale album screens use.
 */
public final class AlbumConfig {
    private final AlbumLoader mAlbumLoader;
    private final Locale mLocale;

    private AlbumConfig(Builder builder) {
        mAlbumLoader = builder.mAlbumLoader;
        mLocale = builder.mLocale;
    }

    /**
     * The context is ignored here, while the library's builder takes it in.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public AlbumLoader getAlbumLoader() {
        return mAlbumLoader;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public static final class Builder {
        private AlbumLoader mAlbumLoader;
        private Locale mLocale = Locale.getDefault();

        private Builder() {
        }

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            mAlbumLoader = albumLoader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            mLocale = locale;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
