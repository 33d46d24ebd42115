/*
 * Wraps a Widget as a purchase-path Card. It inflates the card layout and then renders the widget
 * into its WidgetView, using the given handler both for rendering and as the view's listener.
 */
package com.rallelio.sdk.internal.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rallelio.sdk.R;
import com.rallelio.sdk.internal.models.Widget;
import com.rallelio.sdk.purchasepath.CallToAction;
import com.rallelio.sdk.purchasepath.Card;

class WidgetCard extends Card {
    private final Widget widget;
    private final WidgetExtension.WidgetCardHandler widgetCardHandler;

    public WidgetCard(CallToAction callToAction, Widget widget,
                      WidgetExtension.WidgetCardHandler widgetCardHandler) {
        super(callToAction);
        this.widget = widget;
        this.widgetCardHandler = widgetCardHandler;
    }

    @Override
    public void onBindView(View view) {
        // Assumes the view was built by onCreateView, since only that layout is known here to
        // contain this ID.
        WidgetView widgetView = view.findViewById(R.id.widget_card_widget);

        widgetView.render(widget, widgetCardHandler);
        widgetView.setListener(widgetCardHandler);
        // The height comes from the widget model, so each card can size itself differently.
        widgetView.setHeight(widget.getCardHeight());
    }

    @NonNull
    @Override
    public View onCreateView(ViewGroup container) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // attachToRoot is false, so the container gets the view back without it being added as a
        // child here.
        return layoutInflater.inflate(R.layout.btn_view_widget_card, container, false);
    }
}
