/*
 * Builds the header row model, type 1, from a BrandPageData response. It copies the logo, colour
 * and image URLs, and precomputes the cost-for-two and cuisine lines from brand_page_restaurant.
 * The brandName field is taken from that restaurant's name. When data is null, the fields other
 * than brandColor stay null, type is left at its default, and brandColor keeps "".
 */
package com.application.zomato.activities.brandpage.item.header;

import com.application.zomato.activities.brandpage.item.response.BrandPageData;
import com.application.zomato.data.Restaurant2;
import com.library.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.recyclerview.RecyclerViewItem;

public class BrandPageHeaderItem extends RecyclerViewItem {
    String brandName;
    String brandLogo;
    String costForTwo;
    String cuisines;
    /**
     * Starts as "", but a non-null response overwrites it with whatever brand_color holds,
     * including null.
     */
    String brandColor = "";
    String ccpImage;

    public BrandPageHeaderItem(BrandPageData data, String brandName) {
        if(data !=null) {
            if (data.getBrandPageRestaurant() != null) {
                this.brandName = data.getBrandPageRestaurant().getName();
            }
            brandLogo = data.getBrandLogo();
            // Both formatters dereference the restaurant, so they run only when
            // brand_page_restaurant is present.
            if (data.getBrandPageRestaurant() != null) {
                costForTwo = formatCostForTwo(data.getBrandPageRestaurant());
                cuisines = formatCuisines(data.getBrandPageRestaurant());
            }
            type = 1;
            ccpImage = data.getCcpImage();
            brandColor = data.getBrandColor();
        }
    }

    /**
     * Returns "" when cost for two is shown but cft is not above 0. For example, cft 450.7 with
     * currency "C" is cut to 450 and becomes "450 C" when the currency is a suffix, or "C 450"
     * otherwise, before going into the for_two string. When cost for two is hidden, the
     * price-range symbols are returned instead.
     */
    private String formatCostForTwo(Restaurant2 res) {
        String costForTwoString = "";

        if (res.isShowCostForTwo()) {
            if (res.getCft() > 0.0d) {
                String preStringCft;
                String appenderCft;
                if (res.isCurrencySuffix()) {
                    preStringCft = (int) res.getCft() + " ";
                    appenderCft = res.getCurrency();
                    costForTwoString = ResourceUtils.getString(R.string.for_two, preStringCft + appenderCft);
                } else {
                    preStringCft = res.getCurrency() + " ";
                    appenderCft = String.valueOf((int) res.getCft());
                    costForTwoString = ResourceUtils.getString(R.string.for_two, preStringCft + appenderCft);
                }

            }
        } else {
            costForTwoString = formatPriceRange(res.getCountryID(), res.getPriceRange());
        }
        return costForTwoString;
    }

    /**
     * A null establishment list gives "". An empty list gives the cuisines alone. Otherwise only
     * the first establishment is prefixed, for example "Cafe - Italian, Pizza".
     */
    private String formatCuisines(Restaurant2 res) {
        String cuisinesString = "";
        if (res.getEstablishment() != null) {
            if (res.getEstablishment().isEmpty()) {
                cuisinesString = res.getCuisines();
            } else {
                cuisinesString = res.getEstablishment().get(0) + " - " + res.getCuisines();
            }
        }
        return cuisinesString;
    }


    /**
     * The symbol defaults to "$" and is replaced for country ids 1 and 215. The format string
     * takes four slots, and a p of 1 to 4 fills the first p slots with the symbol and leaves the
     * rest empty. For example, p = 2 passes (symbol, symbol, "", ""). Any other p, such as 0 or 5,
     * fills all four slots.
     */
    private String formatPriceRange(int countryId, int p) {

        String currencySymbol = "$";
        if (countryId == 1) {
            currencySymbol = "r";
        } else if (countryId == 215) {
            currencySymbol = "1";
        }
        String priceRangeString = ResourceUtils.getString(R.string.restaurant_price_range, currencySymbol, currencySymbol, currencySymbol, currencySymbol);

        if (p == 1) {
            priceRangeString = ResourceUtils.getString(R.string.restaurant_price_range, currencySymbol, "", "", "");

        } else if (p == 2) {
            priceRangeString = ResourceUtils.getString(R.string.restaurant_price_range, currencySymbol, currencySymbol, "", "");

        } else if (p == 3) {
            priceRangeString = ResourceUtils.getString(R.string.restaurant_price_range, currencySymbol, currencySymbol, currencySymbol, "");
        } else if (p == 4) {
            priceRangeString = ResourceUtils.getString(R.string.restaurant_price_range, currencySymbol, currencySymbol, currencySymbol, currencySymbol);
        }

        return priceRangeString;

    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getCostForTwo() {
        return costForTwo;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getCcpImage() {
        return ccpImage;
    }
}
