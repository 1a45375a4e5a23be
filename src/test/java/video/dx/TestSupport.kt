package video.dx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import video.dx.data.local.AppDatabase
import video.dx.data.local.Media

val context: Context get() = RuntimeEnvironment.getApplication()

/** The database outlives each test's App, so every test starts from an empty one. */
fun clearDatabase() = runBlocking { AppDatabase.getInstance(context).mediaItemDao().clearAll() }

fun insert(vararg media: Media) = media.forEach { AppDatabase.getInstance(context).mediaItemDao().insertMedia(it) }

/** Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity, from its launch intent. */
@Suppress("UNCHECKED_CAST")
fun launch(): ActivityController<Activity> {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup()
}

/** Runs the main looper, and gives Room's and the coroutines' threads time, until the condition holds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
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

fun startedIntent(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
