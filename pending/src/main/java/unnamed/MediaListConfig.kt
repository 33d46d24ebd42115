/*
 * Holds display settings for a media list, with a Builder that gathers them through chained
 * setters. build() copies every field into a new config. timestampSet separates a chosen timestamp
 * from the default 0.
 */
package unnamed

import androidx.annotation.IntRange

/**
 * Configuration object for displaying a Media List.
 */
class MediaListConfig {
    var mediaType: MediaType = MediaType.Default

    /**
     * Defaults to MediaDataSource.MIN_PAGE_SIZE, the same default the Builder starts with.
     */
    var position: Int = MediaDataSource.MIN_PAGE_SIZE

    var includeAdult: Boolean = false
    var defaultTab: MediaListItemPartialAdapter.TabIndex = MediaListItemPartialAdapter.TabIndex.Default

    var timestamp: Long = 0

    /**
     * Only Builder.withTimestamp sets this to true. A config built without calling it keeps false,
     * even though timestamp is also 0.
     */
    var timestampSet: Boolean = false

    class Builder {
        private var mediaType: MediaType = MediaType.Default
        private var position =
            MediaDataSource.MIN_PAGE_SIZE
        private var includeAdult = false
        private var timestampSet = false
        private var timestamp: Long = 0
        private var defaultTab: MediaListItemPartialAdapter.TabIndex =
            MediaListItemPartialAdapter.TabIndex.Default

        fun withMediaType(mediaType: MediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        /**
         * Can be any value >= 2
         */
        fun withPosition(@IntRange(from = 2) position: Int): Builder {
            // @IntRange is only a lint hint, so the value is stored exactly as given.
            this.position = position
            return this
        }

        fun withIncludeAdult(includeAdult: Boolean): Builder {
            this.includeAdult = includeAdult
            return this
        }

        fun withDefaultTab(defaultTab: MediaListItemPartialAdapter.TabIndex): Builder {
            this.defaultTab = defaultTab
            return this
        }

        fun withTimestamp(timestamp: Long): Builder {
            this.timestamp = timestamp
            // Setting the flag here lets a caller pass 0 and still mark the timestamp as chosen.
            this.timestampSet = true
            return this
        }

        fun build(): MediaListConfig {
            // Each call creates a new config, so setter calls made on the Builder afterwards leave
            // configs already built unchanged.
            val config = MediaListConfig()
            config.mediaType = this.mediaType
            config.position = this.position
            config.includeAdult = this.includeAdult
            config.defaultTab = this.defaultTab
            config.timestampSet = this.timestampSet
            config.timestamp = this.timestamp
            return config
        }
    }
}
