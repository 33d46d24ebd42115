package unnamed

import android.os.Build
import android.os.Bundle
import android.service.credentials.BeginGetCredentialRequest
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.credentials.internal.FrameworkClassParsingException

/**
 * @param beginGetCredentialOptions the options of type [BeginGetCredentialOption] in this request
 * @param callingAppInfo info pertaining to the app that requested the credential, may be null
 */
class CredentialRequest @JvmOverloads constructor(
	val beginGetCredentialOptions: List<BeginGetCredentialOption>,
	val callingAppInfo: CallingAppInfo? = null,
) {

	companion object {

		/**
		 * Writes the request into a new bundle; the bundle stays empty below API 34.
		 */
		@JvmStatic
		fun toBundle(request: CredentialRequest): Bundle {
			val bundle = Bundle()
			// The framework request type exists only from API 34, so older devices get an empty
			// bundle.
			if (Build.VERSION.SDK_INT >= 34) {
				Api34Impl.writeToBundle(bundle, request)
			}
			return bundle
		}

		/**
		 * Reads the request from the bundle; null below API 34 or when the bundle holds none.
		 */
		@Throws(FrameworkClassParsingException::class)
		@JvmStatic
		fun fromBundle(bundle: Bundle): CredentialRequest? {
			if (Build.VERSION.SDK_INT >= 34) {
				return Api34Impl.readFromBundle(bundle)
			}
			return null
		}
	}

	@RequiresApi(34)
	internal object Api34Impl {
		/**
		 * Writing and reading share this key, so changing it leaves bundles written earlier
		 * unreadable.
		 */
		const val BEGIN_GET_CREDENTIAL_REQUEST_KEY =
			"androidx.credentials.provider.BeginGetCredentialRequest"

		@DoNotInline
		@JvmStatic
		fun writeToBundle(bundle: Bundle, request: CredentialRequest) {
			bundle.putParcelable(
				BEGIN_GET_CREDENTIAL_REQUEST_KEY,
				FrameworkRequestConverter.converter.toFrameworkRequest(request)
			)
		}

		@Throws(FrameworkClassParsingException::class)
		@DoNotInline
		@JvmStatic
		fun readFromBundle(bundle: Bundle): CredentialRequest? {
			// The typed getParcelable overload needs API 33, which this object's API 34
			// requirement covers.
			val frameworkRequest = bundle.getParcelable(
				BEGIN_GET_CREDENTIAL_REQUEST_KEY,
				BeginGetCredentialRequest::class.java
			)
			// A bundle without this entry gives null here instead of throwing.
			if (frameworkRequest != null) {
				return FrameworkRequestConverter.converter.fromFrameworkRequest(frameworkRequest)
			}
			return null
		}
	}
}
