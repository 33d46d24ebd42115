package unnamed

/** Build-time switches read at run time. */
object BuildFlags {
    /**
     * This build is the production release flavour (its generated factories carry the
     * "sbmobileProductionRelease" variant, and BuildConfigModule hands out the production keys).
     */
    const val isProd: Boolean = true
}
