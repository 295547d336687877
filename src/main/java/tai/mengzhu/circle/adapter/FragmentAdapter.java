/*
 * Feeds a ViewPager with the fragments of a caller-given list, one page per entry in list order.
 */
package tai.mengzhu.circle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import tai.mengzhu.circle.base.BaseFragment;

public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager manager, List<BaseFragment> fragments) {
        // With this behaviour only the page on screen is resumed; the others stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
