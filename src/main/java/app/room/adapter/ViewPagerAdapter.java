/*
 * Pages a fixed list of prebuilt Views: each page is added to the container when shown and removed
 * when destroyed, and the View itself serves as the page key.
 */
package app.room.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public List<View> pages;
    public ViewPagerAdapter(List<View> pages){
        this.pages = pages;
    }
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page View itself as the key object.
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View is added and returned, so one View must not appear twice in pages.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }
}
