/*
 * Shows a search page inside an embedded WebView, with a top-bar text field that suggests earlier
 * keywords, a bottom bar for back, forward and reload, and dialogs for errors and lost network.
 * SearchScreen reads the view model's UI state and picks a spinner, the success layout or an error
 * dialog; it also listens for view-model events that start a purchase path from the imported SDK.
 * SearchScreenSuccess holds the WebView reference and its navigation state, and each search from
 * AutoCompleteTextField goes through configureWebView, which installs the clients, loads the
 * encoded query and records the keyword through insertSearchWord. Links the page opens are routed
 * by shouldOverrideUrlLoading to intents, to merchant lookups via openButtonMerchant, or to
 * reloads in the same WebView. One showDialog state, created in SearchScreen, is shared by the
 * error dialog and the no-network dialogs.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.utils.Dialogs
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.rallelio.sdk.Button
import java.net.URLEncoder
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry composable. The default view model comes from the Compose viewModel() helper, so it is
 * scoped to the current ViewModelStoreOwner; passedKeyWord seeds the text field and, when not
 * blank, the first page load.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel = viewModel(),
    passedKeyWord: String,
    navigateToActionViewIntent: (String) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // activity is null when no Activity is in the composition, as in previews, and then the status
    // bar is left unchanged.
    val activity = LocalActivity.current
    val window = activity?.window
    window?.let {
        // Runs on every recomposition, so the status bar keeps the primary theme colour while this
        // screen is shown; turning off light appearance makes the system draw light status-bar
        // icons.
        it.statusBarColor = colorResource(id = R.color.theme_color_primary).toArgb()
        WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = false
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes are not observed in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Shared with SearchScreenSuccess, where it drives the no-network dialog; in the Error branch
    // below it drives the error dialog.
    val showDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so event collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an event if a newer one arrives before that
        // handling finishes.
        viewModel.navigateTo.collectLatest {
            when (it) {
                is SearchEvent.CallButtonSdk -> {
                    // fetch reports through a callback; a null path means nothing is started, and
                    // the second callback argument is ignored.
                    Button.purchasePath().fetch(it.request) { path, _ ->
                        path?.start(context)
                    }
                }
            }
        }
    }

    // Each branch replaces the whole body, so the success layout and its remembered WebView are
    // discarded when the state moves to Loading or Error.
    when (uiState) {
        is UiState.Loading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp,
                )
            }
        }
        is UiState.Content<*> -> {
            // Content is generic, so its payload is cast; this branch requires the data to be a
            // SearchState, otherwise the cast throws ClassCastException.
            val state = (uiState as UiState.Content<*>).data as SearchState
            SearchScreenSuccess(
                passedKeyWord = passedKeyWord,
                suggestions = state.allKeywords,
                context = context,
                showDialog = showDialog,
                getButtonMerchantInfoResponse = { merchantId, merchantPage ->
                    viewModel.getButtonMerchantInfoResponse(merchantId, merchantPage)
                },
                insertSearchWord = { viewModel.insertSearchWord(it) },
                navigateToActionViewIntent = { navigateToActionViewIntent(it) },
                onBack = onBack,
            )
        }
        is UiState.Error -> {
            // Keyed on the error state, so a new, non-equal error reopens the dialog even after
            // the user dismissed an earlier one.
            LaunchedEffect(uiState) { showDialog.value = true }
            if (showDialog.value) {
                val errorState = uiState as UiState.Error
                // Falls back to the generic "something went wrong" string when the error carries
                // no title.
                val text =
                    errorState.title
                        ?: ErrorMessage.StringResourceText(R.string.error_something_went_wrong)
                ErrorDialog(
                    titleRes = R.string.app_name,
                    message = text,
                    onDismissRequest = { showDialog.value = false },
                    onConfirmClicked = {
                        showDialog.value = false
                    },
                )
            }
        }
    }
}

/**
 * Uses a blank keyword, so keyword stays blank and no WebView is created; every callback is a
 * no-op.
 */
@Preview(showBackground = true)
@Composable
fun SearchScreenPreview() {
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }

    return SearchScreenSuccess(
        passedKeyWord = "",
        suggestions = listOf(),
        context = context,
        showDialog = showDialog,
        getButtonMerchantInfoResponse = { _, _ -> },
        insertSearchWord = {},
        navigateToActionViewIntent = {},
        onBack = {},
    )
}

