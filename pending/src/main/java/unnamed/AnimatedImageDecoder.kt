/*
 * Decodes an image source into a Drawable with Android's ImageDecoder on API P and later. a() runs
 * g inside pic.c. While reading the header, g picks a target size, records whether the image was
 * downsampled and then applies the bitmap options through f. wrapDrawable then configures animated
 * results only. The final drawable goes into n96 together with the sampled flag. The nested
 * factory b builds a decoder only when one of the r96 header checks accepts the source.
 */
package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.util.component1
import androidx.core.util.component2
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace

@RequiresApi(Build.VERSION_CODES.P)
class AnimatedImageDecoder(
    private val a: yqb,
    private val b: fgh,
    private val c: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
) : aa6 {

    override suspend fun a(): n96? {
        // Written from inside the header-decoded callback and read only after decodeDrawable
        // returns.
        val isSampled = Ref.BooleanRef()
        val drawable = pic.c { g(isSampled) }
        val wrappedDrawable = wrapDrawable(drawable)
        return n96(irb.e(wrappedDrawable), isSampled.element)
    }

    private fun f(decoder: ImageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE.
        decoder.setAllocator(if (st1.e(b.bitmapConfig)) 3 else 1)
        decoder.setMemorySizePolicy(if (b.allowRgb565) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT)
        // With no requested color space, the decoder's own default is kept.
        if(b.colorSpace != null){
            decoder.targetColorSpace = b.colorSpace
        }
        val imageDecoderOptions = nqb.c(b)
        // Assigns null when nqb.c yields no options, which leaves no post-processor set.
        decoder.postProcessor = imageDecoderOptions?.let { sjp.d(it) }
    }

    private fun g(isSampled: Ref.BooleanRef): Drawable {
        // use closes this source after decoding, on success or on exception.
        val source = mx9.a(a, c)
        return source.use {
            // Falls back to building the source from sjp.g applied to the buffered stream, and
            // that stream is closed by the inner use.
            val decodeSource = okm.b(source, b, true)
                ?: ImageDecoder.createSource(source.source().use { sjp.g(it) })
            ImageDecoder.decodeDrawable(decodeSource) { decoder, info, _ ->
                val (srcWidth, srcHeight) = info.size
                val dstSize = p96.b(
                    srcWidth,
                    srcHeight,
                    b.l(),
                    b.k(),
                    pqb.p(b),
                )
                val dstWidth = wcc.f(dstSize)
                val dstHeight = wcc.g(dstSize)
                // Skipped when the header reports a non-positive size or the computed size already
                // matches the source.
                if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
                    val scale = p96.f(
                        srcWidth,
                        srcHeight,
                        dstWidth,
                        dstHeight,
                        b.k(),
                        pqb.p(b),
                    )
                    // Example: a 4000×3000 source for which p96.f returns 0.25 counts as sampled.
                    // The target becomes r1f.K0 of 1000.0 and 750.0. A scale of 1 or more leaves
                    // the flag false.
                    isSampled.element = scale < 1
                    // Let ImageDecoder scale the image when it is sampled or the precision is exact
                    if (isSampled.element || b.j() == fmi.EXACT) {
                        decoder.setTargetSize(
                            r1f.K0(srcWidth * scale),
                            r1f.K0(scale * srcHeight),
                        )
                    }
                }
                // Runs on every decode, whether or not a target size was set.
                f(decoder)
            }
        }
    }

    private suspend fun wrapDrawable(baseDrawable: Drawable): Drawable {
        // Non-animated drawables are returned unchanged: no repeat count, no callbacks and no kqk
        // wrapper.
        if (baseDrawable !is AnimatedImageDrawable) return baseDrawable

        // Repeat count
        if (nqb.o(b) != e) {
            // Applied only when the option differs from the sentinel e (-2). Otherwise the
            // drawable keeps its own repeat count.
            baseDrawable.repeatCount = nqb.o(b)
        }

        // Listener
        val onStart = nqb.m(b)
        val onEnd = nqb.j(b)
        // A callback is registered only when a start or an end action exists, and a single
        // callback carries both.
        if (onStart != null || onEnd != null) {
            by2.h(l77.e().y()) {
                baseDrawable.registerAnimationCallback(sjp.b(onStart, onEnd))
            }
        }

        return kqk(baseDrawable, b.k())
    }

    /**
     * Factory that receives the source result and the options, and hands its API-level flag to
     * each decoder it creates.
     */
    class b @JvmOverloads constructor(
        private val a: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
    ) : aa6.a {

        override fun a(
            result: oam,
            options: fgh,
            importer: xpb,
        ): aa6? {
            // Returns null without consuming the decoder when the header checks reject the source.
            if (!b(result.c().source())) return null
            return AnimatedImageDecoder(result.c(), options, a)
        }

        private fun b(source: BufferedSource): Boolean {
            // The third check is evaluated only on API R and later.
            return r96.c(p96, source) ||
                r96.b(p96, source) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && r96.a(p96, source))
        }
    }

    companion object {
        /**
         * Sentinel for the repeat-count option that means "leave the drawable's repeat count
         * alone".
         */
        const val e = -2
    }
}
