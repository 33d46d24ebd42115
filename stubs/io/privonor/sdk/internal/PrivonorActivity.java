// Stand-in for io.privonor.sdk.internal.PrivonorActivity, the catalog screen of the Playtime
// app-usage rewards SDK (not served). The catalog's offers come from the SDK's server, which can't
// be had, so the screen is empty: it only shows whose catalog it is.
package io.privonor.sdk.internal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import io.privonor.sdk.Playtime;

public class PrivonorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Playtime: " + getIntent().getStringExtra(Playtime.EXTRA_USER_ID));
        setContentView(text);
    }
}
