/*
 * Shows one menu's name above its categories: the holder looks up the title view once, and bind
 * writes the data's title into it on every reuse.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;

/** The heading row of one of the restaurant's menus. */
public class NewMenuCategoryHeaderRvVH extends RecyclerView.ViewHolder {
    private final TextView title;

    public NewMenuCategoryHeaderRvVH(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_menu_name);
    }

    public void bind(NewMenuCategoryHeaderRvData data) {
        // Nothing else is kept, so a recycled holder shows only the newest title.
        title.setText(data.getTitle());
    }
}
