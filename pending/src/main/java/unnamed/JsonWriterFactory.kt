package unnamed

/**
 * Returns a [bu4] when the configuration flag of [json] is set, a plain [nt4] otherwise.
 *
 * @see nt4
 * @see bu4
 */
fun createJsonWriter(sb: hhc, json: zuc): nt4 {
    // Only bu4 receives json; nt4 is built from sb alone.
    return if (json.j().r()) {
        bu4(sb, json)
    } else {
        nt4(sb)
    }
}
