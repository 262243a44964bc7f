package com.zomato.ui.android.q;

/** Something that names itself by a string, such as an item in a list of choices. */
public interface StringIdentifiable {
    String getStringIdentfier();
}
