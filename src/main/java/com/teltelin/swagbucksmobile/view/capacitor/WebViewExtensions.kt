/*
 * Configures a WebView and builds page scripts. configureWebView turns on file access, content
 * access and automatic window opening, and it suppresses long-press and haptic feedback. The two
 * script properties produce JavaScript that appends a style element to the page head.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.webkit.WebView

private const val DISABLE_HIGHLIGHT_CSS = "* { -webkit-tap-highlight-color: rgba(0, 0, 0, 0); }"
private const val DISABLE_TEXT_SELECTION_CSS =
    "body { -webkit-touch-callout: none; -webkit-user-select: none; -khtml-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none; }"

fun WebView.configureWebView() {
    settings.apply {
        allowFileAccess = true
        allowContentAccess = true
        javaScriptCanOpenWindowsAutomatically = true
    }
    // Returning true consumes every long press, so the default long-press behaviour never runs.
    setOnLongClickListener { true }
    isHapticFeedbackEnabled = false
}

/**
 * A getter, so the script text is rebuilt on each read.
 */
val disableContainerHighlightScript: String
    get() = getStyleScript(DISABLE_HIGHLIGHT_CSS)

val disableTextSelectionScript: String
    get() = getStyleScript(DISABLE_TEXT_SELECTION_CSS)

/**
 * The CSS is placed inside single-quoted JavaScript strings, so it must not contain a single
 * quote. The script also needs the page to have a head element.
 */
private fun getStyleScript(cssString: String): String =
    """
    var style=document.createElement('style');
    style.type='text/css';
    if (style.styleSheet) {
        style.styleSheet.cssText='$cssString';
    } else {
        style.appendChild(document.createTextNode('$cssString'));
    }
    document.getElementsByTagName('head')[0].appendChild(style);
""".trimIndent()
