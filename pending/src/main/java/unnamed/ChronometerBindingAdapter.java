/*
 * Declares, through annotations only, that the android:onChronometerTick attribute is bound to
 * Chronometer's setOnChronometerTickListener.
 */
package unnamed;

import android.widget.Chronometer;

@e4k(e4k.a.LIBRARY)
@fs1({
        @es1(
                attribute = "android:onChronometerTick",
                method = "setOnChronometerTickListener",
                type = Chronometer.class)
        ,
})
public class ChronometerBindingAdapter {

}
