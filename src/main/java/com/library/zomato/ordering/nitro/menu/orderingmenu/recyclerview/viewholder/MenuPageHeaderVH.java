/*
 * Fills the menu page's top row from MenuPageHeaderVHData and passes its taps and switch changes
 * to MenuPageHeaderInterface. The constructor finds the views and attaches the click listeners for
 * address, browse, photos and directions. bind sets the texts, visibilities and switch states on
 * each reuse, and attaches the review and switch listeners. Taps reach the interface only after
 * setMenuPageHeaderInterface. Each listener reads that field when it fires, so a later call takes
 * effect without a rebind.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;

/**
 * The top row of the menu page: the restaurant's name and cuisines, the delivery address to change,
 * where it doesn't deliver a link to restaurants that do, links to its reviews, photos (when an
 * item has a picture) and directions, and the veg-only switch, with a switch that lets egg items
 * in too while it is on. Taps go to the header interface.
 */
public class MenuPageHeaderVH extends RecyclerView.ViewHolder {

    /**
     * The two switch methods get the switch's new checked state, not the previous one.
     */
    public interface MenuPageHeaderInterface {
        void onReviewClicked();

        void onPhotosClicked();

        void onAddressChangeClicked();

        void onBrowseRestaurantsClicked();

        void onVegToggleClicked(boolean isVeg);

        void onEggToggleClicked(boolean isEgg);

        void onHygieneClicked();

        boolean onMuteClicked();

        void onPickupDirectionClicked();
    }

    private final TextView name;
    private final TextView cuisines;
    private final View reviews;
    private final TextView address;
    private final View browse;
    private final View photos;
    private final View directions;
    private final CompoundButton vegToggle;
    private final CompoundButton eggToggle;
    /**
     * Stays null until it is set; while it is null, every tap and switch change is dropped.
     */
    private MenuPageHeaderInterface menuPageHeaderInterface;

    public MenuPageHeaderVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.tv_menu_res_name);
        cuisines = (TextView) itemView.findViewById(R.id.tv_menu_res_cuisines);
        reviews = itemView.findViewById(R.id.tv_menu_reviews);
        address = (TextView) itemView.findViewById(R.id.tv_menu_address);
        browse = itemView.findViewById(R.id.tv_menu_browse);
        photos = itemView.findViewById(R.id.tv_menu_photos);
        directions = itemView.findViewById(R.id.tv_menu_directions);
        // These four listeners are attached once per holder because none of them reads the bound
        // data.
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onAddressChangeClicked();
                }
            }
        });
        browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onBrowseRestaurantsClicked();
                }
            }
        });
        photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onPhotosClicked();
                }
            }
        });
        directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onPickupDirectionClicked();
                }
            }
        });
        // The switches are only found here; their listeners are attached in bind, around the
        // setting of their state.
        vegToggle = (CompoundButton) itemView.findViewById(R.id.switch_veg_only);
        eggToggle = (CompoundButton) itemView.findViewById(R.id.switch_with_egg);
    }

    public void setMenuPageHeaderInterface(MenuPageHeaderInterface menuPageHeaderInterface) {
        this.menuPageHeaderInterface = menuPageHeaderInterface;
    }

    public void bind(MenuPageHeaderVHData data, boolean isPreAddress) {
        name.setText(data.getName());
        cuisines.setText(data.getCuisines());
        // A null address shows the choose-address prompt; any other value, even an empty string,
        // goes into the deliver-to text.
        address.setText(data.getAddress() == null ? itemView.getContext().getString(R.string.menu_choose_address)
                : itemView.getContext().getString(R.string.menu_deliver_to, data.getAddress()));
        // delivering starts true in the data, so the browse link stays hidden unless the
        // restaurant is set as not delivering.
        browse.setVisibility(data.isDelivering() ? View.GONE : View.VISIBLE);
        photos.setVisibility(data.hasPhotos() ? View.VISIBLE : View.GONE);
        // Attached again on each bind, unlike the taps wired in the constructor.
        reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onReviewClicked();
                }
            }
        });
        // The old listener is cleared first so that setChecked, which restores the saved state on
        // a reused holder, does not report a change back to the interface. The new listener then
        // sees only the user's toggles.
        vegToggle.setOnCheckedChangeListener(null);
        vegToggle.setChecked(data.isVegOnly());
        vegToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onVegToggleClicked(isChecked);
                }
            }
        });
        // Visibility follows the data's veg-only state at bind time, not the switch while it is
        // being toggled.
        eggToggle.setVisibility(data.isVegOnly() ? View.VISIBLE : View.GONE);
        // Same order as the veg switch: withEgg is restored silently, so binding never triggers
        // the egg filter.
        eggToggle.setOnCheckedChangeListener(null);
        eggToggle.setChecked(data.isWithEgg());
        eggToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onEggToggleClicked(isChecked);
                }
            }
        });
    }
}
