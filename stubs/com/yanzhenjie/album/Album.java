// Stand-in for the Album picker library: keeps the configuration the app sets at start-up.
package com.yanzhenjie.album;

/**
 * Holds the process-wide album configuration.
 */
public final class Album {
    private static AlbumConfig sAlbumConfig;

    private Album() {
    }

    /** Stores the configuration for later album screens. */
    public static void initialize(AlbumConfig albumConfig) {
        sAlbumConfig = albumConfig;
    }

    /** The configuration given to initialize, or null before it. */
    public static AlbumConfig getAlbumConfig() {
        return sAlbumConfig;
    }
}