/**
 * Stateful search layout. webView stays null until the AndroidView factory runs, and that runs
 * only once keyword is non-blank; so the first search only sets keyword, which makes the
 * AndroidView appear and load, while later searches reconfigure the existing WebView directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreenSuccess(
    passedKeyWord: String,
    suggestions: List<String?>,
    context: Context,
    showDialog: MutableState<Boolean>,
    getButtonMerchantInfoResponse: (String, String) -> Unit,
    insertSearchWord: (String) -> Unit,
    navigateToActionViewIntent: (String) -> Unit,
    onBack: () -> Unit,
) {

    var webView by remember { mutableStateOf<WebView?>(null) }
    // Starts from passedKeyWord and is replaced by each non-blank search; remember keeps it across
    // recompositions but not after the layout leaves composition.
    var keyword by remember { mutableStateOf(passedKeyWord) }
    // webView is still null when this initializer runs, so the first value is always the plain
    // previous-item icon; onPageFinished updates it afterwards.
    var backIcon by remember {
        mutableIntStateOf(
            if (webView?.canGoBack() == true) R.drawable.back_web_icon else R.drawable.ic_action_previous_item
        )
    }
    // Same as backIcon: starts as the plain next-item icon and is only refreshed when a page
    // finishes.
    var forwardIcon by remember {
        mutableIntStateOf(
            if (webView?.canGoForward() == true) R.drawable.fwd_web_icon else R.drawable.ic_action_next_item
        )
    }
    // Last value reported by onProgressChanged, normally 0 to 100.
    var progress by remember { mutableIntStateOf(0) }
    var loading by remember { mutableStateOf(false) }

    // Here showDialog means no network: it is set when a search is submitted while offline.
    if (showDialog.value) {
        ErrorDialog(
            message = ErrorMessage.StringResourceText(R.string.s_dialog_no_network),
            onDismissRequest = { showDialog.value = false },
            onConfirmClicked = { showDialog.value = false },
        )
    }

    // Local function capturing the state above, so the clients it installs write icons, progress
    // and loading straight into Compose state. Each call replaces both clients, loads the search
    // page for query and calls insertSearchWord, so the keyword is recorded once per call.
    fun configureWebView(query: String, view: WebView) {
        view.webViewClient = object : WebViewClient() {

            // Back and forward availability changes only after navigation, so the icons are
            // recomputed each time a page finishes loading.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                try {
                    // Reads the remembered webView rather than the callback's view; both are the
                    // same instance once the factory has assigned it.
                    forwardIcon =
                        if (webView?.canGoForward() == true) R.drawable.fwd_web_icon else R.drawable.ic_action_next_item
                    backIcon =
                        if (webView?.canGoBack() == true) R.drawable.back_web_icon else R.drawable.ic_action_previous_item
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Every branch ends by returning true, so the WebView never follows a link by itself;
            // ordinary links are reloaded explicitly with the extra headers.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                when {
                    // App-store and intent schemes go to navigateToActionViewIntent; if no
                    // activity can handle them, ActivityNotFoundException is swallowed and the
                    // page stays where it is.
                    url.contains("market://") || url.startsWith("intent://") || url.startsWith("samsungapps://") -> {
                        try {
                            navigateToActionViewIntent(url)
                        } catch (ex: ActivityNotFoundException) {
                        }
                    }
                    // Merchant deep links: the last two path segments become the merchant id and
                    // the merchant page.
                    url.contains("com.example.rewardsmobile://ButtonLaunchPage/") ||
                        url.contains("com.example.rewardsapp://ButtonLaunchPage/") -> {
                        // Example: a link ending in /ButtonLaunchPage/42/deals gives split[size-2]
                        // = 42 and split[size-1] = deals; a trailing slash would make the page an
                        // empty string. The matched text contains three slashes, so the array
                        // always has at least four entries.
                        val split = url.split("/").toTypedArray()
                        openButtonMerchant(
                            context,
                            getButtonMerchantInfoResponse,
                            split[split.size - 2],
                            split[split.size - 1]
                        )
                    }
                    // Checked after the other patterns, so a URL with this prefix that also
                    // matches an earlier pattern takes the earlier branch.
                    url.startsWith("tpbow") -> {
                        // Strips the marker and surrounding control/space characters before loading
                        view.loadUrl(url.replace("tpbow", "").trim { it <= ' ' })
                        return true
                    }
                    else -> view.loadUrl(
                        url,
                        hashMapOf("_appid" to "6", "App_Version" to "89")
                    )
                }
                return true
            }
        }
        // Only progress is tracked; other chrome callbacks keep their default behaviour.
        view.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // loading is only switched on while the WebView is attached and visible, but
                // progress is stored either way.
                if (webView?.isShown == true) {
                    loading = true
                }
                progress = newProgress
                // Reaching 100 hides the bar again; a load that never reports 100 leaves loading
                // true.
                if (newProgress == 100) {
                    loading = false
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // URLEncoder uses form encoding, so "red shoes" becomes red+shoes and "&" becomes %26,
        // keeping the text in the single q parameter. The built URL is sent with the same two
        // headers used for intercepted links.
        view.loadUrl(
            WebUrlBuilder.buildDynamicUrl(
                Constant.SEARCH_URL + "?q=" + URLEncoder.encode(query, "UTF-8") + "&ver=89"
            ),
            hashMapOf("_appid" to "6", "App_Version" to "89")
        )
        // JavaScript, DOM storage and script-opened windows are enabled; LOAD_NO_CACHE makes each
        // load fetch from the network rather than the cache.
        view.settings.run {
            javaScriptEnabled = true
            setSupportZoom(true)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            builtInZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        view.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        view.isScrollbarFadingEnabled = false
        // setPadding takes raw pixels, so the inset is 10 px on each side whatever the screen
        // density.
        view.setPadding(10, 10, 10, 10)
        // Also runs on the first configure from the AndroidView factory, not only on searches from
        // the text field.
        insertSearchWord(query)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    AutoCompleteTextField(
                        suggestions, passedKeyWord
                    ) { search ->
                        if (GlobalUtility.isNetworkAvailable(context)) {
                            // Blank input is ignored; when offline nothing is loaded and the
                            // no-network dialog is shown instead.
                            if (search.isNotBlank()) {
                                keyword = search
                                // Copied to a local so the non-null smart cast holds; while
                                // webView is still null only keyword changes, and the AndroidView
                                // factory performs the first load.
                                val view = webView
                                if (view != null && search.isNotBlank()) {
                                    configureWebView(keyword, view)
                                }
                            }
                        } else {
                            showDialog.value = true
                        }
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_action_previous_item),
                            contentDescription = "Navigate back button",
                        )
                    }
                },
                expandedHeight = 56.dp,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.theme_color_primary)
                ),
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Example: progress 45 gives a target of 0.45, animated over 500 ms; coerceIn keeps
            // out-of-range values inside 0 to 1.
            val animatedProgress by animateFloatAsState(
                targetValue = progress.coerceIn(0, 100) / 100f,
                animationSpec = tween(durationMillis = 500),
            )
            Column {
                if (loading) {
                    // Uses the float-progress overload, so the bar fills to animatedProgress
                    // instead of running indeterminately.
                    LinearProgressIndicator(
                        progress = animatedProgress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp),
                        color = colorResource(id = R.color.gray),
                        trackColor = Color.Black,
                    )
                }

                // No WebView exists while keyword is blank, so the page area stays empty until the
                // first search.
                if (keyword.isNotBlank()) {
                    // factory runs once each time this enters composition; update runs after it
                    // and again whenever state it reads, here keyword, changes, reloading the
                    // search URL for the new keyword.
                    AndroidView(
                        factory = { context1 ->
                            WebView(context1).apply {
                                // The view asks for WRAP_CONTENT height, while the Compose
                                // modifier gives it the full available size.
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Configured with the current keyword before being stored in
                                // webView, which the search action and the bottom bar use.
                                configureWebView(keyword, this)
                                webView = this
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        update = { view ->
                            view.loadUrl(
                                WebUrlBuilder.buildDynamicUrl(
                                    Constant.SEARCH_URL + "?q=" + URLEncoder.encode(keyword, "UTF-8") + "&ver=89"
                                ),
                                hashMapOf("_appid" to "6", "App_Version" to "89")
                            )
                        }
                    )
                }
            }
            // Placed after the Column in the Box, so the bar overlays the bottom of the WebView
            // instead of shrinking it.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorResource(id = R.color.light_gray)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Null-safe calls, so taps before the first search do nothing; the icons only
                    // change after the next page finishes.
                    IconButton(onClick = { webView?.goBack() }) {
                        Icon(
                            painter = painterResource(id = backIcon),
                            contentDescription = "Navigate back button",
                            tint = Color.Black,
                        )
                    }
                    IconButton(onClick = { webView?.goForward() }) {
                        Icon(
                            painter = painterResource(id = forwardIcon),
                            contentDescription = "Navigate forward button",
                            tint = Color.Black,
                        )
                    }
                }
                // Reloads the current page; with no WebView yet the tap does nothing.
                IconButton(onClick = { webView?.reload() }) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Stops silently when the BUTTON feature is off. Otherwise, with a network, it hands merchant id
 * and page to the callback that SearchScreen wires to the view model; offline it shows a simple
 * no-network dialog through Dialogs instead of the Compose ErrorDialog.
 */
