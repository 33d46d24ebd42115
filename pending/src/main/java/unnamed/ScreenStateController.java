/*
 * Passes primary and secondary commands on to a target. The primary action is skipped when
 * findTarget returns null, while the secondary action goes through requireTarget.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScreenStateController extends TargetCommand {

    public static final int STABLE = 8;

    @Override
    public void onPrimary() {
        CommandTarget target = findTarget();
        if (target != null) {
            target.handlePrimary();
        }
    }

    @Override
    public void onSecondary() {
        requireTarget().handleSecondary();
    }
}
