/*
 * Models one offer that Gson parses from JSON and that is passed between Android components as a
 * Parcelable. Gson fills the annotated fields and accepts several key names for payout, header and
 * subheader. The no-argument constructor's initializers give empty strings and zeros for any keys
 * that are absent. writeToParcel and CREATOR must write and read the same twelve values in the
 * same order. Thumbnail, required_actions and the sponsor flag are not among them, so a copy
 * rebuilt from a parcel has them at their defaults. A static list, reachable through two pairs of
 * accessors, holds one offer list shared by the whole process.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SBOffer implements Parcelable {

    @SerializedName("image")
    private String image = "";
    @SerializedName("thumbnail")
    private Thumb thumbnail;
    @SerializedName("placementID")
    private String placement_id = "";
    /**
     * Gson accepts any of the listed key names for this field and for the next two; if a reply
     * carries more than one of them, the value read last wins.
     */
    @SerializedName(value = "payoutname", alternate = {"payout", "payoutAmount"})
    private String payout = "";
    @SerializedName(value = "headername", alternate = {"header", "title"})
    private String header = "";
    @SerializedName(value = "subheadername", alternate = {"subHeader", "teaser"})
    private String subheader = "";
    @SerializedName("link")
    private String link = "";
    @SerializedName("disclaimer")
    private String disclaimer = "";
    @SerializedName("offer_id")
    private String offer_id = "";
    @SerializedName("required_actions")
    private String required_actions = "";
    @SerializedName("enabled")
    private boolean enabled = false;
    private int is_detail_downloaded = 0;
    @SerializedName("startDate")
    private long start_date = 0;
    @SerializedName("endDate")
    private long end_date = 0;
    /**
     * Because it is static, it is shared by every instance and skipped by both Gson's default
     * field mapping and the parcel. getHomeOffersAll/setHomeOffersAll and
     * getsOfferList/setsOfferList read and write this same reference.
     */
    private static List<SBOffer> sOfferList;

    private boolean isSponserPayOffer;

    public boolean isSponserPayOffer() {
        return isSponserPayOffer;
    }

    public void setSponserPayOffer(boolean sponserPayOffer) {
        isSponserPayOffer = sponserPayOffer;
    }

    /**
     * CREATOR builds offers through this constructor, so every field starts from its initializer
     * before the parcel values are applied.
     */
    public SBOffer() {
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public long getEnd_date() {
        return end_date;
    }

    public String getHeader() {
        return header;
    }

    public String getImage() {
        return image;
    }

    public int getIs_detail_downloaded() {
        return is_detail_downloaded;
    }

    public String getLink() {
        return link;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getPayout() {
        return payout;
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public String getRequired_actions() {
        return required_actions;
    }

    public long getStart_date() {
        return start_date;
    }

    public String getSubheader() {
        return subheader;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the same value as getIs_detail_downloaded.
     */
    public int isIs_detail_downloaded() {
        return is_detail_downloaded;
    }

    /**
     * Within this class only CREATOR calls the private setters, so outside code cannot change
     * these fields after parsing.
     */
    private void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    private void setHeader(String header) {
        this.header = header;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_detail_downloaded(int is_detail_downloaded) {
        this.is_detail_downloaded = is_detail_downloaded;
    }

    private void setLink(String link) {
        this.link = link;
    }

    private void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    private void setPayout(String payout) {
        this.payout = payout;
    }

    private void setPlacement_id(String placement_id) {
        this.placement_id = placement_id;
    }

    public void setRequired_actions(String required_actions) {
        this.required_actions = required_actions;
    }

    private void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    private void setSubheader(String subheader) {
        this.subheader = subheader;
    }

    public static List<SBOffer> getHomeOffersAll() {
        return sOfferList;
    }

    public static void setHomeOffersAll(List<SBOffer> offerlist) {
        SBOffer.sOfferList = offerlist;
    }

    public Thumb getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumb thumbnail) {
        this.thumbnail = thumbnail;
    }

    public static List<SBOffer> getsOfferList() {
        return sOfferList;
    }

    public static void setsOfferList(List<SBOffer> sOfferList) {
        SBOffer.sOfferList = sOfferList;
    }

    public static class Thumb {
        @SerializedName("hires")
        private String imageHi;
        @SerializedName("lowres")
        private String imageLow;

        /**
         * Starts both images as empty strings, so a thumbnail whose hires or lowres key is absent
         * returns "" instead of null.
         */
        public Thumb() {
            imageHi = "";
            imageLow = "";
        }

        public String getImageHi() {
            return imageHi;
        }

        public String getImageLow() {
            return imageLow;
        }

        public void setImageHi(String image) {
            this.imageHi = image;
        }

        public void setImageLow(String image50) {
            this.imageLow = image50;
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field.
     */
    public static final Creator<SBOffer> CREATOR = new Creator<SBOffer>() {
        @Override
        public SBOffer createFromParcel(Parcel parcel) {
            SBOffer offer = new SBOffer();
            offer.setImage(parcel.readString());
            offer.setPlacement_id(parcel.readString());
            offer.setPayout(parcel.readString());
            offer.setHeader(parcel.readString());
            offer.setSubheader(parcel.readString());
            offer.setLink(parcel.readString());
            offer.setDisclaimer(parcel.readString());
            offer.setOffer_id(parcel.readString());
            // enabled travels as the text "true" or "false". Boolean.parseBoolean turns "true" in
            // any case into true and anything else, null included, into false.
            offer.setEnabled(Boolean.parseBoolean(parcel.readString()));
            offer.setIs_detail_downloaded(parcel.readInt());
            offer.setStart_date(parcel.readLong());
            offer.setEnd_date(parcel.readLong());
            return offer;
        }

        @Override
        public SBOffer[] newArray(int i) {
            return new SBOffer[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order CREATOR expects: eight strings, then enabled as a
        // string, then one int, then the start and end dates as longs.
        parcel.writeString(this.image);
        parcel.writeString(this.placement_id);
        parcel.writeString(this.payout);
        parcel.writeString(this.header);
        parcel.writeString(this.subheader);
        parcel.writeString(this.link);
        parcel.writeString(this.disclaimer);
        parcel.writeString(this.offer_id);
        parcel.writeString(String.valueOf(this.enabled));
        parcel.writeInt(this.is_detail_downloaded);
        parcel.writeLong(this.start_date);
        parcel.writeLong(this.end_date);
    }
}
