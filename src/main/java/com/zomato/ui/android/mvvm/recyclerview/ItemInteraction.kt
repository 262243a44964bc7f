package com.zomato.ui.android.mvvm.recyclerview

/**
 * Listener handed to a list's rows; each row takes the part of it that it knows.
 */
interface ItemInteraction
