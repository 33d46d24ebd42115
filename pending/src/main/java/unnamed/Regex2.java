/*
 * Runtime annotation for strings meant to be regular expressions. Its validator answers NEVER for
 * non-strings and for strings that Pattern.compile rejects, and ALWAYS otherwise. The annotation's
 * when() value is not consulted.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@Syntax("RegEx")
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierNickname
public @interface Regex2 {
	When when() default When.ALWAYS;

	class RegexValidator implements QualifierValidator<Regex2> {
		@Override
		public When validate(Regex2 annotation, Object value) {
			if (!(value instanceof String)) return When.NEVER;

			try {
				Pattern.compile((String) value);
			} catch (PatternSyntaxException e) {
				return When.NEVER;
			}
			return When.ALWAYS;
		}
	}
}
