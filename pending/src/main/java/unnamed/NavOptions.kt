package unnamed

import androidx.navigation.o
import androidx.navigation.p

/**
 * Applies the block to a fresh builder p and returns what e() builds.
 */
inline fun navOptions(optionsBuilder: p.() -> kotlin.Unit): o {
	val builder = p()
	builder.optionsBuilder()
	return builder.e()
}
