/*
 * Lets data binding observe Flow fields. handleFieldChange registers a flow for a field through
 * updateRegistration, using a factory that creates one StateFlowListener per field. Each listener
 * collects its flow in the lifecycle owner's scope while the owner is at least STARTED. Every
 * emission tells the binding that the field changed. Collection starts only once both an owner and
 * a target flow are present, whichever arrives second.
 */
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
import androidx.databinding.CreateWeakListener
import androidx.databinding.ObservableReference
import androidx.databinding.ViewDataBinding
import androidx.databinding.WeakListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DataBindingListeners {

    private val referenceFactory = CreateWeakListener { binding, viewId, referenceQueue ->
        createReference(binding, viewId, referenceQueue)
    }

    private fun createReference(
        binding: ViewDataBinding?,
        viewId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>?
    ): WeakListener<Flow<Any>> {
        return StateFlowListener(binding, viewId, referenceQueue!!).getListener()
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun handleFieldChange(viewDataBinding: ViewDataBinding, fieldId: Int, flow: Flow<*>?): Boolean {
        // The flag is true only while updateRegistration runs. The finally block clears it even if
        // registration throws.
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            return viewDataBinding.updateRegistration(fieldId, flow, referenceFactory)
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }

    private class StateFlowListener(
        binding: ViewDataBinding?,
        fieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>
    ) : ObservableReference<Flow<Any>> {
        /**
         * The WeakListener holds the binding together with the field id and this observer. Its
         * target is the flow that is currently registered.
         */
        private val reference = WeakListener(
            binding,
            fieldId,
            this,
            referenceQueue
        )
        /**
         * At most one job runs at a time, because every start cancels the previous job.
         */
        private var collectionJob: Job? = null
        private var owner: WeakReference<LifecycleOwner>? = null

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            val owner = this.owner?.get()

            // Passing the same owner again does nothing, so collection is not restarted. A null
            // owner cancels collection and forgets the owner.
            if (owner !== lifecycleOwner) {
                collectionJob?.cancel()

                if (lifecycleOwner == null) {
                    this.owner = null
                } else {
                    this.owner = WeakReference(lifecycleOwner)
                    // If no flow is registered yet, addListener starts collection later.
                    reference.target?.let {
                        startCollection(lifecycleOwner, it)
                    }
                }
            }
        }

        override fun getListener(): WeakListener<Flow<Any>> {
            return reference
        }

        override fun addListener(flow: Flow<Any>?) {
            // Without a live owner this does nothing; setLifecycleOwner starts collection once an
            // owner arrives.
            owner?.get()?.let { lifecycleOwner ->
                flow?.let {
                    startCollection(lifecycleOwner, it)
                }
            }
        }

        override fun removeListener(flow: Flow<Any>?) {
            collectionJob?.cancel()
            collectionJob = null
        }

        private fun startCollection(lifecycleOwner: LifecycleOwner, flow: Flow<Any>) {
            collectionJob?.cancel()

            collectionJob = lifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled whenever the owner drops below STARTED and restarts when
                // it returns.
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        // The emitted value is ignored. The binding rereads the field from the
                        // current target.
                        reference.binder?.handleFieldChange(reference.mLocalFieldId, reference.target, 0)
                    }
                }
            }
        }
    }
}
