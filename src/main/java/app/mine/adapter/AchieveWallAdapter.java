/*
 * Binds achievement items to a title plus an icon, showing earned ones in color and unearned ones
 * in gray. Earned icons are loaded straight into the ImageView. Unearned ones are fetched as a
 * Drawable, and toGrayscale redraws the bitmap before it is set.
 */
package app.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.user.AchieveBean;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AchieveWallAdapter extends BaseQuickAdapter<AchieveBean, BaseViewHolder> {

    public AchieveWallAdapter(){
        super(R.layout.item_mine_achieve_wall);
    }

    @Override
    public void convert(BaseViewHolder helper, AchieveBean item) {
        helper.setText(R.id.tv_tag, item.getTitle());
           ImageView tagImage =  helper.getView(R.id.img_tag);
         if (item.isHave()) {
             ImageLoader.load(helper.itemView.getContext(), item.getIcon(), tagImage);

         } else {
             // Achievements not yet earned are shown in grayscale
             ImageLoader.loadDrawable(getContext(), item.getIcon(), new ImageLoader.DrawableCallback() {
                 @Override
                 public void onResourceReady(@NonNull Drawable resourceId) {
                     // Assumes the loader hands back a BitmapDrawable; any other Drawable type
                     // would fail this cast.
                     BitmapDrawable drawable = (BitmapDrawable) resourceId;
                     Bitmap bitmap = drawable.getBitmap();
                     tagImage.setImageBitmap(toGrayscale(bitmap));
                 }

                 @Override
                 public void onError() {

                 }
             });
         }


    }
    public static Bitmap toGrayscale(Bitmap original) {

        int width = original.getWidth();
        int height = original.getHeight();
        // Draws into a new ARGB_8888 bitmap of the same size, so the loaded original is left
        // unchanged.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every pixel to a weighted gray of its channels, about 0.213 red, 0.715
        // green and 0.072 blue, so pure red (255,0,0) becomes about (54,54,54) and alpha is kept.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(original, 0, 0, paint);
        return mutableBitmap;
    }
}
