/*
 * Builds a ConnectionPoolImpl for a driver and file name, with pool size defaulting to 25.
 */
package unnamed

fun createConnectionWithPoolSize(
    driver: DatabaseDriver,
    fileName: String,
    readers: Int,
    writers: Int,
    poolSize: Int = 25
): ConnectionPool = ConnectionPoolImpl(driver, fileName, readers, writers, poolSize)

/**
 * Leaves out the reader and writer counts.
 */
fun createConnection(driver: DatabaseDriver, fileName: String, poolSize: Int = 25): ConnectionPool = ConnectionPoolImpl(driver, fileName, poolSize)
