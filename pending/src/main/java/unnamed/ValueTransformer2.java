/*
 * Maps a target, a state and an input to a new target.
 */
package unnamed;

public interface ValueTransformer2 {
    TransformTarget transform(TransformTarget reactorObject, TransformState stateMachine, Object listenerInput);
}
