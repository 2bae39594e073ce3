/*
 * Wraps a widget id int as a value object: equality compares only the id, and toString renders it
 * as AppWidgetId(appWidgetId=N).
 */
package unnamed;

public final class AppWidgetId {
    public final int appWidgetId;

    public AppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWidgetId)) {
            return false;
        }
        AppWidgetId appWidgetId = (AppWidgetId) obj;
        return this.appWidgetId == appWidgetId.appWidgetId;
    }

    public final int hashCode() {
        // The id itself serves as the hash, so equal ids always share a bucket; id 7 hashes to 7.
        return this.appWidgetId;
    }

    public final String toString() {
        return FormatUtils.appendValue(new StringBuilder("AppWidgetId(appWidgetId="), this.appWidgetId, ')');
    }
}
