/*
 * First onboarding page: it reads a signup flag from its arguments, uses it to pick a heading and
 * the signup icon's visibility, and wires two buttons. "No thanks" opens SkipDialogFragment, and
 * "enable cashback" moves the pager to page 1, the BrowserCompatibility page. The arguments are
 * read in onCreate, before onViewsInitialized uses the flag.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentEnableCashbackBinding;
import com.teltelin.swagbucksmobile.view.BaseFragment;

public class EnableCashbackFragment extends BaseFragment implements View.OnClickListener
{

    private FragmentEnableCashbackBinding mBinding;
    private boolean isFromSignUp;

    public EnableCashbackFragment()
    {
        // Required empty public constructor
    }

    public static EnableCashbackFragment newInstance(Bundle params)
    {
        EnableCashbackFragment fragment = new EnableCashbackFragment();
        fragment.setArguments(params);
        return fragment;
    }

    private void setUpData()
    {
        // Without a signup flag, for instance when the fragment is created with no arguments, the
        // heading reads new_feature and the signup icon is hidden.
        if (!isFromSignUp)
        {
            mBinding.txt.setText(getResourceString(R.string.new_feature));
            mBinding.signupIcon.setVisibility(View.GONE);
        }
        else
        {
            mBinding.txt.setText(getResourceString(R.string.welcome_to));
            mBinding.signupIcon.setVisibility(View.VISIBLE);
        }
        // Html.fromHtml renders markup in these string resources instead of showing it as plain
        // text.
        mBinding.txt1.setText(Html.fromHtml(getResourceString(R.string.swagbucks_now_help)));
        mBinding.txt2.setText(Html.fromHtml(getResourceString(R.string.when_you_are_on_go)));
    }

    private void setUpListeners()
    {
        mBinding.noThanks.setOnClickListener(this);
        mBinding.enableCashback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.no_thanks:
                // Any fragment tagged "dialog" is removed in the same transaction that shows the
                // dialog. addToBackStack makes a back press undo that whole transaction.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                if (prev != null)
                {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                DialogFragment dialogFragment = new SkipDialogFragment();
                // show(ft, tag) adds the dialog to ft and commits it, so no separate commit is
                // needed.
                dialogFragment.show(ft, "TAG");
                break;
            case R.id.enable_cashback:
                ((AccessibilityOnboardingActivity) getLifecycleActivity()).switchPager(1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            isFromSignUp = getArguments().getBoolean("IS_FROM_SIGNUP");
        }
    }

    @Override
    public void onViewsInitialized(ViewDataBinding binding, View view)
    {
        // mBinding must be set before setUpData and setUpListeners, because both dereference it.
        mBinding = (FragmentEnableCashbackBinding) binding;
        setUpData();
        setUpListeners();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_enable_cashback;
    }

}
