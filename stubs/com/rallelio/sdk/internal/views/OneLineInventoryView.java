// Stand-in for com.rallelio.sdk.internal.views.OneLineInventoryView of the Button affiliate SDK
// (not served): a card's footer line (icon and text); a tap hands the footer's link to the card.
package com.rallelio.sdk.internal.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallelio.sdk.internal.ButtonPrivate;
import com.rallelio.sdk.internal.models.Footer;
import com.rallelio.sdk.models.Link;
import com.rallelio.sdk.internal.util.Receiver;

public class OneLineInventoryView extends LinearLayout {
    private final ImageView icon;
    private final TextView text;

    public OneLineInventoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setFooter(final Footer footer, final Receiver<Link> listener) {
        if (footer == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        text.setText(footer.getText());
        Bitmap bitmap = footer.getIcon() == null ? null
                : ButtonPrivate.getButton().getImageLoader().getCached(footer.getIcon().getUrl());
        icon.setImageBitmap(bitmap);
        icon.setVisibility(bitmap == null ? GONE : VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.receive(footer.getLink());
            }
        });
    }
}
