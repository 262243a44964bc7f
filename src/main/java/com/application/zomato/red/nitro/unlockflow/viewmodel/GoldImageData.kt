package com.application.zomato.red.nitro.unlockflow.viewmodel

import android.databinding.BaseObservable

/**
 * The image that GoldImageBinding shows.
 */
class GoldImageData(val imageUrl: String?) : BaseObservable()
