package ui;

import java.util.Comparator;

import widget.WidgetContext;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        // Both arguments must be WidgetContext. Any other type throws ClassCastException, and null
        // throws NullPointerException on the field read.
        return a.a_2.p(((WidgetContext) left).sortKey, ((WidgetContext) right).sortKey);
    }
}
