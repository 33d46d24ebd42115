/*
 * Snap behaviour with a shared default instance and a default spring easing, both created once in
 * the companion's static block. The interface's default methods delegate to the companion, so an
 * implementation that overrides nothing behaves like Default.
 */
package unnamed;

import kotlin.Deprecated;
import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Stable;

@Stable
public interface SnapAnimationSpec {

	@NotNull
	Companion COMPANION = Companion.INSTANCE;

	@Deprecated(message = "Animation spec customization is no longer supported.")
	@NotNull
	default AnimationEasing<Float> getDefaultSpec() {
		return COMPANION.getDefaultSpring();
	}

	@Deprecated(message = "Animation spec customization is no longer supported.")
	static void deprecatedNoOp() {
	}

	default float snapOffset(float offset, float maxOffset, float itemSize) {
		return COMPANION.snapOffset(offset, maxOffset, itemSize);
	}

	final class Companion {

		public static final SnapAnimationSpec.Companion INSTANCE;

		static {
			INSTANCE = new SnapAnimationSpec.Companion();
			DefaultSpring = AnimationSpecKt.spring$default(0.0f, 0.0f, null, 7, null);
			// An anonymous implementation that overrides nothing, so it uses only the interface
			// defaults.
			Default = new SnapAnimationSpec() {
			};
		}

		@NotNull
		public final SnapAnimationSpec getDefault() {
			return Default;
		}

		@NotNull
		public static final SnapAnimationSpec Default;

		@NotNull
		public final AnimationEasing<Float> getDefaultSpring() {
			return DefaultSpring;
		}

		@NotNull
		public static final AnimationEasing<Float> DefaultSpring;

		// 0 if the item already fits or spans both edges, else the smaller shift that brings it in
		public final float snapOffset(float offset, float maxOffset, float itemSize) {
			// Example: offset 20, maxOffset 15, itemSize 30 gives boundedSize 35. Neither zero
			// case applies, and |20| is not less than |5|, so the result is 5. On a tie, the
			// boundedSize - itemSize branch wins.
			float boundedSize = offset + maxOffset;
			float result;
			if (offset >= 0.0F && boundedSize <= itemSize) {
				result = (float)0;
			} else if (offset < 0.0F && boundedSize > itemSize) {
				result = (float)0;
			} else if (Math.abs(offset) < Math.abs(boundedSize - itemSize)) {
				result = offset;
			} else {
				result = boundedSize - itemSize;
			}

			return result;
		}
	}
}
