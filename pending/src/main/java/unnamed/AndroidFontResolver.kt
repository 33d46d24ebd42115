/*
 * Turns a font request into a typeface result by choosing a loading path from the kind of font
 * family the request holds. Default, resource and wrapped platform families are each returned at
 * once as a loaded result, built through the shared typeface cache or the wrapped typeface; any
 * other family kind yields null.
 */
package unnamed

class AndroidFontResolver: FontFamilyResolver {
    private val typefaceLoader: TypefaceCache = createTypefaceCache()
    @OptIn(ExperimentalTextApi::class)
    override fun resolve(
        fontRequest: FontRequest,
        fontWeight: FontWeight,
        onAsyncCompletion: (TypefaceResult.LoadedTypefaceResult) -> Unit,
        createDefaultTypeface: (FontRequest) -> Any
    ): TypefaceResult? = when (val fontFamily = fontRequest.fontFamily) {
        null, is GenericFontFamily -> {
            TypefaceResult.LoadedTypefaceResult(
                typefaceLoader.loadDefault(
                    fontRequest.fontStyle, fontRequest.fontSynthesis
                )
            )
        }

        is ResourceFont -> {
            TypefaceResult.LoadedTypefaceResult(
                typefaceLoader.loadResource(
                    fontFamily, fontRequest.fontStyle, fontRequest.fontSynthesis
                )
            )
        }

        is FontFamilyWrapper -> {
            // The cast throws ClassCastException if the wrapped family's platform typeface is not
            // an AndroidTypeface; only this branch passes the variation settings on.
            val platformTypefaceObject = fontFamily.platformTypeface() as AndroidTypeface
            val typeface = platformTypefaceObject.getNativeTypeface(
                fontRequest.fontStyle, fontRequest.fontSynthesis, fontRequest.fontVariationSettings
            )
            TypefaceResult.LoadedTypefaceResult(
                typeface
            )
        }

        else -> null
    }
}
