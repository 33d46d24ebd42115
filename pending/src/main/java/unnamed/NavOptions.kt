/*
 * Creates a fresh NavOptionsBuilder, applies the caller's lambda to it and returns the built
 * NavOptions.
 */
package unnamed

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

inline fun navOptions(optionsBuilder: NavOptionsBuilder.() -> kotlin.Unit): NavOptions {
	val builder = NavOptionsBuilder()
	builder.optionsBuilder()
	return builder.build()
}
