package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.embedding.ActivityEmbeddingComponent
import androidx.window.core.ExperimentalWindowApi

/**
 * Compatibility wrapper class for {@link ActivityEmbeddingComponent} that makes calls to available
 * APIs if the device has support, or do nothing if the current device doesn't have a version of
 * WindowManager Jetpack that has ActivityEmbedding support.
 */
@ExperimentalWindowApi
class ActivityEmbeddingCompat(
    private val embeddingExtension: ActivityEmbeddingComponent,
    private val adapter: EmbeddingAdapter
) : EmbeddingInterfaceCompat {
    /**
     * The no-argument form falls back to a no-op component on devices without embedding support,
     * so calls here never need a null check.
     */
    constructor() : this(
        embeddingExtension = createEmbeddingComponent(),
        adapter = EmbeddingAdapter()
    )

    override fun setRules(rules: Set<EmbeddingRule>) {
        embeddingExtension.setEmbeddingRules(
            adapter.translate(rules)
        )
    }

    override fun registerSplitInfoCallback(embeddingCallback: EmbeddingInterfaceCompat.EmbeddingCallbackInterface) {
        // The same adapter that translates rules also converts split info for the callback.
        val consumer = EmbeddingCallbackImpl(embeddingCallback, adapter)
        embeddingExtension.setSplitInfoCallback(consumer)
    }

    companion object {
        const val TAG = "EmbeddingCompat"
        const val DEBUG = true

        /**
         * Provides the [ActivityEmbeddingComponent] of the device's window extensions. If it is
         * not available, a [NoOpEmbeddingComponent] is returned instead.
         */
        fun createEmbeddingComponent(): ActivityEmbeddingComponent {
            // The check swallows a missing extensions class or unsupported operation; the null
            // check below still covers a provider that returns no component.
            if (hasActivityEmbeddingComponent()) {
                val extensions = WindowExtensionsProvider.getWindowExtensions()
                val embeddingExtension = extensions.activityEmbeddingComponent
                if (embeddingExtension != null) {
                    return embeddingExtension
                }
            }
            return NoOpEmbeddingComponent()
        }

        /** Returns the vendor API level if available.  */
        fun getVendorApiLevel(): Int? = try {
            WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
        } catch (e: NoClassDefFoundError) {
            null
        } catch (e: UnsupportedOperationException) {
            null
        }

        fun hasActivityEmbeddingComponent(): Boolean = try {
            WindowExtensionsProvider.getWindowExtensions().activityEmbeddingComponent != null
        } catch (e: NoClassDefFoundError) {
            false
        } catch (e: UnsupportedOperationException) {
            false
        }
    }
}
