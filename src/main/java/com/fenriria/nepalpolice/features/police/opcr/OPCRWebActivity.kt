/*
 * Shows the OPCR website in a WebView with JavaScript and DOM storage enabled and the page scaled
 * to the screen width.
 */
package com.fenriria.nepalpolice.features.police.opcr

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.BaseActivity

import kotlinx.android.synthetic.main.opcr_webview.*

class OPCRWebActivity : BaseActivity(){

    companion object{
        val KEY_URL = "KEY_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opcr_webview)
        // Remote WebView debugging is enabled only when the app is built debuggable.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        webView.settings.javaScriptEnabled =true
        // With the wide viewport on, the page's viewport meta tag sets the layout width, and
        // overview mode zooms out to fit it.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl("https://opcr.nepalpolice.gov.np")

    }

}
