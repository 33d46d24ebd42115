/*
 * Builds a referral screen in Compose: a top bar with a title and back action, and a body showing
 * the referral link in a read-only field with a copy button, plus a share button and an FAQ link.
 * ReferralScreen normalizes the raw link with getValidReferralLink on each composition. It passes
 * that link down with the context, analytics service, clipboard, a coroutine scope and one
 * remembered Boolean state. That Boolean is the only shared state: copying sets it true, a
 * one-second timer sets it back, dismissing clears it, and the body shows LinkCopiedDialog while
 * it is true. Copy and share both log an analytics event before acting.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Trailing copy button for the link field; the border shape squares the left corners and rounds
 * the right ones so it sits flush at the field's end, and a tap hands everything to
 * copyReferralLink.
 */
@Composable
fun ReferralLinkCard(
    analytics: AnalyticsService,
    clipboard: ClipboardManager,
    link: String,
    scope: CoroutineScope,
    showLinkCopiedDialog: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .border(
                1.dp,
                colorResource(R.color.gray),
                RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)
            )
            .padding(4.dp)
    ) {
        IconButton(
            onClick = {
                copyReferralLink(
                    analytics,
                    clipboard,
                    link,
                    scope = scope,
                    showLinkCopiedDialog = showLinkCopiedDialog
                )
            }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                tint = colorResource(R.color.gray_90)
            )
        }
    }
}


/**
 * Shows the copied dialog at once, logs, copies, then closes the dialog after one second; each tap
 * starts its own timer, so with quick repeat taps the earliest pending timer closes it.
 */
fun copyReferralLink(
    analytics: AnalyticsService,
    clipboard: ClipboardManager,
    link: String,
    scope: CoroutineScope,
    showLinkCopiedDialog: MutableState<Boolean>
) {
    setShowLinkCopiedDialog(showLinkCopiedDialog, true)
    logAnalyticsEvent(analytics, "refer_copy")
    // The clipboard receives the already-normalized link, the same string the field displays.
    clipboard.setText(AnnotatedString(link))

    // 一秒后关闭复制成功提示
    scope.launch {
        // The timer runs in the scope from rememberCoroutineScope, so it is cancelled if
        // ReferralScreen leaves composition before the second passes.
        delay(1000)
        updateLinkCopiedDialog(showLinkCopiedDialog, false)
    }
}

// 调用链路图
/*
ReferralScreen  (当前文件)
    ├─ copyReferralLink
    │       ├─ setShowLinkCopiedDialog
    │       ├─ logAnalyticsEvent
    │       └─ clipboard.setText
    ├─ shareReferralLink
    │       ├─ logAnalyticsEvent
    │       └─ shareLink  (调用系统分享)
    ├─ getValidReferralLink
    ├─ openReferralFaq
    │       └─ InAppWebView.start
    ├─ dismissLinkCopiedDialog
    └─ LinkCopiedDialog  (复制成功提示)
 */
fun shareReferralLink(analytics: AnalyticsService, context: Context, link: String) {
    // The event is logged before the chooser opens, so it is recorded even if the user backs out
    // of the chooser.
    logAnalyticsEvent(analytics, "refer_share")
    shareLink(context, link)
}

fun dismissLinkCopiedDialog(showLinkCopiedDialog: MutableState<Boolean>) {
    setShowLinkCopiedDialog(showLinkCopiedDialog, false)
}

fun openReferralFaq(context: Context) {
    // The FAQ URL is read from string resources on each tap, not cached.
    InAppWebView.start(
        context,
        false,
        context.getString(R.string.refer_and_earn_faq_url),
        ""
    )
}

/**
 * Same effect as setShowLinkCopiedDialog; this is the call the copy timer makes to close the
 * dialog.
 */
fun updateLinkCopiedDialog(showLinkCopiedDialog: MutableState<Boolean>, value: Boolean){
    setShowLinkCopiedDialog(showLinkCopiedDialog, value)

}

/**
 * Composable only because the blank branch reads LocalContext; branches are checked in order, so a
 * link containing the hard-coded host is rewritten even if it has no scheme.
 */
@Composable
fun getValidReferralLink(link: String, siteOrigin: String , memberId: String?): String {
    val trimmedLink = when {
        link.contains("www.swagbucks.com") -> {
            // Swaps every occurrence of the hard-coded host for siteOrigin; if siteOrigin carries
            // its own scheme, the result starts with a doubled scheme, which the final step
            // collapses.
            link.replace("www.swagbucks.com", siteOrigin)
        }

        !link.contains("://") && link.isNotBlank() -> {
            // A non-blank link without "://" is treated as relative and appended to siteOrigin
            // directly, with no separator added, so "r/1" becomes siteOrigin followed by "r/1".
            siteOrigin + link
        }
        link.isBlank() -> {
            val context = LocalContext.current
            // A blank link is rebuilt from a string resource formatted with siteOrigin and
            // memberId, in that order.
            context.getString(R.string.refer_earn_referral_link, siteOrigin, memberId)
        }

        else -> link
    }

    // Only a doubled https prefix is repaired; other doubled schemes pass through unchanged.
    return if (trimmedLink.startsWith("https://https://")) {
        trimmedLink.replace("https://https://", "https://")
    } else {
        trimmedLink
    }
}

