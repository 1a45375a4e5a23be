package video.dx.ui.home.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import video.dx.ui.home.ui.home.tabs.ExportedFromOnlineFragment
import video.dx.ui.home.ui.home.tabs.ExportedFromPhoneFragment

/**
 * The home tabs: 0 is Local (videos from this phone), 1 is Online.
 */
class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ExportedFromPhoneFragment() else ExportedFromOnlineFragment()
}
