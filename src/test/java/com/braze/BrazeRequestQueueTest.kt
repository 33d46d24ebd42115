package com.braze

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.braze.requests.RequestDispatchContinuation
import com.braze.requests.RequestDispatcher
import com.braze.requests.framework.RequestCallback
import com.braze.requests.framework.RequestEntry
import com.braze.requests.framework.RequestPriorityComparator
import com.braze.requests.framework.queue.QueuedRequestComparator
import com.braze.triggers.actions.TriggerAction
import com.braze.triggers.events.TriggerEvent
import com.braze.triggers.managers.TriggerEventContinuation
import com.braze.triggers.managers.TriggerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Braze: the request queue's order and the coroutine bodies that run requests and trigger actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrazeRequestQueueTest {

    @Test
    fun queuesOrderByPriorityAlone() {
        val entries = listOf(RequestEntry(3, null), RequestEntry(1, null), RequestEntry(2, null))
        assertEquals(listOf(1, 2, 3), entries.sortedWith(RequestPriorityComparator()).map { it.priority })
        assertEquals(listOf(1, 2, 3), entries.sortedWith(QueuedRequestComparator()).map { it.priority })
        // Equal priorities tie, whatever the requests are
        assertEquals(0, QueuedRequestComparator().compare(RequestEntry(5, Runnable {}), RequestEntry(5, null)))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aDispatchedRequestRunsAndReportsToItsCallback() {
        val dispatcher = RequestDispatcher(RuntimeEnvironment.getApplication())
        val outcomes = mutableListOf<Pair<RequestEntry, Boolean>>()
        val callback = RequestCallback { request, success -> outcomes.add(request to success) }
        var ran = 0
        val ok = RequestEntry(1, Runnable { ran++ })
        val failing = RequestEntry(2, Runnable { throw IllegalStateException("offline") })

        runBlocking {
            (RequestDispatchContinuation(dispatcher, ok, callback, null) as suspend CoroutineScope.() -> Any?).invoke(this)
            (RequestDispatchContinuation(dispatcher, failing, callback, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }

        assertEquals(1, ran)
        assertEquals(listOf(ok to true, failing to false), outcomes)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aTriggerActionGetsTheManagersContextAndTheCapturedTime() {
        val manager = TriggerManager(RuntimeEnvironment.getApplication(), "internal")
        val event = TriggerEvent("purchase")
        val seen = mutableListOf<Any?>()
        val action = TriggerAction { context, internalManager, e, timestamp -> seen.addAll(listOf(context, internalManager, e, timestamp)) }

        runBlocking { (TriggerEventContinuation(action, manager, event, 1234L, null) as suspend () -> Any?).invoke() }

        assertSame(manager.context, seen[0])
        assertEquals(listOf("internal", event, 1234L), seen.drop(1))
    }
}
