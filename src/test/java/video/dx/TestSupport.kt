package video.dx

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.UriPermission
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration
import video.dx.data.local.AppDatabase
import video.dx.data.local.Media
import video.dx.player.R

val context: Context get() = RuntimeEnvironment.getApplication()

/** The database outlives each test's App, so every test starts from an empty one. */
fun clearDatabase() = runBlocking { AppDatabase.getInstance(context).mediaItemDao().clearAll() }

fun insert(vararg media: Media) = runBlocking(Dispatchers.IO) { media.forEach { AppDatabase.getInstance(context).mediaItemDao().insertMedia(it) } }

/** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity, from its launch intent. */
@Suppress("UNCHECKED_CAST")
fun launch(): ActivityController<Activity> {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup()
}

/** Runs the main looper, and gives Room's and the coroutines' threads time, until the condition holds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    fail("Timed out waiting until $what")
}

/** The texts of the shown TextViews under the view, in screen order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun homeFragment(activity: Activity): Fragment =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.home_fragment)!!

/** The tab's fragment once the pager has made it: 0 is Local, 1 is Online. */
fun tab(activity: Activity, index: Int): Fragment? = homeFragment(activity).childFragmentManager.findFragmentByTag("f$index")

fun selectTab(activity: Activity, index: Int) {
    activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
    waitUntil("tab $index shows") { tab(activity, index)?.view?.isShown == true }
}

/** The names of the media rows that the tab's list shows. */
fun rowNames(tab: Fragment?): List<String> {
    val list = tab?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.mediaName)?.text?.toString() }
}

fun row(tab: Fragment, name: String): View {
    val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.mediaName)?.text?.toString() == name }
}

/** The dialog that the fragment shows under the tag "dialog", once its view is there. */
fun shownDialog(host: Fragment): DialogFragment {
    waitUntil("a dialog shows") { host.childFragmentManager.findFragmentByTag("dialog")?.view != null }
    return host.childFragmentManager.findFragmentByTag("dialog") as DialogFragment
}

fun DialogFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

/** Opens the row's menu (appcompat's PopupMenu, shown in a PopupWindow) and picks the item. */
fun pickFromRowMenu(tab: Fragment, name: String, itemId: Int) {
    row(tab, name).findViewById<View>(R.id.mediaMenu).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
    val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
    list.performItemClick(null, position, list.adapter.getItemId(position))
}

/**
 * Android hands out a copy of the persisted grants; Robolectric hands out its live list, which the
 * app changes while it walks it. robolectric.properties puts this shadow in every test.
 */
@Implements(ContentResolver::class)
class CopyingContentResolverShadow : ShadowContentResolver() {
    @Implementation
    public override fun getPersistedUriPermissions(): List<UriPermission> = ArrayList(super.getPersistedUriPermissions())
}
