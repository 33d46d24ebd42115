/*
 * Holds a target and one argument so that target.consume(argument) runs later, when execute is
 * called; any throwable propagates to the caller.
 */
package unnamed;

public class DeferredCall extends ThrowingAction {
    public final ArgumentConsumer target;
    public final Object argument;

    public DeferredCall(ArgumentConsumer target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void execute() throws Throwable {
        target.consume(argument);
    }
}
