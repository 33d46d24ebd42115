package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the candidate subtypes of [superType] for the given [InstanceRef].
 */
public interface SubtypeResolver {
	
	/**
	 * Arguments and result are declared non-null, so an empty sequence, not null, means no
	 * candidates.
	 */
	@NotNull CandidateSequence<Class<?>> resolve(@NotNull Class<?> superType, @NotNull InstanceRef instanceRef);
	
}
