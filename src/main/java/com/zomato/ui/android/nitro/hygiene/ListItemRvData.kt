package com.zomato.ui.android.nitro.hygiene

import android.databinding.BaseObservable

/** A list row's texts and image: a title, a subtitle under it and an image beside them. */
class ListItemRvData(val title: CharSequence?, val subtitle: CharSequence?, val imageUrl: String?) : BaseObservable()
