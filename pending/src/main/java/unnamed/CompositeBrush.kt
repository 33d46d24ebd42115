/*
 * Builds a brush whose shader is made on demand from two child brushes. Each createShader call
 * asks both children for a shader and joins them through Shaders.composeShader with the stored
 * blend mode. Equality and hashing compare both brushes and the blend mode by value.
 */
package unnamed

import android.graphics.Shader
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Brush whose shader composes the shaders of [dstBrush] and [srcBrush] with [blendMode].
 */
@Immutable
class CompositeBrush(
    val dstBrush: ShaderBrush,
    val srcBrush: ShaderBrush,
    val blendMode: Int
) : ShaderBrush() {
    /**
     * Both child shaders are requested for the same size. The destination shader is passed before
     * the source, and that order matters to the blend.
     */
    override fun createShader(size: Long): Shader {
        return Shaders.composeShader(
            dstBrush.createShader(size),
            srcBrush.createShader(size),
            blendMode
        )
    }

    override fun equals(other: Any?): Boolean {
        // If the references are identical short-circuit and only evaluate the equality operator
        if (this === other) return true
        if (other !is CompositeBrush) return false
        if (dstBrush != other.dstBrush) return false
        if (srcBrush != other.srcBrush) return false
        if (!androidx.compose.ui.graphics.c.G(blendMode, other.blendMode)) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, using multiply-by-31 chaining, so equal
     * brushes give equal hashes.
     */
    override fun hashCode(): Int {
        var result = dstBrush.hashCode()
        result = 31 * result + srcBrush.hashCode()
        result = 31 * result + androidx.compose.ui.graphics.c.H(blendMode)
        return result
    }

    override fun toString(): String {
        return "CompositeShaderBrush(dstBrush=$dstBrush, " +
            "srcBrush=$srcBrush, " +
            "blendMode=${androidx.compose.ui.graphics.c.I(blendMode)})"
    }
}
