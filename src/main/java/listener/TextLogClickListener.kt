/*
 * Each click builds a new sheet and shows it under the tag "TextLogBottomSheet" through the
 * activity's support fragment manager.
 */
package listener

import TextLogBottomSheet
import android.view.View
import com.melvarix.dev.transcend.theory.main.MainActivity

/**
 * Opens the text log sheet over the activity.
 */
class TextLogClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        TextLogBottomSheet().show(activity.supportFragmentManager, "TextLogBottomSheet")
    }
}
