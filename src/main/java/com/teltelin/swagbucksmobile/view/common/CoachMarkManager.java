/*
 * Shows onboarding coach marks in dialogs. showCoachMark fills a full-screen ViewPager dialog with
 * layouts chosen by CoachMarkType. showFreshUserCoach steps a new user through three image pages,
 * after which ShowWatch opens a watch intro dialog. The pager is held in dialog and the step
 * dialogs in mCurrentDialog, and each new step dismisses the step still showing. The manager is
 * its own click listener, and both its close and continue buttons dismiss both dialogs.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.model.constants.LayoutHolders;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.welcome.ViewPagerAdapter;

import javax.inject.Inject;

public class CoachMarkManager implements View.OnClickListener {

    /**
     * Both arrays are indexed by the same step position, so they must keep three entries each in
     * matching order; only the last step gets a different button label.
     */
    private static final int[] FRESH_USER_COACH_MARKS_IMAGES = new int[]{R.drawable.sb2_coachmark1,
            R.drawable.sb2_coachmark2, R.drawable.sb2_coachmark3};
    private static final int[] FRESH_USER_COACH_MARKS_BUTTON_TEXT = new int[]{R.string.lbl_got_it_next,
            R.string.lbl_got_it_next, R.string.lbl_cool_got_it};

    @Inject
    public AppPreferenceManager preferenceManager;
    private Activity mActivity;
    @Inject
    public ViewPagerAdapter adapter;
    private Dialog mCurrentDialog;
    private AlertDialog dialog;

    @Inject
    public CoachMarkManager() {
    }

    /**
     * WATCH and the default branch return the same layouts. Every CoachMarkType constant has its
     * own case, so default is reached only if a constant is added, and a null type throws
     * NullPointerException at the switch.
     */
    private int[] getLayouts(CoachMarkType coachMarkType) {
        switch (coachMarkType) {
            case FRESH_USER:
                return LayoutHolders.freshUserLayout();
            case WATCH:
                return LayoutHolders.usWathLayout();
            case SHOP:
                return LayoutHolders.shopLayout();
            case ANSWER:
                return LayoutHolders.answerLayout();
            case DISCOVER:
                return LayoutHolders.discoverLayout();
            default:
                return LayoutHolders.usWathLayout();
        }
    }

    public void showCoachMark(CoachMarkType coachMarkType) {
        // The fullscreen black theme without a title bar lets the pager cover the whole screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppInjector.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(AppInjector.getActivity());
        View dialogView = inflater.inflate(R.layout.view_alert_coach_mark, null);
        builder.setView(dialogView);
        ViewPager vp = dialogView.findViewById(R.id.introViewPager);
        adapter.addResource(getLayouts(coachMarkType));
        // The inflated layout may lack continueBtn, so the lookup is null-checked first; when the
        // button exists, its click goes to onClick and closes both dialogs.
        if (dialogView.findViewById(R.id.continueBtn) != null)
            dialogView.findViewById(R.id.continueBtn).setOnClickListener(this);
        vp.setAdapter(adapter);
        // Each call overwrites the dialog field, so DismissClosed reaches only the most recently
        // created pager dialog.
        dialog = builder.create();
        dialog.show();


    }

    /**
     * position must be 0, 1 or 2, the length of both arrays; any other value throws when the
     * arrays are indexed. If the done flag is set in either the global store or the regular store,
     * the method returns before building any dialog.
     */
    public void showFreshUserCoach(final int position) {
        if (preferenceManager.getSharedPrefGlobalBooleanData("coach_marks_displayed")
                || preferenceManager.getBoolean("coach_marks_displayed"))
            return;
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
        }
        mCurrentDialog = new Dialog(SBmobileApplication.Companion.getInstance().getCurrentActivity(), R.style.stylePTRDialog);
        mCurrentDialog.setContentView(R.layout.sb2_lyt_coach_mark_1);

        ImageView coachMarksIv = mCurrentDialog.findViewById(R.id.coach_marks_iv);
        TextView gotItBtn = mCurrentDialog.findViewById(R.id.coach_marks_button);

        // Step 0 pins the image to the parent's top left, and steps 1 and 2 pin it to the top
        // right.
        switch (position) {
            case 0:
                setViewRelativeLeft(coachMarksIv, true);
                break;
            case 2:
                setViewRelativeLeft(coachMarksIv, false);
                break;
            case 1:
                setViewRelativeLeft(coachMarksIv, false);
                break;
        }

        coachMarksIv.setImageResource(FRESH_USER_COACH_MARKS_IMAGES[position]);
        gotItBtn.setText(FRESH_USER_COACH_MARKS_BUTTON_TEXT[position]);

        // The listener captures position, so clicking on step 0 shows step 1, step 1 shows step 2,
        // and step 2 saves the flags and opens ShowWatch. Each of those calls dismisses the step
        // dialog that is still showing.
        gotItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < 2) {
                    showFreshUserCoach(position + 1);
                } else {
                    // The flags are written to both stores before ShowWatch runs, so any later
                    // showFreshUserCoach call returns at its first check.
                    preferenceManager.save("coach_marks_displayed", true);
                    preferenceManager.save("watch_coach_marks", true);
                    preferenceManager.setSharedPrefGlobalBooleanData("coach_marks_displayed", true);
                    preferenceManager.setSharedPrefGlobalBooleanData("watch_coach_marks", true);
                    ShowWatch();

                }
            }
        });
        mCurrentDialog.show();
    }

    private void setViewRelativeLeft(View orVideosView, boolean alignLeft) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 55 left and 40 right margins look different on screens
        // of different density.
        params.setMargins(55, 0, 40, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(alignLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        orVideosView.setLayoutParams(params);
    }

    public void ShowWatch() {

        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
        }
        mCurrentDialog = new Dialog(SBmobileApplication.Companion.getInstance().getCurrentActivity(), R.style.stylePTRDialog);
        mCurrentDialog.setContentView(R.layout.view_watch_first_coach_mark);
        ImageView closeBtn = mCurrentDialog.findViewById(R.id.cancelBtn);
        Button continueBtn = mCurrentDialog.findViewById(R.id.continueBtn);

        closeBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);

        mCurrentDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
                DismissClosed();
        } else if (id == R.id.continueBtn) {
                DismissClosed();
        }
    }

    private void DismissClosed() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mCurrentDialog != null) {
            mCurrentDialog.dismiss();
        }
    }


}
