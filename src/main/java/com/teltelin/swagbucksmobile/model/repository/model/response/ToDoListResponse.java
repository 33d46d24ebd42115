/*
 * Holds a checklist response as plain fields: counts of completed and required activities,
 * separate counts for mandatory ones, several point values, a token string and a list of
 * ActivitiesBean entries. Every accessor stores or returns its field unchanged, and no method
 * checks that the counts agree with each other or with the list, so any such rule lies with the
 * caller. Until a setter runs, the ints read 0, the boolean reads false, and the token and list
 * are null.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import java.util.ArrayList;

public class ToDoListResponse {

    /**
     * These counts are independent ints; nothing here keeps completed at or below required or
     * derives either one from the activities list.
     */
    private int activitiesCompleted;
    private int activitiesRequired;
    private boolean emailUnsubscribedAll;
    private int mandatoryActivitiesCompleted;
    private int mandatoryActivitiesRequired;
    /**
     * Four separate point values, each set and read on its own; no total or difference is computed
     * from them here.
     */
    private int ptsAward;
    private int ptsAwardForComplete;
    private int ptsAwarded;
    private int ptsAwardedForComplete;
    private int activitiesRequiredForComplete;
    /**
     * Stored and returned as given; no format or emptiness check happens in this class.
     */
    private String todoToken;
    private ArrayList<ActivitiesBean> activities;

    /**
     * Returns the stored ArrayList itself, so adding or removing entries through it changes this
     * response; it is null until setActivities is called.
     */
    public ArrayList<ActivitiesBean> getActivities() {
        return activities;
    }

    public int getActivitiesCompleted() {
        return activitiesCompleted;
    }

    public int getActivitiesRequired() {
        return activitiesRequired;
    }

    public int getActivitiesRequiredForComplete() {
        return activitiesRequiredForComplete;
    }

    public int getMandatoryActivitiesCompleted() {
        return mandatoryActivitiesCompleted;
    }

    public int getMandatoryActivitiesRequired() {
        return mandatoryActivitiesRequired;
    }

    public int getPtsAward() {
        return ptsAward;
    }

    public int getPtsAwardForComplete() {
        return ptsAwardForComplete;
    }

    public int getPtsAwarded() {
        return ptsAwarded;
    }

    public int getPtsAwardedForComplete() {
        return ptsAwardedForComplete;
    }

    public String getTodoToken() {
        return todoToken;
    }

    public boolean isEmailUnsubscribedAll() {
        return emailUnsubscribedAll;
    }

    public void setActivities(ArrayList<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public void setActivitiesCompleted(int activitiesCompleted) {
        this.activitiesCompleted = activitiesCompleted;
    }

    public void setActivitiesRequired(int activitiesRequired) {
        this.activitiesRequired = activitiesRequired;
    }

    public void setActivitiesRequiredForComplete(int activitiesRequiredForComplete) {
        this.activitiesRequiredForComplete = activitiesRequiredForComplete;
    }

    public void setEmailUnsubscribedAll(boolean emailUnsubscribedAll) {
        this.emailUnsubscribedAll = emailUnsubscribedAll;
    }

    public void setMandatoryActivitiesCompleted(int mandatoryActivitiesCompleted) {
        this.mandatoryActivitiesCompleted = mandatoryActivitiesCompleted;
    }

    public void setMandatoryActivitiesRequired(int mandatoryActivitiesRequired) {
        this.mandatoryActivitiesRequired = mandatoryActivitiesRequired;
    }

    public void setPtsAward(int ptsAward) {
        this.ptsAward = ptsAward;
    }

    public void setPtsAwardForComplete(int ptsAwardForComplete) {
        this.ptsAwardForComplete = ptsAwardForComplete;
    }

    public void setPtsAwarded(int ptsAwarded) {
        this.ptsAwarded = ptsAwarded;
    }

    public void setPtsAwardedForComplete(int ptsAwardedForComplete) {
        this.ptsAwardedForComplete = ptsAwardedForComplete;
    }

    public void setTodoToken(String todoToken) {
        this.todoToken = todoToken;
    }

    public static class ActivitiesBean {
        private boolean animated;
        /**
         * Kept as a raw int; nothing in this class tests, masks or combines its bits.
         */
        private int activityBit;
        /**
         * Both labels are kept side by side; this class does not choose between them by the
         * complete flag.
         */
        private String btnLabel;
        private String btnLabelComplete;
        private boolean complete;
        private String description;
        private boolean fireOnClick;
        private boolean expandable;
        private int imageId;
        /**
         * The field keeps its "is" prefix, so its accessors are isIsRequired and setIsRequired
         * rather than isRequired.
         */
        private boolean isRequired;
        private String label;
        private String link;
        private boolean openInNewTab;

        public int getActivityBit() {
            return activityBit;
        }

        public String getBtnLabel() {
            return btnLabel;
        }

        public String getBtnLabelComplete() {
            return btnLabelComplete;
        }

        public String getDescription() {
            return description;
        }

        public int getImageId() {
            return imageId;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public boolean isAnimated() {
            return animated;
        }

        public boolean isComplete() {
            return complete;
        }

        public boolean isExpandable() {
            return expandable;
        }

        public boolean isFireOnClick() {
            return fireOnClick;
        }

        public boolean isIsRequired() {
            return isRequired;
        }

        public boolean isOpenInNewTab() {
            return openInNewTab;
        }

        public void setActivityBit(int activityBit) {
            this.activityBit = activityBit;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        public void setBtnLabel(String btnLabel) {
            this.btnLabel = btnLabel;
        }

        public void setBtnLabelComplete(String btnLabelComplete) {
            this.btnLabelComplete = btnLabelComplete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExpandable(boolean expandable) {
            this.expandable = expandable;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public void setIsRequired(boolean isRequired) {
            this.isRequired = isRequired;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setOpenInNewTab(boolean openInNewTab) {
            this.openInNewTab = openInNewTab;
        }
    }
}
