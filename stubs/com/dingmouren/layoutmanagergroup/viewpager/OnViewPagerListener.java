// Stand-in for layoutmanagergroup's pager listener: the page that a swipe settled on.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    void onPageSelected(int position, boolean isBottom);
}
