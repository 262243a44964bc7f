/*
 * Holds the brand page screen's main views, which are looked up once from the inflated root. At
 * construction it wraps the overlay in RedStatusViews and hides that wrapper's own no-content
 * view. The list and the screen-level no-content view are found through ids from the ordering
 * module's R class.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.red.screens.banner.RedStatusViews;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.EmptyStates.NoContentView;

public class BrandPageLayoutHolder {

        public RedStatusViews overlayHolder;
        public NoContentView noContentView;
        public RecyclerView recyclerView;
        public View rootView;

        public BrandPageLayoutHolder(View view) {
            this.rootView = view;

            overlayHolder = new RedStatusViews(view.findViewById(R.id.overlay));
            overlayHolder.noContentView.setVisibility(View.GONE);

            this.recyclerView = (RecyclerView) view.findViewById(com.application.zomato.ordering.R.id.parent_rv);
            this.noContentView = (NoContentView) view.findViewById(com.application.zomato.ordering.R.id.no_content_view);
        }
}
