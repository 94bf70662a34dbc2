/*
 * Robolectric tests of the text-log bottom sheet. openSheet stores two words, taps btnTextLog and
 * returns the fragment registered under the tag "TextLogBottomSheet". listed reads the words in
 * the rows the list has laid out. The tests check that the sheet opens expanded, lists words in
 * insertion order, drops its binding on close, and that deleting a row removes the word from both
 * the database and the list.
 */
package app

import TextLogBottomSheet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.coroutine.insertRandomTextCoroutine
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvarix.dev.transcend.theory.main.MainActivity
import com.necrodev.transend.theory.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.Phone

@RunWith(RobolectricTestRunner::class)
class TextLogTest {
    private val controller = Phone.launch()
    private val activity: MainActivity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun openSheet(): TextLogBottomSheet {
        // runBlocking makes both inserts finish, alpha before beta, before the sheet opens and
        // queries them.
        runBlocking {
            insertRandomTextCoroutine("alpha", activity.viewModel)
            insertRandomTextCoroutine("beta", activity.viewModel)
        }
        activity.binding.btnTextLog.performClick()
        // The fragment is shown through a pending transaction, so the main looper must be idled
        // before the tag can be found.
        Phone.waitFor("the sheet") { activity.supportFragmentManager.findFragmentByTag("TextLogBottomSheet") != null }
        return activity.supportFragmentManager.findFragmentByTag("TextLogBottomSheet") as TextLogBottomSheet
    }

    private fun listed(sheet: TextLogBottomSheet): List<String> {
        val list = sheet.binding!!.rvTextLog
        // This reads only the child views that are currently laid out. An empty result just means
        // the adapter has not bound its rows yet, which is why callers poll with it.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvText).text.toString() }
    }

    @Test
    fun sheetOpensExpandedWithTheLoggedWordsAndCloses() {
        val sheet = openSheet()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.dialog as BottomSheetDialog).behavior.state)
        Phone.waitFor("both words listed") { listed(sheet) == listOf("alpha", "beta") }
        sheet.binding!!.btnClose.performClick()
        Phone.waitFor("the sheet to close") { activity.supportFragmentManager.findFragmentByTag("TextLogBottomSheet") == null }
        // After dismissal the sheet must release its view binding.
        assertNull(sheet.binding)
    }

    @Test
    fun deletingAWordRemovesItFromTheDatabaseAndTheList() {
        val sheet = openSheet()
        Phone.waitFor("both words listed") { listed(sheet).size == 2 }
        val list: RecyclerView = sheet.binding!!.rvTextLog
        // Child 0 holds alpha, because rows follow insertion order as the earlier check shows.
        list.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        Phone.waitFor("the list without alpha") { listed(sheet) == listOf("beta") }
        // The database is read directly as well, so a list that only hides the row would not pass.
        assertEquals(listOf("beta"), runBlocking { activity.viewModel.dao.getEntries() }.map { it.text })
    }
}
