/*
 * Room entity for one feed channel, keyed by its title. It also serves as a side-menu entry, and
 * its three Item overrides classify it as a plain menu item, never a header or an alternate item.
 * It is Serializable, so a whole instance can be passed where serialized objects are accepted.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import java.io.Serializable

import androidx.room.PrimaryKey
import com.teltelin.swagbucksmobile.view.home.interfaces.Item as MenuEntry
import androidx.room.Entity

@Entity
public class Channel : Serializable, MenuEntry {
    override fun isHeader(): Boolean {
        return false
    }

    override fun isMenuItem(): Boolean {
        return true
    }

    override fun isMenuItemAlt(): Boolean {
        return false
    }

    var content_url: String? = null
    var thumbnail_url: String? = null

    /**
     * Because title is the primary key, two channels with the same title map to one row; the
     * default is an empty string.
     */
    @PrimaryKey
    var title: String = ""
    var videos_updated_at: Long = 0
    var update_at: Long = 0
    var selectedPos = 0
    var currentPos = 0

    override fun toString(): String {
        return "$title = $content_url"
    }

    companion object {
        private val serialVersionUID = 1L
        const val HEADER = 0
        const val MENU_SIDE_ALT = 1
        const val MENU_SIDE = 2
    }

    public var device_id: String? = null
}
