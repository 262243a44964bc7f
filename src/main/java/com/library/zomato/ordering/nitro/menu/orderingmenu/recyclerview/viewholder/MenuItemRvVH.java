/*
 * Binds a menu item shown as a list row: title, sub text, and a description that can collapse
 * behind a read-more link. It also shows prices, the tag image in vegNonVegIcon, extra tag images,
 * the bogotv label, a sub description, an optional bottom text, and either a quantity stepper or
 * an out-of-stock tag. bind(RvData) only forwards MenuPageMenuItemRvData to the typed bind, which
 * clears and rebuilds the tag images each time. Quantity changes and description expansion go to
 * the MenuPageMenuItemListener given at construction. Stepper taps are forwarded only while
 * MenuSingleton reports that ordering is possible.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.layout.FlowLayout;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.recyclerview.BaseRvViewHolder;
import com.zomato.ui.android.recyclerview.RvData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class MenuItemRvVH extends BaseRvViewHolder {
    private NitroTextView title;
    private NitroTextView desc;
    private NitroTextView subText;
    private NitroTextView price;
    private TextView customization;
    private ImageView vegNonVegIcon;
    private ZStepper stepper;
    private MenuPageMenuItemListener menuPageMenuItemListener;
    private NitroTextView subDesciption;
    private NitroTextView oldItemPrice;
    private NitroTextView treatsItemBottomText;
    private Context context;
    private FlowLayout itemTags;
    private NitroTextView bogotv;
    private Tag outOfStock;

    /**
     * Finds each child view once; both price views get z_price_color here because bind never
     * changes their color.
     */
    public MenuItemRvVH(View itemView, MenuPageMenuItemListener menuPageMenuItemListener) {
        super(itemView);
        title = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_title);
        desc = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_desc);
        price = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_price);
        subText = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_sub_text);
        customization = (TextView) itemView.findViewById(R.id.tv_customization);
        vegNonVegIcon = (ImageView) itemView.findViewById(R.id.veg_non_veg_icon);
        stepper = (ZStepper) itemView.findViewById(R.id.stepper_menu_item);
        subDesciption = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_sub_desc);
        oldItemPrice = (NitroTextView) itemView.findViewById(R.id.tv_old_item_price);
        this.menuPageMenuItemListener = menuPageMenuItemListener;
        context = itemView.getContext();
        treatsItemBottomText = (NitroTextView) itemView.findViewById(R.id.treats_item_bottom_text);
        itemTags = (FlowLayout) itemView.findViewById(R.id.tag_images_container);
        oldItemPrice.setTextColor(ResourceUtils.getColor(R.color.z_price_color));
        price.setTextColor(ResourceUtils.getColor(R.color.z_price_color));
        bogotv = (NitroTextView) itemView.findViewById(R.id.bogo_tag);
        outOfStock = (Tag) itemView.findViewById(R.id.out_of_stock_tag);
    }

    /**
     * Any RvData that is not a MenuPageMenuItemRvData, including null, is ignored, and the row
     * keeps its previous content.
     */
    @Override
    public void bind(RvData data) {
        if (data instanceof MenuPageMenuItemRvData) {
            bind((MenuPageMenuItemRvData) data);
        }
    }

    public void bind(final MenuPageMenuItemRvData data) {
        if (data == null)
            return;

        // Every row gets side padding and nitro_vertical_padding_24 at the bottom; only the first
        // item of a category also gets nitro_vertical_padding_8 on top.
        if (!data.isFirstItemInCategory()) {
            itemView.setPadding(getSidePadding(), 0, getSidePadding(), ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24));
        } else {
            itemView.setPadding(getSidePadding(), ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8), getSidePadding(), ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24));
        }

        title.setText(data.getTitle());

        if (TextUtils.isEmpty(data.getSubText())) {
            subText.setVisibility(View.GONE);
        } else {
            subText.setVisibility(View.VISIBLE);
            subText.setText(data.getSubText());
        }

        if (TextUtils.isEmpty(data.getDescription())) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            // An already expanded description is shown in full. Otherwise it is truncated with a
            // read-more link. Tapping the link shows the full text and records the expanded state
            // on the data, so later binds of this item skip truncation. It then reports the
            // holder's adapter position and data to the listener.
            if (data.shouldBeExpanded()) {
                desc.setText(data.getDescription());
            } else {
                desc.setTextWithReadMore(data.getDescription(),
                        ResourceUtils.getString(R.string.small_read_more),
                        Gravity.BOTTOM,
                        ResourceUtils.getString(R.string.triple_dotted),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                desc.setText(data.getDescription());
                                data.setShouldBeExpanded(true);
                                menuPageMenuItemListener.onDescriptionTextChanged(getAdapterPosition(), data);
                            }
                        },
                        NitroTextView.getTextType(0));
            }
        }

        // Without a discount the unit price is the only price shown; with one, the unit price is
        // struck through in oldItemPrice and the discount price fills the main price view.
        if (TextUtils.isEmpty(data.getDiscountPrice())) {
            price.setText(data.getUnitPrice());
            oldItemPrice.setVisibility(View.GONE);
        } else {
            oldItemPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setText(data.getUnitPrice());
            oldItemPrice.setPaintFlags(oldItemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            price.setText(data.getDiscountPrice());
        }

        if (data.isCustomizationAvailable()) {
            customization.setVisibility(View.VISIBLE);
            customization.setAllCaps(false);
            customization.setTextColor(ResourceUtils.getColor(R.color.customization_available));
        } else {
            customization.setVisibility(View.GONE);
        }

        // Each tag image is a square one twenty-fifth of the screen width; a 1080 px screen gives
        // 43 px after integer division.
        int tagSize = ViewUtils.getScreenWidth() / 25;

        // With no tag URL the icon becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (!TextUtils.isEmpty(data.getTagImageUrl())) {
            ImageLoader.loadImageWithPlaceholder(vegNonVegIcon, null, data.getTagImageUrl());
            vegNonVegIcon.setVisibility(View.VISIBLE);
        } else {
            vegNonVegIcon.setVisibility(View.INVISIBLE);
        }

        if (data.getIsBogoActive()) {
            bogotv.setVisibility(View.VISIBLE);
            ViewUtils.setRoundedBackground(bogotv, ResourceUtils.getColor(R.color.z_color_blue), 0.0f);
        } else {
            bogotv.setVisibility(View.GONE);
        }

        // Tag images are removed before adding, so a recycled row does not keep the previous
        // item's images; all new images share one vertically centred LayoutParams instance.
        itemTags.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tagSize, tagSize);
        params.gravity = Gravity.CENTER_VERTICAL;

        if (!ListUtils.isNullOrEmpty(data.getItemTagImagesList())) {
            for (String url : data.getItemTagImagesList()) {
                itemTags.addView(getImageView(tagSize, params, url));
            }
        }

        if (TextUtils.isEmpty(data.getSubDescription())) {

            subDesciption.setVisibility(View.GONE);
        } else {
            subDesciption.setVisibility(View.VISIBLE);
            subDesciption.setText(data.getSubDescription());
        }

        // Out-of-stock items swap the stepper for the tag and keep whatever stepper listener an
        // earlier bind set.
        if (data.isOutOfStock()) {
            stepper.setVisibility(View.GONE);
            outOfStock.setVisibility(View.VISIBLE);
        } else {
            stepper.setVisibility(View.VISIBLE);
            outOfStock.setVisibility(View.GONE);
            if (MenuSingleton.getInstance().canOrder()) {
                boolean plan = data.isPlan();
                // Plan gives minimum 1 and maximum 1. Treats free dish (not a plan) gives 2 and 2.
                // Any other item gives 1 and 2.
                int minimumQty = !plan && data.isTreatsFreeDish() ? 2 : 1;
                int maximumQty = plan ? 1 : 2;
                stepper.enable(data.getQuantity(), minimumQty, maximumQty);

            } else {
                stepper.disable();
            }

            // The listener reads data.getData() and rechecks canOrder at tap time; it forwards
            // only while ordering is allowed and otherwise shows a short toast. Failed increments
            // are ignored.
            stepper.setStepperInterface(new ZStepper.StepperListener() {
                @Override
                public void onIncrementFail() {
                }

                @Override
                public void onIncrement() {
                    if (MenuSingleton.getInstance().canOrder()) {
                        menuPageMenuItemListener.onItemQuantityAdded(data.getData());
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onDecrement() {
                    if (MenuSingleton.getInstance().canOrder()) {
                        menuPageMenuItemListener.onItemQuantityReduced(data.getData());
                    } else {
                        Toast.makeText(itemView.getContext(), ResourceUtils.getString(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


        // The bottom text is shown only when non-empty, in the regular font. Color.parseColor
        // accepts #RRGGBB, #AARRGGBB and a set of color names, and throws IllegalArgumentException
        // for anything else.
        if (TextUtils.isEmpty(data.getItemBottomText())) {
            treatsItemBottomText.setVisibility(View.GONE);
        } else {
            treatsItemBottomText.setVisibility(View.VISIBLE);
            treatsItemBottomText.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
            treatsItemBottomText.setText(data.getItemBottomText());
            if (!TextUtils.isEmpty(data.getItemBottomTextColor())) {
                treatsItemBottomText.setTextColor(Color.parseColor(data.getItemBottomTextColor()));
            }
        }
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
     * Row side padding comes from nitro_side_padding, which bind applies to both sides.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    }
}
