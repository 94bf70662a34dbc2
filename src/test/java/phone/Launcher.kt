/*
 * Launches MainActivity the way Phone sets it up for tests. It prints the tree of visible views
 * with their resource ids and texts, then renders the window's decor view to a PNG file.
 */
package phone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as the phone would and prints what its screen shows (README: start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val activity = Phone.launch().get()
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        show(activity.binding.getRoot(), "  ")
        // The class's NATIVE graphics mode is what makes this draw real pixels. The size is the
        // one laid out by setup.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // folder does not exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    private fun show(view: View, indent: String) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // Views without an id print an empty id. Otherwise the entry name is used, such as
        // btnStart rather than the number.
        val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} $id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
