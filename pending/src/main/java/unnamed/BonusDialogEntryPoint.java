package unnamed;

/**
 * This registers a generated injector with the FragmentComponent, and the class body stays empty.
 */
@AggregatedEntryPoints(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.teltelin.swagbucksmobile.swagup.view.SwagUpBonusDialogFragment_GeneratedInjector"}
)
public class BonusDialogEntryPoint {
}
