/*
 * Holds one response as plain fields with getters and setters, plus three nested types: a list of
 * SupportedActivity entries, a list of SupportedPatterns entries and one SwagoInfo style block.
 * Most accessors return their field unchanged. The exceptions are getters in the nested types,
 * which reshape the stored text on every read: they add a leading '#' to colors, resolve relative
 * URLs, map a placeholder disclaimer to empty and mask a placement bit. Nothing is cached, so each
 * call recomputes from the current field, and the setters are independent, so they can run in any
 * order.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import android.text.TextUtils;

import com.teltelin.swagbucksmobile.config.Configuration;

import java.util.List;
import java.util.Locale;

public class SwagoResponse {
    private int bingoMemberCardID;
    private boolean isPreview;
    private int status;
    /**
     * Kept as a raw int; nothing in this class tests its bits, unlike
     * SupportedActivity.getActivityPlacements, which masks its own field.
     */
    private int fulfilledActivityBits;
    private String message;
    private SwagoInfo swagoInfo;
    /**
     * Null until setSupportedActivity runs; the getter hands back this same list, so changes a
     * caller makes to it show up here too.
     */
    private List<SupportedActivity> supportedActivity;
    private List<SupportedPatterns> supportedPatterns;
    private String swagoBlogLink;
    private int swagoClaimedFlag;
    /**
     * The end and start dates are several separately stored strings; none is parsed here or
     * checked against the others.
     */
    private String swagoEndDate;
    private String swagoEndDateMonthDay;
    private String swagoEndDateTime;
    private String swagoStartDate;
    private String swagoStartDateHours;
    private String swagoStartDateMonth;
    private String swagoStartDateMonthDay;
    /**
     * Boolean fields named with an "is" prefix have accessors that drop it (setSwagoActive,
     * isSwagoActive), while userIsJoining keeps its full name in isUserIsJoining.
     */
    private boolean isSwagoActive;
    private boolean isSwagoAvailable;
    private boolean isSwagoEnabledForMember;
    private boolean userIsJoining;
    private boolean isUserJoined;


    public int getBingoMemberCardID() {
        return bingoMemberCardID;
    }

    public int getFulfilledActivityBits() {
        return fulfilledActivityBits;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<SupportedActivity> getSupportedActivity() {
        return supportedActivity;
    }

    public List<SupportedPatterns> getSupportedPatterns() {
        return supportedPatterns;
    }

    public String getSwagoBlogLink() {
        return swagoBlogLink;
    }

    public int getSwagoClaimedFlag() {
        return swagoClaimedFlag;
    }

    public String getSwagoEndDate() {
        return swagoEndDate;
    }

    public String getSwagoEndDateMonthDay() {
        return swagoEndDateMonthDay;
    }

    public String getSwagoEndDateTime() {
        return swagoEndDateTime;
    }

    public SwagoInfo getSwagoInfo() {
        return swagoInfo;
    }

    public String getSwagoStartDate() {
        return swagoStartDate;
    }

    public String getSwagoStartDateHours() {
        return swagoStartDateHours;
    }

    public String getSwagoStartDateMonth() {
        return swagoStartDateMonth;
    }

    public String getSwagoStartDateMonthDay() {
        return swagoStartDateMonthDay;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public boolean isSwagoActive() {
        return isSwagoActive;
    }

    public boolean isSwagoAvailable() {
        return isSwagoAvailable;
    }

    public boolean isSwagoEnabledForMember() {
        return isSwagoEnabledForMember;
    }

    public boolean isUserIsJoining() {
        return userIsJoining;
    }

    public boolean isUserJoined() {
        return isUserJoined;
    }

    public void setBingoMemberCardID(int bingoMemberCardID) {
        this.bingoMemberCardID = bingoMemberCardID;
    }

    public void setFulfilledActivityBits(int fulfilledActivityBits) {
        this.fulfilledActivityBits = fulfilledActivityBits;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportedActivity(List<SupportedActivity> supportedActivity) {
        this.supportedActivity = supportedActivity;
    }

    public void setSupportedPatterns(List<SupportedPatterns> supportedPatterns) {
        this.supportedPatterns = supportedPatterns;
    }

    public void setSwagoActive(boolean swagoActive) {
        isSwagoActive = swagoActive;
    }

    public void setSwagoAvailable(boolean swagoAvailable) {
        isSwagoAvailable = swagoAvailable;
    }

    public void setSwagoBlogLink(String swagoBlogLink) {
        this.swagoBlogLink = swagoBlogLink;
    }

    public void setSwagoClaimedFlag(int swagoClaimedFlag) {
        this.swagoClaimedFlag = swagoClaimedFlag;
    }

    public void setSwagoEnabledForMember(boolean swagoEnabledForMember) {
        isSwagoEnabledForMember = swagoEnabledForMember;
    }

    public void setSwagoEndDate(String swagoEndDate) {
        this.swagoEndDate = swagoEndDate;
    }

    public void setSwagoEndDateMonthDay(String swagoEndDateMonthDay) {
        this.swagoEndDateMonthDay = swagoEndDateMonthDay;
    }

    public void setSwagoEndDateTime(String swagoEndDateTime) {
        this.swagoEndDateTime = swagoEndDateTime;
    }

    public void setSwagoInfo(SwagoInfo swagoInfo) {
        this.swagoInfo = swagoInfo;
    }

    public void setSwagoStartDate(String swagoStartDate) {
        this.swagoStartDate = swagoStartDate;
    }

    public void setSwagoStartDateHours(String swagoStartDateHours) {
        this.swagoStartDateHours = swagoStartDateHours;
    }

    public void setSwagoStartDateMonth(String swagoStartDateMonth) {
        this.swagoStartDateMonth = swagoStartDateMonth;
    }

    public void setSwagoStartDateMonthDay(String swagoStartDateMonthDay) {
        this.swagoStartDateMonthDay = swagoStartDateMonthDay;
    }

    public void setUserIsJoining(boolean userIsJoining) {
        this.userIsJoining = userIsJoining;
    }

    public void setUserJoined(boolean userJoined) {
        isUserJoined = userJoined;
    }

    /**
     * Static nested, so entries can be created without a SwagoResponse instance; several of its
     * getters reshape the stored text instead of returning it directly.
     */
    public static class SupportedActivity {
        private String activityAppURL;
        private String activityDisclaimer;
        private String activityHexColor;
        /**
         * Raw value as set; only the bit with value 4 survives getActivityPlacements.
         */
        private int activityPlacements;
        private List<String> activityPlacementsArray;
        private String activityURL;
        private boolean animated;
        private int bingoGridID;
        private boolean complete;
        private int flag;
        private int indexValue;
        private String label;
        private boolean isDotEnable;

        public boolean isDotEnable() {
            return isDotEnable;
        }

        public void setDotEnable(boolean dotEnable) {
            isDotEnable = dotEnable;
        }

        public String getActivityAppURL() {
            // Relative paths are resolved against the app domain
            if (activityAppURL.startsWith("http") || activityAppURL.startsWith("www")) {
                return activityAppURL;
            }

            return Configuration.DOMAIN + activityAppURL;
        }

        /**
         * Maps the text "NULL" in any letter case, e.g. "null" or "Null", to an empty string; a
         * Java null field comes back as null, because equalsIgnoreCase(null) is false.
         */
        public String getActivityDisclaimer() {
            return "NULL".equalsIgnoreCase(activityDisclaimer) ? "" : activityDisclaimer;
        }

        /**
         * Adds '#' only when none appears anywhere in the value: "FF8800" gives "#FF8800" and
         * "#FF8800" is returned as is. contains is called on the field directly, so it must be
         * non-null.
         */
        public String getActivityHexColor() {
            if (activityHexColor.contains("#")) {
                return activityHexColor;
            } else {
                return String.format(Locale.ENGLISH, "#%s", activityHexColor);
            }
        }

        /**
         * Masks with 4, so the result is only ever 0 or 4: a stored 6 (binary 110) returns 4 and a
         * stored 3 (binary 011) returns 0, so all other bits read as cleared.
         */
        public int getActivityPlacements() {
            return activityPlacements & 4;
        }

        public List<String> getActivityPlacementsArray() {
            return activityPlacementsArray;
        }

        /**
         * When activityURL is null or empty, falls back to the raw activityAppURL field, not to
         * getActivityAppURL, so the fallback is not domain-resolved: with activityURL "" and
         * activityAppURL "/tasks" it returns "/tasks".
         */
        public String getActivityURL() {
            return TextUtils.isEmpty(activityURL) ? activityAppURL : activityURL;
        }

        public int getBingoGridID() {
            return bingoGridID;
        }

        public int getFlag() {
            return flag;
        }

        public int getIndexValue() {
            return indexValue;
        }

        public String getLabel() {
            return label;
        }

        public boolean isAnimated() {
            return animated;
        }

        public boolean isComplete() {
            return complete;
        }


        public void setActivityAppURL(String activityAppURL) {
            this.activityAppURL = activityAppURL;
        }

        public void setActivityDisclaimer(String activityDisclaimer) {
            this.activityDisclaimer = activityDisclaimer;
        }

        public void setActivityHexColor(String activityHexColor) {
            this.activityHexColor = activityHexColor;
        }

        public void setActivityPlacements(int activityPlacements) {
            this.activityPlacements = activityPlacements;
        }

        public void setActivityPlacementsArray(List<String> activityPlacementsArray) {
            this.activityPlacementsArray = activityPlacementsArray;
        }

        public void setActivityURL(String activityURL) {
            this.activityURL = activityURL;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        public void setBingoGridID(int bingoGridID) {
            this.bingoGridID = bingoGridID;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setIndexValue(int indexValue) {
            this.indexValue = indexValue;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing SwagoResponse to be created.
     * Its color getters prefix '#' unconditionally, unlike SupportedActivity.getActivityHexColor:
     * "00AA00" becomes "#00AA00", a null field becomes "#null", and a value that already starts
     * with '#' comes back with two.
     */
    public class SwagoInfo {
        private String boardColor;
        private String boardLinkColor;
        private String boardSubmitColor;
        private String logoUrl;
        private String squareColorDefault;
        private String squareOffColor;
        private String squareOnColor;
        private String swagoCopy;

        public String getBoardColor() {
            return String.format("#%s", boardColor);
        }

        public String getBoardLinkColor() {
            return String.format("#%s", boardLinkColor);
        }

        public String getBoardSubmitColor() {
            return String.format("#%s", boardSubmitColor);
        }

        public String getLogoUrl() {
            if (logoUrl != null && !logoUrl.startsWith("http")) {
                return "https:" + logoUrl;
            }
            return logoUrl;
        }

        public String getSquareColorDefault() {
            return String.format("#%s", squareColorDefault);
        }

        public String getSquareOffColor() {
            return String.format("#%s", squareOffColor);
        }

        public String getSquareOnColor() {
            return String.format("#%s", squareOnColor);
        }

        public String getSwagoCopy() {
            return swagoCopy;
        }

        public void setBoardColor(String boardColor) {
            this.boardColor = boardColor;
        }

        public void setBoardLinkColor(String boardLinkColor) {
            this.boardLinkColor = boardLinkColor;
        }

        public void setBoardSubmitColor(String boardSubmitColor) {
            this.boardSubmitColor = boardSubmitColor;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setSquareColorDefault(String squareColorDefault) {
            this.squareColorDefault = squareColorDefault;
        }

        public void setSquareOffColor(String squareOffColor) {
            this.squareOffColor = squareOffColor;
        }

        public void setSquareOnColor(String squareOnColor) {
            this.squareOnColor = squareOnColor;
        }

        public void setSwagoCopy(String swagoCopy) {
            this.swagoCopy = swagoCopy;
        }
    }

    /**
     * Static nested entry whose accessors all return or store their field unchanged.
     */
    public static class SupportedPatterns {
        private int flags;
        private boolean isCompleted;
        private boolean isSubmitted;
        /**
         * Stored and returned as a plain int; no lookup or mapping happens in this class.
         */
        private int patterImage;
        private int sbAmount;
        private String winnerText;

        public int getFlags() {
            return flags;
        }

        public int getPatterImage() {
            return patterImage;
        }

        public int getSbAmount() {
            return sbAmount;
        }

        public String getWinnerText() {
            return winnerText;
        }

        public boolean isCompleted() {
            return isCompleted;
        }

        public boolean isSubmitted() {
            return isSubmitted;
        }

        public void setCompleted(boolean completed) {
            isCompleted = completed;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public void setPatterImage(int patterImage) {
            this.patterImage = patterImage;
        }

        public void setSbAmount(int sbAmount) {
            this.sbAmount = sbAmount;
        }

        public void setSubmitted(boolean submitted) {
            isSubmitted = submitted;
        }

        public void setWinnerText(String winnerText) {
            this.winnerText = winnerText;
        }
    }
}
