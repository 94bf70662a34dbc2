/*
 * Shadows and helpers that stand in for the device. PhoneEqualizer answers default band levels.
 * launch resets the database singleton and primes the media player and text-to-speech shadows
 * before building MainActivity. waitFor pumps the main looper until a condition holds. speak
 * writes the audio a text-to-speech engine would produce. seconds measures a file with ffprobe.
 */
package phone

import android.media.audiofx.Equalizer
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.melvarix.dev.transcend.theory.localDao.AppDataBase
import com.melvarix.dev.transcend.theory.main.MainActivity
import android.os.Environment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The phone's equalizer: band n answers the level (n - 2) * 10 until one is set.
 */
@Implements(Equalizer::class)
class PhoneEqualizer : ShadowEqualizer() {
    /**
     * A band-level request is 8 bytes: the parameter id as an int, then the band index as an int.
     * For example, band 0 answers -20 and band 4 answers 20. Every other request goes to
     * ShadowEqualizer.
     */
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        // duplicate lets the absolute reads below leave the caller's buffer position and byte
        // order untouched.
        val ints = parameter.duplicate().order(ByteOrder.nativeOrder())
        if (ints.remaining() != 8 || ints.getInt(0) != Equalizer.PARAM_BAND_LEVEL) return super.getDefaultParameter(parameter)
        // The level is returned as a 2-byte short; band 3 gives (3 - 2) * 10 = 10.
        return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, ((ints.getInt(4) - 2) * 10).toShort()))
    }
}

/**
 * What the phone does around the app: its media player knows every file's duration, and its
 * text-to-speech engine writes real audio.
 */
object Phone {
    fun launch(): ActivityController<MainActivity> {
        // The previous test's database is closed before the singleton is cleared, so the app opens
        // a fresh one.
        AppDataBase.INSTANCE?.close()
        AppDataBase.INSTANCE = null // each test is a new process with its own files
        // Every media file reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The engine reports each synthesis to file done.
        shadowOf(controller.get().viewModel.tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        return controller
    }

    /** Runs the main looper until condition holds, for at most 30 s. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is wall-clock time. The condition is tested after each idle, with 20 ms
        // pauses between tries.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The engine's part of a synthesis: a second of 440 Hz tone at 22050 Hz where it wrote output.wav. */
    fun speak(activity: MainActivity) {
        val wav = File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "output.wav")
        val end = System.currentTimeMillis() + 30_000
        // Waits up to 30 s while the file is missing or empty, since both read as length 0. The
        // tone is written whether or not the file appeared.
        while (wav.length() == 0L && System.currentTimeMillis() < end) Thread.sleep(20)
        val format = AudioFormat(22050f, 16, 1, true, false)
        // 44100 bytes are 22050 16-bit samples, one second. i / 2 is the sample index, and i % 2
        // picks its low byte, then its high byte, matching the little-endian format. For example,
        // sample 1 is sin(2π·440/22050)·8000, about 1001, stored as bytes 233 (as -23) then 3.
        val tone = ByteArray(44100) { i -> (sin(2 * PI * 440 * (i / 2) / 22050) * 8000).toInt().shr(8 * (i % 2)).toByte() }
        AudioSystem.write(AudioInputStream(tone.inputStream(), format, 22050), AudioFileFormat.Type.WAVE, wav)
    }

    /** Seconds of audio in file, as ffprobe reads them. */
    fun seconds(file: File): Double =
        ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path)
            .start().inputStream.bufferedReader().readText().trim().toDouble()
}
