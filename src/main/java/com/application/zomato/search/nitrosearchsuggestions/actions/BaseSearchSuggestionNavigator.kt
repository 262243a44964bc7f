/*
 * Combines the suggestion navigation of SearchSuggestionNavigator with SearchNavigationListener
 * into one abstract base for activity-bound navigators.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.app.Activity
import com.application.zomato.search.nitrosearchsuggestions.viewmodels.SearchNavigationViewModel

abstract class BaseSearchSuggestionNavigator(activity: Activity) :
    SearchSuggestionNavigator(activity), SearchNavigationViewModel.SearchNavigationListener
