/*
 * Drives the main activity under Robolectric. Each test gets a freshly launched activity and its
 * binding, acts through clicks or the switch, and reads views, players and preferences back. The
 * checks cover the launch state, the first-open flag and the request made on later launches, the
 * settings overlay with the main buttons it locks, and the start button's two-state toggle of the
 * speech loop. After every test close takes the activity down.
 */
package app

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.melvarix.dev.transcend.theory.main.MainActivity
import com.necrodev.transend.theory.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer.State
import phone.Phone

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A property initializer, and JUnit makes a new instance per test, so each test launches its
     * own activity.
     */
    private val controller = Phone.launch()
    private val activity: MainActivity = controller.get()
    private val binding = activity.binding

    @After
    fun close() {
        // Runs the lifecycle down to destroy so that each test ends with its activity torn down.
        controller.pause().stop().destroy()
    }

    @Test
    fun launchShowsTheScreenWithTheEqualizerLevels() {
        assertFalse(activity.supportActionBar!!.isShowing)
        // FLAG_KEEP_SCREEN_ON is a single bit of flags, so it is masked out; other flags may be
        // set too.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(View.GONE, binding.layoutSettings.getRoot().visibility)
        // The phone's bands answer -20, -10, 0 and 10.
        val settings = binding.layoutSettings
        // Read in this order, each bar sits 50 above its band: -20 gives 30 and 10 gives 60.
        assertEquals(listOf(30, 40, 50, 60), listOf(settings.sbReverb, settings.sbEcho, settings.sbPitch, settings.sbRate).map { it.progress })
        // The player made with the activity is released when onCreate replaces it.
        val built = Robolectric.buildActivity(MainActivity::class.java)
        val first = built.get().silencePlayer
        // setup drives the activity from create to resume, so reading first before it captures the
        // player made before onCreate.
        built.setup()
        assertEquals(State.END, shadowOf(first).state)
    }

    @Test
    fun firstLaunchStoresTheFlagAndLaterLaunchesAskForAReview() {
        val app = RuntimeEnvironment.getApplication()
        // The field's launch was already a first open, so the flag reads true; false is the
        // default, so a missing key fails the check.
        assertTrue(app.getSharedPreferences("Transcend Theory", Context.MODE_PRIVATE).getBoolean("firstOpen", false))
        // A lambda rather than a value, so each call counts the log again.
        val reviewRequests = { ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg } }
        // Zero after the field's launch: a first open only stores the flag.
        assertEquals(0, reviewRequests())
        // A second launch finds the flag set and makes the request the first open skipped.
        Phone.launch()
        // The store's review library asks its service, which the phone here doesn't have.
        assertEquals(1, reviewRequests())
    }

    @Test
    fun settingsOverlayOpensAndClosesAndLocksTheMainButtons() {
        // Opening settings disables all three main buttons and closing re-enables them, so none
        // works beneath the overlay.
        binding.btnSetting.performClick()
        assertEquals(View.VISIBLE, binding.layoutSettings.getRoot().visibility)
        assertEquals(listOf(false, false, false), listOf(binding.btnSetting, binding.btnStart, binding.btnTextLog).map { it.isEnabled })
        binding.layoutSettings.btnClose.performClick()
        assertEquals(View.GONE, binding.layoutSettings.getRoot().visibility)
        assertEquals(listOf(true, true, true), listOf(binding.btnSetting, binding.btnStart, binding.btnTextLog).map { it.isEnabled })
    }

    @Test
    fun switchShowsAndHidesTheSpokenText() {
        // Set false first so the true step is a real change, whatever state the switch started in.
        binding.switchText.isChecked = false
        assertEquals(View.INVISIBLE, binding.tvTextLog.visibility)
        binding.switchText.isChecked = true
        assertEquals(View.VISIBLE, binding.tvTextLog.visibility)
    }

    @Test
    fun startShowsTheNoiseAndLaunchesTheLoopAndStopEndsIt() {
        // Kept before the click, because start swaps in a new silencePlayer and the old one must
        // end up in END.
        val silence = activity.silencePlayer
        binding.btnStart.performClick()
        assertEquals(State.END, shadowOf(silence).state) // replaced by a new player
        assertEquals(View.VISIBLE, binding.lavNoise.visibility)
        assertEquals(View.VISIBLE, binding.tvTextLog.visibility)
        // The button's background resource shows the state: ic_play_white while running and
        // ic_play_black once stopped.
        assertEquals(R.drawable.ic_play_white, shadowOf(binding.btnStart.background).createdFromResId)
        assertTrue(activity.silencePlayer.isPlaying)
        assertFalse(activity.stopped)
        // Held here because the second click must cancel this same job.
        val job = activity.speechJob!!
        assertTrue(job.isActive)

        // The same button stops the loop: a second click undoes each change the first made and
        // cancels the job.
        binding.btnStart.performClick()
        assertEquals(View.INVISIBLE, binding.lavNoise.visibility)
        assertEquals(View.INVISIBLE, binding.tvTextLog.visibility)
        assertEquals(R.drawable.ic_play_black, shadowOf(binding.btnStart.background).createdFromResId)
        assertFalse(activity.silencePlayer.isPlaying)
        assertTrue(activity.stopped)
        assertTrue(job.isCancelled)
    }
}
