/*
 * Single-method callback that receives a PlacementItem whose ad data changed.
 */
package com.application.zomato.searchsnippet;

import com.application.zomato.admodels.placement.PlacementItem;

public interface SnippetActionListener {

    void onAdDataChanged(PlacementItem adData);

}
