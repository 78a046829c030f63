/*
 * Holds an environment, storage and optional settings for fetching a log entry, with its own
 * logger.
 */
package unnamed

import java.util.Optional

class LogFetcher(private val environment: Environment, private val storage: Storage, private val options: Optional<*>) {
    companion object {
        private val logger = don.l("cmm")
    }

    suspend fun fetch(): Any? {
        throw NullPointerException()
    }

}
