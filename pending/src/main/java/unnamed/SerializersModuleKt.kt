/*
 * Defines the shared serializers module, which registers BundleSerializer for Bundle, plus helpers
 * that build TextDefaults.
 */
package unnamed

import android.os.Bundle

val serializersModule =
    SerializersModule {
        contextual(Bundle::class, BundleSerializer)
    }.d(DefaultConfig.module())

/**
 * Starts a builder from from, which defaults to TextDefaults.Default, and applies builderAction
 * before building; build always starts from that default.
 */
fun configure(
    from: TextDefaults = TextDefaults.Default,
    builderAction: TextDefaults.Builder.() -> Unit,
): TextDefaults =
    TextDefaults.Builder(from).apply(builderAction).build()

fun build(builderAction: TextDefaults.Builder.() -> Unit): TextDefaults {
    return configure(builderAction = builderAction)
}
