/*
 * Mutable holder for optional configuration sections; each section is a nullable nested object
 * with plain getters and setters and no validation. Field names and accessor names do not line up.
 * For example, getItemLists and setItemLists use the field listHolder, and getWrapper and
 * setWrapper use the field flags. Code that touches the public fields directly must therefore go
 * by each field's type, not by the accessor's name. Every reference field starts as null and every
 * int or boolean as zero or false, because no constructor assigns anything.
 */
package unnamed;

import java.util.List;
import androidx.annotation.Nullable;

public final class ConfigHolder {

    /**
     * Holds the Details section; it is read and written through getDetails and setDetails, not
     * through any ItemLists accessor.
     */
    @Nullable
    public Details itemLists;

    /**
     * Holds the NestedHolder section, reached through getWrapper and setWrapper rather than
     * through getFlags.
     */
    @Nullable
    public NestedHolder flags;

    /**
     * Holds the GroupLists section, reached through getGroups and setGroups.
     */
    @Nullable
    public GroupLists wrapper;

    /**
     * Holds the ItemLists section, reached through getItemLists and setItemLists.
     */
    @Nullable
    public ItemLists listHolder;

    /**
     * Holds the Flags section, reached through getFlags and setFlags rather than through
     * getDetails.
     */
    @Nullable
    public Flags details;

    /**
     * Holds the ListPair section, reached through getListHolder and setListHolder.
     */
    @Nullable
    public ListPair settings;

    /**
     * Holds the Settings2 section, reached through getSettings and setSettings.
     */
    @Nullable
    public Settings2 groups;

    /**
     * Leaves every section null; callers fill them through the setters or by assigning the public
     * fields.
     */
    public ConfigHolder() {
    }

    /**
     * Reads the field listHolder and returns null until setItemLists has stored a value.
     */
    @Nullable
    public final ItemLists getItemLists() {
        return this.listHolder;
    }

    /**
     * Reads the field details, which holds a Flags instance, not a Details one.
     */
    @Nullable
    public final Flags getFlags() {
        return this.details;
    }

    /**
     * Reads the field flags, which holds the NestedHolder section despite its name.
     */
    @Nullable
    public final NestedHolder getWrapper() {
        return this.flags;
    }

    /**
     * Reads the field settings, which holds the ListPair section.
     */
    @Nullable
    public final ListPair getListHolder() {
        return this.settings;
    }

    /**
     * Reads the field groups, which holds the Settings2 section.
     */
    @Nullable
    public final Settings2 getSettings() {
        return this.groups;
    }

    /**
     * Reads the field itemLists, which holds the Details section.
     */
    @Nullable
    public final Details getDetails() {
        return this.itemLists;
    }

    /**
     * Reads the field wrapper, which holds the GroupLists section.
     */
    @Nullable
    public final GroupLists getGroups() {
        return this.wrapper;
    }

    /**
     * Stores the reference as given, without a copy, into listHolder; passing null clears the
     * section.
     */
    public final void setItemLists(@Nullable ConfigHolder.ItemLists value) {
        this.listHolder = value;
    }

    /**
     * Writes the field details, so a later getFlags call returns this same instance.
     */
    public final void setFlags(@Nullable ConfigHolder.Flags value) {
        this.details = value;
    }

    /**
     * Writes the field flags; getWrapper is the matching reader.
     */
    public final void setWrapper(@Nullable ConfigHolder.NestedHolder value) {
        this.flags = value;
    }

    /**
     * Writes the field settings; getListHolder is the matching reader.
     */
    public final void setListHolder(@Nullable ConfigHolder.ListPair value) {
        this.settings = value;
    }

    /**
     * Writes the field groups; getSettings is the matching reader.
     */
    public final void setSettings(@Nullable ConfigHolder.Settings2 value) {
        this.groups = value;
    }

    /**
     * Writes the field itemLists; getDetails is the matching reader.
     */
    public final void setDetails(@Nullable ConfigHolder.Details value) {
        this.itemLists = value;
    }

    /**
     * Writes the field wrapper; getGroups is the matching reader.
     */
    public final void setGroups(@Nullable ConfigHolder.GroupLists value) {
        this.wrapper = value;
    }

    /**
     * Two independent nullable lists with an unchecked element type; nothing here ties their
     * lengths or contents together.
     */
    public static final class ListPair {

        @Nullable
        public List<?> primary;

        @Nullable
        public List<?> secondary;

        public ListPair() {
        }

        /**
         * Returns the stored list itself, so changes made through it are visible to every holder
         * of the same list.
         */
        @Nullable
        public final List<?> getSecondary() {
            return this.secondary;
        }

        @Nullable
        public final List<?> getPrimary() {
            return this.primary;
        }

        /**
         * Stores the list reference as given; null clears it.
         */
        public final void setSecondary(@Nullable List<?> value) {
            this.secondary = value;
        }

        public final void setPrimary(@Nullable List<?> value) {
            this.primary = value;
        }
    }

