/*
 * Replaces whatever fragment occupies the GeneralActivity's fragment_container with a new
 * TrafficWebFragment.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity;
import com.teltelin.swagbucksmobile.view.home.watch.playback.TrafficWebFragment;

import javax.inject.Inject;

public class GeneralNavigationController {

    private final FragmentManager fragmentManager;
    private final int container = R.id.fragment_container;

    @Inject
    public GeneralNavigationController(GeneralActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void showTrafficFragment(Bundle bundle) {
        // commitAllowingStateLoss lets the replace run even after the activity has saved its
        // state; the cost is that the change may be dropped if that state is later restored.
        fragmentManager
                .beginTransaction()
                .replace(container, TrafficWebFragment.create())
                .commitAllowingStateLoss();
    }

}
