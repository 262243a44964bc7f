package com.zomato.ui.android.recyclerview;

/** Row data that a BaseRvViewHolder binds. */
public interface RvData {
}