    /**
     * Pairs a list of items with an optional InnerHolder and relies on the implicit no-argument
     * constructor, so both start as null.
     */
    public static final class NestedHolder {

        @Nullable
        public InnerHolder inner;

        @Nullable
        public List<?> items;

        /**
         * Returns the stored list itself, not a copy.
         */
        @Nullable
        public final List<?> getItems() {
            return this.items;
        }

        @Nullable
        public final InnerHolder getInner() {
            return this.inner;
        }

        public final void setItems(@Nullable List<?> value) {
            this.items = value;
        }

        /**
         * Replaces the inner holder; passing null drops the Record that it carried.
         */
        public final void setInner(@Nullable ConfigHolder.NestedHolder.InnerHolder value) {
            this.inner = value;
        }

        /**
         * Wraps a single optional Record, which stays null until setRecord is called or the field
         * is assigned.
         */
        public static final class InnerHolder {

            @Nullable
            public ConfigHolder.NestedHolder.InnerHolder.Record record;

            @Nullable
            public final ConfigHolder.NestedHolder.InnerHolder.Record getRecord() {
                return this.record;
            }

            public final void setRecord(@Nullable ConfigHolder.NestedHolder.InnerHolder.Record value) {
                this.record = value;
            }

            public InnerHolder() {
            }

            /**
             * A title, a label and a count. The count is a primitive that defaults to 0, so an
             * unset count cannot be told apart from an explicit 0.
             */
            public static final class Record {

                @Nullable
                public String title;

                public int count;

                @Nullable
                public String label;

                public Record() {
                }

                @Nullable
                public final String getTitle() {
                    return this.title;
                }

                public final int getCount() {
                    return this.count;
                }

                @Nullable
                public final String getLabel() {
                    return this.label;
                }

                public final void setTitle(@Nullable String value) {
                    this.title = value;
                }

                /**
                 * Accepts any int, including negative values; no range is checked.
                 */
                public final void setCount(int value) {
                    this.count = value;
                }

                public final void setLabel(@Nullable String value) {
                    this.label = value;
                }
            }
        }
    }

    /**
     * The boolean switches default to false and the string fields to null; no fallback theme,
     * locale or format is filled in.
     */
    public static final class Settings2 {

        public boolean darkMode;

        public boolean notifications;

        @Nullable
        public String theme;

        @Nullable
        public String locale;

        @Nullable
        public String format;

        @Nullable
        public String name;

        public boolean autoSync;

        public Settings2() {
        }

        @Nullable
        public final String getTheme() {
            return this.theme;
        }

        @Nullable
        public final String getLocale() {
            return this.locale;
        }

        @Nullable
        public final String getFormat() {
            return this.format;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final boolean isDarkMode() {
            return this.darkMode;
        }

        public final boolean isNotifications() {
            return this.notifications;
        }

        public final boolean isAutoSync() {
            return this.autoSync;
        }

        /**
         * Stores the flag as given; nothing else in this class reads it.
         */
        public final void setDarkMode(boolean value) {
            this.darkMode = value;
        }

        public final void setNotifications(boolean value) {
            this.notifications = value;
        }

        public final void setTheme(@Nullable String value) {
            this.theme = value;
        }

        public final void setLocale(@Nullable String value) {
            this.locale = value;
        }

        public final void setFormat(@Nullable String value) {
            this.format = value;
        }

        public final void setName(@Nullable String value) {
            this.name = value;
        }

        public final void setAutoSync(boolean value) {
            this.autoSync = value;
        }
    }

    /**
     * Two independent booleans, both false until set.
     */
    public static final class Flags {

        public boolean visible;

        public boolean enabled;

        public Flags() {
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public final void setEnabled(boolean value) {
            this.enabled = value;
        }

        public final void setVisible(boolean value) {
            this.visible = value;
        }
    }

    /**
     * keys and values are separate lists; nothing keeps them the same length or pairs their
     * entries by index.
     */
    public static final class ItemLists {

        @Nullable
        public List<?> values;

        @Nullable
        public List<?> keys;

        public ItemLists() {
        }

        @Nullable
        public final List<?> getValues() {
            return this.values;
        }

        @Nullable
        public final List<?> getKeys() {
            return this.keys;
        }

        /**
         * Replaces only the keys list, leaving values unchanged, even if the two now differ in
         * length.
         */
        public final void setKeys(@Nullable List<?> value) {
            this.keys = value;
        }

        public final void setValues(@Nullable List<?> value) {
            this.values = value;
        }
    }

    /**
     * members and tags are separate nullable lists with no link between their entries.
     */
    public static final class GroupLists {

        @Nullable
        public List<?> members;

        @Nullable
        public List<?> tags;

        public GroupLists() {
        }

        @Nullable
        public final List<?> getTags() {
            return this.tags;
        }

        @Nullable
        public final List<?> getMembers() {
            return this.members;
        }

        /**
         * Replaces only the tags list; members is left unchanged.
         */
        public final void setTags(@Nullable List<?> value) {
            this.tags = value;
        }

