/*
 * Shows a web page in a bottom sheet: the url given to the constructor is loaded into an embedded
 * WebView once the view exists, and a close icon dismisses the sheet. The view binding exists only
 * between onCreateView and onDestroyView, so mBinding may be read only in that window. A sheet
 * built without a url closes itself in onCreate, which keeps initWebView from reaching the url!!
 * call with null.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenriria.nepalpolice.databinding.BottomSheetHelpInfoBinding

class HelpInfoBottomSheet(val url : String? = null) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetHelpInfoBinding? = null
    var listener: InfoListener? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val mBinding: BottomSheetHelpInfoBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open sheet after re-creation without its url; that copy closes
        // before it shows.
        if (url == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetHelpInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog's title bar so only the sheet's own layout shows.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWebView()

        //closing the dialog
        ivCloseClickListener()

    }

    private fun initWebView() {
        setupWebViewClient()
        setupWebViewSettings()

        mBinding.webview.loadUrl(url!!)
    }

    private fun setupWebViewClient() {
        // A plain WebViewClient keeps links opening inside this WebView rather than handing them
        // to another app.
        mBinding.webview.webViewClient = WebViewClient()
    }

    private fun setupWebViewSettings() {
        mBinding.webview.settings.apply {
            javaScriptEnabled = true
            // Each load goes to the network instead of the cache, and the wide viewport with
            // overview mode zooms the page out to fit the sheet's width.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }
    }

    private fun ivCloseClickListener() {
        mBinding.ivClose.setOnClickListener {
           dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface InfoListener {
        fun onVerify(password: String, dialog: HelpInfoBottomSheet)
    }
}
