/*
 * Declares integer level codes 0 to 5 as annotation constants and repeats them in a nested Levels
 * holder whose shared instance is also DEFAULT_LEVEL. Retention is class-file only for both Java
 * and Kotlin, and Levels' two deprecated methods do nothing.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;
import kotlin.annotation.AnnotationRetention;
import kotlin.Deprecated;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
public @interface LevelCodes {

	int LEVEL_0 = 0, LEVEL_1 = 1, LEVEL_2 = 2, LEVEL_3 = 3, LEVEL_4 = 4, LEVEL_5 = 5;

	@NotNull LevelCodes.Levels DEFAULT_LEVEL = LevelCodes.Levels.INSTANCE;

	final class Levels {

		// static instance of nested class
		public static final Levels INSTANCE = new Levels();

		public static final int LEVEL_0 = 0, LEVEL_1 = 1, LEVEL_2 = 2, LEVEL_3 = 3, LEVEL_4 = 4, LEVEL_5 = 5;

		@Deprecated(message = "Use ABORT instead.")
		public static void legacyCancel() {
		}

		@Deprecated(message = "Use ABORT instead.")
		public static void legacyAbort() {
		}
	}
}
