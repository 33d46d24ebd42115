/*
 * Models how a browser view is styled: a Theme of two color ints and an optional Copy holding a
 * title and a subtitle Text, each built from its DTO counterpart and each sent across Android
 * parcels. BrowserOptions.fromDTO hands the nested DTOs to Theme.fromDTO and Copy.fromDTO, and a
 * missing DTO falls back to getDefault, which pairs the default theme with no copy. All three
 * types compare by value, so two options built from equal DTOs are equal and hash the same.
 * Parcels nest: the outer object writes each inner object with writeParcelable and reads it back
 * with that class's loader.
 */
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallelio.sdk.internal.api.models.BrowserOptionsDTO;
import com.rallelio.sdk.internal.util.ButtonUtil;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public class BrowserOptions implements Parcelable {

    @Nullable
    private final Copy copy;
    private final Theme theme;

    public static final Parcelable.Creator<BrowserOptions> CREATOR = new Parcelable.Creator<BrowserOptions>() {
        @Override
        public BrowserOptions createFromParcel(Parcel parcel) {
            return new BrowserOptions(parcel);
        }

        @Override
        public BrowserOptions[] newArray(int size) {
            return new BrowserOptions[size];
        }
    };

    /**
     * Copy may be null; equals and hashCode call methods on theme directly, so theme must be
     * non-null.
     */
    public BrowserOptions(Theme theme, @Nullable Copy copy) {
        this.theme = theme;
        this.copy = copy;
    }

    public static BrowserOptions fromDTO(BrowserOptionsDTO dto) {
        if (dto == null) {
            // A missing DTO gives the same result as getDefault: the default theme with a null
            // copy, never a null BrowserOptions.
            return getDefault();
        }
        // Only the outer DTO is checked for null here; Theme.fromDTO falls back to the default
        // theme when dto.themeDTO is null.
        return new BrowserOptions(Theme.fromDTO(dto.themeDTO), Copy.fromDTO(dto.copyDTO));
    }

    public static BrowserOptions getDefault() {
        return new BrowserOptions(Theme.getDefault(), null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BrowserOptions that = (BrowserOptions) o;

        // Theme compares by its two colors, so separately built themes with the same ints match
        // here.
        if (!theme.equals(that.theme)) {
            return false;
        }
        return copy != null ? copy.equals(that.copy) : that.copy == null;
    }

    @Nullable
    public Copy getCopy() {
        return copy;
    }

    public Theme getTheme() {
        return theme;
    }

    @Override
    public int hashCode() {
        int result = theme.hashCode();
        // Mixes the parts with the usual 31 multiplier: for a theme hash of 5 and no copy the
        // result is 31 * 5 + 0 = 155.
        result = 31 * result + (copy != null ? copy.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name ahead of the fields and accepts null, so a null
        // copy survives the round trip; the constructor below must read theme first, then copy.
        parcel.writeParcelable(theme, i);
        parcel.writeParcelable(copy, i);
    }

    public BrowserOptions(Parcel parcel) {
        theme = parcel.readParcelable(Theme.class.getClassLoader());
        copy = parcel.readParcelable(Copy.class.getClassLoader());
    }

    public static class Copy implements Parcelable {

        @Nullable
        private final Text subtitle;
        private final Text title;

        public Copy(Text title, @Nullable Text subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        @Nullable
        public static Copy fromDTO(BrowserOptionsDTO.CopyDTO copyDTO) {
            // A DTO with neither a title nor a subtitle counts as no copy at all, so callers get
            // null instead of an empty Copy; if only one is present, the other is passed to
            // Text.fromDTO as null.
            if (copyDTO == null || (copyDTO.title == null && copyDTO.subtitle == null)) {
                return null;
            }
            return new Copy(Text.fromDTO(copyDTO.title), Text.fromDTO(copyDTO.subtitle));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Copy copy = (Copy) o;

            // Both fields are compared in a null-tolerant way, so two copies that both have null
            // titles are equal.
            if (title != null ? !title.equals(copy.title) : copy.title != null) {
                return false;
            }
            return subtitle != null ? subtitle.equals(copy.subtitle) : copy.subtitle == null;
        }

        @Nullable
        public Text getSubtitle() {
            return subtitle;
        }

        public Text getTitle() {
            return title;
        }

        @Override
        public int hashCode() {
            // A null title or subtitle adds 0, in line with the null-tolerant equals.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(title, i);
            parcel.writeParcelable(subtitle, i);
        }

        /**
         * Reads title and then subtitle, the order writeToParcel used.
         */
        public Copy(Parcel parcel) {
            title = parcel.readParcelable(Text.class.getClassLoader());
            subtitle = parcel.readParcelable(Text.class.getClassLoader());
        }

        public static final Parcelable.Creator<Copy> CREATOR = new Parcelable.Creator<Copy>() {
            @Override
            public Copy createFromParcel(Parcel parcel) {
                return new Copy(parcel);
            }

            @Override
            public Copy[] newArray(int size) {
                return new Copy[size];
            }
        };
    }

    public static class Theme implements Parcelable {

        private final int primaryColor;
        private final int tintColor;

        public Theme(@ColorInt int primaryColor, @ColorInt int tintColor) {
            this.primaryColor = primaryColor;
            this.tintColor = tintColor;
        }

        public static Theme fromDTO(BrowserOptionsDTO.ThemeDTO themeDTO) {
            // A missing theme falls back to the same colors that getDefault uses.
            if (themeDTO == null) {
                return getDefault();
            }
            // Each color string goes through ButtonUtil.safeColorValue to become a color int.
            return new Theme(
                    ButtonUtil.safeColorValue(themeDTO.primaryColor),
                    ButtonUtil.safeColorValue(themeDTO.tintColor));
        }

        public static Theme getDefault() {
            return new Theme(ButtonUtil.safeColorValue("#EFF6FF"), ButtonUtil.safeColorValue("#0077FF"));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Theme theme = (Theme) o;

            if (primaryColor != theme.primaryColor) {
                return false;
            }
            return tintColor == theme.tintColor;

        }

        @ColorInt
        public int getPrimaryColor() {
            return primaryColor;
        }

        @ColorInt
        public int getTintColor() {
            return tintColor;
        }

        @Override
        public int hashCode() {
            // Combines the colors as primaryColor * 31 + tintColor in int arithmetic, which wraps
            // on overflow; for colors 1 and 2 the hash is 33.
            int result = primaryColor;
            result = 31 * result + tintColor;
            return result;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The colors go out as two raw ints, primary first, and the Parcel constructor reads
            // them back in the same order.
            parcel.writeInt(primaryColor);
            parcel.writeInt(tintColor);
        }

        public Theme(Parcel parcel) {
            primaryColor = parcel.readInt();
            tintColor = parcel.readInt();
        }

        public static final Parcelable.Creator<Theme> CREATOR = new Parcelable.Creator<Theme>() {
            @Override
            public Theme createFromParcel(Parcel parcel) {
                return new Theme(parcel);
            }

            @Override
            public Theme[] newArray(int size) {
                return new Theme[size];
            }
        };
    }
}
