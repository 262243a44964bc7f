package com.application.zomato.red.nitro.unlockflow.viewmodel

import android.databinding.BaseObservable
import com.library.zomato.ordering.BR

/**
 * Image, title, subtitle and alpha of the unlock card; each change notifies its own property, so
 * GoldUnlockBinding updates only the view that reads it.
 */
class GoldUnlockData(imageUrl: String?, title: String?, subtitle: String?, alpha: Float) : BaseObservable() {

    var imageUrl: String? = imageUrl
        set(value) {
            field = value
            notifyPropertyChanged(BR.profileImage)
        }

    var title: String? = title
        set(value) {
            field = value
            notifyPropertyChanged(BR.profileTitle)
        }

    var subtitle: String? = subtitle
        set(value) {
            field = value
            notifyPropertyChanged(BR.profileSubtitle)
        }

    var alpha: Float = alpha
        set(value) {
            field = value
            notifyPropertyChanged(BR.profileViewAlpha)
        }
}
