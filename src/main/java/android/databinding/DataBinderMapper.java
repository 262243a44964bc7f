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
            case com.application.zomato.ordering.R.layout.layout_gold_image:
                if ("layout/layout_gold_image_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_image is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.layout_gold_renewal:
                if ("layout/layout_gold_renewal_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldRenewalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_renewal is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.layout_gold_unlock:
                if ("layout/layout_gold_unlock_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldUnlockBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_unlock is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.layout_gold_plan_res:
                if ("layout/layout_gold_plan_res_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldPlanResBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_plan_res is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.gold_plan_fragment:
                return com.application.zomato.binding.GoldPlanBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_seperator:
                return com.application.zomato.binding.ItemSeparatorBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.horizontal_rv_list:
                return com.zomato.ui.android.binding.HorizontalRvListBinding.bind(view, bindingComponent);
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
