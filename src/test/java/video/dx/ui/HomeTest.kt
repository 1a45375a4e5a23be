/*
 * Tests the Home screen through its UI. It adds online videos from the empty view and from the
 * Online tab's fab, and checks that an empty name or URL is refused. It checks which tab comes
 * first when local media exists. It renames, shares and deletes a row through the row's popup
 * menu. Each dialog is found under the tag "dialog": in the home fragment when it is opened from
 * the empty view, and in the Online tab's fragment when it is opened from the fab or the row menu.
 */
package video.dx.ui

import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import video.dx.clearDatabase
import video.dx.click
import video.dx.data.local.Media
import video.dx.homeFragment
import video.dx.insert
import video.dx.launch
import video.dx.pickFromRowMenu
import video.dx.player.R
import video.dx.rowNames
import video.dx.selectTab
import video.dx.shownDialog
import video.dx.tab
import video.dx.type
import video.dx.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = clearDatabase()

    @Test
    fun addedOnlineVideosAreListedInTheOnlineTab() {
        val activity = launch().get()
        // The list loads from the database in the background, so the empty view's action appears
        // only after a wait.
        waitUntil("the empty view shows") { activity.findViewById<View>(R.id.fetchOnlineAction).isShown }
        activity.findViewById<View>(R.id.fetchOnlineAction).performClick()
        shownDialog(homeFragment(activity)).apply {
            type(R.id.mediaNameEt, "Talk")
            type(R.id.mediaUrlEt, "https://example.com/talk.mp4")
            click(R.id.addAction)
        }
        waitUntil("the Online tab lists it") { rowNames(tab(activity, 1)) == listOf("Talk") }
        // Adding the first online video switches to the Online tab and hides the empty view.
        assertEquals(1, activity.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertFalse(activity.findViewById<View>(R.id.fetchOnlineAction).isShown)

        val online = tab(activity, 1)!!
        // With rows present, the tab's fab opens the same add dialog, now hosted by the tab
        // fragment.
        online.requireView().findViewById<View>(R.id.fab).performClick()
        shownDialog(online).apply {
            type(R.id.mediaNameEt, "Clip")
            type(R.id.mediaUrlEt, "https://example.com/clip.mp4")
            click(R.id.addAction)
        }
        // Rows keep the order in which they were added.
        waitUntil("both are listed") { rowNames(tab(activity, 1)) == listOf("Talk", "Clip") }
        selectTab(activity, 0)
        // Online additions never appear in the Local tab.
        assertEquals(emptyList<String>(), rowNames(tab(activity, 0)))
    }

    @Test
    fun anEmptyNameOrUrlIsNotStored() {
        val activity = launch().get()
        waitUntil("the empty view shows") { activity.findViewById<View>(R.id.fetchOnlineAction).isShown }
        activity.findViewById<View>(R.id.fetchOnlineAction).performClick()
        val dialog = shownDialog(homeFragment(activity))
        // With both fields empty, the name field gets the error; the URL error is checked
        // separately below.
        dialog.click(R.id.addAction)
        assertNotNull(dialog.requireView().findViewById<EditText>(R.id.mediaNameEt).error)

        dialog.type(R.id.mediaNameEt, "Talk")
        // A URL of only spaces counts as empty.
        dialog.type(R.id.mediaUrlEt, "   ")
        dialog.click(R.id.addAction)
        assertNotNull(dialog.requireView().findViewById<EditText>(R.id.mediaUrlEt).error)
        waitUntil("the dialog stays") { dialog.dialog!!.isShowing }
        // The empty view still shows, so the refused input stored no row.
        assertTrue(activity.findViewById<View>(R.id.fetchOnlineAction).isShown)
    }

    @Test
    fun localMediaKeepsTheLocalTabFirst() {
        insert(Media(uri = Uri.parse("file:///sdcard/Movies/a.mp4"), name = "Home video"),
            Media(uri = Uri.parse("https://example.com/b.mp4"), name = "Stream", isLocal = false))
        val activity = launch().get()
        waitUntil("the Local tab lists it") { rowNames(tab(activity, 0)) == listOf("Home video") }
        // With local media, the app starts on tab 0, unlike the first test, where adding an online
        // video ends on tab 1.
        assertEquals(0, activity.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        selectTab(activity, 1)
        waitUntil("the Online tab lists the other") { rowNames(tab(activity, 1)) == listOf("Stream") }
    }

    @Test
    fun theRowMenuRenamesSharesAndDeletes() {
        insert(Media(uri = Uri.parse("https://example.com/a.mp4"), name = "First", isLocal = false),
            Media(uri = Uri.parse("https://example.com/b.mp4"), name = "Second", isLocal = false))
        val activity = launch().get()
        waitUntil("both are listed") { rowNames(tab(activity, 1)) == listOf("First", "Second") }
        val online = tab(activity, 1)!!

        pickFromRowMenu(online, "First", R.id.action_rename)
        shownDialog(online).apply {
            // The rename dialog opens filled with the current name.
            assertEquals("First", requireView().findViewById<EditText>(R.id.mediaNameEt).text.toString())
            type(R.id.mediaNameEt, "Renamed")
            click(R.id.renameAction)
        }
        waitUntil("the row shows the new name") { rowNames(online) == listOf("Renamed", "Second") }

        pickFromRowMenu(online, "Second", R.id.action_share)
        // The toast text is exactly "share " with its trailing space; nothing from the row follows
        // it.
        assertEquals("share ", ShadowToast.getTextOfLatestToast())

        pickFromRowMenu(online, "Second", R.id.action_delete)
        // Delete asks first, and only the dialog's delete button removes the row.
        shownDialog(online).click(R.id.deleteAction)
        waitUntil("the row goes") { rowNames(online) == listOf("Renamed") }

        pickFromRowMenu(online, "Renamed", R.id.action_delete)
        shownDialog(online).click(R.id.deleteAction)
        // Removing the last row brings back the empty view.
        waitUntil("the empty view is back") { activity.findViewById<View>(R.id.fetchOnlineAction).isShown }
    }
}
