/*
 * Shows the footer row's text: the holder looks up its text view once, and bind writes the row
 * data's text into it.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;

/** The footer row of the menu. */
public class MenuBrandingViewHolder extends RecyclerView.ViewHolder {
    private final TextView text;

    public MenuBrandingViewHolder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.tv_menu_footer);
    }

    public void bind(MenuBrandingData data) {
        // A reused holder shows only the newest data's text.
        text.setText(data.getText());
    }
}
