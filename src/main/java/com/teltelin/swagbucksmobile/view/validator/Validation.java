/*
 * Checks email and password text read from EditText fields and returns a ValidationResult value
 * that the caller turns into a message. Two static helpers show or clear the error state of a
 * field's underline view, hint label and error label. Each check method reads the field text again
 * and tests its conditions in a fixed order, so the first failing test decides the result.
 * Instances hold only the email pattern string.
 */
package com.teltelin.swagbucksmobile.view.validator;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;

import javax.inject.Inject;

public class Validation {

    /**
     * Holds the pattern text of Android's built-in email matcher. String.matches must match the
     * whole input, so an address with extra trailing text fails.
     */
    public String emailRegex = Patterns.EMAIL_ADDRESS.pattern();

    @Inject
    public Validation() {
    }

    /**
     * Uses INVISIBLE rather than GONE, so the error label keeps its space and the form does not
     * shift when an error is cleared.
     */
    public static void resetError(Context context, View view, TextView txtvwHint, EditText editText, TextView tvError) {
        tvError.setVisibility(View.INVISIBLE);
        view.setBackgroundColor(context.getResources().getColor(R.color.white));
        txtvwHint.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.white));
    }

    /**
     * Undoes resetError. It also moves focus to the failing field so the user lands on it.
     */
    public static void setError(Context context, View view, TextView txtvwHint, EditText editText, TextView tvError, String errorMsg) {
        tvError.setText(errorMsg);
        tvError.setVisibility(View.VISIBLE);
        view.setBackgroundColor(context.getResources().getColor(R.color.error_red));
        txtvwHint.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.error_red));
        editText.requestFocus();
    }

    public ValidationResult emailValidation(EditText edtEmail) {
        if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            return ValidationResult.EMPTY_EMAIL;
        } else if (!TextUtils.isEmpty(edtEmail.getText().toString()) && edtEmail.getText().toString().length() < 6) {
            //Error :: Email must be at least 6 characters
            return ValidationResult.ERROR_EMAIL_6;
        } else if (!TextUtils.isEmpty(edtEmail.getText().toString()) && edtEmail.getText().toString().length() > 70) {
            //Error :: Email must be 70 characters or less
            return ValidationResult.ERROR_EMAIL_70;
        } else if (!TextUtils.isEmpty(edtEmail.getText().toString()) && !edtEmail.getText().toString().matches(emailRegex)) {
            return ValidationResult.ERROR_EMAIL;
        } else {
            return ValidationResult.SUCCESS;
        }
    }

    /**
     * Hides the keyboard before checking. Email is checked before password, so two empty fields
     * give EMPTY_EMAIL. The pattern applies only when the text contains "@" or ".", so "jsmith"
     * returns SUCCESS and "jsmith@" returns ERROR_EMAIL. The text is trimmed here, unlike in
     * emailValidation.
     */
    public ValidationResult loginValidation(EditText edtEmail, EditText edtPwd) {
        GlobalUtility.hideKeyboard(edtEmail);

        if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            return ValidationResult.EMPTY_EMAIL;
        } else if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            return ValidationResult.EMPTY_PASSWORD;
        } else if (!TextUtils.isEmpty(edtEmail.getText().toString()) && (edtEmail.getText().toString().contains("@") || edtEmail.getText().toString().contains(".")) && !Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString().trim()).matches()) {
            return ValidationResult.ERROR_EMAIL;
        } else {
            return ValidationResult.SUCCESS;
        }
    }

    /**
     * The accepted length runs from 6 to 12 inclusive. For example, 5 characters give
     * ERROR_PASSWORD_LENGTH and 12 give SUCCESS.
     */
    public ValidationResult passowrdValidation(EditText edtPwd) {
        if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            return ValidationResult.EMPTY_PASSWORD;
        } else if (edtPwd.getText().toString().length() < 6
                || edtPwd.getText().toString().length() > 12) {
            return ValidationResult.ERROR_PASSWORD_LENGTH;
        } else {
            return ValidationResult.SUCCESS;
        }
    }

    public enum ValidationResult {
        SUCCESS,
        ERROR_EMAIL_70,
        ERROR_EMAIL_6,
        ERROR_EMAIL,
        ERROR_PASSWORD,
        EMPTY_EMAIL,
        EMPTY_PASSWORD,
        ERROR_PASSWORD_LENGTH
    }

}
