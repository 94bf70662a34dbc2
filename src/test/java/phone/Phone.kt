package phone

import android.media.audiofx.Equalizer
import android.os.Looper
import com.melvarix.dev.transcend.theory.main.MainActivity
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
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
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        val ints = parameter.duplicate().order(ByteOrder.nativeOrder())
        if (ints.remaining() != 8 || ints.getInt(0) != Equalizer.PARAM_BAND_LEVEL) return super.getDefaultParameter(parameter)
        return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, ((ints.getInt(4) - 2) * 10).toShort()))
    }
}

/**
 * What the phone does around the app: its media player knows every file's duration.
 */
object Phone {
    fun launch(): ActivityController<MainActivity> {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper until condition holds, for at most 30 s. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
