/*
 * Orders WidgetContext objects by sortKey using compareValues, so a null key sorts before any
 * other; arguments of another type fail the cast.
 */
package ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.model.WidgetContext;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((WidgetContext) left).sortKey, ((WidgetContext) right).sortKey);
    }
}
