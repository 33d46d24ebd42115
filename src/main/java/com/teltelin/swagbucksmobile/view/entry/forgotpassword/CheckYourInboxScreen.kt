package com.teltelin.swagbucksmobile.view.entry.forgotpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import unnamed.ContinueButton

/**
 * Step 2 of the password reset: tells the user the reset mail is on its way. The primary button
 * goes back to sign in with email, the secondary one back to the form to send it again, and the
 * back arrow to the entry screen.
 */
@Composable
fun CheckYourInboxScreen(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
    ) {
        TextButton(onClick = onBackClick) {
            Text(text = stringResource(R.string.go_back))
        }
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(
                text = stringResource(R.string.check_your_inbox),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.check_your_inbox_subtitle))
            Spacer(modifier = Modifier.height(24.dp))
            ContinueButton(text = stringResource(R.string.lbl_login), onClick = onPrimaryClick)
            TextButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.resend_email))
            }
        }
    }
}
