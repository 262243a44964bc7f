package com.zomato.ui.android.showcase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a showcase dialog says: a title, a line under it and the button that closes it, and where
 * on the screen the thing it shows off starts (anchorY, read when the dialog is laid out).
 */
class ShowcaseViewObject(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null
) : Serializable {
    @Transient
    var anchorY: (() -> Int)? = null
}
