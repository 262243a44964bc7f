/*
 * Holds the display values of one menu item row; setData derives most of them from a ZMenuItem and
 * the menu's discount, and the rest come through the setters. setData formats both prices right
 * away, using the currency and suffix flag as they are at that moment. So setCurrency and
 * setCurrencySuffix must be called before setData; changing them later leaves the formatted prices
 * as they were. The activity uses the static discountedPrice for the cart's unit cost, so rows and
 * cart apply the same formula.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;
import com.zomato.ui.android.recyclerview.RvData;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A menu item row. setData reads the item: its texts, its quantity, its price in the row's currency
 * ("$120", or "120 CHF" when the currency is a suffix) and, under a discount, the reduced price.
 * An item that is not visible is out of stock. The bottom text is the "added" one while the item is
 * in the cart, else the "not added" one.
 */
public class MenuPageMenuItemRvData extends BaseRecyclerViewData implements RvData {
    private ZMenuItem data;
    private ZMenuInfo menuInfo;
    private String title;
    private String description;
    private String subText;
    private String subDescription;
    private String unitPrice;
    private String discountPrice;
    private String tagImageUrl;
    private String itemImageUrl;
    private String itemBottomText;
    private String itemBottomTextColor;
    /**
     * Never null, because setCurrency turns null into "", so with no currency a price prints as
     * the bare amount, e.g. "120".
     */
    private String currency = "";
    private ArrayList<String> itemTagImagesList;
    private int quantity;
    /**
     * False puts the currency before the amount with no space; true puts it after the amount with
     * one space.
     */
    private boolean currencySuffix;
    private boolean firstItemInCategory;
    private boolean showItemImage;
    private boolean shouldBeExpanded;
    private boolean customizationAvailable;
    private boolean outOfStock;
    private boolean bogoActive;
    private boolean plan;
    private boolean treatsFreeDish;
    private boolean deliveringNow = true;

    /** The price under the menu's discount: 10 (%) gives 90% of it; 0 gives the price itself. */
    public static double discountedPrice(double price, double discountPercentage) {
        // Example: 250 at 12.5 gives 250 * 87.5 / 100 = 218.75; a negative percentage is treated
        // like 0.
        return discountPercentage > 0 ? price * (100 - discountPercentage) / 100 : price;
    }

    /** discountPercentage 10 shows 90% of the price as the discount price; 0 shows no discount. */
    public void setData(ZMenuItem item, double discountPercentage) {
        // Values are copied out of the item now, so later changes to the item, such as its
        // quantity, show only after setData runs again.
        data = item;
        title = item.getName();
        description = item.getDesc();
        subText = item.getSubText();
        subDescription = item.getSubDesc();
        quantity = item.getQuantity();
        // Formatted with the current currency settings, which is why those must be set first.
        unitPrice = formatPrice(item.getPrice());
        // Empty, never null, when there is no discount.
        discountPrice = discountPercentage > 0 ? formatPrice(discountedPrice(item.getPrice(), discountPercentage)) : "";
        customizationAvailable = item.isShowCustomisation();
        tagImageUrl = item.getItemTagImageUrl();
        itemTagImagesList = item.getTagImagesList();
        outOfStock = !item.getIsVisible();
        bogoActive = item.isBogoActive();
        plan = item.isPlan();
        treatsFreeDish = item.isTreatsFreeDish();
        // Text and colour both depend on the quantity read above: a quantity of 0 or less picks
        // the not-added pair.
        itemBottomText = quantity > 0 ? item.getAddedBottomTextText() : item.getNotAddedBottomTextText();
        itemBottomTextColor = quantity > 0 ? item.getBottomTextColor() : item.getNotAddedBottomTextColor();
    }

    private String formatPrice(double price) {
        // Whole prices lose their decimals and others get two, so 120.0 gives "120" and 12.5 gives
        // "12.50"; Locale.US keeps the point as the separator on any device.
        String amount = price == Math.rint(price) ? String.valueOf((long) price) : String.format(Locale.US, "%.2f", price);
        return currencySuffix ? amount + " " + currency : currency + amount;
    }

    public ZMenuItem getData() {
        return data;
    }

    public ZMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemBottomText() {
        return itemBottomText;
    }

    public String getItemBottomTextColor() {
        return itemBottomTextColor;
    }

    public void setCurrency(String currency) {
        // Mapping null to "" keeps formatPrice from printing "null" beside the amount.
        this.currency = currency == null ? "" : currency;
    }

    public void setCurrencySuffix(boolean currencySuffix) {
        this.currencySuffix = currencySuffix;
    }

    public ArrayList<String> getItemTagImagesList() {
        return itemTagImagesList;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isFirstItemInCategory() {
        return firstItemInCategory;
    }

    /**
     * setData leaves this alone, like the item image, expansion, currency and menu info fields, so
     * its value survives a later setData call.
     */
    public void setFirstItemInCategory(boolean firstItemInCategory) {
        this.firstItemInCategory = firstItemInCategory;
    }

    public void setShowItemImage(boolean showItemImage) {
        this.showItemImage = showItemImage;
    }

    public boolean shouldBeExpanded() {
        return shouldBeExpanded;
    }

    public void setShouldBeExpanded(boolean shouldBeExpanded) {
        this.shouldBeExpanded = shouldBeExpanded;
    }

    public boolean isCustomizationAvailable() {
        return customizationAvailable;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public boolean getIsBogoActive() {
        return bogoActive;
    }

    public boolean isPlan() {
        return plan;
    }

    public boolean isTreatsFreeDish() {
        return treatsFreeDish;
    }

    public boolean isDeliveringNow() {
        return deliveringNow;
    }

    /**
     * setData leaves this alone too; a row that is never set here counts as delivering.
     */
    public void setDeliveringNow(boolean deliveringNow) {
        this.deliveringNow = deliveringNow;
    }
}
