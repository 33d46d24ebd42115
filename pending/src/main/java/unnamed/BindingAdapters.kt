/*
 * Data binding adapters and span helpers that turn goal, bonus and streak numbers into styled text
 * and set view visibility, text and images. The three style functions each wrap a string in a
 * SpannableString and mark a trailing amount in bold, in a colour picked by the elevate flag. The
 * goal, streak and bonus adapters build strings from resources, choose a style function by state,
 * set the text and then call ViewUtils2.refresh on the view. The other adapters map Boolean or Int
 * sentinels to visibility, text or image resources.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.mukeshsolanki.OtpView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import java.util.Locale

/**
 * Colours and bolds the last digestTokenSize characters, then bolds a leading prefix whose end is
 * worked out from the days template formatted with 0.
 */
fun styleNumberPrefix(
    context: Context,
    amount: String,
    digestTokenSize: Int,
    isElevate: Boolean = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)
): SpannableString {
    val str = SpannableString(amount)
    // A negative digestTokenSize returns the string with no spans at all.
    if (digestTokenSize >= 0) {
        val color = if (isElevate) context.getColor(R.color.black) else context.getColor(R.color.theme_color_g)
        str.setSpan(
            ForegroundColorSpan(color),
            str.length - digestTokenSize,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(StyleSpan(Typeface.BOLD), (str.length - digestTokenSize), str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val currency = context.getString(R.string.textMoreDaysUntilBonus, 0)
        // indexOf gives -1 when the template lacks "Until"; numberEndIndex is then the digit count
        // minus 3, so the prefix bold only happens for runs of four or more digits.
        val constantPartLength = currency.indexOf("Until")
        // only the leading run of digits counts
        val numericDigits = amount.takeWhile { it.isDigit() }
        // Example: if "Until" sits at index 7 and amount starts with "12", the end is 7 + 2 - 2 =
        // 7, so indices 0 to 6 are bolded; when amount starts with no digit, the end is 7 - 2 = 5.
        val numberEndIndex = constantPartLength + (numericDigits.length) - 2
        if (numberEndIndex > 0) {
            str.setSpan(StyleSpan(Typeface.BOLD), 0, numberEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return str
}
fun styleTrailingAmount(context: Context, amount: String, digestTokenSize: Int, isElevate : Boolean = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)): SpannableString{
    val str = SpannableString(amount)
    // With the custom currency image flag off, the size is -1, which makes end equal amount.length
    // so the span runs to the very end.
    val currencyTokenSize = if (FeatureFlag.hasFeature(Features.CUSTOM_CURRENCY_IMAGE)) context.getString(R.string.app_currency).length else -1
    // Example: a 20-character amount with digestTokenSize 5 gives start 14; end is 20 with the
    // flag off, or 17 for a two-character currency string.
    val start = amount.length - digestTokenSize - 1
    val end = amount.length - currencyTokenSize - 1
    // When end falls before start, the string is returned without spans.
    if (end >= start){
        val color = if (isElevate) context.getColor(R.color.black) else context.getColor(R.color.theme_color_g)
        str.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return str
}
/**
 * isElevate defaults to true here, while the other two helpers default it from the elevate feature
 * flag.
 */
fun styleCurrencyAmount(context: Context, amount: String, digestTokenSize: Int, isElevate : Boolean = true): SpannableString {
    val str = SpannableString(amount)
    if (digestTokenSize >= 0) {
        val color = if (isElevate) context.getColor(R.color.black) else context.getColor(R.color.theme_color_g)
        // INCLUSIVE_INCLUSIVE spans also grow over text later inserted at either edge.
        str.setSpan(ForegroundColorSpan(color), str.length - digestTokenSize, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        str.setSpan(StyleSpan(Typeface.BOLD), (str.length - digestTokenSize), str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val currency = context.getString(R.string.app_currency)
        // Bold runs from index 0 through the end of the first currency occurrence; if amount lacks
        // it, indexOf gives -1 and the bold stops at currency.length - 1.
        str.setSpan(StyleSpan(Typeface.BOLD), 0, amount.indexOf(currency) + currency.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return str
}
@BindingAdapter("textRes")
fun setTextRes(view: TextView, resId: Int) {
    // -1 acts as a no-text sentinel and clears the view.
    view.text = if (resId != -1) view.context.getString(resId) else ""
}
@BindingAdapter("visibility")
fun setVisibility(view: View, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.GONE
}
/**
 * Shares the attribute with the Boolean overload; data binding picks one by the bound value's
 * type. -1 hides but keeps layout space, 0 removes the view from layout, any other value shows it.
 */
@BindingAdapter("visibility")
fun setVisibilityCode(view: View, value: Int) {
    view.visibility = when (value) {
        -1 -> View.INVISIBLE
        0 -> View.GONE
        else -> View.VISIBLE
    }
}
@BindingAdapter("layoutVisibility")
fun setLayoutVisibility(view: View, value: Boolean) {
    // Unlike setVisibility, a false value keeps the hidden view's space in the layout.
    view.visibility = if (value) View.VISIBLE else View.INVISIBLE
}
@BindingAdapter("src")
fun setImageSrc(view: ImageView, @DrawableRes resId: Int) {
    view.setImageResource(resId)
}
@BindingAdapter("currentStreak")
fun setCurrentStreak(view: TextView, currentStreak: Int) {
    // Only exactly 1 uses the singular string; 0 and negative counts take the plural one.
    view.text = when (currentStreak) {
        1 -> view.context.getString(R.string.textDay, currentStreak)
        else -> view.context.getString(R.string.textDays, currentStreak)
    }
}
@BindingAdapter("nextStreak")
fun setNextStreak(view: TextView, nextStreak: Int) {
    // A 0 streak hides the view but keeps its space and leaves the earlier text unchanged.
    if (nextStreak == 0) {
        view.visibility = View.INVISIBLE
    } else {
        view.visibility = View.VISIBLE
        view.text = when (nextStreak) {
            1 -> view.context.getString(R.string.textDay, nextStreak)
            else -> view.context.getString(R.string.textDays, nextStreak)
        }
    }
}
@BindingAdapter("dailyGoalState", "remainingValue", "bonus")
fun setGoalProgress(
    view: TextView,
    dailyGoalState: GoalState,
    remainingValue: Int,
    bonusValue: Int
) {
    // Completed shows the earned bonus; every other state shows the remaining amount followed by
    // the bonus.
    return when (dailyGoalState) {
        GoalState.Completed -> {
            val text = if (FeatureFlag.hasFeature(Features.DAILY_GOAL_CHANGES)) {
                view.context.getString(R.string.you_have_earned_a_total_bonus, bonusValue.toString())
            } else {
                view.context.getString(R.string.you_have_earned_a_grand_bonus, bonusValue.toString())
            }
            // The digest is the bonus digit count plus 3, so for a bonus of 50 in a 40-character
            // text the span starts at 40 - 5 - 1 = 34.
            view.text = styleTrailingAmount(
                view.context,
                text,
                bonusValue.toString().length + 3
            )
            ViewUtils2.refresh(view)
        }
        else -> {
            val remainingPrefixLabel = view.context.getString(R.string.textSBUntilBonus)
            // The label itself serves as the format string, with a space appended; the remaining
            // value is inserted only if the label holds a format specifier, otherwise the extra
            // argument is ignored.
            val remainingFormat =
                String.format(
                    "${remainingPrefixLabel} ",
                    remainingValue.toFormattedCurrency()
                )

            val commaFormatBonus = bonusValue.toFormattedCurrency()
            val format = remainingFormat + view.context.getString(
                R.string.s_currency,
                commaFormatBonus
            )
            // The digest is the length of the same currency-formatted bonus that ends format, so
            // the colour and bold cover exactly that trailing label.
            view.text = styleCurrencyAmount(
                view.context,
                format,
                view.context.getString(
                    R.string.s_currency,
                    bonusValue.toFormattedCurrency()
                ).length
            )
            ViewUtils2.refresh(view)
        }
    }
}

@BindingAdapter("bonusState", "totalBonus", "month")
fun setBonusState(view: TextView, bonusState: BonusState, totalBonus: Int = 0, month: Int = 0) {
    return when (bonusState) {
        BonusState.Default -> {
            view.text = view.context.getString(R.string.complete_daily_goal_bonus)
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            view.setTypeface(null, Typeface.NORMAL)
        }
        BonusState.Congrats -> {
            val text = view.context.getString(
                R.string.congrats_textBonus,
                totalBonus.toFormattedCurrency()
            )
            view.text = text
            view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            view.setTypeface(null, Typeface.BOLD)
            ViewUtils2.refresh(view)
        }
        BonusState.Claimed -> {
            view.text = view.context.getString(
                R.string.you_have_claimed,
                AppUtility.getFullLastMonth(month)
            )
            view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            view.setTypeface(null, Typeface.BOLD)
        }
        BonusState.ClaimCTA -> {
            view.text = view.context.getString(
                R.string.textBonus,
                AppUtility.getFullLastMonth(month), totalBonus.toFormattedCurrency()
            )

            view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            view.setTypeface(null, Typeface.BOLD)
            ViewUtils2.refresh(view)
        }
    }
}

@BindingAdapter("daysLeft", "bonusAmount", "nextStreak")
fun setStreakSummary(
    view: TextView,
    daysLeft: Int = 0,
    bonusAmount: Int = 0,
    nextStreak: Int = 0,
) {
    // A next streak of 0 shows a plain message with no spans.
    val text = when (nextStreak == 0) {
        true -> view.context.getString(R.string.continue_your_streak_next_month)

        else -> {
            val daystext = view.context.getString(R.string.textMoreDaysUntilBonus)
            // Locale.ENGLISH formats the day count the same way whatever the device locale.
            val remainingDaysLabel = String.format(Locale.ENGLISH, daystext, daysLeft)
            val bonusLabel =
                view.context.getString(R.string.s_currency, bonusAmount.toFormattedCurrency())
            // The bonus label follows a space and is passed as the digest, so styleNumberPrefix
            // colours and bolds it as the trailing token.
            styleNumberPrefix(
                view.context,
                "$remainingDaysLabel $bonusLabel",
                digestTokenSize = bonusLabel.length
            )
        }

    }
    view.text = text
    ViewUtils2.refresh(view)
}
@BindingAdapter("goalValue")
fun setGoalValue(view: TextView, value: Int) {
    val goal = String.format(Locale.ENGLISH, view.context.getString(R.string.s_currency),value.toFormattedCurrency())
    view.text = goal
    ViewUtils2.refresh(view)
}
@BindingAdapter("earnedValue")
fun setEarnedValue(view: TextView, value: Int) {
    // -1 is a sentinel that swaps the amount for the congrats string.
    val earned = if (value != -1) String.format(
        Locale.ENGLISH,
        view.context.getString(R.string.s_currency),
        value.toFormattedCurrency()
    ) else view.context.getString(R.string.congrats)
    view.text = earned
    ViewUtils2.refresh(view)
}
@BindingAdapter("lottieAnimation")
fun playLottieAnimation(view: LottieAnimationView, playAnimation: Boolean) {
    // A false value does nothing here, so this adapter never stops an animation.
    if (playAnimation) {
        view.F()
    }
}
@BindingAdapter("app:OtpItemCount")
fun bindItemCount(view: OtpView, count: Int) {
    view.setItemCount(count)
}