fun shareLink(context: Context, link: String) {
    // Shares plain text built from a resource template that wraps the link; the chooser title is a
    // fixed string, not a resource.
    ShareCompat.IntentBuilder(context).setType("text/plain")
        .setChooserTitle("Share")
        .setText(context.getString(R.string.refer_and_earn_share_text, link))
        .startChooser()
}

@Preview(showBackground = true)
@Composable
fun PreviewReferralScreen() {
    // Preview renders the screen with blank inputs, so the link comes from the blank-link branch.
    ReferralScreen(
        title = "www.swagbucks.com",
        referralLinkAPM22 = "",
        siteOrigin = "",
        memberId = ""
    )
}

@Composable
fun ReferralScreen(
    title: String,
    referralLinkAPM22: String,
    siteOrigin: String,
    memberId: String,
    onBackClick: () -> Unit = {}
) {
    // Context, analytics and clipboard are read once here and passed down explicitly rather than
    // read again in children.
    val context = LocalContext.current
    val analytics = LocalAnalyticsService.current
    val clipboard = LocalClipboardManager.current
    // 弹框状态
    val showLinkCopiedDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Recomputed on every recomposition of this screen, since the result is not remembered.
    val link = getValidReferralLink(referralLinkAPM22, siteOrigin, memberId)

    Scaffold(
        content = @Composable {
            // The Scaffold's inner padding is forwarded so the body is laid out below the top bar.
            ReferralScreenBody(
                context,
                analytics,
                link,
                clipboard,
                scope,
                showLinkCopiedDialog,
                it
            )
        }, topBar = {
            ReferralScreenScaffold(
                title,
                onBackClick
            )
        })
}

fun getShowLinkCopiedDialog(showLinkCopiedDialog: MutableState<Boolean>): Boolean{
    // Reading value during composition subscribes the caller, so the body recomposes when the flag
    // changes.
    return showLinkCopiedDialog.value
}

fun setShowLinkCopiedDialog(showLinkCopiedDialog: MutableState<Boolean>, value: Boolean){
    showLinkCopiedDialog.value = value
}

// topBar
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralScreenScaffold(title: String, onBackClick: () -> Unit) {

    // Back icon and white title on a primary-colored bar; the bar itself adds no behavior beyond
    // forwarding onBackClick.
    TopAppBar(
        navigationIcon = {
            ReferralBackButton(onBackClick)
        },
        title = {
            ReferralTitleText(title)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.theme_color_primary)
        )
    )
}

@Composable
fun ReferralTitleText(text: String) {
    Text(
        text = text,
        color = Color.White
    )
}


@Composable
fun ReferralBackButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick
    ) {
        // The auto-mirrored arrow flips in right-to-left layouts; it has no content description.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
}



// Body
@Composable
fun ReferralScreenBody(
    context: Context,
    analytics: AnalyticsService,
    link: String,
    clipboard: ClipboardManager,
    scope: CoroutineScope,
    showLinkCopiedDialog: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Full-screen white container stacking three layers: the top-aligned content column, the
    // conditional dialog, and the bottom-centered FAQ button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(R.drawable.ic_refer_friend),
                contentDescription = "Refer a friend Image",
                modifier = Modifier.size(120.dp),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.refer_and_earn_bonus),
                color = colorResource(R.color.theme_color_primary),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title
            )

            Spacer(modifier = Modifier.height(8.dp))
            StyledText(
                text = stringResource(R.string.refer_and_earn_bonus_description),
                modifier = Modifier.padding(horizontal = 40.dp),
                color = colorResource(R.color.gray_90),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.your_referral_link),
                modifier = Modifier.align(Alignment.Start),
                color = colorResource(R.color.gray_90),
                textAlign = TextAlign.Start,
                style = AppTextStyles.label
            )
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // The field's value is always the link and edits are discarded, so it acts as a
            // read-only display that still allows selection.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // 只读展示链接，复制按钮在尾部
                OutlinedTextField(
                    value = link,
                    onValueChange = {
                        ignoreText(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        ReferralLinkCard(
                            analytics,
                            clipboard,
                            link,
                            scope,
                            showLinkCopiedDialog
                        )
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(4.dp)
                )
            }
            Spacer(
                modifier = Modifier
                    .height(32.dp)
            )
            // Always enabled; sharing does not depend on the copied-dialog state.
            PrimaryButton(
                text = stringResource(R.string.share_via_email_text_more),
                modifier = Modifier.padding(horizontal = 8.dp),
                enabled = true,
                onClick = {
                    shareReferralLink(analytics, context, link)
                })
        }

        // LinkCopiedDialog is composed only while the flag is true; its dismiss request clears the
        // flag, which also ends the display before the timer fires.
        if (getShowLinkCopiedDialog(showLinkCopiedDialog)) {
            LinkCopiedDialog(
                onDismissRequest = {
                    dismissLinkCopiedDialog(showLinkCopiedDialog)
                }
            )
        }
        // FAQ label is a literal, not a resource; it stays pinned 32dp above the bottom regardless
        // of content height.
        TextButton(
            onClick = {
                openReferralFaq(context)
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp)
        ) {
            Text(
                text = "FAQ",
                color = colorResource(R.color.theme_color_primary)
            )
        }
    }
}

/**
 * Drops every edit, which keeps the field's text fixed to the link.
 */
fun ignoreText(it: String){

}
