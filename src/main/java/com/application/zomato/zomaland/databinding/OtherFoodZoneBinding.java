/*
 * Fills an inflated item_other_food_zone from an OtherFoodZoneViewModel. The root tile, views[0],
 * takes the model's background colour and a tap listener. views[1] and views[2] take the title and
 * subtitle. The tap goes to the model's onClick, which passes the zone on to the interaction it
 * was built with.
 */
package com.application.zomato.zomaland.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.zomaland.viewmodel.OtherFoodZoneViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binding of item_other_food_zone: the tile (root, its colour and tap), its title (binding_1) and
 * subtitle (binding_2).
 */
public class OtherFoodZoneBinding extends ViewModelBinding<OtherFoodZoneViewModel> {
    public OtherFoodZoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // bindViews reads views[0] to views[2], with views[0] being the root tile.
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bindViews(@Nullable final OtherFoodZoneViewModel viewModel) {
        View tile = (View) views[0];
        // Binding null removes the tap listener but keeps the last background colour, so the tile
        // stays coloured and just stops reacting.
        if (viewModel == null) {
            tile.setOnClickListener(null);
        } else {
            tile.setBackgroundColor(viewModel.getBackgroundColor());
            // The listener holds the model bound at this moment. A tap calls that model's onClick,
            // which does nothing until the model has an item.
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.onClick();
                }
            });
        }
        ((NitroTextView) views[1]).setText(viewModel == null ? null : viewModel.getTitle());
        ((NitroTextView) views[2]).setText(viewModel == null ? null : viewModel.getSubtitle());
    }

    @NonNull
    public static OtherFoodZoneBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherFoodZoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the item_other_food_zone root tag that checkRootTag looks for.
        return new OtherFoodZoneBinding(bindingComponent, checkRootTag(view, "item_other_food_zone"));
    }
}
