package com.application.zomato.searchsnippet;

import com.application.zomato.search.v2.models.SearchResultData;
import com.application.zomato.search.v2.models.SearchResultItem;

import java.util.Collections;
import java.util.List;

/** A group of results in the results list: a title row with the results under it. */
public class ExpandableGroupWrapper {
    private final SearchResultData.Group group;

    public ExpandableGroupWrapper(SearchResultData.Group group) {
        this.group = group;
    }

    public String getTitle() {
        return group.getTitle();
    }

    public List<SearchResultItem> getItems() {
        return group.getItems() == null ? Collections.<SearchResultItem>emptyList() : group.getItems();
    }
}
