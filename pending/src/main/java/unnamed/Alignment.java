/*
 * Defines two-axis alignment, separate vertical and horizontal alignment interfaces, and a
 * companion singleton that holds fifteen preset alignments. The presets are built once in the
 * companion's static block. Nine are two-axis BiasAlignment values, and three each are
 * VerticalBias and HorizontalBias, all using biases of -1, 0 and 1. Either combineWith method
 * joins a vertical and a horizontal alignment into one two-axis CombinedAlignment. Only the
 * two-axis and horizontal align methods receive a LayoutDirection.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Interface defining how to align dimensions (width, height) of an object inside a
 * larger sized object.
 */
@Stable
public interface Alignment {

	/**
	 * Interface-level handle to the companion singleton, so presets can be reached as
	 * COMPANION.getCenter() without naming the nested class.
	 */
	@NotNull
	AlignmentCompanion COMPANION = AlignmentCompanion.INSTANCE;

	/**
	 * Unlike VerticalAlignment.align, which works on int sizes, this two-axis variant takes and
	 * returns long values and always receives the layout direction.
	 */
	long align(long size, long space, @NotNull LayoutDirection layoutDirection);

	final class AlignmentCompanion {
		/**
		 * Created first in the static block, before any preset field is assigned.
		 */
		public static final AlignmentCompanion INSTANCE;

		static {
			// All fifteen preset fields are assigned here rather than at their declarations, so
			// every one exists as soon as the class is initialised. The first bias argument goes
			// -1, 0, 1 across the Start, Center and End names, and the second goes -1, 0, 1 across
			// the Top, Center and Bottom names.
			INSTANCE = new AlignmentCompanion();
			TopStart = new BiasAlignment(-1.0f, -1.0f);
			TopCenter = new BiasAlignment(0.0f, -1.0f);
			TopEnd = new BiasAlignment(1.0f, -1.0f);
			CenterStart = new BiasAlignment(-1.0f, 0.0f);
			Center = new BiasAlignment(0.0f, 0.0f);
			CenterEnd = new BiasAlignment(1.0f, 0.0f);
			BottomStart = new BiasAlignment(-1.0f, 1.0f);
			BottomCenter = new BiasAlignment(0.0f, 1.0f);
			BottomEnd = new BiasAlignment(1.0f, 1.0f);
			Top = new BiasAlignment.VerticalBias(-1.0f);
			CenterVertically = new BiasAlignment.VerticalBias(0.0f);
			Bottom = new BiasAlignment.VerticalBias(1.0f);
			Start = new BiasAlignment.HorizontalBias(-1.0f);
			CenterHorizontally = new BiasAlignment.HorizontalBias(0.0f);
			End = new BiasAlignment.HorizontalBias(1.0f);
		}

		@Stable
		public static void getTopStart$annotations() {
		}

		/**
		 * Each getter returns the same static instance on every call, so presets can be compared
		 * by identity.
		 */
		@NotNull
		public final Alignment getTopStart() {
			return TopStart;
		}

		@NotNull
		public static final Alignment TopStart;

		@Stable
		public static void getTopCenter$annotations() {
		}

		@NotNull
		public final Alignment getTopCenter() {
			return TopCenter;
		}

		@NotNull
		public static final Alignment TopCenter;

		@Stable
		public static void getTopEnd$annotations() {
		}

		@NotNull
		public final Alignment getTopEnd() {
			return TopEnd;
		}

		@NotNull
		public static final Alignment TopEnd;

		@Stable
		public static void getCenterStart$annotations() {
		}

		@NotNull
		public final Alignment getCenterStart() {
			return CenterStart;
		}

		@NotNull
		public static final Alignment CenterStart;

		@Stable
		public static void getCenter$annotations() {
		}

		@NotNull
		public final Alignment getCenter() {
			return Center;
		}

		@NotNull
		public static final Alignment Center;

		@Stable
		public static void getCenterEnd$annotations() {
		}

		@NotNull
		public final Alignment getCenterEnd() {
			return CenterEnd;
		}

		@NotNull
		public static final Alignment CenterEnd;

		@Stable
		public static void getBottomStart$annotations() {
		}

		@NotNull
		public final Alignment getBottomStart() {
			return BottomStart;
		}

		@NotNull
		public static final Alignment BottomStart;

		@Stable
		public static void getBottomCenter$annotations() {
		}

		@NotNull
		public final Alignment getBottomCenter() {
			return BottomCenter;
		}

		@NotNull
		public static final Alignment BottomCenter;

		@Stable
		public static void getBottomEnd$annotations() {
		}

		@NotNull
		public final Alignment getBottomEnd() {
			return BottomEnd;
		}

		@NotNull
		public static final Alignment BottomEnd;

		/**
		 * The single-axis presets are typed as VerticalAlignment or HorizontalAlignment, so they
		 * can only be used where one axis is aligned unless combined.
		 */
		@Stable
		public static void getTop$annotations() {
		}

		@NotNull
		public final VerticalAlignment getTop() {
			return Top;
		}

		@NotNull
		public static final VerticalAlignment Top;

		@Stable
		public static void getCenterVertically$annotations() {
		}

		@NotNull
		public final VerticalAlignment getCenterVertically() {
			return CenterVertically;
		}

		@NotNull
		public static final VerticalAlignment CenterVertically;

		@Stable
		public static void getBottom$annotations() {
		}

		@NotNull
		public final VerticalAlignment getBottom() {
			return Bottom;
		}

		@NotNull
		public static final VerticalAlignment Bottom;

		@Stable
		public static void getStart$annotations() {
		}

		@NotNull
		public final HorizontalAlignment getStart() {
			return Start;
		}

		@NotNull
		public static final HorizontalAlignment Start;

		@Stable
		public static void getCenterHorizontally$annotations() {
		}

		@NotNull
		public final HorizontalAlignment getCenterHorizontally() {
			return CenterHorizontally;
		}

		@NotNull
		public static final HorizontalAlignment CenterHorizontally;

		@Stable
		public static void getEnd$annotations() {
		}

		@NotNull
		public final HorizontalAlignment getEnd() {
			return End;
		}

		@NotNull
		public static final HorizontalAlignment End;

	}

	@Stable
	interface VerticalAlignment {

		/**
		 * Align the [size] within the [space].
		 *
		 * @param size the size of the object to align
		 * @param space the space available for aligning the object inside
		 */
		int align(int size, int space);

		@NotNull
		default Alignment combineWith(@NotNull HorizontalAlignment other) {
			// Passes the horizontal argument first and this vertical alignment second, the same
			// order HorizontalAlignment.combineWith uses. So a.combineWith(b) and b.combineWith(a)
			// build the same pairing.
			return new CombinedAlignment(other, this);
		}
	}

	@Stable
	interface HorizontalAlignment {

		/**
		 * Align the [size] within the [space] using [LayoutDirection].
		 *
		 * @param size the size of the object to align
		 * @param space the space available for aligning the object inside
		 * @param layoutDirection the current [LayoutDirection]
		 */
		int align(int size, int space, @NotNull LayoutDirection layoutDirection);

		@NotNull
		default Alignment combineWith(@NotNull VerticalAlignment other) {
			// This horizontal alignment is the first constructor argument and the vertical one the
			// second.
			return new CombinedAlignment(this, other);
		}
	}
}
