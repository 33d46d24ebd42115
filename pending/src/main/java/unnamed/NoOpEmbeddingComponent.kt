/*
 * Meets the ActivityEmbeddingComponent contract while doing nothing with either call.
 */
package unnamed

import androidx.window.extensions.embedding.ActivityEmbeddingComponent
import androidx.window.extensions.embedding.EmbeddingRule
import androidx.window.extensions.embedding.SplitInfo
import java.util.function.Consumer

/**
 * No-op implementation of ActivityEmbeddingComponent.
 */
class NoOpEmbeddingComponent : ActivityEmbeddingComponent {
    /**
     * The rules are dropped, so no split is ever set up.
     */
    override fun setEmbeddingRules(splitRules: MutableSet<EmbeddingRule>) {
    }

    /**
     * The consumer is never called, so it gets no split info.
     */
    override fun setSplitInfoCallback(consumer: Consumer<MutableList<SplitInfo>>) {
    }
}
