/*
 * Launches the manifest's launcher activity on an emptied database and waits for the empty home
 * screen. It checks which parts of that screen are visible, then dumps the screen as text and as
 * an image.
 */
package video.dx

import android.graphics.Bitmap
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import video.dx.player.R
import video.dx.ui.home.HomeActivity
import java.io.File

/**
 * Starts the app the way its launcher does and shows what is on the screen: the README's start
 * command runs this test alone. It prints the shown texts and writes target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /**
     * With no stored media, home has nothing to list, which is the state the assertions below
     * expect.
     */
    @Before
    fun setUp() = clearDatabase()

    @Test
    fun launcherStartsHomeWithTheEmptyView() {
        val activity = launch().get()
        assertTrue(activity is HomeActivity)
        val root = activity.window.decorView
        // The empty view appears only after background work, so waitUntil runs the main looper in
        // 20 ms steps, up to 500 tries, before it fails.
        waitUntil("the empty view shows") { root.findViewById<View>(R.id.fetchLocalAction)?.isShown == true }
        assertTrue(root.findViewById<View>(R.id.fetchOnlineAction).isShown)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tabsView).visibility)
        assertTrue(root.findViewById<View>(R.id.titleLogo).isShown)

        val texts = shownTexts(root)
        println("On screen: " + texts.joinToString(" | "))
        // createBitmap needs a laid-out decor view with a nonzero size, and the NATIVE graphics
        // mode makes draw paint real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/screenshots/home.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
