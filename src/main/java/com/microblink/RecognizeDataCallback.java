package com.microblink;

import androidx.annotation.NonNull;

/**
 * Receives the recognizer's progress on the frames it is given.
 */
interface RecognizeDataCallback {

    void onBlurScoreChange(int blurScore);

    void onProcessStateChanged(int state);

    void onRecognizerException(@NonNull RecognizerException exception);

    void onRecognizerResult(@NonNull RecognizerResult results);
}
