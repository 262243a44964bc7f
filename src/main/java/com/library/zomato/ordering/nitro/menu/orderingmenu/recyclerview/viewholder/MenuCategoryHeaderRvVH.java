/*
 * Binds a menu category header row: title, subtitle, a badge with the number of items in the cart,
 * and an arrow for collapsible menus. The arrow's icon, colors and background follow the expanded
 * state. Each bind sets a new click listener, so a tap reports the header currently bound to this
 * recycled holder to the MenuCategoryHeaderInterface given at construction. The report carries
 * that header's identifier, expanded state, title and id. Headers whose menu is not collapsible
 * hide the arrow, show the separator, use a white background and never reach the callback.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuCategoryHeaderRvData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.CustomViews.ZCountView;
import com.zomato.ui.android.IconFonts.IconFont;

public class MenuCategoryHeaderRvVH extends RecyclerView.ViewHolder {
    /**
     * EXPAND_ICON_TEXT is shown while the category is expanded and COLLAPSE_ICON_TEXT while it is
     * collapsed; both are resolved once, when the class is initialised.
     */
    private static final String EXPAND_ICON_TEXT = ResourceUtils.getString(R.string.iconfont_thick_up);
    private static final String COLLAPSE_ICON_TEXT = ResourceUtils.getString(R.string.iconfont_thick_down);
    private IconFont arrow;
    private ZCountView countView;
    private TextView title;
    private TextView subtitle;
    private View rootView;
    private View separator;
    private MenuCategoryHeaderInterface menuHeaderInterface;

    public MenuCategoryHeaderRvVH(View itemView, MenuCategoryHeaderInterface menuHeaderInterface) {
        super(itemView);
        rootView = itemView;
        arrow = (IconFont)itemView.findViewById(R.id.icon_arrow_menu_header);
        this.menuHeaderInterface = menuHeaderInterface;
        countView = (ZCountView)itemView.findViewById(R.id.count_view_menu_header);
        title = (TextView)itemView.findViewById(R.id.tv_menu_category_title);
        subtitle = (TextView)itemView.findViewById(R.id.tv_menu_category_subtitle);
        separator = itemView.findViewById(R.id.separator);
    }

    /**
     * A null headerRvData leaves every view as the previous bind set it. Only a header that is
     * both collapsible and expanded hides the separator. Collapsible headers get white
     * EXPAND_ICON_TEXT on the expanded background, or z_text_color COLLAPSE_ICON_TEXT on the
     * collapsed background.
     */
    public void bind(final MenuCategoryHeaderRvData headerRvData) {
        if(headerRvData != null) {
            title.setText(headerRvData.getTitle());
            subtitle.setText(headerRvData.getSubtitle());
            if(headerRvData.isCollapsibleMenuAvailable()) {
                arrow.setVisibility(View.VISIBLE);
                if(headerRvData.isExpanded()) {
                    arrow.setText(EXPAND_ICON_TEXT);
                    arrow.setTextColor(ResourceUtils.getColor(R.color.color_white));
                    arrow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_menu_arrow_expanded_background));
                    separator.setVisibility(View.GONE);
                } else {
                    arrow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.drawable_menu_arrow_collapsed_background));
                    arrow.setText(COLLAPSE_ICON_TEXT);
                    arrow.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
                    separator.setVisibility(View.VISIBLE);
                }
            } else {
                arrow.setVisibility(View.GONE);
                separator.setVisibility(View.VISIBLE);
            }

            // The badge is hidden at zero items in the cart; any other count, for example 3, is
            // shown as the text "3".
            if(headerRvData.getItemsInCart() == 0) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(headerRvData.getItemsInCart()));
            }

            if(headerRvData.isCollapsibleMenuAvailable()) {
                rootView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.menu_category_header_background));
                rootView.setClickable(true);
            } else {
                rootView.setClickable(false);
                rootView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            }

            // The listener is rebuilt on every bind so it captures the header now bound here; it
            // passes isExpanded as stored on that header at tap time, not a toggled value.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(menuHeaderInterface != null && headerRvData.isCollapsibleMenuAvailable()) {
                        menuHeaderInterface.onExpandableMenuClicked(headerRvData.getIndentifier(), headerRvData.isExpanded(),headerRvData.getTitle(), headerRvData.getId());
                    }
                }
            });
        }
    }

    public interface MenuCategoryHeaderInterface {
        void onExpandableMenuClicked(int index, boolean isExpanded, String categoryTitle, int catId);
    }
}
