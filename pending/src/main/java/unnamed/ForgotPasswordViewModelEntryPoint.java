/*
 * Hilt aggregation metadata that installs the forgot-password view model's binding module into the
 * ViewModel component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
   components = "dagger.hilt.android.components.ViewModelComponent",
   modules = "com.teltelin.swagbucksmobile.view.entry.forgotpassword.ForgotPasswordViewModel_HiltModules.BindsModule"
)
public class ForgotPasswordViewModelEntryPoint {
}
