/*
 * Turns HTML text into a Spanned, wraps fragments in a minimal UTF-8 page, and renders HTML in a
 * WebView whose clicked links are handed to other apps. loadHTML configures the WebView for
 * zoomed-out, width-fitting display, loads the markup, then installs CustomWebViewClient, which
 * intercepts navigation and starts an Intent carrying the URL instead.
 */
package com.fenriria.nepalpolice.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

public class HtmlUtils {

    public static String getLastIndex(String input, String search){
        if (input == null){
            return input;
        }
        // When search is absent lastIndex is -1 and the whole input is returned; "a/b/c" with "/"
        // gives "c". The +1 skips one character only, so "ab" in "xab" yields "b".
        int lastIndex = input.lastIndexOf(search);
        return input.substring(lastIndex + 1, input.length());
    }

    public static Spanned getHtml(String html){
        // Before API 24 only the one-argument fromHtml exists; FROM_HTML_MODE_LEGACY keeps that
        // output on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(html);
        }else {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    public static String getHtmlContent(String desc){
        String baseBody = "<html>\n" +
                "  <head>\n" +
                "    <title></title>\n" +
                "    <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\">\n" +
                " \n" +
                "    <style></style>\n" +
                "  </head>\n" +
                "  <body>";
        String finalBody = "</body>\n" +
                "</html>";
        return  baseBody+desc+finalBody;
    }

    public static void loadHTML(Context context, String html, WebView webView) {
        WebSettings settings = webView.getSettings();
        // Scale 1 with overview mode and wide viewport makes the page open zoomed out to fit the
        // screen width.
        webView.setInitialScale(1);
        webView.setBackgroundColor(Color.TRANSPARENT);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        webViewLayoutAlogorithm(settings);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // The content is loaded as given, so its tags and entities are kept. The base URL gives
        // relative links an origin.
        webView.loadDataWithBaseURL("https://webview.example", html, "text/html", "UTF-8", null);

        webView.setWebViewClient(new CustomWebViewClient(context));
    }

    // Opens every link clicked in the WebView outside the app
    private static class CustomWebViewClient extends WebViewClient {

        Context context;

        public CustomWebViewClient(Context context){
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Timber.v(url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = Uri.parse(request.getUrl().toString());
            Intent intent = new Intent();
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;

        }
    }

    private static void webViewLayoutAlogorithm(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING exists only from KitKat, so older versions fall back to NORMAL.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }
}
