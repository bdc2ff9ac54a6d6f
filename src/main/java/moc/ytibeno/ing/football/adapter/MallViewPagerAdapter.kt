/*
 * Pages a ViewPager over a fragment list and titles each page from the matching tab bean's name.
 * Both lists are matched by index, so fragments needs at least data.size entries.
 */
package moc.ytibeno.ing.football.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import moc.ytibeno.ing.football.bean.MallTabMenuBean

class MallViewPagerAdapter(
    fm: FragmentManager,
    private val data: MutableList<MallTabMenuBean>,
    private val fragments: MutableList<Fragment>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        return data[position].name
    }

}
