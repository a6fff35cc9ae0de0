/*
 * Reads the PictureResult parcelable stored under "picture_result" in a result Intent and returns
 * its path.
 */
package app.common;

import android.content.Intent;

import picture.PictureResult;

public class PictureResultParser {

    /**
     * 从图片结果中提取文件路径
     */
    public static String getPicturePath(Intent data) {
        PictureResult result = data.getParcelableExtra("picture_result");

        return result.getPath();
    }
}
