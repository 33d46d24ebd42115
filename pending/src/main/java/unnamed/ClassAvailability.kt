/*
 * Reports whether a class can be loaded by name, turning every load failure into false and logging
 * it through the optional logger.
 */
package unnamed

object ClassAvailability {
    fun isClassAvailable(clazz: String, logger: Logger?): Boolean {
        return loadClassOrNull(clazz, logger) != null
    }

    private fun loadClassOrNull(className: String, logger: Logger?): Class<*>? = try {
        Class.forName(className)
    } catch (ex: ClassNotFoundException) {
        logger?.debug("Class not available:$className: $ex")
        null
    } catch (ex: UnsatisfiedLinkError) {
        logger?.error("Failed to load (UnsatisfiedLinkError) $className: $ex")
        null
    } catch (ex: Throwable) {
        logger?.error("Failed to initialize $className: $ex")
        null
    }
}
