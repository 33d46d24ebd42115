/*
 * Gives an activity a Hilt activity-retained component that outlives configuration changes,
 * because the component is stored in a ViewModel held by the activity's ViewModelStore.
 * generatedComponent builds it lazily once per manager. createComponent and
 * getSavedStateHandleHolder both reach the same ComponentViewModel through a ViewModelProvider.
 * The provider's factory runs only when the store holds no such ViewModel yet, and then builds a
 * SavedStateHandleHolder and a fresh component from the application-level builder. When the store
 * finally clears the ViewModel, onCleared fires the retained lifecycle's cleared event.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager implements GeneratedComponentManager<ActivityRetainedComponent> {
    /**
     * The same object as the activity; fromApplication resolves the application's singleton
     * component from this context.
     */
    public final Context context;
    public final ViewModelStoreOwner activity;
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a fully published
     * component written by another thread; it stays null until the first call.
     */
    @Nullable
    public volatile ActivityRetainedComponent component;
    /**
     * Guards only the second check and the assignment in generatedComponent.
     */
    public final Object componentLock;

    public ActivityComponentManager(ComponentActivity activity) {
        this.componentLock = new Object();
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Each call makes a new provider, but the provider returns the ViewModel already in the
     * activity's store under this class, so after a rotation a new manager gets the old component
     * rather than building another.
     */
    public final ActivityRetainedComponent createComponent() {
        return createViewModelProvider(activity, context).get(ActivityComponentManager.ComponentViewModel.class).getComponent();
    }

    @Override
    public ActivityRetainedComponent generatedComponent() {
        // Created lazily once, with double-checked locking.
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * The holder comes from the same ViewModel as the component, so the two always match; calling
     * this first also creates that ViewModel and its component.
     */
    public SavedStateHandleHolder getSavedStateHandleHolder() {
        return this.createViewModelProvider(this.activity, this.context).get(ActivityComponentManager.ComponentViewModel.class).getSavedStateHandleHolder();
    }

    /**
     * The factory ignores modelClass and always returns a ComponentViewModel through an unchecked
     * cast, so callers must request only ComponentViewModel from this provider.
     */
    public final ViewModelProvider createViewModelProvider(ViewModelStoreOwner owner, final Context context) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, CreationExtras extras) {
                // The holder is built from the creation extras and handed to the component
                // builder, so bindings inside the component reach the same holder that
                // getSavedStateHandleHolder returns.
                SavedStateHandleHolder savedStateHandleHolder = new SavedStateHandleHolder(extras);
                ActivityRetainedComponent component = EntryPointAccessors.fromApplication(context, ActivityComponentManager.ActivityEntryPoint.class).getComponentBuilder().savedStateHandleHolder(savedStateHandleHolder).build();
                return (T) new ActivityComponentManager.ComponentViewModel(component, savedStateHandleHolder);
            }
        });
    }

    public static final class ComponentViewModel extends BaseViewModel2 {
        public final ActivityRetainedComponent component;
        public final SavedStateHandleHolder savedStateHandleHolder;

        public ComponentViewModel(ActivityRetainedComponent component, SavedStateHandleHolder savedStateHandleHolder) {
            this.component = component;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        public ActivityRetainedComponent getComponent() {
            return this.component;
        }

        public SavedStateHandleHolder getSavedStateHandleHolder() {
            return this.savedStateHandleHolder;
        }

        /**
         * Runs when the store is cleared for good, not on rotation. It notifies listeners
         * registered on the retained lifecycle.
         */
        @Override
        public void onCleared() {
            super.onCleared();
            ActivityRetainedLifecycle lifecycle = EntryPoints.get(this.component, ActivityComponentManager.ActivityRetainedEntryPoint.class).getComponentLifecycle();
            ((RetainedLifecycleImpl) lifecycle).dispatchOnCleared();
        }
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public abstract static class ActivityRetainedModule {
        // Scoped to the retained component, so the lifecycle looked up in onCleared is the
        // instance that listeners registered on; the cast there relies on this provider returning
        // RetainedLifecycleImpl.
        @Provides
        @ActivityRetainedScoped
        public static ActivityRetainedLifecycle provideLifecycle() {
            return new RetainedLifecycleImpl();
        }
    }

    @InstallIn({ActivityRetainedComponent.class})
    @EntryPoint
    public interface ActivityRetainedEntryPoint {
        ActivityRetainedLifecycle getComponentLifecycle();
    }

    /**
     * Installed in the singleton component so that the builder can be reached from the application
     * before any retained component exists.
     */
    @InstallIn({SingletonComponent.class})
    @EntryPoint
    public interface ActivityEntryPoint {
        ActivityRetainedComponentBuilder getComponentBuilder();
    }
}
