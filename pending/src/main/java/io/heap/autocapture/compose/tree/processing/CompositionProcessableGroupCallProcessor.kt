/*
 * Collects composition events as shadow operations and hands them in one batch to a
 * ShadowComposition when the outermost group of a pass closes. The defaultsDepth counter ties the
 * calls together: recordCall, recordLambdaCall and startDefaults raise it, endDefaults and
 * endRestartGroup lower it, and when endRestartGroup brings it back to zero the buffered list is
 * applied and replaced. A pass must therefore open with a call record, and defaults blocks must
 * stay nested inside one. A companion map shared by every instance lets a CompositionContext saved
 * earlier have its shadow state restored later, while interactions and flushes go straight
 * through.
 */
package io.heap.autocapture.compose.tree.processing

import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import java.util.WeakHashMap
import androidx.compose.runtime.CompositionContext
import unnamed.DefaultShadowComposition
import unnamed.EndDefaultsOperation
import unnamed.EndRestartGroupOperation
import unnamed.InteractionType
import unnamed.Logger
import unnamed.ProcessableGroupCall
import androidx.compose.runtime.RecomposeScope
import unnamed.ScopeInvalidateOperation
import unnamed.ScopeRestartOperation
import unnamed.ShadowComposition
import unnamed.ShadowOperation
import unnamed.StartDefaultsOperation

class CompositionProcessableGroupCallProcessor(
    private val shadowComposition: ShadowComposition
) : ProcessableGroupCallProcessor {

    /**
     * Counts groups still open in the current pass, and zero means no pass is running; for example
     * recordCall gives 1, startDefaults 2, endDefaults 1, and endRestartGroup 0, which triggers
     * the apply.
     */
    private var defaultsDepth = 0
    /**
     * Kept as a var because after each apply a new list replaces it rather than clearing it, so
     * the list handed to applyOperations is never touched again by this class.
     */
    private var operations: MutableList<ShadowOperation> = mutableListOf()

    /**
     * Interactions are forwarded at once instead of being buffered, so they are not ordered
     * relative to the pending operations.
     */
    override fun recordInteraction(recomposeScope: RecomposeScope, hasValidCallbacks: Boolean, interactionType: InteractionType) {
        shadowComposition.recordInteraction(recomposeScope, hasValidCallbacks, interactionType)
    }

    override fun recordScope(recomposeScope: RecomposeScope) {
        operations.add(ScopeInvalidateOperation(recomposeScope))
    }

    override fun startDefaults() {
        // Defaults may only nest inside a group opened by a call record; the depth is left
        // unchanged when this throws.
        if (this.defaultsDepth == 0)
            throw IllegalStateException("Composer.startDefaults should not initiate a composition pass. Every composition pass must start with a call to Composer.startRestartGroups. This exception is most likely due to an instrumentation issue.")
        this.defaultsDepth++
        operations.add(StartDefaultsOperation())
    }

    override fun endDefaults() {
        // The end marker is added and the depth lowered before the check, so a throw here leaves
        // both already changed.
        operations.add(EndDefaultsOperation())
        this.defaultsDepth--
        if (this.defaultsDepth == 0)
            throw IllegalStateException("Composer.endDefaults should not conclude a composition pass. Every composition pass must conclude with a call to Composer.endRestartGroups. This exception is most likely due to an instrumentation issue.")
    }

    override fun restoreComposition(compositionContext: CompositionContext) {
        // A context that was never saved, or whose entry has been dropped from the weak map,
        // restores nothing.
        val tup = compositionScopes[compositionContext]

        tup?.let {
            shadowComposition.restore(tup)
        }
    }

    override fun recordRestartScope(recomposeScope: RecomposeScope) {
        operations.add(ScopeRestartOperation(recomposeScope))
    }

    override fun saveComposition(compositionContext: CompositionContext, recomposeScope: RecomposeScope) {
        // Saving again for the same context overwrites the earlier pair; the weak key lets the
        // entry disappear once the context is no longer referenced elsewhere.
        compositionScopes[compositionContext] = Pair(shadowComposition, recomposeScope)
    }

    override fun endRestartGroup(recomposeScope: RecomposeScope) {
        operations.add(EndRestartGroupOperation(recomposeScope))
        // Closes the group opened by addCallRecord, so every call record needs a matching
        // endRestartGroup.
        this.defaultsDepth--

        if (this.defaultsDepth == 0) {
            // Only the outermost close applies the batch, so nested groups accumulate into one
            // list.
            shadowComposition.applyOperations(operations)

            // processed, reset
            operations = mutableListOf()
        }
    }

    override fun flushChanges() {
        shadowComposition.flush()
    }

    override fun recordCall(
        recomposeScope: RecomposeScope,
        className: String,
        methodName: String,
        fileName: String?,
        sourceName: String?,
        isInline: Boolean?,
        hash: Int
    ) {
        addCallRecord(
            recomposeScope,
            className,
            methodName,
            fileName,
            sourceName,
            isInline,
            hash,
            false
        )
    }

    /**
     * The lambda's runtime class name stands in for the class, with "invoke" as the method; a null
     * callback leaves both null and logs a warning, and file, source and inline data are always
     * null here.
     */
    override fun recordLambdaCall(recomposeScope: RecomposeScope, callbackRef: Any?, hash: Int) {
        val methodName: String?
        if (callbackRef == null) {
            methodName = null
            Logger.instance.warn("(CompositionRestartGroupCallProcessor) Null block parameter detected for recompose scope: ${recomposeScope.hashCode()}. Debugging information from Heap will not include the class or method name of the lambda parameter associated with this recompose scope.")
        } else {
            methodName = "invoke"
        }

        addCallRecord(recomposeScope, callbackRef?.javaClass?.name, methodName, null, null, null, hash, true)
    }

    /**
     * Raises the depth for every record, making each one a group that endRestartGroup must close.
     */
    fun addCallRecord(
        recomposeScope: RecomposeScope,
        className: String?,
        methodName: String?,
        fileName: String?,
        sourceName: String?,
        isInline: Boolean?,
        hash: Int,
        isLambda: Boolean
    ) {
        this.defaultsDepth++

        operations.add(
            ProcessableGroupCall(recomposeScope, className, methodName, fileName, sourceName, isInline, hash, isLambda)
        )
    }

    companion object {
        /**
         * Static, so the saved contexts are shared across all processor instances.
         */
        private val compositionScopes: WeakHashMap<CompositionContext, Pair<ShadowComposition, RecomposeScope>> = WeakHashMap()
    }

    class Factory : ProcessableGroupCallProcessor.Factory {
        override fun create(): ProcessableGroupCallProcessor {
            // Each created processor gets its own fresh DefaultShadowComposition.
            return CompositionProcessableGroupCallProcessor(DefaultShadowComposition())
        }
    }
}
