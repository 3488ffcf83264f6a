package com.hd.backup.apk.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.hd.backup.apk.R;

/**
 * Two pages: the installed tab at 0 and the archived tab at 1, the indexes MainActivity relies on.
 */
public class TabAdapter extends FragmentPagerAdapter {
    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ListAppFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return StringUtils.getString(position == 0 ? R.string.installed : R.string.archived);
    }
}
