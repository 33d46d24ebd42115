package unnamed

import android.app.slice.Slice
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo

/**
 * A credential entry of a given [type], converted to and from a [Slice] through [fromSlice] and
 * [toSlice].
 *
 * @property type the credential type
 * @property beginGetCredentialOption the associated [BeginGetCredentialOption]
 */
abstract class TypedCredentialEntry
internal constructor(
    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) open val type: String,
    val beginGetCredentialOption: BeginGetCredentialOption
) {
    companion object {
        /**
         * 把 [Slice] 实例转换成对应的 [TypedCredentialEntry] 实例。
         * 转换出错时改用 [CustomCredentialEntry] 转换。
         *
         * @param slice 要被转换成 [TypedCredentialEntry] 的 slice
         */
        @JvmStatic
        @RequiresApi(28)
        fun fromSlice(slice: Slice): TypedCredentialEntry? =
            try {
                // A null from the password or public-key parser is turned into an exception by !!,
                // so the catch retries the slice as a CustomCredentialEntry.
                when (slice.spec?.type) {
                    "android.credentials.TYPE_PASSWORD_CREDENTIAL" ->
                        PasswordCredentialEntry.fromSlice(slice)!!
                    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" ->
                        PublicKeyCredentialEntry.fromSlice(slice)!!
                    else ->
                        CustomCredentialEntry.fromSlice(slice)!!
                }
            } catch (e: Exception) {
                // This fallback has no !!, so it is the only path where fromSlice can return null.
                CustomCredentialEntry.fromSlice(slice)
            }

        /**
         * 把 [TypedCredentialEntry] 实例转换成对应的 [Slice] 实例，其他类型返回 null。
         *
         * @param entry 要被转换成 [Slice] 的 [TypedCredentialEntry] 实例
         */
        @JvmStatic
        @RequiresApi(28)
        fun toSlice(entry: TypedCredentialEntry): Slice? {
            // Only the three listed subclasses have a slice form; any other subclass yields null.
            return when (entry) {
                is PasswordCredentialEntry ->
                    PasswordCredentialEntry.toSlice(entry)
                is PublicKeyCredentialEntry ->
                    PublicKeyCredentialEntry.toSlice(entry)
                is CustomCredentialEntry ->
                    CustomCredentialEntry.toSlice(entry)
                else -> null
            }
        }
    }
}
