package com.teltelin.swagbucksmobile.utils

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/*
 * The theme values that AnnotatedStringUtils reads and no file of the first commit gives, chosen
 * here: Material 3's default type scale, a medium weight, and a link blue.
 */
internal val typography = Typography()
internal val URSAMEDIUM = FontWeight.Medium
internal val NewsLetterNewBodyTextColor = Color(0xFF1A73C9)