private fun openButtonMerchant(
    context: Context,
    getButtonMerchantInfoResponse: (String, String) -> Unit,
    merchantId: String,
    merchantPage: String,
) {
    if (!FeatureFlag.hasFeature(Features.BUTTON)) {
        return
    }
    if (GlobalUtility.isNetworkAvailable(context)) {
        getButtonMerchantInfoResponse(merchantId, merchantPage)
        return
    }
    Dialogs.simple(context, context.getString(R.string.s_dialog_no_network))
}

/**
 * Search field with a dropdown of matching earlier keywords. The menu opens only when the text has
 * at least two characters and some non-null suggestion contains it, ignoring case; choosing a
 * suggestion only fills the field, and onSearch fires only from the keyboard's search action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoCompleteTextField(
    suggestions: List<String?>,
    keyWord: String,
    onSearch: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // Holds a TextFieldValue rather than a String so choosing a suggestion can place the cursor;
    // keyWord is read only on first composition.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(keyWord)) }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Focus is requested and the keyboard then hidden, so the field starts focused without the
    // keyboard popping up.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.hide()
    }
    // The three conditions are checked again here, so a stale expanded flag cannot open the menu
    // after the text drops below two characters. Example: with "Shoes" among the suggestions,
    // typing "sh" opens it and "s" does not.
    ExposedDropdownMenuBox(
        expanded = expanded && textFieldValue.text.length >= 2 && suggestions.any { it != null && it.contains(textFieldValue.text, ignoreCase = true) },
        onExpandedChange = { expand ->
            expanded = textFieldValue.text.length >= 2 && expand && suggestions.any { it != null && it.contains(textFieldValue.text, ignoreCase = true) }
        },
        modifier = Modifier.wrapContentHeight(),
    ) {
        // Single-line field whose IME search action clears focus, closes the menu and passes the
        // current text to onSearch, where the caller ignores blank text.
        TextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                expanded = textFieldValue.text.length >= 2 && suggestions.any {
                    // Null entries are skipped; matching is a case-insensitive substring test.
                    it != null && it.contains(
                        textFieldValue.text,
                        ignoreCase = true
                    )
                }
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(id = R.color.search_coursor),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = colorResource(id = R.color.theme_color_a),
                unfocusedPlaceholderColor = colorResource(id = R.color.theme_color_a),
            ),
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryEditable, true)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = LocalTextStyle.current.copy(
                color = colorResource(id = R.color.theme_color_a),
                fontSize = 18.sp,
            ),
            placeholder = {
                Text(text = "Search")
            },
            trailingIcon = {
                if (textFieldValue.text.isNotEmpty()) {
                    // Clearing empties the text and closes the menu; it does not start a search or
                    // change the page.
                    IconButton(
                        onClick = {
                            textFieldValue = TextFieldValue("")
                            expanded = false
                        },
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    focusManager.clearFocus()
                    expanded = false
                    onSearch(textFieldValue.text)
                },
            ),
            singleLine = true,
        )
        // Gets the raw expanded flag, while ExposedDropdownMenuBox above already applied the
        // length and match checks.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.wrapContentHeight(),
            containerColor = Color.White,
        ) {
            // Same match rule as the expand checks plus a non-blank test; a click sets the text
            // with TextRange at its length, putting the cursor at the end.
            suggestions
                .filter { it != null && it.isNotBlank() && it.contains(textFieldValue.text, ignoreCase = true) }
                .forEach { suggestion ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = suggestion ?: "",
                                color = colorResource(id = R.color.gray),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        },
                        onClick = {
                            textFieldValue = TextFieldValue(suggestion ?: "", TextRange(suggestion?.length ?: 0))
                            expanded = false
                        },
                    )
                }
        }
    }
}
