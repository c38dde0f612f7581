/*
 * Pages through armory screens, with each page an ArmoryFragment built from a fixed section value
 * and its own pager position. The page count is set once in the constructor.
 */
package by.quavovio.freedomorunion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import by.quavovio.freedomorunion.fragments.ArmoryFragment;

public class MainUniformPageAdapter extends FragmentPagerAdapter {
    private int pageCount = 0;
    private int page;

    /**
     * Both values are fixed for the adapter's lifetime.
     */
    public MainUniformPageAdapter(int page, int pageCount, FragmentManager fm) {
        super(fm);
        this.pageCount = pageCount;
        this.page = page;
    }

    @Override
    public Fragment getItem(int position) {
        return ArmoryFragment.newInstance(page, position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
