/*
 * Checks where the Home lists' banner ads go and how they load. The test finds banners by asking
 * the tab's MediaListAdapter for each position's ad view. With both ids stored, each tab puts a
 * banner every four rows, carrying that tab's own unit id. With no ids, the AdView stub reports
 * every load as failed, and the next banner must still get its turn.
 */
package video.dx.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import video.dx.App
import video.dx.clearDatabase
import video.dx.context
import video.dx.data.local.Media
import video.dx.insert
import video.dx.launch
import video.dx.player.R
import video.dx.selectTab
import video.dx.tab
import video.dx.ui.home.ui.home.tabs.MediaListAdapter
import video.dx.utils.AppPrefStore
import video.dx.utils.Constants
import video.dx.waitUntil

@RunWith(RobolectricTestRunner::class)
class BannerAdsTest {
    @Before
    fun setUp() = clearDatabase()

    private fun videos(count: Int, isLocal: Boolean) =
        Array(count) { Media(uri = Uri.parse("https://example.com/$it.mp4"), name = "Video $it", isLocal = isLocal) }

    /** The banner rows of the tab's list by position. */
    private fun banners(tab: Fragment?): Map<Int, AdView> {
        // A tab that is not made yet, or that has no adapter, gives an empty map, so waitUntil
        // simply retries.
        val adapter = tab?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? MediaListAdapter<*> ?: return emptyMap()
        return (0 until adapter.itemCount).mapNotNull { i -> (adapter.returnAdView(i) as? AdView)?.let { i to it } }.toMap()
    }

    /** Each banner gets its listener just before its loadAd, once the one before it has answered. */
    private fun allLoaded(banners: Map<Int, AdView>) = banners.values.all { it.adListener != null }

    @Test
    fun bannersStandEveryFourRowsWithTheirTabsUnitAndLoadInTurn() {
        // commit() writes at once, so the ids are stored before the App reads them.
        context.getSharedPreferences(AppPrefStore.PREFS_NAME, 0).edit()
            .putString(Constants.BANNER_AD1_KEY, "local-unit")
            .putString(Constants.BANNER_AD2_KEY, "online-unit")
            .commit()
        // Banner id 1 serves the Local tab and banner id 2 the Online tab, as the asserts below
        // check.
        App.getInstance().onCreate() // the app starting with the ids stored
        // Six rows per tab put banners at positions 1 and 5, four apart, in a list of eight items.
        insert(*videos(6, true), *videos(6, false))
        val activity = launch().get()

        waitUntil("the Local tab's banners load") { banners(tab(activity, 0)).keys == setOf(1, 5) && allLoaded(banners(tab(activity, 0))) }
        assertEquals(listOf("local-unit", "local-unit"), banners(tab(activity, 0)).values.map { it.adUnitId })
        selectTab(activity, 1)
        waitUntil("the Online tab's banners load") { banners(tab(activity, 1)).keys == setOf(1, 5) && allLoaded(banners(tab(activity, 1))) }
        assertEquals(listOf("online-unit", "online-unit"), banners(tab(activity, 1)).values.map { it.adUnitId })
    }

    @Test
    fun withoutIdsEachFailedLoadStillLoadsTheNextBanner() {
        // Nine online rows give banners at 1, 5 and 9.
        insert(*videos(9, false))
        val activity = launch().get()
        waitUntil("every banner loads") { banners(tab(activity, 1)).keys == setOf(1, 5, 9) && allLoaded(banners(tab(activity, 1))) }
        // The unit ids are null, so each load fails in the AdView stub, yet every banner still
        // gets its listener.
        assertEquals(listOf(null, null, null), banners(tab(activity, 1)).values.map { it.adUnitId })
    }
}
