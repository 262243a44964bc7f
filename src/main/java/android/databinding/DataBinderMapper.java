package android.databinding;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The data binding compiler's layout-to-binding mapper, kept by hand like the binding classes.
 * DataBindingUtil creates one and asks it for the binding class of each data-binding layout.
 * Each data-binding layout adds its case to getDataBinder: {@code case R.layout.foo: return
 * FooBinding.bind(view, bindingComponent);} (the binding's bind checks the root's tag).
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    private static String[] brNames;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case com.application.zomato.ordering.R.layout.activity_crystal_v4:
                return com.library.zomato.ordering.databinding.ActivityCrystalV4Binding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_phaseout_popup:
                return com.library.zomato.ordering.databinding.CrystalPhaseoutPopupBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_scratch_card:
                return com.library.zomato.ordering.databinding.CrystalScratchCardBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_app_rating_item:
                return com.library.zomato.ordering.databinding.CrystalV4AppRatingItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_ask_item:
                return com.library.zomato.ordering.databinding.CrystalV4AskItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_cards:
                return com.library.zomato.ordering.databinding.CrystalV4CardsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_cards_image_item:
                return com.library.zomato.ordering.databinding.CrystalV4CardsImageItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_cards_item:
                return com.library.zomato.ordering.databinding.CrystalV4CardsItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_chat_item:
                return com.library.zomato.ordering.databinding.CrystalV4ChatItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_food_rating:
                return com.library.zomato.ordering.databinding.CrystalV4FoodRatingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_heading:
                return com.library.zomato.ordering.databinding.CrystalV4HeadingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_loyalty_item:
                return com.library.zomato.ordering.databinding.CrystalV4LoyaltyItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_rider_info:
                return com.library.zomato.ordering.databinding.CrystalV4RiderInfoBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_rider_rating:
                return com.library.zomato.ordering.databinding.CrystalV4RiderRatingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_similar_restaurants:
                return com.library.zomato.ordering.databinding.CrystalV4SimilarRestaurantsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_takeaway_details:
                return com.library.zomato.ordering.databinding.CrystalV4TakeawayDetailsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_timeline_item:
                return com.library.zomato.ordering.databinding.CrystalV4TimelineItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item:
                return com.zomato.ui.android.binding.ItemBinding.bind(view, bindingComponent);
            default:
                return null;
        }
    }

    /** Layouts whose root is a merge: none so far. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/feed_type_0", or 0 when there is none. */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        int slash = tag.indexOf('/');
        int suffix = tag.lastIndexOf('_');
        if (!tag.startsWith("layout") || slash < 0 || suffix <= slash) {
            return 0;
        }
        try {
            Field field = com.application.zomato.ordering.R.layout.class.getField(tag.substring(slash + 1, suffix));
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        String[] names = brNames();
        return id >= 0 && id < names.length ? names[id] : null;
    }

    /** The names of the BR ids (com.library.zomato.ordering.BR), indexed by id. */
    private static synchronized String[] brNames() {
        if (brNames == null) {
            Field[] fields;
            try {
                fields = Class.forName("com.library.zomato.ordering.BR").getFields();
            } catch (ClassNotFoundException e) {
                fields = new Field[0];
            }
            String[] names = new String[fields.length];
            for (Field field : fields) {
                try {
                    int id = field.getInt(null);
                    if (Modifier.isStatic(field.getModifiers()) && id >= 0 && id < names.length) {
                        names[id] = field.getName();
                    }
                } catch (IllegalAccessException ignored) {
                    // BR holds public constants only.
                }
            }
            brNames = names;
        }
        return brNames;
    }
}
