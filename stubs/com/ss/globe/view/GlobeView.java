// Stands in for the globe view library's GlobeView (not served here): a WebView showing the globe
// page, which gets the theme colour through its setThemeColor script function.
package com.ss.globe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class GlobeView extends WebView {
    public int themeColor;

    public GlobeView(Context context) {
        super(context);
    }

    public GlobeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThemeColor(int color) {
        themeColor = color;
        evaluateJavascript(String.format("window.setThemeColor && window.setThemeColor('#%06X')", color & 0xFFFFFF), null);
    }
}
