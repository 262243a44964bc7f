package com.application.zomato.red.webview

import java.io.Serializable

/**
 * The page that RedWebView opens.
 */
class RedWebViewData(val url: String) : Serializable
