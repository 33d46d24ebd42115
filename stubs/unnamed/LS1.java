// Stand-in for unnamed.LS1, the short (R8) name of the analytics autocapture hooks that the
// build tool wove around view calls (not served). H is the call it wraps, setting a text view's
// text; e records a click, which has no capture service here, so it does nothing.
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class LS1 {
    private LS1() {
    }

    public static void e(View view) {
    }

    public static void H(TextView view, CharSequence text) {
        view.setText(text);
    }
}
