/*
 * A pager adapter backed by two parallel lists. The fragments supply the pages and the page count,
 * and the titles supply the tab labels at the same index. The titles list needs at least as many
 * entries as the fragments list, because getPageTitle indexes it by page position.
 */
package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;
    public FragmentTabAdapter(FragmentManager fm, List<String>titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Casts the object to a View and returns the int stored in its tag as the item position.
        // So every object passed here must be a View tagged with an Integer.
        View item = (View)object;
        int index = (int) item.getTag();
        return index;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
