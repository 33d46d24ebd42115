package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Transition lists hold the strings "ENTER" and "EXIT"; the no-arg constructor starts all three
 * lists empty so the default tracks nothing.
 */
public class ActivityTransitionSettings {

    private static final String ENTER_TYPE = "ENTER";
    private static final String EXIT_TYPE = "EXIT";

    @SerializedName("walking")
    private List<String> walkingTransitions;
    @SerializedName("bicycling")
    private List<String> bicyclingTransitions;
    @SerializedName("in_vehicle")
    private List<String> inVehicleTransitions;

    public ActivityTransitionSettings() {
        walkingTransitions = new ArrayList<>();
        bicyclingTransitions = new ArrayList<>();
        inVehicleTransitions = new ArrayList<>();
    }

    /**
     * The lists are stored as passed, so later changes by the caller show through here.
     */
    public ActivityTransitionSettings(@NonNull List<String> walkingTransitions,
                                      @NonNull List<String> bicyclingTransitions,
                                      @NonNull List<String> inVehicleTransitions) {
        this.walkingTransitions = walkingTransitions;
        this.bicyclingTransitions = bicyclingTransitions;
        this.inVehicleTransitions = inVehicleTransitions;
    }

    public List<String> getBicyclingTransitions() {
        return bicyclingTransitions;
    }

    public List<String> getInVehicleTransitions() {
        return inVehicleTransitions;
    }

    public List<String> getWalkingTransitions() {
        return walkingTransitions;
    }

    /**
     * Checks whether the given activity type and transition type are among the transitions to track.
     * Activity type 0 maps to {@link ActivityTransitionSettings#inVehicleTransitions},
     * 1 to {@link ActivityTransitionSettings#bicyclingTransitions} and
     * 7 to {@link ActivityTransitionSettings#walkingTransitions}; any other type returns false.
     * Transition type 0 is an enter transition and 1 is an exit transition.
     *
     * @param activityType       The type of activity
     * @param activityTransition The type of transition
     * @return True if the transition and activity passed in are contained in our list of activity transitions
     */
    public boolean hasActivityTransition(int activityType, int activityTransition) {
        // Each branch only matches transition 0 against ENTER and 1 against EXIT; any other
        // transition value yields false. For example, activity 1 with transition 1 is true only if
        // bicycling contains "EXIT".
        if (activityType == 0) {

            // A list parsed from JSON that omitted this key would be null here and throw.
            return (activityTransition == 0 && inVehicleTransitions.contains(ENTER_TYPE))
                    || (activityTransition == 1 && inVehicleTransitions.contains(EXIT_TYPE));

        } else if (activityType == 1) {

            return (activityTransition == 0 && bicyclingTransitions.contains(ENTER_TYPE))
                    || (activityTransition == 1 && bicyclingTransitions.contains(EXIT_TYPE));

        } else if (activityType == 7) {

            return (activityTransition == 0 && walkingTransitions.contains(ENTER_TYPE))
                    || (activityTransition == 1 && walkingTransitions.contains(EXIT_TYPE));

        }

        return false;

    }
}
