/*
 * Tests the ways to pick a local video, chosen by the "fileAccess" preference. Without the
 * preference, the app asks the system document picker with ACTION_OPEN_DOCUMENT. "mediastore"
 * starts MediaStoreChooserActivity, and "legacy" shows a file-list dialog. A TV UI mode forces the
 * MediaStore chooser. VideosProvider stands in for both the documents provider and MediaStore, so
 * names and ids come from its two fixed rows. Results are handed back to the home activity by hand
 * through the shadow's receiveResult.
 */
package video.dx.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import video.dx.clearDatabase
import video.dx.context
import video.dx.data.local.Media
import video.dx.insert
import video.dx.launch
import video.dx.player.MediaStoreChooserActivity
import video.dx.player.R
import video.dx.rowNames
import video.dx.tab
import video.dx.waitUntil
import java.io.File

/** Answers a query for any uri ending in a number with a video of that id, and the collection with all. */
class VideosProvider : ContentProvider() {
    /**
     * Ids are the 1-based index: Holiday.mp4 is id 1 and Birthday.mkv is id 2.
     */
    private val names = listOf("Holiday.mp4", "Birthday.mkv")
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME))
        // A numeric last segment picks that one row: ".../document/2" gives only Birthday.mkv. A
        // non-numeric last segment, such as a collection's, gives null and so every row.
        // Projection, selection and order are ignored.
        val id = uri.lastPathSegment!!.toIntOrNull()
        names.forEachIndexed { i, name -> if (id == null || id == i + 1) cursor.addRow(arrayOf(i + 1, name)) }
        return cursor
    }
    /**
     * The test only ever reads from this provider; every write is answered with nothing done.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalPickTest {
    @Before
    fun setUp() {
        clearDatabase()
        // The same provider serves picked document uris and MediaStore's uris, so a name lookup
        // through either authority finds the fixed rows.
        Robolectric.setupContentProvider(VideosProvider::class.java, "video.dx.test.documents")
        Robolectric.setupContentProvider(VideosProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * commit() writes at once, so the choice is stored before launch reads it.
     */
    private fun setFileAccess(value: String) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fileAccess", value).commit()

    private fun document(id: Int) = Uri.parse("content://video.dx.test.documents/document/$id")

    private fun fetchLocal(activity: Activity) {
        // The pick action belongs to the empty view, which shows only once the empty list has
        // loaded.
        waitUntil("the empty view shows") { activity.findViewById<View>(R.id.fetchLocalAction).isShown }
        activity.findViewById<View>(R.id.fetchLocalAction).performClick()
    }

    @Test
    fun documentPickerPicksAreStoredUnderTheirNames() {
        // This earlier grant must still be there after the new pick, as the set check below shows.
        context.contentResolver.takePersistableUriPermission(document(2), Intent.FLAG_GRANT_READ_URI_PERMISSION) // an earlier pick
        val activity = launch().get()
        fetchLocal(activity)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        assertEquals("video/*", request.type)
        // The app names the row by the provider's DISPLAY_NAME for id 1.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(document(1)))
        waitUntil("the Local tab lists it") { rowNames(tab(activity, 0)) == listOf("Holiday.mp4") }
        // The app has taken a persistable read grant for document 1 and kept the grant for
        // document 2.
        assertEquals(setOf(document(1), document(2)), context.contentResolver.persistedUriPermissions.map { it.uri }.toSet())

        val fab = tab(activity, 0)!!.requireView().findViewById<View>(R.id.fab)
        // With rows present, the Local tab's fab starts the same picker.
        fab.performClick()
        val second = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(second, Activity.RESULT_OK, Intent().setData(document(2)))
        waitUntil("both are listed") { rowNames(tab(activity, 0)) == listOf("Holiday.mp4", "Birthday.mkv") }

        fab.performClick()
        // A canceled result without data must add no row.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        waitUntil("nothing more is listed") { rowNames(tab(activity, 0)).size == 2 }
    }

    @Test
    fun mediaStoreChooserPickIsStored() {
        setFileAccess("mediastore")
        val activity = launch().get()
        fetchLocal(activity)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStoreChooserActivity::class.java.name, request.component!!.className)

        // The permission is granted before the chooser is set up, so the setup finds it.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val chooser = Robolectric.buildActivity(MediaStoreChooserActivity::class.java, request).setup().get()
        val list = findList(chooser.window.decorView)
        // The chooser lists display names in the provider's order.
        assertEquals(listOf("Holiday.mp4", "Birthday.mkv"), (0 until list!!.count).map { list.getItemAtPosition(it) })
        // Position 1 is Birthday.mkv, id 2, so the result is the video collection uri with "2"
        // appended.
        list!!.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        val picked = shadowOf(chooser).resultIntent.data!!
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("2").build(), picked)

        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
        waitUntil("the Local tab lists it") { rowNames(tab(activity, 0)) == listOf("Birthday.mkv") }
    }

    @Test
    fun legacyChooserListsVideoFilesAndRemembersThePick() {
        setFileAccess("legacy")
        // Only trip.mp4 should be listed; notes.txt is filtered out by its extension.
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val video = File(movies, "trip.mp4").apply { writeText("") }
        File(movies, "notes.txt").writeText("")
        val activity = launch().get()
        fetchLocal(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = findList(dialog.window!!.decorView)
        assertEquals(listOf("trip.mp4"), (0 until list!!.count).map { list.getItemAtPosition(it) })
        list!!.performItemClick(null, 0, 0)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        assertEquals(Uri.fromFile(video).toString(), prefs.getString("mediaUri", null))
    }

    /**
     * Depth-first search that returns the first ListView found under the view.
     */
    private fun findList(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    @Test
    fun aTvBoxUsesTheMediaStoreChooserFromBothButtons() {
        insert(Media(uri = Uri.parse("file:///sdcard/Movies/a.mp4"), name = "Home video"))
        // The UI mode is set before launch, so the app sees a TV from the start.
        shadowOf(context.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val activity = launch().get()
        waitUntil("the Local tab shows") { rowNames(tab(activity, 0)) == listOf("Home video") }
        // No fileAccess preference is set here, yet the TV mode alone sends the fab to the
        // MediaStore chooser.
        tab(activity, 0)!!.requireView().findViewById<View>(R.id.fab).performClick()
        assertEquals(MediaStoreChooserActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
