/*
 * Robolectric tests of the speaking round, the effect choice, text-to-speech setup and the
 * view-model factory. Each test gets a fresh MainActivity from Phone.launch, and close ends its
 * lifecycle afterwards. A round is driven by having Phone.speak write the audio the engine would,
 * then waiting until the activity's speechPlayer plays. The duration of the processed output file,
 * read with ffprobe, shows which effect was applied.
 */
package app

import android.view.View
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.main.coroutine.TtsViewModel
import app.main.coroutine.TtsViewModelFactory
import com.melvarix.dev.transcend.theory.main.MainActivity
import com.necrodev.transend.theory.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import phone.Phone

@RunWith(RobolectricTestRunner::class)
class SpeechTest {
    /**
     * JUnit builds a new instance for every test method, so each test launches its own activity
     * against a reset database.
     */
    private val controller = Phone.launch()
    private val activity: MainActivity = controller.get()
    /**
     * The getter resolves the path on every access. The same path must also come back from
     * activity.recordingPath.
     */
    private val output get() = File(activity.getExternalFilesDir(null), "audioRecordNew.mp3")

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /** Does the phone's part of a synthesis and waits for the effect to play. */
    private fun speakRound() {
        Phone.speak(activity)
        Phone.waitFor("the effect's audio to play") { activity.speechPlayer.isPlaying }
    }

    @Test
    fun aRoundShowsLogsAndSpeaksARandomWordWithTheEffect() {
        activity.stopped = false
        // Starts a round directly with the "default" effect instead of going through btnStart.
        activity.configAndStartSpeechPlayer("default")
        speakRound()
        Phone.waitFor("the word on screen") { activity.binding.tvTextLog.text.isNotEmpty() }
        val word = activity.binding.tvTextLog.text.toString()
        // The word may come from any of the three language lists, so the test passes whichever
        // language the round picked.
        val words = listOf("english", "french", "italian").flatMap { util.readWordList(activity, "${it}_words.json") }
        assertTrue(word in words)
        // Storing the word can finish after it is shown, so this polls. The runBlocking wraps
        // getEntries because the code calls it as a suspending function.
        Phone.waitFor("the word in the log") { runBlocking { activity.viewModel.dao.getEntries() }.any { it.text == word } }
        // asetrate=11100 slows the 22050 Hz second to 1.99 s, atempo=1.25 speeds it back to 1.59 s.
        assertEquals(1.59, Phone.seconds(output), 0.15)
        assertEquals(output.path, activity.recordingPath)
    }

    @Test
    fun choosingAnEffectCancelsTheRoundAndSpeaksWithTheNewOne() {
        activity.binding.btnStart.performClick()
        // The job is captured before the effect changes so its cancellation can be checked
        // afterwards; the !! fails the test if tapping start left no job.
        val waiting = activity.speechJob!!
        // As a user taps it: RadioGroup.check() from code would report the change more than once.
        activity.binding.layoutSettings.getRoot().findViewById<View>(R.id.rbRobot).performClick()
        // Changing the effect must cancel the round that was waiting.
        assertTrue(waiting.isCancelled)
        speakRound()
        // Robot: 1.99 s at half the tempo.
        assertEquals(3.97, Phone.seconds(output), 0.15)
        assertEquals("robot", activity.voiceType)
    }

    @Test
    fun ttsInitSetsUsEnglishAndOnlyLogsAnUnsupportedLanguage() {
        val tts = activity.viewModel.tts
        // Calls the init listener by hand. With no language registered as available yet, the only
        // outcome expected is the single log line.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(listOf("The Language not supported!"), ShadowLog.getLogsForTag("TTS").map { it.msg })
        // Once Locale.US is marked available, the second init must select it as the engine's
        // language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(Locale.US, shadowOf(tts).currentLanguage)
    }

    @Test
    fun factoryMakesOnlyTheTtsViewModelAndClearingShutsTtsDown() {
        val factory = TtsViewModelFactory(RuntimeEnvironment.getApplication())
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, factory)[TtsViewModel::class.java]
        // Asking for any class but TtsViewModel must throw IllegalArgumentException; runCatching
        // keeps that from failing the test.
        val refused = runCatching { factory.create(OtherViewModel::class.java) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
        // Clearing the store clears the view model, which must shut its engine down.
        store.clear()
        assertTrue(shadowOf(viewModel.tts).isShutdown)
    }

    /**
     * A ViewModel type that the factory is expected to refuse.
     */
    class OtherViewModel : ViewModel()
}
