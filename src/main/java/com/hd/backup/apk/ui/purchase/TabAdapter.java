/*
 * Supplies the two carousel pages to the activity's ViewPager, each a PurchaseFragment built with
 * a screen type.
 */
package com.hd.backup.apk.ui.purchase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabAdapter extends FragmentPagerAdapter {
    /**
     * getCount reports this fixed page count.
     */
    private int NUM_PAGE = 2;
    public static int TYPE_REMOVE_ADS = 0;
    public static int TYPE_FILTER_PRO = 1;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // Page 0 shows the premium content and page 1 the remove-ads content. Any other
            // position also falls back to premium.
            case 1:
                return PurchaseFragment.newInstance(TYPE_REMOVE_ADS);
            case 0:
                return PurchaseFragment.newInstance(TYPE_FILTER_PRO);
            default:
                return PurchaseFragment.newInstance(TYPE_FILTER_PRO);
        }
    }


    @Override
    public int getCount() {
        return NUM_PAGE;
    }
}
