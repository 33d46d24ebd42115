package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Instrumentation hooks of the camera screen's widgets: text set on a view and clicks on views and
 * dialog buttons pass through here.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void onClick(View view) {
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
    }
}
