package com.zomato.ui.android.mvvm.adapter

/** A row of an [MvvmAdapter]. */
interface MvvmItem
