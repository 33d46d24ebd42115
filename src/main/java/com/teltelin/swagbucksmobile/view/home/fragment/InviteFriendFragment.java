/*
 * Shows a paged invite screen with a row of dots marking the current page, and lets the user send
 * an invite by SMS or email. bindView makes this fragment the pager's page listener and the click
 * listener for both invite layouts, draws the dots for page 0, and then loads the invite layouts
 * into the injected adapter. Each page change redraws the dots. A click on the text or email
 * layout builds a message from the stored member id and starts a send intent. Only email checks
 * for a network first.
 */
package com.teltelin.swagbucksmobile.view.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityInviteFriendBinding;
import com.teltelin.swagbucksmobile.model.constants.LayoutHolders;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.welcome.ViewPagerAdapter;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

/**
 * Use this class to handle the global invite friend call actions
 */
@AndroidEntryPoint
public class InviteFriendFragment extends Hilt_InviteFriendFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String TAG = InviteFriendFragment.class.getName();
    private TextView[] dots;

    @Inject
    public ViewPagerAdapter adapter;
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public DenyPermissionAlertMsg denyPermissionAlertMsg;
    public ActivityInviteFriendBinding binding;

    /**
     * Rebuilds every dot on each call, so the dot count always equals the number of invite
     * layouts. Both colours are looked up at the currentPage index, so the colour arrays need an
     * entry for every page. For example, with three pages and currentPage 1, all dots first take
     * inactive[1], and then dot 1 takes active[1].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[LayoutHolders.inviteFriendLayouts().length];

        int[] colorsActive = getResources().getIntArray(R.array.active_dot);
        int[] colorsInactive = getResources().getIntArray(R.array.inactive_dot);

        binding.layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(colorsInactive[currentPage]);
            binding.layoutDots.addView(dots[i]);
        }

        // Skips highlighting when there are no layouts, which keeps dots[currentPage] from going
        // out of bounds.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    public static InviteFriendFragment create() {
        return new InviteFriendFragment();
    }

    private void sendEmail() {
        String sCode = preferenceManager.getString("member_id_key");

        // A mailto URI with an empty address limits ACTION_SENDTO to email apps and leaves the
        // recipient for the user to fill in.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, requireActivity().getString(R.string.invite_friend_email_subject));
        String body = GlobalUtility.getMsgEmail(requireActivity(), sCode);

        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // Shows a chooser of email apps. If no activity can handle the intent,
            // ActivityNotFoundException is caught here and the method returns.
            requireActivity().startActivity(Intent.createChooser(emailIntent,
                    requireActivity().getString(R.string.lbl_send_email)));

        } catch (ActivityNotFoundException ex) {

        }
    }

    private void sendSMS() {
        String code = preferenceManager.getString("member_id_key");
        final String message = GlobalUtility.getMsgSMS(requireActivity(), code);
        // smsto: with no number opens a messaging app with an empty recipient, and the sms_body
        // extra carries the prefilled text.
        Uri uri = Uri.parse("smsto:");
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);
        mIntent.putExtra("sms_body", message);
        try {
            requireActivity().startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void navigateToEmail() {
        // Without a network, the message dialog shows the no-network text instead of starting the
        // email.
        if (GlobalUtility.isNetworkAvailable(requireActivity())) {
            sendEmail();
        } else {
            messageDialog.simpleMsg(requireActivity(), requireActivity().getString(R.string.s_dialog_no_network));
        }
    }

    public void navigateToSMS() {
        sendSMS();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.inviteFrndTextLayout) {
                navigateToSMS();
        } else if (v.getId() == R.id.inviteFrndEmailLayout) {
                navigateToEmail();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Redraws all dots so that only the newly selected page is highlighted.
        addBottomDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void bindView(ViewDataBinding viewDataBinding, View view) {
        binding = (ActivityInviteFriendBinding) viewDataBinding;
        binding.viewPager.addOnPageChangeListener(this);
        binding.inviteFrndEmailLayout.setOnClickListener(this);
        binding.inviteFrndTextLayout.setOnClickListener(this);
        // The dot count comes from LayoutHolders rather than the adapter, so the dots can be drawn
        // before the adapter is attached.
        addBottomDots(0);

        // Uses the same layout list that the dots are counted from, which keeps the pages and the
        // dots in step.
        adapter.addResource(LayoutHolders.inviteFriendLayouts());
        String.valueOf(adapter.getCount());
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard 300 ms after resume by posting to the current thread's looper. It
        // reads binding, so bindView must already have run by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlobalUtility.hideKeyboard(binding.getRoot());
            }
        }, 300);
    }
}
