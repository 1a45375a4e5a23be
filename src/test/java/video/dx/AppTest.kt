/*
 * Runs two Robolectric checks, one on App's activity list and one on the ad settings. The first
 * launches home, adds a second activity twice and removes it once, then checks that quit finishes
 * home but leaves the removed one. The second writes ad ids straight into the app_pref_store
 * preferences and checks that Util.updateAdsUnitsIds copies each one into Constants.
 */
package video.dx

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import video.dx.utils.AppPrefStore
import video.dx.utils.Constants
import video.dx.utils.Util

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun activitiesAreListedOnceAndQuitFinishesThem() {
        clearDatabase()
        val home = launch().get()
        val other = Robolectric.buildActivity(Activity::class.java).create().get()
        val app = App.getInstance()
        app.addActivity(other)
        app.addActivity(other)
        // Had the second add listed it twice, one remove would leave it for quit to finish.
        app.removeActivity(other)
        app.quit()
        assertTrue(home.isFinishing)
        assertFalse(other.isFinishing)
    }

    @Test
    fun storedAdIdsFillConstants() {
        // Mode 0 is MODE_PRIVATE, so this is the same file AppPrefStore opens. commit writes
        // synchronously, so the values are stored before the read below.
        context.getSharedPreferences(AppPrefStore.PREFS_NAME, 0).edit()
            .putString(Constants.ADMOB_APP_ID_KEY, "app-id")
            .putString(Constants.BANNER_AD1_KEY, "local-unit")
            .putString(Constants.INTERSTITIAL_ADS1_FACEBOOK_KEY, "facebook-unit")
            .commit()
        Util.updateAdsUnitsIds(AppPrefStore(context))
        assertEquals("app-id", Constants.ADMOB_APP_ID)
        assertEquals("local-unit", Constants.BANNER_AD1)
        assertEquals("facebook-unit", Constants.INTERSTITIAL_ADS1_FACEBOOK)
        // BANNER_AD2_KEY was never written, so getString's null default is what reaches Constants.
        assertNull(Constants.BANNER_AD2)
    }
}
