package com.teltelin.swagbucksmobile.view.swago.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ItemSwagoPatternsBinding;
import unnamed.SwagoInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/*
 * The Class for PatternAdapter,it is used to hold the data that is to
 * be shown as Patterns
 */
public class PatternAdapter extends PagerAdapter {
	private final List<SwagoInfo.SwagoPattern> supportedPatterns;
	public SubmitListener submitListener;
	public Context context;

	public PatternAdapter(Context context, List<SwagoInfo.SwagoPattern> supportedPatterns, SubmitListener submitListener) {
		this.context = context;
		this.supportedPatterns = supportedPatterns;
		this.submitListener = submitListener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return supportedPatterns.size();
	}

	@SuppressLint("DefaultLocale")
	@NotNull
	@Override
	public Object instantiateItem(@NotNull final ViewGroup container, final int position) {
		// The binding inflates with attachToRoot true, so the page view is added to the container
		// here and destroyItem removes that same root view.
		ItemSwagoPatternsBinding view = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_swago_patterns, container, true);
		final SwagoInfo.SwagoPattern patterns = supportedPatterns.get(position);
		view.patternTitles.setText(patterns.getWinnerText());
		// Shows the amount as a plain integer, e.g. 50 becomes "50 SB Bonus".
		view.patternInfo.setText(String.format("%d SB Bonus", patterns.getSbAmount()));
		view.idIvPattern.setImageResource(patterns.getPatternImage());
		view.idBtnSubmit.setText(R.string.submit);

		/*
		 * The checker will check whether pattern has been submitted or not. if it
		 * is submitted then the button is unselected and shows the submitted title
		 */
		if (patterns.isSubmitted()) {
			view.idBtnSubmit.setSelected(false);
			view.idBtnSubmit.setText(R.string.submitted_title);
		} else if (patterns.isCompleted()) {
			/*
			 * The checker will check whether pattern has been completed or not. if it is
			 * completed then the button is selected and shows the animation
			 */
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
			view.idBtnSubmit.startAnimation(animation);
			view.idBtnSubmit.setSelected(true);
		} else
			view.idBtnSubmit.setSelected(false);

		/*
		 * The listener will respond to submit Button clicked or not.
		 */
		view.idBtnSubmit.setOnClickListener(view1 -> {
			/*
			 * if the listener is not null and the submit button is selected
			 * then it notifies the listener.
			 */
			if (submitListener != null && view1.isSelected()) {
				submitListener.onSubmitClick(patterns);
			}
		});
		return view.getRoot();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the root view itself as the page key.
		return view == object;
	}

	public interface SubmitListener {
		void onSubmitClick(SwagoInfo.SwagoPattern supportedPatterns);
	}

}
