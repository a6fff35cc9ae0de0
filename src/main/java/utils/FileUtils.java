package utils;

import java.io.File;

/**
 * Deleting files and directory trees.
 */
public class FileUtils {

    /** Deletes the file, or the directory's content and, when deleteSelf, the directory too. */
    public static boolean deleteFile(String path, boolean deleteSelf) {
        return delete(new File(path), deleteSelf);
    }

    private static boolean delete(File file, boolean deleteSelf) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        return !deleteSelf || file.delete();
    }
}
