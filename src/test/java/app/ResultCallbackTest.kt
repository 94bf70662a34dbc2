/*
 * Exercises ResultCallback, whose constructors each adapt one collaborator to a callback. The
 * collaborators are a trail proxy, a metadata map filled from a cursor, a work restorer, a view
 * receiving input content, a report sender and a fragment operation. Each test builds the
 * collaborator, calls the callback once or twice and checks the effect. Report files live in a
 * TemporaryFolder that JUnit deletes after each test.
 */
package app

import ResultCallback
import analytics.DeferredProxy
import android.content.ClipDescription
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController.Operation
import eventstore.EventStore
import inputsupport.InputContent
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.FileStore
import reporting.ReportSender
import reporting.SessionReport
import scheduling.WorkRestorer
import tasks.TaskResult
import trail.DisabledTrailSource
import trail.TrailHandler
import trail.TrailSource
import transport.TransportTarget

@RunWith(RobolectricTestRunner::class)
class ResultCallbackTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun registerQueuesAHandlerOnlyWhileTheSourceIsDisabled() {
        val proxy = DeferredProxy(DisabledTrailSource())
        val early = object : TrailHandler {}
        // Registered while the source is disabled, so it goes to pendingHandlers.
        ResultCallback(proxy).register(early)
        val registered = mutableListOf<TrailHandler>()
        // A live source takes over: later registrations go straight to it, while early stays
        // queued and is not replayed.
        proxy.source = TrailSource { registered += it }
        val late = object : TrailHandler {}
        ResultCallback(proxy).register(late)
        assertEquals(listOf(early), proxy.pendingHandlers)
        assertEquals(listOf(late), registered)
    }

    @Test
    fun applyGroupsRowsByKeyAndCollapsesDuplicatePairs() {
        val map = HashMap<Long, Set<EventStore.KeyValue>>()
        // An empty cursor leaves map untouched.
        MatrixCursor(arrayOf("id", "key", "value")).use { ResultCallback(map).apply(it) }
        assertTrue(map.isEmpty())
        // The rows are (1,a,x) twice, (1,b,y) and (2,a,x). Id 1 collects {a=x, b=y} because the
        // repeated pair is equal by KeyValue.equals, and id 2 gets its own set holding a=x.
        MatrixCursor(arrayOf("id", "key", "value")).use { cursor ->
            listOf(arrayOf(1L, "a", "x"), arrayOf(1L, "a", "x"), arrayOf(1L, "b", "y"), arrayOf(2L, "a", "x")).forEach { cursor.addRow(it) }
            ResultCallback(map).apply(cursor)
        }
        val ax = EventStore.KeyValue("a", "x")
        assertEquals(mapOf(1L to setOf(ax, EventStore.KeyValue("b", "y")), 2L to setOf(ax)), map)
    }

    @Test
    fun executeSchedulesEveryActiveTargetWithOne() {
        val targets = listOf(TransportTarget("a"), TransportTarget("b"))
        val scheduled = mutableListOf<Pair<TransportTarget, Int>>()
        // Both interfaces are given as lambdas: the store returns targets, and the scheduler
        // records every call in order, so a then b, each with attempt 1.
        ResultCallback(WorkRestorer({ targets }, { target, attempt -> scheduled += target to attempt })).execute()
        assertEquals(targets.map { it to 1 }, scheduled)
    }

    /**
     * refused makes requestPermission throw, which is the only difference between the two
     * contents.
     */
    private fun content(refused: Boolean) = InputContent(object : InputContent.Impl {
        override fun getContentUri() = Uri.parse("content://words/1")
        override fun getDescription() = ClipDescription("word", arrayOf("text/plain"))
        override fun getLinkUri() = Uri.parse("content://words/link")
        override fun getInfo() = Bundle()
        override fun requestPermission() {
            if (refused) throw SecurityException("refused")
        }
    })

    @Test
    fun commitContentGoesToTheViewUnlessPermissionIsRefused() {
        val view = View(RuntimeEnvironment.getApplication())
        val received = mutableListOf<ContentInfoCompat>()
        // The listener accepts text/plain and consumes everything by returning null, so each
        // delivered payload lands in received.
        ViewCompat.setOnReceiveContentListener(view, arrayOf("text/plain")) { _, payload -> received += payload; null }
        // The permission step comes before delivery: a throwing requestPermission ends in false
        // and received stays empty.
        assertFalse(ResultCallback(view).commitContent(content(refused = true), 1, null))
        assertTrue(received.isEmpty())
        assertTrue(ResultCallback(view).commitContent(content(refused = false), 1, null))
        // single also proves that exactly one payload arrived.
        val payload = received.single()
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.source)
        assertEquals(Uri.parse("content://words/link"), payload.linkUri)
        // The input content's info travels in the extras under the androidx.core key.
        assertNotNull(payload.extras!!.getParcelable<Bundle>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // A view that keeps none of the content refuses it.
        assertFalse(ResultCallback(View(RuntimeEnvironment.getApplication())).commitContent(content(refused = false), 0, null))
    }

    @Test
    fun thenDeletesTheSessionsReportsOnlyWhenSent() {
        val dirs = listOf("reports", "priority", "native").map { folder.newFolder(it) }
        // Each of the three folders gets s1_report and s2_report, six files in all.
        val files = dirs.flatMap { dir -> listOf("s1_report", "s2_report").map { File(dir, it).apply { createNewFile() } } }
        val sender = ReportSender(FileStore(dirs[0], dirs[1], dirs[2]))
        // A failed task returns false and deletes nothing.
        assertEquals(false, ResultCallback(sender).then(TaskResult(null, IOException("offline"))))
        assertTrue(files.all { it.exists() })
        // A sent s1 report returns true and removes the s1 file in every folder, leaving the three
        // s2 files.
        assertEquals(true, ResultCallback(sender).then(TaskResult(SessionReport("s1"), null)))
        assertEquals(files.filter { it.name.startsWith("s2") }, files.filter { it.exists() })
    }

    @Test
    fun onCancelCancelsTheOperation() {
        // A visible operation with no lifecycle effect and its own CancellationSignal; onCancel
        // must mark it cancelled.
        val operation = Operation(Operation.State.VISIBLE, Operation.LifecycleImpact.NONE, Fragment(), CancellationSignal())
        ResultCallback(operation).onCancel()
        assertTrue(operation.isCanceled)
    }
}
