package com.zomato.ui.android.mvvm.adapter

import android.support.v7.widget.RecyclerView

/** A RecyclerView adapter of [MvvmItem] rows. */
abstract class MvvmAdapter<T : MvvmItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>()
