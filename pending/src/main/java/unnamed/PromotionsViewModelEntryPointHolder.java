package unnamed;

/**
 * Has no members; only the annotation ties the view model's binds module to ViewModelComponent.
 */
@DependencyAggregate(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel_HiltModules.BindsModule"
)
public class PromotionsViewModelEntryPointHolder {
}
