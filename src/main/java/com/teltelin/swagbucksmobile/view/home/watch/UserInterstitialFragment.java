/*
 * Shows the screen between two videos: the next video's title and thumbnail, the channel name, and
 * an earnings message built from a VideoStatus passed in the arguments. After binding, a
 * CountDownTimer of up to 11 seconds runs alongside a background thread that advances a progress
 * wheel. When the timer finishes while the fragment is resumed, it asks the host's Continuum for
 * the next video. Lifecycle callbacks share flags with both: onStop halts the wheel and cancels
 * the timer, onStart restarts them from the saved progress and remaining time, and onResume
 * advances if the timer finished while paused.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentUserInterstitialBinding;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.repository.model.VideoStatus;
import com.teltelin.swagbucksmobile.utils.Lg;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class UserInterstitialFragment extends Hilt_UserInterstitialFragment {
    public static final String TAG = UserInterstitialFragment.class.getName();
    FragmentUserInterstitialBinding binding;
    CountDownTimer countDownTimer;
    Continuum continuum;
    boolean autoCounterActive = false;
    /**
     * This is static, so every instance shares the count. When bindView sees 20 or more, it hides
     * the wheel, skips the timer so nothing advances on its own, and resets the count to 0.
     */
    public static int AUTO_COUNTER_LIMIT = 0;
    private VideoStatus mVideoStatus;
    private String mChannel;
    private boolean isFavourite;
    private Video mNextVideo;
    private int nextPosition;
    /**
     * True only between onResume and onPause; the timer's onFinish advances only while it is set.
     */
    private boolean isRunning = false;
    /**
     * Records a finish that happened while paused, so that onResume can perform the advance
     * instead.
     */
    private boolean isTimerComplete = false;
    /**
     * Guards against starting a second wheel thread while one is still looping.
     */
    private boolean runningWheel = false;
    /**
     * Set by cancelTimer and cleared in onStart; onFinish does not advance while it is set.
     */
    private boolean timerCancelled = false;
    private long mVidDur = 0;
    /**
     * Wheel steps done so far, kept across stop and start so the wheel resumes rather than
     * starting over.
     */
    private int progress = 0;
    /**
     * Set in onStop to break the wheel loop; onStart uses it to tell a restart from the first
     * start.
     */
    private boolean isStopped = false;
    /**
     * Remaining countdown time, rewritten on each one-second tick so a restart continues from the
     * last tick rather than from 11000 ms. For example, if it stops after a tick at 6000 ms, the
     * next timer runs for 6000 ms.
     */
    private long mMillisUntillFinished = 11000;
    /**
     * Runs on its own thread, not the main thread, adding one wheel step every 30 ms.
     */
    private final Runnable progressWheelRunnable =
            new Runnable() {

                @Override
                public void run() {
                    runningWheel = true;
                    // Stops at 361 steps or on stop. Starting from 0, 361 steps at 30 ms each take
                    // about 10.8 s, close to the 11 s timer; resuming at 200 runs only 161 more.
                    while (progress < 361 && !isStopped) {
                        binding.iMBottomBarLytInclude.progressWheel.incrementProgress();
                        progress++;
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    runningWheel = false;
                }
            };

    /**
     * Wraps the arguments bundle; bindView reads the keys videoStatus, nextVideo, channel,
     * is_favorite and index from it.
     */
    public static UserInterstitialFragment create(Bundle args) {
        UserInterstitialFragment uif = new UserInterstitialFragment();
        uif.setArguments(args);

        return uif;
    }

    public UserInterstitialFragment() {
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        this.binding = (FragmentUserInterstitialBinding) binding;
        // Without arguments nothing is shown and no timer starts, so the screen never advances on
        // its own.
        if (getArguments() != null) {
            Bundle args = getArguments();
            this.mVideoStatus = (VideoStatus) args.getSerializable("videoStatus");
            this.mChannel = args.getString("channel");
            this.isFavourite = args.getBoolean("is_favorite");
            this.mNextVideo = (Video) args.getSerializable("nextVideo");
            this.mChannel = args.getString("channel");
            this.nextPosition = args.getInt("index", 0);
            this.isFavourite = args.getBoolean("is_favorite");
            this.autoCounterActive = false;

            if (AUTO_COUNTER_LIMIT >= 20) {
                this.binding.iMBottomBarLytInclude.progressWheel.setVisibility(View.GONE);
                AUTO_COUNTER_LIMIT = 0;
            } else {
                resumeProgress();
            }

            initView();
        }
    }

    /**
     * Starts the wheel thread unless one is already running, resetting the wheel at zero progress
     * or restoring the saved step count otherwise. It then starts a new timer for the remaining
     * time with one-second ticks.
     */
    private void resumeProgress() {
        if (!runningWheel) {
            if (progress == 0) {
                binding.iMBottomBarLytInclude.progressWheel.resetCount();
            } else {
                binding.iMBottomBarLytInclude.progressWheel.setProgress(progress);
            }
            Thread progressWheel = new Thread(progressWheelRunnable);
            progressWheel.start();
        }
        isTimerComplete = false;
        countDownTimer = new CountDownTimer(mMillisUntillFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntillFinished = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                isTimerComplete = true;
                // A finish while paused or after cancelTimer only sets isTimerComplete; onResume
                // picks it up later.
                if (isRunning && !timerCancelled) {
                    UserInterstitialFragment.this.next(true);
                }
            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        // The flag is set first so the wheel thread leaves its loop, then the timer is cancelled
        // so onFinish cannot advance after stop.
        isStopped = true;
        cancelTimer();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        // Catches a timer that finished while the fragment was not resumed.
        if (isTimerComplete) {
            UserInterstitialFragment.this.next(true);
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            timerCancelled = true;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Expects mNextVideo and mVideoStatus to be set from the arguments, since both are read
     * directly.
     */
    private void initView() {
        // BOTTOM BAR / NEXT VIDEO AUTO CONTROL
        binding.iMBottomBarLytInclude.iMNextVideoTitleTextview.setText(mNextVideo.getTitle());
        binding.iMTopBarLytInclude.iMPreviousTextview.setText(mChannel);
        Glide.with(binding.getRoot().getContext())
                .setDefaultRequestOptions(new RequestOptions())
                .load(mNextVideo.getThumbUrl())
                .into(binding.iMBottomBarLytInclude.iMNextVideoThumbImageview);

        // TO CHECK IF THE ADVERTIZEMENT IS OVER OR AM I ALLOWED TO KEEP COLLECTING SB
        if (mVideoStatus.is_winner() || mVideoStatus.getTo_win() == 0) {
            binding.iMCenterMeterLytContr.setVisibility(View.GONE);
            binding.iMCenterSbLytContr.setVisibility(View.VISIBLE);
        } else {
            binding.iMCenterSbLytContr.setVisibility(View.GONE);
            binding.iMCenterMeterLytContr.setVisibility(View.VISIBLE);
        }

        // TOP BAR / MENU
        binding.iMTopBarLytInclude.iMPreviousTextview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each top-bar action cancels the timer first, so the timer cannot also
                        // fire next after the user has chosen.
                        cancelTimer();
                        UserInterstitialFragment.this.close();
                    }
                });
        binding.iMTopBarLytInclude.iMNextTextview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelTimer();
                        UserInterstitialFragment.this.next(true);
                    }
                });

        binding.iMTopBarLytInclude.iMRefreshTextview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelTimer();
                        // Unlike the next button and the timer, this asks for the next video with
                        // skippable set to false.
                        UserInterstitialFragment.this.next(false);
                    }
                });

        refreshUserMessage();
    }

    /**
     * Fills whichever center panel initView made visible, choosing by to_win, then winner, then
     * bonus.
     */
    private void refreshUserMessage() {
        int targetedLimit = mVideoStatus.getTo_win();
        int videoCount = mVideoStatus.getCurrent_count();
        int tbdc = mVideoStatus.getAward_amount();
        mVideoStatus.getDaily_video_limit();
        boolean bonus = mVideoStatus.getBonus();
        // Videos still needed; with to_win 5 and current_count 3 this is 2.
        int vtw = targetedLimit - videoCount;
        boolean winner = mVideoStatus.is_winner();

        // A to_win of 0 selects the daily-limit panel, and this is checked before the winner flag.
        if (targetedLimit == 0) {
            Lg.v("AH", "AH win/at limit ");
            binding.iMCenterSbLyt.iMCenterSbLittleTitleTextview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbBigTitleTextview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbBigTitlePt2Textview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbBigSubtitleTextview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbAltBigTitleTextview.setVisibility(View.VISIBLE);
            binding.iMCenterSbLyt.iMCenterSbAltBigTitleTextview.setText(R.string.i_m_daily_limit_reached_head);
            binding.iMCenterSbLyt.iMCenterSbAltBigSubtitleTextview.setVisibility(View.VISIBLE);
            binding.iMCenterSbLyt.iMCenterSbAltBigSubtitleTextview.setText(R.string.i_m_daily_limit_reached);
        } else if (winner) {
            Lg.v("AH", "AH win/not at limit ");
            binding.iMCenterSbLyt.iMCenterSbLittleTitleTextview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbBigTitleTextview.setVisibility(View.VISIBLE);
            binding.iMCenterSbLyt.iMCenterSbBigTitleTextview.setText(R.string.i_m_way_to_go);
            binding.iMCenterSbLyt.iMCenterSbBigTitlePt2Textview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbBigSubtitleTextview.setVisibility(View.VISIBLE);
            binding.iMCenterSbLyt.iMCenterSbBigSubtitleTextview.setText("You have just earned " + tbdc + " SB.");
            binding.iMCenterSbLyt.iMCenterSbAltBigTitleTextview.setVisibility(View.GONE);
            binding.iMCenterSbLyt.iMCenterSbAltBigSubtitleTextview.setVisibility(View.GONE);
        } else {
            if (bonus) {
                Lg.v("AH", "AH not win/not at limit/ bonus ");
                binding.iMCenterMeterLyt.iMCenterMeterLittleHeadTextview.setVisibility(View.VISIBLE);
                binding.iMCenterMeterLyt.iMCenterMeterLittleHeadTextview.setText("You've hit today's earning limit of SB.");
                binding.iMCenterMeterLyt.iMCenterMeterMotivate.setVisibility(View.VISIBLE);
                binding.iMCenterMeterLyt.iMCenterMeterMotivate.setText(R.string.i_m_bonus);
                binding.iMCenterMeterLyt.iMCenterMeterMotivatePt2.setVisibility(View.VISIBLE);
                binding.iMCenterMeterLyt.iMCenterMeterMotivatePt2.setText(R.string.i_m_bonus_2);
                binding.iMCenterMeterLyt.iMCenterMeterBigTitleTextview.setVisibility(View.VISIBLE);
                binding.iMCenterMeterLyt.iMCenterMeterBigTitleTextview.setText("Watch " + vtw + " more videos to earn SB.");
                binding.iMCenterMeterLyt.iMCenterMeterBigTitleAltTextview.setVisibility(View.GONE);
                binding.iMCenterMeterLyt.iMCenterMeterBigSubtitleAltTextview.setVisibility(View.GONE);
                binding.iMCenterMeterLyt.iMCenterSbMeterProgressbar.setVisibility(View.VISIBLE);
            } else {
                Lg.v("AH", "AH not win/not at limit/ not in bonus ");
                binding.iMCenterMeterLyt.iMCenterMeterLittleHeadTextview.setVisibility(View.GONE);
                binding.iMCenterMeterLyt.iMCenterMeterMotivate.setVisibility(View.VISIBLE);
                binding.iMCenterMeterLyt.iMCenterMeterMotivate.setText("Keep it up!");
                // The text colour changes only when the package name contains entertain.
                if (getActivity().getPackageName().contains("entertain")) {
                    binding.iMCenterMeterLyt.iMCenterMeterMotivate.setTextColor(getResources().getColor(R.color.toolbar_secondary_color));
                }
                binding.iMCenterMeterLyt.iMCenterMeterMotivatePt2.setVisibility(View.GONE);
                binding.iMCenterMeterLyt.iMCenterMeterBigTitleTextview.setVisibility(View.VISIBLE);
                // Singular below 2: a vtw of 1 reads as 1 video, and 2 reads as 2 videos.
                binding.iMCenterMeterLyt.iMCenterMeterBigTitleTextview.setText("You're " + vtw + (vtw < 2 ? " video" : " videos") + " away from earning SB.");
                Lg.e("Video", "Video Count - " + videoCount);
                binding.iMCenterMeterLyt.iMCenterMeterBigTitleAltTextview.setVisibility(View.GONE);
                binding.iMCenterMeterLyt.iMCenterMeterBigSubtitleAltTextview.setVisibility(View.GONE);
            }
            // Guards the division: to_win 5 and count 3 gives 60, while a count of 0 gives 0
            // without dividing.
            float percentage = (targetedLimit == 0 || videoCount == 0) ? 0 : ((float) videoCount / (float) targetedLimit) * 100;
            binding.iMCenterMeterLyt.iMCenterSbMeterProgressbar.setProgress(Math.round(percentage));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Continuum comes only from a host that implements it; otherwise close and next do
        // nothing.
        if (context instanceof Continuum) {
            this.continuum = (Continuum) context;
        }
    }

    private void close() {
        if (continuum != null) {
            continuum.end();
        }
    }

    private void next(boolean b) {
        if (continuum != null) {
            continuum.next(b);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a start that follows onStop restarts the wheel and timer; otherwise the timer
        // started from bindView stays in charge.
        if (isStopped) {
            isStopped = false;
            timerCancelled = false;
            resumeProgress();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_interstitial;
    }

}