        public final void setMembers(@Nullable List<?> value) {
            this.members = value;
        }
    }

    /**
     * Flat record of optional strings plus width and height ints. No setter validates, trims or
     * normalises its value, and every string starts as null.
     */
    public static final class Details {

        @Nullable
        public String title;

        @Nullable
        public String subtitle;

        @Nullable
        public String code;

        /**
         * A plain int with no unit or range enforced; it reads 0 both before setWidth is called
         * and after setWidth(0).
         */
        public int width;

        public int height;

        @Nullable
        public String label;

        @Nullable
        public String note;

        @Nullable
        public String author;

        @Nullable
        public String summary;

        @Nullable
        public String source;

        @Nullable
        public String tag;

        @Nullable
        public String key;

        @Nullable
        public String language;

        @Nullable
        public String category;

        @Nullable
        public String region;

        @Nullable
        public String publisher;

        @Nullable
        public String checksum;

        @Nullable
        public String hash;

        @Nullable
        public String signature;

        @Nullable
        public String path;

        @Nullable
        public String extension;

        @Nullable
        public String mimeType;

        @Nullable
        public String description;

        @Nullable
        public String url;

        @Nullable
        public String owner;

        @Nullable
        public String comment;

        public Details() {
        }

        /**
         * Negative and zero values are stored as given.
         */
        public final void setWidth(int value) {
            this.width = value;
        }

        /**
         * Like setWidth, stores any int with no check against width.
         */
        public final void setHeight(int value) {
            this.height = value;
        }

        public final void setLabel(@Nullable String value) {
            this.label = value;
        }

        public final void setNote(@Nullable String value) {
            this.note = value;
        }

        public final void setAuthor(@Nullable String value) {
            this.author = value;
        }

        public final void setSummary(@Nullable String value) {
            this.summary = value;
        }

        public final void setSource(@Nullable String value) {
            this.source = value;
        }

        public final void setTag(@Nullable String value) {
            this.tag = value;
        }

        public final void setKey(@Nullable String value) {
            this.key = value;
        }

        public final void setLanguage(@Nullable String value) {
            this.language = value;
        }

        public final void setCategory(@Nullable String value) {
            this.category = value;
        }

        public final void setRegion(@Nullable String value) {
            this.region = value;
        }

        public final void setPublisher(@Nullable String value) {
            this.publisher = value;
        }

        public final void setChecksum(@Nullable String value) {
            this.checksum = value;
        }

        public final void setHash(@Nullable String value) {
            this.hash = value;
        }

        public final void setSignature(@Nullable String value) {
            this.signature = value;
        }

        public final void setPath(@Nullable String value) {
            this.path = value;
        }

        public final void setExtension(@Nullable String value) {
            this.extension = value;
        }

        public final void setMimeType(@Nullable String value) {
            this.mimeType = value;
        }

        public final void setDescription(@Nullable String value) {
            this.description = value;
        }

        public final void setUrl(@Nullable String value) {
            this.url = value;
        }

        public final void setOwner(@Nullable String value) {
            this.owner = value;
        }

        public final void setComment(@Nullable String value) {
            this.comment = value;
        }

        /**
         * The title, subtitle and code setters store the string reference unchanged; null clears
         * the field.
         */
        public final void setTitle(@Nullable String value) {
            this.title = value;
        }

        public final void setSubtitle(@Nullable String value) {
            this.subtitle = value;
        }

        public final void setCode(@Nullable String value) {
            this.code = value;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        @Nullable
        public final String getLabel() {
            return this.label;
        }

        @Nullable
        public final String getNote() {
            return this.note;
        }

        @Nullable
        public final String getAuthor() {
            return this.author;
        }

        @Nullable
        public final String getSummary() {
            return this.summary;
        }

        @Nullable
        public final String getSource() {
            return this.source;
        }

        @Nullable
        public final String getTag() {
            return this.tag;
        }

        @Nullable
        public final String getKey() {
            return this.key;
        }

        @Nullable
        public final String getLanguage() {
            return this.language;
        }

        @Nullable
        public final String getCategory() {
            return this.category;
        }

        @Nullable
        public final String getRegion() {
            return this.region;
        }

        @Nullable
        public final String getPublisher() {
            return this.publisher;
        }

        @Nullable
        public final String getChecksum() {
            return this.checksum;
        }

        @Nullable
        public final String getHash() {
            return this.hash;
        }

        @Nullable
        public final String getSignature() {
            return this.signature;
        }

        @Nullable
        public final String getPath() {
            return this.path;
        }

        @Nullable
        public final String getExtension() {
            return this.extension;
        }

        @Nullable
        public final String getMimeType() {
            return this.mimeType;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        @Nullable
        public final String getOwner() {
            return this.owner;
        }

        @Nullable
        public final String getComment() {
            return this.comment;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getSubtitle() {
            return this.subtitle;
        }

        @Nullable
        public final String getCode() {
            return this.code;
        }
    }
}
