/*
 * Callbacks a dialog fires on positive or negative actions, each carrying a Bundle.
 */
package com.teltelin.swagbucksmobile.view.customdialogs;

import android.os.Bundle;

public interface DialogButtonListener {
    void onPositiveClick(Bundle bundle);
    void onNegativeClick(Bundle bundle);
}
