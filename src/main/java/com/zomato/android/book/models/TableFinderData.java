package com.zomato.android.book.models;

import java.io.Serializable;

/**
 * The table search the user has set up (party, date, time); its presence turns on booking in the
 * search results.
 */
public class TableFinderData implements Serializable {
}
