/*
 * Drives a restaurant card's visits row from its membership data. bindVisits first makes the gold
 * layout's views visible, then setBrandingImage, setVisitTick and the count branch hide or fill
 * parts of it, so that order decides the final state. Non-gold data shows only an orange notice,
 * and null hides the whole container. setVisible and setBrandingVisible let callers override the
 * container or branding icon after binding.
 */
package com.application.zomato.red.screens.banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.ordering.R;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.restaurantModals.RedData;

public class RedVisitsView {
    private View container;

    private ImageView brandingIcon;
    private ImageView visitsCircle;
    private ZTextView visitsNumber;
    private ZTextView visitsText;
    private IconFont tickIcon;
    private FrameLayout visitsContainer;

    public RedVisitsView(View itemView) {
        container = itemView;
        brandingIcon = (ImageView) itemView.findViewById(R.id.iv_red_branding);
        visitsCircle = (ImageView) itemView.findViewById(R.id.iv_visits_circle);
        visitsNumber = (ZTextView) itemView.findViewById(R.id.tv_visits_number);
        visitsText = (ZTextView) itemView.findViewById(R.id.tv_visits_text);
        tickIcon = (IconFont) itemView.findViewById(R.id.icon_visit_tick);
        visitsContainer = (FrameLayout) itemView.findViewById(R.id.container_visits);
    }

    public void bindVisits(RedData redData) {
        if(redData != null) {
            if (redData.isGold()) {
                container.setVisibility(View.VISIBLE);
                brandingIcon.setVisibility(View.VISIBLE);
                visitsCircle.setVisibility(View.VISIBLE);
                visitsNumber.setVisibility(View.VISIBLE);
                visitsText.setVisibility(View.VISIBLE);
                // The gold color is set on every gold bind because the non-gold branch recolors
                // this same view orange and the view may be rebound.
                visitsText.setTextColor(ResourceUtils.getColor(com.library.zomato.ordering.R.color.red_product_color));
                tickIcon.setVisibility(View.VISIBLE);
                visitsContainer.setVisibility(View.VISIBLE);

                setBrandingImage(redData);
                setVisitTick(redData);
                // The visit count feeds both the shown number and the wording chosen by
                // setVisitsText.
                int remVisits = redData.getVisitCount();
                // With the count hidden, the number container is removed and visitsText shows the
                // supplied text in bold, or is hidden when that text is empty; otherwise the count
                // wording uses regular weight.
                if(!redData.isCountVisible()) {
                    if(!TextUtils.isEmpty(redData.getVisitsText())) {
                        visitsText.setVisibility(View.VISIBLE);
                        visitsText.setText(redData.getVisitsText());
                    } else {
                        visitsText.setVisibility(View.GONE);
                    }
                    visitsContainer.setVisibility(View.GONE);
                    visitsText.setFontFace(ZTextView.FontFace.BOLD);
                } else {
                    setVisitsText(remVisits);
                    visitsContainer.setVisibility(View.VISIBLE);
                    visitsText.setFontFace(ZTextView.FontFace.REGULAR);
                }
            } else {
                // Non-gold data hides every visit graphic and leaves only the text, recolored
                // orange, with the not-a-member message.
                container.setVisibility(View.VISIBLE);
                visitsContainer.setVisibility(View.GONE);
                brandingIcon.setVisibility(View.GONE);
                visitsCircle.setVisibility(View.GONE);
                visitsNumber.setVisibility(View.GONE);
                tickIcon.setVisibility(View.GONE);
                visitsText.setVisibility(View.VISIBLE);
                visitsText.setTextColor(ResourceUtils.getColor(com.library.zomato.ordering.R.color.color_orange));
                visitsText.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.red_not_a_gold_member));
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the number as digits and picks the wording by count: 0 gives the all-unlocked string,
     * 1 the singular, any other value the plural; e.g. 3 shows "3" with the plural text.
     */
    void setVisitsText(int remainigVisits) {
        visitsNumber.setText(String.valueOf(remainigVisits));
        if(remainigVisits == 0) {
            visitsText.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.red_all_visits_unlocked));
        } else if(remainigVisits == 1) {
            visitsText.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.red_singular_visit_left));
        } else {
            visitsText.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.red_plural_visit_left));
        }
    }

    // Picks the tick icon from the ratio of the visit count to the maximum visits
    void setVisitTick(RedData redData) {
        int max = redData.getMaxVisits();
        int cur = redData.getVisitCount();
        // Checks run in order, so equality with max wins over zero: max 0 and cur 0 gives visit_0,
        // not visit_4. With max 4, cur 4 gives visit_0, cur 0 gives visit_4 and hides the number,
        // cur 2 gives visit_2. Every branch hides visitsCircle, which bindVisits had just shown.
        if(cur == max) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.VISIBLE);
            tickIcon.setVisibility(View.VISIBLE);
            tickIcon.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.iconfont_gold_visit_0));
        } else if(cur == 0) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.GONE);
            tickIcon.setVisibility(View.VISIBLE);
            tickIcon.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.iconfont_gold_visit_4));
        } else if(cur*2 == max) {
            visitsCircle.setVisibility(View.GONE);
            visitsNumber.setVisibility(View.VISIBLE);
            tickIcon.setVisibility(View.VISIBLE);
            tickIcon.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.iconfont_gold_visit_2));
        } else {
            // Float division avoids integer truncation; with max 4, cur 3 gives 0.75 and visit_1,
            // while cur 1 gives 0.25 and visit_3.
            float fraction = (float) cur / (float) max;
            if (fraction > 0.5f) {
                visitsCircle.setVisibility(View.GONE);
                visitsNumber.setVisibility(View.VISIBLE);
                tickIcon.setVisibility(View.VISIBLE);
                tickIcon.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.iconfont_gold_visit_1));
            } else if (fraction < 0.5f) {
                visitsCircle.setVisibility(View.GONE);
                visitsNumber.setVisibility(View.VISIBLE);
                tickIcon.setVisibility(View.VISIBLE);
                tickIcon.setText(ResourceUtils.getString(com.library.zomato.ordering.R.string.iconfont_gold_visit_3));
            }
        }
    }

    void setBrandingImage(RedData redData) {
        String brandingUrl = redData.getBrandingImageUrl();
        // An empty URL hides the icon rather than leaving an image from an earlier bind.
        if(!StringUtils.isEmpty((CharSequence) brandingUrl)) {
            brandingIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(brandingIcon, null, redData.getBrandingImageUrl());
        } else {
            brandingIcon.setVisibility(View.GONE);
        }
    }

    public void setVisible(boolean visible) {
        // Toggles only the container; child visibility set by bindVisits is kept for when it is
        // shown again.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBrandingVisible(boolean visible) {
        // Overrides whatever setBrandingImage chose; the adapter calls it right after bindVisits.
        brandingIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
