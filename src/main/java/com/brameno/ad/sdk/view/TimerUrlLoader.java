/*
 * Runnable that points a RhythmTimerView at a countdown page: it stores the URL and total duration
 * on the view, then loads the URL. A null or empty URL does nothing.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.Util;

final class TimerUrlLoader implements Runnable {
	
	final RhythmTimerView timerView;
	final String countDownTimerUrl;
	final int totalVideoDuration;
	
	TimerUrlLoader(RhythmTimerView _timerView, String _countDownTimerUrl, int _totalVideoDuration) {
		timerView = _timerView;
		countDownTimerUrl = _countDownTimerUrl;
		totalVideoDuration = _totalVideoDuration;
	}

	@Override
	public void run() {
		try {
			if (timerView.webView != null) {
				if (!Util.isNull(countDownTimerUrl)) {
					// Set before loadUrl so onPageFinished can match this URL and read the
					// duration.
					timerView.timerUrl = countDownTimerUrl;
					timerView.totalDuration = totalVideoDuration;
					timerView.webView.loadUrl(countDownTimerUrl);
				}
			}

		} catch (Exception e) {
			if (timerView.rhythmVideoAdInternal != null && timerView.rhythmVideoAdInternal.rhythmVideoAd != null)
				timerView.rhythmVideoAdInternal.rhythmVideoAd.reportException(e, "&Function=loadTemplate");
		}
		
	}

}
