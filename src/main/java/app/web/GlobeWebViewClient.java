package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.globe.view.GlobeView;

/**
 * Client of the globe card's page (kind 1): once the page has loaded, it hands the globe's theme
 * colour to the page again, since a colour set before then found no page script to take it.
 */
public final class GlobeWebViewClient extends WebViewClient {
    public final int kind;
    public final GlobeView globeView;

    public GlobeWebViewClient(int kind, GlobeView globeView) {
        this.kind = kind;
        this.globeView = globeView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        globeView.setThemeColor(globeView.themeColor);
    }
}
