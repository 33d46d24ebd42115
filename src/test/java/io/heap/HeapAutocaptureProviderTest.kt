package io.heap

import android.app.Application
import io.heap.autocapture.compose.HeapComposeAutocaptureContentProvider
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ProcessorRegistry

/** Heap: the autocapture provider registers the processor factories found as services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeapAutocaptureProviderTest {

    class TestFactory : ProcessableGroupCallProcessor.Factory {
        override fun create(): ProcessableGroupCallProcessor = object : ProcessableGroupCallProcessor {}
    }

    @Test
    fun eachLoadRegistersEveryFoundFactory() {
        ProcessorRegistry.instance.factories.clear()
        val provider = Robolectric.setupContentProvider(HeapComposeAutocaptureContentProvider::class.java)

        assertEquals(listOf(TestFactory::class.java), ProcessorRegistry.instance.factories.map { it.javaClass })
        // Loading again adds the same factories once more
        assertTrue(provider.loadServices())
        assertEquals(2, ProcessorRegistry.instance.factories.size)
        assertNull(provider.query(android.net.Uri.EMPTY, null, null, null, null))
    }
}
