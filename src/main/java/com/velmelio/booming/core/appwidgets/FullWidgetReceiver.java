/*
 * Glance widget receiver that gives the platform a FullWidget to render and update.
 */
package com.velmelio.booming.core.appwidgets;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class FullWidgetReceiver extends GlanceAppWidgetReceiver {

    public final FullWidget widget = new FullWidget();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        // Returns the same instance on every call, built once when the receiver is created.
        return widget;
    }
}
