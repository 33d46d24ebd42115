/*
 * Annotation, allowed only on other annotation types and kept in class files, that marks them as
 * experimental markers with a severity defaulting to ERROR; Kotlin's Deprecated steers users to
 * RequiresOptIn. Level holds the two severities and exposes them through a cached EnumEntries
 * list.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jetbrains.annotations.NotNull;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Deprecated(message = "This annotation has been replaced by `@RequiresOptIn`", replaceWith = @ReplaceWith(expression = "RequiresOptIn", imports = {"androidx.annotation.RequiresOptIn"}))
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface Experimental {
    Level level() default Level.ERROR;

    enum Level {
        WARNING,
        ERROR;

        /**
         * Built once from values(), so getEntries hands back the same list on every call.
         */
        private static final EnumEntries<Level> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<Level> getEntries() {
            return $ENTRIES;
        }
    }
}
