/*
 * Gives Glance the card widget it draws for every placed card; each receiver instance creates one
 * CardWidget and returns it on every call.
 */
package com.velmelio.booming.core.appwidgets.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

/**
 * Receiver that Glance uses to route app widget broadcasts to the CardWidget instance.
 */
public final class CardWidgetReceiver extends GlanceAppWidgetReceiver {

    public final CardWidget widget = new CardWidget();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
}
