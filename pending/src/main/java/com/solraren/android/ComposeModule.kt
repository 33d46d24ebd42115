/*
 * Adapts Android views to Compose node building. A view counts as Compose content only when it is
 * an AndroidComposeView, and its layout or Compose node is handed to the factory or to one of the
 * two injected processors. buildNode searches nested view groups recursively for such a view.
 * buildBitmapNode and processLight act only on a Compose view passed to them directly. prepare and
 * release do nothing, so calling them in any order is harmless.
 */
package com.solraren.android

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidViewsHandler
import unnamed.ComposeNodeFactory
import unnamed.ComposeOffset
import unnamed.ComposeOffsetFactory
import unnamed.NativeViewLight
import unnamed.NativeViewNode
import unnamed.ViewLightProcessor
import unnamed.ViewNode
import unnamed.ViewNodeProcessor
import unnamed.ViewProcessor
import unnamed.ViewTreeProcessor
import unnamed.children
import unnamed.composeNodeOf
import unnamed.firstNode
import unnamed.layoutNodeOf
import unnamed.mapNodes

class ComposeModule(
    @JvmField val viewNodeProcessor: ViewNodeProcessor = ViewNodeProcessor(),
    @JvmField val viewLightProcessor: ViewLightProcessor = ViewLightProcessor(),
) : ViewProcessor, ViewTreeProcessor {

    override fun prepare(context: Context) {}

    override fun isComposeView(view: View): Boolean = view is AndroidComposeView

    override fun isViewsHandler(view: View): Boolean = view is AndroidViewsHandler

    /**
     * When a Compose view is found, an optional point becomes a ComposeOffset passed with its root
     * layout node; when point is null, the factory receives null instead. Any view that is neither
     * a Compose view nor a group yields null.
     */
    override fun buildNode(view: View, point: Pair<Int, Int>?): ViewNode? =
        when {
            view is AndroidComposeView -> {
                ComposeNodeFactory.createNode(
                    view.layoutNodeOf(),
                    point?.let {
                        // point.first and point.second are passed to ComposeOffsetFactory.create
                        // in that order.
                        ComposeOffset.of(ComposeOffsetFactory.create(point.first, point.second))
                    },
                )
            }

            // Searches the children for the first compose node
            view is ViewGroup -> {
                // The same point is passed unchanged into every nested call.
                view
                    .children()
                    .mapNodes { buildNode(it, point) }
                    .firstNode()
            }

            else -> null
        }

    /**
     * Build a [NativeViewNode] for a given [view] if it is a [AndroidComposeView], otherwise
     * returns null.
     *
     * @param withBitmap Used if we need to create a [NativeViewNode] with a bitmap.
     * @param bitmapProvider Provides a bitmap for a given region of the view.
     */
    override fun buildBitmapNode(
        view: View,
        withBitmap: Boolean,
        bitmapProvider: (Rect) -> String?,
    ): NativeViewNode? =
        (view as? AndroidComposeView)
            ?.composeNodeOf()
            ?.let { viewNodeProcessor.process(it, withBitmap, bitmapProvider) }

    override fun release(context: Context) {}

    override fun processLight(view: View, nativeViewLight: NativeViewLight, deep: Boolean) {
        // Returns without calling the processor when the view is not a Compose view or
        // composeNodeOf gives null.
        val node = (view as? AndroidComposeView)?.composeNodeOf() ?: return
        viewLightProcessor.process(node, nativeViewLight, deep)
    }
}
