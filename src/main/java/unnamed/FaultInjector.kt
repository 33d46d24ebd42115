package unnamed

/**
 * Found through ServiceLoader; at most one is installed, and it then stands as [Companion.instance].
 */
interface FaultInjector {

    class Holder {
        var installed: FaultInjector? = null
            private set

        fun install(faultInjector: FaultInjector) {
            installed = faultInjector
        }
    }

    companion object {
        val instance = Holder()
    }
}
