/*
 * Feeds a list of friend entities to a 3D tag cloud view. The count comes from the list, every tag
 * gets the same popularity, and each tag view is inflated fresh with an avatar and a nickname. The
 * list and context are kept exactly as passed to the constructor, so the cloud shows whatever that
 * list holds at the time it asks.
 */
package app.miledor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagsAdapter;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import java.util.List;

public class TagCloudAdapter extends TagsAdapter {
    public final List<MakeFriendEntity> entities;
    public final Context context;
    public TagCloudAdapter(List<MakeFriendEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
    }
    @Override
    public int getCount() {
        return entities.size();
    }
    @Override
    public int getPopularity(int position) {
        // Every position returns the fixed popularity 7, so no tag is weighted above another.
        return 7;
    }
    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        MakeFriendEntity entity = entities.get(position);
        // A new view and holder are built on every call. The holder is stored as the view's tag,
        // but this method does not read it back to reuse a view.
        ViewHolder holder = new ViewHolder();
        // The view is inflated with the adapter's own context and no parent, while the image
        // loading below uses the context the cloud passes in.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_3d_item, null);
        holder.avatar = view.findViewById(R.id.riv_avatar);
        holder.nickName = view.findViewById(R.id.tv_nickname);
        view.setTag(holder);
        // A null or empty avatar URL falls back to the bundled default photo.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            ImageLoader.load(context, entity.getAvatar(), holder.avatar);
        }else{
            ImageLoader.loadResource(context,R.drawable.default_photo, holder.avatar);
        }
        holder.nickName.setText(entity.getNickName());

        return view;
    }

    //ViewHolder
    public class ViewHolder {
        public RoundImageView avatar;
        public TextView nickName;
    }

    /**
     * Does nothing, so theme colour changes leave the tag views as they are.
     */
    @Override
    public void onThemeColorChanged(View view, int position) {}
}
