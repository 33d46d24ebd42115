// Stand-in for com.rd.animation.controller.ValueController of the PageIndicatorView library (not
// served): only its listener, which receives each animation frame.
package com.rd.animation.controller;

import androidx.annotation.Nullable;
import com.rd.animation.data.Value;

public class ValueController {

    public interface UpdateListener {
        void onValueUpdated(@Nullable Value value);
    }
}
