package com.teltelin.swagbucksmobile.model.repository.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import java.util.List;

public class MerchantListResponse extends GeneralResponse implements Parcelable
{
    private long ts;

    private List<MerchantsBean> merchants;



    /**
     * Gson can build replies through this constructor, which leaves ts at 0 and merchants null
     * until parsed values arrive.
     */
    public MerchantListResponse()
    {

    }


    public List<MerchantsBean> getMerchants() { return this.merchants; }

    public long getTs() { return this.ts; }

    public void setMerchants(List<MerchantsBean> merchants) { this.merchants = merchants; }

    public void setTs(long ts) { this.ts = ts; }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ts);
        // writeTypedList records a null list as a length of -1, and createTypedArrayList turns
        // that back into null, so an absent merchants list survives the round trip.
        dest.writeTypedList(merchants);
    }

    public MerchantListResponse(Parcel in) {
        this.ts = in.readLong();
        // Needs MerchantsBean.CREATOR to rebuild each element, and must follow the write order
        // above.
        this.merchants = in.createTypedArrayList(MerchantsBean.CREATOR);
    }

    public static final Parcelable.Creator<MerchantListResponse> CREATOR = new Parcelable.Creator<MerchantListResponse>() {
        @Override
        public MerchantListResponse createFromParcel(Parcel source) {
            return new MerchantListResponse(source);
        }

        @Override
        public MerchantListResponse[] newArray(int size) {
            return new MerchantListResponse[size];
        }
    };



    @Entity(tableName = "merchant_access")
    public static class MerchantsBean implements Parcelable
    {

        /**
         * Room assigns S_NO on insert when it is 0, so inserting the same merchant twice gives two
         * rows. It has no JSON key and is not parceled.
         */
        @PrimaryKey(autoGenerate = true)
        private int S_NO;

        @SerializedName("merchantID")
        @ColumnInfo(name = "merchant_id")
        private String id; // merchant_id

        @SerializedName("merchantName")
        @ColumnInfo(name = "merchant_name")
        private String name; // merchant_name

        @Ignore
        private boolean isButtonMerchant;

        @Ignore
        private int reward;

        @Ignore
        private int orig_sb;

        @Ignore
        private int cash_back_percent;

        @Ignore
        private int orig_cash_back_percent;

        @Ignore
        private String sb_cash_value_formatted;

        @Ignore
        private String orig_sb_cash_value_formatted;

        @Ignore
        private boolean reveal_coupon_codes;

        @SerializedName("payoutCashback")
        @ColumnInfo(name = "merchant_desc")
        private String desc1; // merchant_desc

        @Ignore
        private  String desc2;

        /**
         * Read from payoutFormatted but, being ignored, never stored; desc1 is the only payout
         * text kept in the table.
         */
        @SerializedName("payoutFormatted")
        @Ignore
        private String desc3;

        /**
         * Not ignored, so Room stores it in a column named source_url, while Gson reads it from
         * the key sourceUrl.
         */
        @SerializedName("sourceUrl")
        private String source_url;

        /**
         * This field and the next start at the creation time in milliseconds, so a fresh or parsed
         * bean carries a timestamp before setNo_thanks_time or setYes_time is called. Room and the
         * parcel overwrite it with the stored value.
         */
        private long no_thanks_time = System.currentTimeMillis();

        private long yes_time = System.currentTimeMillis();

        /**
         * This flag and the next are held as strings that start as "false", not as booleans, in
         * the table column and the parcel alike.
         */
        private String is_no_thanks = "false";

        private String is_yes_thanks = "false";

        /**
         * Read from the JSON key isFavorite. The initializer keeps it false when that key is
         * absent, and it is parceled as a byte.
         */
        @SerializedName("isFavorite")
        @Ignore
        private boolean isFav = false;

        /**
         * Neither stored nor parceled. It is set only by Gson, under the key categories, or by
         * setCategories.
         */
        @Ignore
        private List<Integer> categories;

        @Ignore
        private String bgImageUrl;

        @Ignore
        private String logoImageUrl;


        /**
         * Gson builds beans through this constructor, so the initializers for the timestamps, the
         * thanks strings and isFav apply before parsed values land.
         */
        public MerchantsBean()
        {

        }

        public String getBgImageUrl() {
            return bgImageUrl;
        }

        public int getCash_back_percent() {
            return cash_back_percent;
        }

        public List<Integer> getCategories() {
            return categories;
        }

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public String getDesc3() {
            return desc3;
        }

        public String getId() {
            return id;
        }

        public String getIs_no_thanks() {
            return is_no_thanks;
        }

        public String getIs_yes_thanks() {
            return is_yes_thanks;
        }

        public String getLogoImageUrl() {
            return logoImageUrl;
        }

        /**
         * Trims surrounding whitespace on each read while the stored value stays untrimmed; a null
         * name throws NullPointerException.
         */
        public String getName() {
            return name.trim();
        }

        public long getNo_thanks_time() {
            return no_thanks_time;
        }

        public int getOrig_cash_back_percent() {
            return orig_cash_back_percent;
        }

        public int getOrig_sb() {
            return orig_sb;
        }

        public String getOrig_sb_cash_value_formatted() {
            return orig_sb_cash_value_formatted;
        }

        public int getReward() {
            return reward;
        }

        public int getS_NO() {
            return S_NO;
        }

        public String getSb_cash_value_formatted() {
            return sb_cash_value_formatted;
        }

        public String getSource_url() {
            return source_url;
        }

        public long getYes_time() {
            return yes_time;
        }

        public boolean isFav() {
            return isFav;
        }

        /**
         * Reads isButtonMerchant; this getter and its setter use names that differ from the field
         * name.
         */
        public boolean isIsButtonEnabled() {
            return isButtonMerchant;
        }

        public boolean isReveal_coupon_codes() {
            return reveal_coupon_codes;
        }

        public void setBgImageUrl(String bgImageUrl) {
            this.bgImageUrl = bgImageUrl;
        }

        public void setCash_back_percent(int cash_back_percent) {
            this.cash_back_percent = cash_back_percent;
        }

        public void setCategories(List<Integer> categories) {
            this.categories = categories;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public void setDesc3(String desc3) {
            this.desc3 = desc3;
        }

        public void setFav(boolean fav) {
            isFav = fav;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsButtonEnabled(boolean isButtonEnabled) {
            this.isButtonMerchant = isButtonEnabled;
        }

        public void setIs_no_thanks(String is_no_thanks) {
            this.is_no_thanks = is_no_thanks;
        }

        public void setIs_yes_thanks(String is_yes_thanks) {
            this.is_yes_thanks = is_yes_thanks;
        }

        public void setLogoImageUrl(String logoImageUrl) {
            this.logoImageUrl = logoImageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo_thanks_time(long time) {
            this.no_thanks_time = time;
        }

        public void setOrig_cash_back_percent(int orig_cash_back_percent) {
            this.orig_cash_back_percent = orig_cash_back_percent;
        }

        public void setOrig_sb(int orig_sb) {
            this.orig_sb = orig_sb;
        }

        public void setOrig_sb_cash_value_formatted(String orig_sb_cash_value_formatted) {
            this.orig_sb_cash_value_formatted = orig_sb_cash_value_formatted;
        }

        public void setReveal_coupon_codes(boolean reveal_coupon_codes) {
            this.reveal_coupon_codes = reveal_coupon_codes;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setS_NO(int s_NO) {
            this.S_NO = s_NO;
        }

        public void setSb_cash_value_formatted(String sb_cash_value_formatted) {
            this.sb_cash_value_formatted = sb_cash_value_formatted;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public void setYes_time(long time) {
            this.yes_time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 21 values whose order the Parcel constructor below mirrors. Booleans go out
            // as a single byte, 1 for true and 0 for false.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeByte((byte) (this.isButtonMerchant ? 1 : 0));
            dest.writeInt(this.reward);
            dest.writeInt(this.orig_sb);
            dest.writeInt(this.cash_back_percent);
            dest.writeInt(this.orig_cash_back_percent);
            dest.writeString(this.sb_cash_value_formatted);
            dest.writeString(this.orig_sb_cash_value_formatted);
            dest.writeByte((byte) (this.reveal_coupon_codes ? 1 : 0));
            dest.writeString(this.desc1);
            dest.writeString(this.desc2);
            dest.writeString(this.desc3);
            dest.writeString(this.source_url);
            dest.writeLong(this.no_thanks_time);
            dest.writeLong(this.yes_time);
            dest.writeString(this.is_no_thanks);
            dest.writeString(this.is_yes_thanks);
            dest.writeByte((byte) (this.isFav ? 1 : 0));
            dest.writeString(this.bgImageUrl);
            dest.writeString(this.logoImageUrl);
        }

        public MerchantsBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            // Any nonzero byte reads as true, matching the 1 or 0 written for isButtonMerchant,
            // reveal_coupon_codes and isFav.
            this.isButtonMerchant = in.readByte() != 0;
            this.reward = in.readInt();
            this.orig_sb = in.readInt();
            this.cash_back_percent = in.readInt();
            this.orig_cash_back_percent = in.readInt();
            this.sb_cash_value_formatted = in.readString();
            this.orig_sb_cash_value_formatted = in.readString();
            this.reveal_coupon_codes = in.readByte() != 0;
            this.desc1 = in.readString();
            this.desc2 = in.readString();
            this.desc3 = in.readString();
            this.source_url = in.readString();
            // Replaces the creation-time initializers with the sender's timestamps.
            this.no_thanks_time = in.readLong();
            this.yes_time = in.readLong();
            this.is_no_thanks = in.readString();
            this.is_yes_thanks = in.readString();
            this.isFav = in.readByte() != 0;
            this.bgImageUrl = in.readString();
            this.logoImageUrl = in.readString();
        }

        /**
         * The outer class uses this through createTypedArrayList to rebuild each list element.
         */
        public static final Creator<MerchantsBean> CREATOR = new Creator<MerchantsBean>() {
            @Override
            public MerchantsBean createFromParcel(Parcel source) {
                return new MerchantsBean(source);
            }

            @Override
            public MerchantsBean[] newArray(int size) {
                return new MerchantsBean[size];
            }
        };
    }
}
