package unnamed

/**
 * A country the phone field formats for: its ISO code as stored under "country_code", its dialling
 * prefix, the masks a number may take ('x' stands for one digit; the masks are tried shortest
 * first) and the hint shown in the empty field.
 */
data class PhoneCountry(
    val code: String,
    private val dialPrefix: String,
    val patterns: List<String>,
    val hint: String,
) {
    /** The prefix the typed number is sent with, e.g. "+1". */
    fun dialCode(): String = dialPrefix
}

/** The countries the app signs members up in; the first one is the fallback for an unknown code. */
object PhoneCountries {
    private val countries = listOf(
        PhoneCountry("US", "+1", listOf("xxx-xxx-xxxx"), "555-555-5555"),
        PhoneCountry("CA", "+1", listOf("xxx-xxx-xxxx"), "555-555-5555"),
        PhoneCountry("GB", "+44", listOf("xxxx xxxxxx", "xxxxx xxxxxx"), "07700 900123"),
        PhoneCountry("UK", "+44", listOf("xxxx xxxxxx", "xxxxx xxxxxx"), "07700 900123"),
        PhoneCountry("AU", "+61", listOf("xxxx xxx xxx"), "0412 345 678"),
    )

    fun all(): List<PhoneCountry> = countries
}
