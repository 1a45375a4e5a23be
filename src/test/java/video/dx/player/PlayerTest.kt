/*
 * Tests how the player starts from a row and how double taps seek. The first two tests tap a row
 * in the Local or Online tab and take the intent that the tap started. They then build
 * PlayerActivity from that intent by hand and check that its ExoPlayer holds the row's uri and has
 * been prepared. The seek tests write a 30-second silent WAV and open it paused. They send
 * synthetic tap pairs at one quarter or three quarters of the video view's width and read the
 * player's position afterwards.
 */
package video.dx.player

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.dx.clearDatabase
import video.dx.context
import video.dx.data.local.Media
import video.dx.insert
import video.dx.launch
import video.dx.row
import video.dx.rowNames
import video.dx.selectTab
import video.dx.tab
import video.dx.waitUntil
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @Before
    fun setUp() = clearDatabase()

    /**
     * setup() runs create, start and resume, so the player exists by the time the activity is
     * returned.
     */
    private fun play(intent: Intent): PlayerActivity =
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()

    /**
     * Launches the app, waits until the tab lists exactly this one row, taps it, and returns the
     * intent the tap started, popped from the shadow's queue of started activities.
     */
    private fun tapRow(tabIndex: Int, name: String): Intent {
        val activity = launch().get()
        waitUntil("the row shows") { rowNames(tab(activity, tabIndex)) == listOf(name) }
        if (tabIndex == 1) selectTab(activity, 1)
        row(tab(activity, tabIndex)!!, name).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertPlaying(player: ExoPlayer, uri: Uri) {
        assertEquals(uri, player.currentMediaItem!!.localConfiguration!!.uri)
        // Any state other than STATE_IDLE shows that the activity prepared the player, not just
        // that it set the item.
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun aLocalRowPlaysItsFile() {
        val uri = Uri.parse("file:///sdcard/Movies/a.mp4")
        insert(Media(uri = uri, name = "Home video"))
        val intent = tapRow(0, "Home video")
        // Local rows open the player with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertPlaying(play(intent).player, uri)
    }

    @Test
    fun anOnlineRowPlaysItsUrl() {
        val uri = Uri.parse("https://example.com/talk.mp4")
        insert(Media(uri = uri, name = "Talk", isLocal = false))
        val intent = tapRow(1, "Talk")
        // Online rows open it with ACTION_SEND, and the player must accept that action too.
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertPlaying(play(intent).player, uri)
    }

    /** A silent WAV of the given seconds, which ExoPlayer reads to know its duration. */
    private fun silence(seconds: Int): Uri {
        // This is 8000 Hz, mono, 8-bit PCM: one byte per sample and 8000 bytes per second, so 30 s
        // gives 240000 data bytes after the 44-byte header.
        val rate = 8000
        val wav = ByteBuffer.allocate(44 + rate * seconds).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + rate * seconds).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(rate * seconds)
        // 8-bit WAV samples are unsigned, so 128 is the zero level, which is silence.
        while (wav.hasRemaining()) wav.put(128.toByte())
        // The file has a fixed name in the cache dir, so each call overwrites the last one.
        return Uri.fromFile(File(context.cacheDir, "silence.wav").apply { writeBytes(wav.array()) })
    }

    private fun openSilence(): PlayerActivity {
        val activity = play(Intent(Intent.ACTION_VIEW, silence(30)))
        // Paused, so the position does not advance while waitUntil idles the looper.
        activity.player.playWhenReady = false
        // The duration reads C.TIME_UNSET until the file has been read.
        waitUntil("the duration is known") { activity.player.duration != C.TIME_UNSET }
        activity.player.seekTo(0)
        return activity
    }

    /** Quick taps at x on the view; two or more make a double tap. */
    private fun taps(view: View, x: Float, count: Int) {
        // Taps are 150 ms apart, each a down then an up 50 ms later, at a fixed y of 100. The 1 s
        // idle afterwards lets the delayed main-thread work scheduled by the gesture run before
        // the position is read.
        val start = SystemClock.uptimeMillis()
        repeat(count) {
            val down = start + it * 150L
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 100f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 100f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun doubleTapsSeekByHalfAndStopAtTheEnds() {
        val activity = openSilence()
        val player = activity.player
        val view = activity.findViewById<View>(R.id.video_view)
        // The half of the view that is tapped decides the direction: right seeks forward, left
        // seeks back.
        val right = view.width * 0.75f
        val left = view.width * 0.25f

        taps(view, right, 2)
        assertEquals(PlayerActivity.SEEK_STEP_MS, player.currentPosition)
        player.seekTo(15_000)
        taps(view, left, 2)
        // From 15000 one step back lands on 5000, so this line holds only while SEEK_STEP_MS is
        // 10000.
        assertEquals(5_000, player.currentPosition)
        taps(view, left, 2)
        // From 5000 a full step back would go below zero, so the seek stops at 0.
        assertEquals(0, player.currentPosition)
        // From 3 s before the end, a full forward step would pass the end, so it must stop at the
        // duration.
        player.seekTo(player.duration - 3_000)
        taps(view, right, 2)
        // The end reads back one millisecond short of the duration.
        assertEquals(player.duration.toDouble(), player.currentPosition.toDouble(), 1.0)
    }

    @Test
    fun eachQuickTapAfterADoubleTapSeeksAgainButASingleTapDoesNot() {
        val activity = openSilence()
        val player = activity.player
        val view = activity.findViewById<View>(R.id.video_view)
        // Three quick taps: the second completes a double tap and seeks, and the third seeks once
        // more, giving two steps.
        taps(view, view.width * 0.75f, 3)
        assertEquals(2 * PlayerActivity.SEEK_STEP_MS, player.currentPosition)
        // A lone tap after the 1 s idle starts no new double tap, so the position stays put.
        taps(view, view.width * 0.75f, 1)
        assertEquals(2 * PlayerActivity.SEEK_STEP_MS, player.currentPosition)
    }
}
