/*
 * Binds a menu item shown as a grid cell: name, sub text, prices with an optional struck-through
 * old price, a tag image, the item image, and either a quantity stepper or an out-of-stock tag.
 * The typed bind fills the views and wires the stepper to MenuPageMenuItemListener. The RvData
 * override runs that bind first and then replaces the stepper state, padding and stepper listener.
 * It dims items that are not delivering now and reports quantity changes with the item's ZMenuInfo
 * through RestPageMenuItemListener. Both stepper listeners recheck MenuSingleton's canOrder on
 * each tap and show a toast instead of forwarding when ordering is off.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.RestPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.recyclerview.BaseRvViewHolder;
import com.zomato.ui.android.recyclerview.RvData;
import com.zomato.ui.android.utils.ViewUtils;

public class MenuGridItemRvVH extends BaseRvViewHolder {
    protected NitroTextView itemName;
    protected NitroTextView discountedPrice;
    protected NitroTextView customizationsText;
    protected ImageView vegNonVegIcon;
    protected ImageView itemImage;
    protected ZStepper stepper;
    protected MenuPageMenuItemListener menuPageMenuItemListener;
    protected NitroTextView oldItemPrice;
    protected NitroTextView description;
    protected NitroTextView subText;
    protected View outOfStock;
    private final View imageContainer;
    private Context context;

    /**
     * Looks up each child view once so binds only update them; the listener is kept for the image
     * click and the stepper callbacks.
     */
    public MenuGridItemRvVH(View itemView, MenuPageMenuItemListener menuPageMenuItemListener) {
        super(itemView);
        itemName = (NitroTextView) itemView.findViewById(R.id.item_name);
        discountedPrice = (NitroTextView) itemView.findViewById(R.id.item_price_text);
        customizationsText = (NitroTextView) itemView.findViewById(R.id.customizations_available_text);
        vegNonVegIcon = (ImageView) itemView.findViewById(R.id.veg_non_veg_icon);
        itemImage = (ImageView) itemView.findViewById(R.id.item_image);
        imageContainer = itemView.findViewById(R.id.item_image_container);
        stepper = (ZStepper) itemView.findViewById(R.id.stepper_grid_item);
        oldItemPrice = (NitroTextView) itemView.findViewById(R.id.old_item_price_text);
        this.menuPageMenuItemListener = menuPageMenuItemListener;
        this.context = itemView.getContext();
        description = (NitroTextView) itemView.findViewById(R.id.description_text);
        subText = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_sub_text);
        outOfStock = itemView.findViewById(R.id.out_of_stock_tag);
    }

    /**
     * Returns at once on null data; otherwise pads left, right and bottom with getSidePadding and
     * leaves the top unpadded before filling the views.
     */
    public void bind(final MenuPageMenuItemRvData data) {
        if (data == null)
            return;
        setBounds();
        itemView.setPadding(getSidePadding(), 0, getSidePadding(), getSidePadding());
        itemName.setText(data.getTitle());
        itemName.setTextColorType(0);

        if (TextUtils.isEmpty(data.getSubText())) {
            subText.setVisibility(View.GONE);
        } else {
            subText.setVisibility(View.VISIBLE);
            subText.setText(data.getSubText());
        }

        setPrice(data);

        if (data.isCustomizationAvailable()) {
            customizationsText.setVisibility(View.VISIBLE);
            customizationsText.setAllCaps(false);
            customizationsText.setTextColor(ResourceUtils.getColor(R.color.customization_available));
        } else {
            customizationsText.setVisibility(View.GONE);
        }

        // With no tag URL the icon becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (!TextUtils.isEmpty(data.getTagImageUrl())) {
            ImageLoader.loadImageWithPlaceholder(vegNonVegIcon, null, data.getTagImageUrl());
            vegNonVegIcon.setVisibility(View.VISIBLE);
        } else {
            vegNonVegIcon.setVisibility(View.INVISIBLE);
        }

        final int dimen = ViewUtils.getScreenWidth() / 2;

        // The image click sends the bound ZMenuItem's id, or 0 when the row has no ZMenuItem, and
        // does nothing when no listener was given.
        if (!TextUtils.isEmpty(data.getItemImageUrl())) {
            ImageLoader.loadImage(itemImage, data.getItemImageUrl());
            itemImage.setVisibility(View.VISIBLE);
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuPageMenuItemListener != null) {
                        menuPageMenuItemListener.onItemImageClicked(data.getData() != null ? data.getData().getId() : 0);
                    }
                }
            });
        } else {
            itemImage.setVisibility(View.GONE);
        }

        // Out-of-stock items hide the stepper, show the tag instead, and get no new stepper
        // listener from this bind.
        if (data.isOutOfStock()) {
            stepper.setVisibility(View.GONE);
            outOfStock.setVisibility(View.VISIBLE);
        } else {
            stepper.setVisibility(View.VISIBLE);
            outOfStock.setVisibility(View.GONE);

            // The stepper gets the current quantity plus 1 and 2, the slots MenuItemRvVH fills
            // with its minimum and maximum quantity; when ordering is off it is disabled.
            if (MenuSingleton.getInstance().canOrder()) {
                stepper.enable(data.getQuantity(), 1, 2);
            } else {
                stepper.disable();
            }
            // The listener captures the ZMenuItem at bind time and rechecks canOrder on each tap
            // rather than relying on the state at bind time; when ordering is off it shows a short
            // toast and does not call the listener. Failed increments are ignored.
            stepper.setStepperInterface(new ZStepper.StepperListener() {
                private final ZMenuItem zMenuItem = data.getData();

                @Override
                public void onIncrementFail() {
                }

                @Override
                public void onIncrement() {
                    if (MenuSingleton.getInstance().canOrder()) {
                        menuPageMenuItemListener.onItemQuantityAdded(zMenuItem);
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDecrement() {
                    if (MenuSingleton.getInstance().canOrder()) {
                        menuPageMenuItemListener.onItemQuantityReduced(zMenuItem);
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Gives the item image a rounded-rectangle outline sized to the view each time the outline is
     * queried, with nitro_between_padding as the corner radius.
     */
    protected void setBounds() {
        itemImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_between_padding));
            }
        });
    }

    /**
     * Without a discount only the unit price shows. With one, the unit price moves to oldItemPrice
     * with the strike-through flag added to its paint flags, and the discount price takes the main
     * price view: unit "250" with discount "200" shows 250 struck through beside 200.
     */
    public void setPrice(MenuPageMenuItemRvData data) {
        if (TextUtils.isEmpty(data.getDiscountPrice())) {
            discountedPrice.setText(data.getUnitPrice());
            discountedPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setVisibility(View.GONE);
        } else {
            oldItemPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setText(data.getUnitPrice());
            oldItemPrice.setPaintFlags(oldItemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountedPrice.setText(data.getDiscountPrice());
        }
    }

    /**
     * Sets left and right padding to getSidePadding and keeps the current top and bottom padding.
     */
    public void setSidePaddingOnly() {
        itemView.setPadding(getSidePadding(), itemView.getPaddingTop(), getSidePadding(), itemView.getPaddingBottom());
    }

    /**
     * Pads all four sides with getSidePadding, replacing the zero top padding the typed bind sets.
     */
    public void setPadding() {
        itemView.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), getSidePadding());
    }

    /**
     * Arguments arrive as top, left, right, bottom, but setMargins takes left, top, right, bottom,
     * so they are reordered: (8, 4, 4, 0) gives left 4, top 8, right 4, bottom 0. The cast
     * requires the item view to hold GridLayoutManager.LayoutParams; any other layout params throw
     * ClassCastException.
     */
    public void setGridMargin(int top, int left, int right, int bottom) {
        GridLayoutManager.LayoutParams layoutPar = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutPar.setMargins(left, top, right, bottom);
        itemView.setLayoutParams(layoutPar);
    }

    public void setBackGround(Drawable res) {
        itemView.setBackground(res);
    }

    @NonNull
    private ImageView getImageView(int tagSize, LinearLayout.LayoutParams params, String url) {
        ImageView imageView = new ImageView(itemView.getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ImageLoader.loadImage(imageView, url);
        return imageView;
    }

    /**
     * Grid side padding comes from nitro_vertical_padding_8, which both the typed bind and the
     * padding helpers use.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
    }

    private int getZeroSidePadding() {
        return 0;
    }

    /**
     * Runs the typed bind first and then overrides part of it, so the order matters. The stepper
     * switches to size type 2, its enabled state follows isDeliveringNow instead of canOrder, and
     * items not delivering now are drawn at 51% opacity. The stepper is enabled or disabled even
     * when it is hidden for an out-of-stock item.
     */
    @Override
    public void bind(RvData data) {
        if (data instanceof MenuPageMenuItemRvData) {
            final MenuPageMenuItemRvData menuPageMenuItemRvData = (MenuPageMenuItemRvData) data;
            bind(menuPageMenuItemRvData);
            stepper.setZStepperSizeType(2);
            if (menuPageMenuItemRvData.isDeliveringNow()) {
                stepper.enable(menuPageMenuItemRvData.getQuantity(), 1, 2);
                itemView.setAlpha(1.0f);
            } else {
                stepper.disable();
                itemView.setAlpha(0.51f);
            }
            // findViewById returns null when the inflated layout has no description_text view, so
            // description is checked before use.
            if (description != null) {
                if (TextUtils.isEmpty(menuPageMenuItemRvData.getDescription())) {
                    description.setVisibility(View.GONE);
                } else {
                    description.setVisibility(View.VISIBLE);
                    description.setText(menuPageMenuItemRvData.getDescription());
                }
            }
            // Removes all padding, overriding the side padding the typed bind set just before.
            itemView.setPadding(getZeroSidePadding(), 0, getZeroSidePadding(), getZeroSidePadding());
            // Replaces the typed bind's listener, so taps forward the item together with its
            // ZMenuInfo. This requires the listener given at construction to implement
            // RestPageMenuItemListener. It still rechecks canOrder and shows a toast when ordering
            // is off.
            stepper.setStepperInterface(new ZStepper.StepperListener() {
                private final ZMenuItem zMenuItem = menuPageMenuItemRvData.getData();
                private final ZMenuInfo menuInfo = menuPageMenuItemRvData.getMenuInfo();

                @Override
                public void onIncrementFail() {
                }

                @Override
                public void onIncrement() {
                    if (MenuSingleton.getInstance().canOrder()) {
                        ((RestPageMenuItemListener) menuPageMenuItemListener).onItemQuantityAdded(zMenuItem, menuInfo);
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDecrement() {
                    if (MenuSingleton.getInstance().canOrder()) {
                        ((RestPageMenuItemListener) menuPageMenuItemListener).onItemQuantityReduced(zMenuItem, menuInfo);
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }
    }
}
