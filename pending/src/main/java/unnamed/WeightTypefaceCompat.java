package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import java.lang.reflect.Field;
import androidx.annotation.RestrictTo;

/**
 * Creates typefaces for a given weight and italic style, caching them per base typeface.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class WeightTypefaceCompat {
    public static final String TAG = "WeightTypeface";
    // The name of a Typeface field which holds the native pointer to the SkTypeface.
    public static final String NATIVE_INSTANCE_FIELD_NAME = "native_instance";
    // A reference to the native_instance Field for accessing the native SkTypeface pointer.
    public static final Field nativeInstanceField;
    // A cache keyed by the base typeface's native instance, containing typefaces keyed by weight and italic.
    @LockAnnotation("sWeightCacheLock")
    public static final LruCache<SparseArray<Typeface>> weightCache = new LruCache<>(3);
    /**
     * Guards weightCache and every inner SparseArray; all reads and writes of them happen inside
     * synchronized(cacheLock).
     */
    public static final Object cacheLock = new Object();

    static {
        Field field;
        try {
            // If the lookup or setAccessible throws, the field stays null and createWeightTypeface
            // always returns null.
            field = Typeface.class.getDeclaredField(NATIVE_INSTANCE_FIELD_NAME);
            field.setAccessible(true);
        } catch (Exception ignored) {
            field = null;
        }
        nativeInstanceField = field;
    }

    /**
     * Returns a typeface with the specified weight and italic.
     *
     * @param fontProvider    The provider used to look up the base typeface's font family
     * @param context         The context whose resources are used
     * @param base            The base typeface
     * @param weight      The desired weight
     * @param italic      Whether italic is desired
     * @return The resulting typeface, or null if the native instance field is not accessible
     */
    public static Typeface createWeightTypeface(FontProvider fontProvider, Context context,
                                                Typeface base, int weight, boolean italic) {
        if (!isSupported()) {
            return null;
        }
        // The weight is stored above bit 0, italic in bit 0.
        int key = (weight << 1) | (italic ? 1 : 0);
        // For example, weight 700 italic gives key 1401, and 400 upright gives 800. The lock
        // covers lookup, creation and insertion, so only one typeface is created per key.
        synchronized (cacheLock) {
            // Entries are keyed by the native pointer, so Typeface objects sharing one native
            // instance share cached variants.
            long baseNativeInstance = getNativeInstance(base);
            LruCache<SparseArray<Typeface>> weights = weightCache;
            SparseArray<Typeface> innerCache = weights.get(baseNativeInstance);
            if (innerCache == null) {
                // A new inner cache is empty, so the lookup is skipped and creation follows.
                innerCache = new SparseArray<>(4);
                weights.put(baseNativeInstance, innerCache);
            } else {
                Typeface typeface = innerCache.get(key);
                if (typeface != null) {
                    return typeface;
                }
            }
            Typeface typeface = createFromFamily(fontProvider, context, base, weight, italic);
            // The fallback is used when the provider knows no family for the base. Weight then
            // only selects bold, at 600 and above.
            if (typeface == null) {
                typeface = createWithWeight(base, weight, italic);
            }
            innerCache.put(key, typeface);
            return typeface;
        }
    }

    // Create a typeface from the base typeface's font family, if the provider knows it.
    public static Typeface createFromFamily(FontProvider fontProvider, Context context,
                                             Typeface baseTypeface, int weight, boolean italic) {
        FontResources.FontFamilyResult result = fontProvider.getFontFamily(baseTypeface);
        if (result == null) {
            return null;
        }
        return fontProvider.createFromFontFamily(context, result, context.getResources(), weight, italic);
    }

    // Get the nativeInstance field of a typeface.
    public static long getNativeInstance(Typeface typeface) {
        try {
            // Precondition: isSupported() is true, since otherwise nativeInstanceField is null.
            // Any Number field type is widened through longValue.
            return ((Number) nativeInstanceField.get(typeface)).longValue();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // Returns true unless fetching the native instance field by reflection failed.
    public static boolean isSupported() {
        return nativeInstanceField != null;
    }

    // Create a typeface using the Typeface.create API.
    public static Typeface createWithWeight(Typeface base, int weight, boolean italic) {
        // For example, 500 stays normal and 600 becomes bold.
        boolean bold = weight >= 600;
        return Typeface.create(base, bold
                ? (italic ? Typeface.BOLD_ITALIC : Typeface.BOLD)
                : (italic ? Typeface.ITALIC : Typeface.NORMAL));
    }
}
