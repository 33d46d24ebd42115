package unnamed

import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DataBindingListeners {

    private val referenceFactory = eo5 { binding, viewId, referenceQueue ->
        createReference(binding, viewId, referenceQueue)
    }

    private fun createReference(
        binding: vtp?,
        viewId: Int,
        referenceQueue: ReferenceQueue<vtp>?
    ): p1q<Flow<Any>> {
        // A null reference queue throws NullPointerException here rather than producing a
        // reference.
        return StateFlowListener(binding, viewId, referenceQueue!!).c()
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun handleFieldChange(viewDataBinding: vtp, fieldId: Int, flow: Flow<*>?): Boolean {
        // The flag is held true only while y1 runs and is cleared in finally, so an exception from
        // y1 cannot leave it set.
        viewDataBinding.p = true
        try {
            return viewDataBinding.y1(fieldId, flow, referenceFactory)
        } finally {
            viewDataBinding.p = false
        }
    }

    private class StateFlowListener(
        binding: vtp?,
        fieldId: Int,
        referenceQueue: ReferenceQueue<vtp>
    ) : p1h<Flow<Any>> {
        private val reference = p1q(
            binding,
            fieldId,
            this,
            referenceQueue
        )
        private var collectionJob: Job? = null
        private var owner: WeakReference<LifecycleOwner>? = null

        override fun a(lifecycleOwner: LifecycleOwner?) {
            val owner = this.owner?.get()

            // Identity check: passing the same owner again leaves the running collection
            // untouched.
            if (owner !== lifecycleOwner) {
                collectionJob?.cancel()

                if (lifecycleOwner == null) {
                    this.owner = null
                } else {
                    // Held weakly so this listener does not keep the owner alive.
                    this.owner = WeakReference(lifecycleOwner)
                    // Collection starts only when the reference currently yields a flow.
                    reference.b()?.let {
                        startCollection(lifecycleOwner, it)
                    }
                }
            }
        }

        override fun c(): p1q<Flow<Any>> {
            return reference
        }

        override fun e(flow: Flow<Any>?) {
            // Without a live owner nothing is collected; collection begins later once a() supplies
            // an owner.
            owner?.get()?.let { lifecycleOwner ->
                flow?.let {
                    startCollection(lifecycleOwner, it)
                }
            }
        }

        override fun d(flow: Flow<Any>?) {
            collectionJob?.cancel()
            collectionJob = null
        }

        private fun startCollection(lifecycleOwner: LifecycleOwner, flow: Flow<Any>) {
            // Cancelling first keeps at most one collection running per listener.
            collectionJob?.cancel()

            collectionJob = lifecycleOwner.lifecycleScope.launch {
                // Collection stops when the owner drops below STARTED and restarts from the flow's
                // beginning on return.
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        reference.a()?.j0(reference.b, reference.b(), 0)
                    }
                }
            }
        }
    }
}
