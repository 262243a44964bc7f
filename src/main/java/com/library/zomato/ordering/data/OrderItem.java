/*
 * Models one order item as a Gson data object. Fields marked with @Expose and @SerializedName map
 * to JSON keys, while unannotated fields such as costAfterApplyingBogo, quantityCalculatedFree and
 * categoryId hold values set through setters. setQuantity keeps total_cost equal to unit_cost
 * times quantity, so the unit cost has to be set before the quantity. Several JSON flags are
 * stored as ints and exposed as booleans that test for exactly 1, and isTreatsFreeDish and
 * isPlanItem also check the type string. clone makes a field-by-field copy that gets its own
 * groups list, and the nested Container wraps one item under the "item" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashLogger;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class OrderItem implements Serializable, Cloneable
{
    private double costAfterApplyingBogo = 0;
    /**
     * Because the class has an implicit no-argument constructor, Gson runs the initializers, so
     * this stays false when is_bogo_active is missing from the JSON.
     */
    @Expose
    @SerializedName("is_bogo_active")
    private boolean isBogoActive = false;
    /**
     * Read from reduced_cost_after_bogo and independent of costAfterApplyingBogo; neither setter
     * updates the other field.
     */
    @Expose
    @SerializedName("reduced_cost_after_bogo")
    private double reducedCostAfterBogo = 0;
    public double getReducedCostAfterBogo() {
        return reducedCostAfterBogo;
    }

    public void setReducedCostAfterBogo(double reducedCostAfterBogo) {
        this.reducedCostAfterBogo = reducedCostAfterBogo;
    }


    public double getCostAfterApplyingBogo() {
        return costAfterApplyingBogo;
    }

    public void setCostAfterApplyingBogo(double costAfterApplyingBogo) {
        this.costAfterApplyingBogo = costAfterApplyingBogo;
    }

    @Override
    public Object clone()
    {
        // OrderItem implements Cloneable, so Object.clone does not throw here; the catch exists
        // only because the checked exception must be handled.
        try
        {
            // super.clone copies every field by reference, so groupContainers, contents, topTag
            // and both BottomText holders stay shared with the original; only groups is replaced,
            // with whatever ZUtil.deepCopy returns for it.
            OrderItem orderItem = (OrderItem) super.clone();
            orderItem.setGroups(ZUtil.deepCopy(orderItem.getGroups()));
            return orderItem;
        }
        catch (CloneNotSupportedException e)
        {
            CrashLogger.logException(e);
        }
        return new Object();
    }

    @Override
    public String toString()
    {
        // Prints most serialized and display fields, but leaves out categoryId, categoryName,
        // itemType, discountType, discountValue, maxQuantity, topTag, subText and the
        // free-quantity counters; isHidden prints as its raw int.
        return "OrderItem{" +
                "item_name='" + item_name + '\'' +
                ", item_id=" + item_id +
                ", quantity=" + quantity +
                ", type='" + type + '\'' +
                ", unit_cost=" + unit_cost +
                ", total_cost=" + total_cost +
                ", comment='" + comment + '\'' +
                ", groupContainers=" + groupContainers +
                ", groups=" + groups +
                ", choice_text='" + choice_text + '\'' +
                ", is_mrp_item=" + is_mrp_item +
                ", customizations_unavailable=" + customizations_unavailable +
                ", item_unavailable=" + item_unavailable +
                ", old_unit_cost=" + old_unit_cost +
                ", old_total_cost=" + old_total_cost +
                ", display_cost='" + display_cost + '\'' +
                ", tagIds='" + tagIds + '\'' +
                ", itemTagImageUrl='" + itemTagImageUrl + '\'' +
                ", isHidden=" + isHidden +
                ", shouldDeterSendingItem=" + shouldDeterSendingItem +
                ", addedBottomText='" + addedBottomText + '\'' +
                ", notAddedBottomText='" + notAddedBottomText + '\'' +
                ", isTreatsFreeDish=" + isTreatsFreeDish +
                ", duration_id=" + duration_id +
                ", is_plan=" + is_plan +
                ", removePopupTitle='" + removePopupTitle + '\'' +
                ", removePopupText='" + removePopupText + '\'' +
                ", itemAutoAddToastMessage='" + itemAutoAddToastMessage + '\'' +
                ", plan_not_added_cart_bottom_text='" + plan_not_added_cart_bottom_text + '\'' +
                ", item_auto_already_added_toast_message='" + item_auto_already_added_toast_message + '\'' +
                ", sub_desc='" + sub_desc + '\'' +
                ", contents=" + contents +
                ", serves='" + serves + '\'' +
                ", always_show_on_checkout=" + always_show_on_checkout +
                ", is_tax_inclusive=" + is_tax_inclusive +
                ", tax_id=" + tax_id +
                ", value=" + value +
                ", is_percentage=" + is_percentage +
                ", desc='" + desc + '\'' +
                ", isBogoActive=" + isBogoActive +
                ", costAfterApplyingBogo=" + costAfterApplyingBogo +
                ", reducedCostAfterBogo=" + reducedCostAfterBogo +
                ", price_display_text='" + price_display_text + '\'' +
                ", item_metadata='"+ item_metadata +'\'' +
                '}';
    }

    /**
     * Public with a getter but no setter, so writers assign it directly; it carries no JSON key
     * annotation.
     */
    public boolean isVeg;

    /**
     * categoryId and categoryName have no JSON annotations; they default to 0 and null until their
     * setters or direct assignment fill them.
     */
    public int categoryId;
    public String categoryName;

    /**
     * Read from free_dish_quantity; nothing in this class derives quantityCalculatedFree or
     * quantityCalculatedFreeAfterBogo from it.
     */
    @Expose
    @SerializedName("free_dish_quantity")
    private int freedishQuantity;
  
    /**
     * The JSON key is id while the Java name is item_id; isPresentInThisList matches items on this
     * value alone.
     */
    @Expose
    @SerializedName("id")
    public int item_id;

    @Expose
    @SerializedName("item_name")
    public String item_name = "";

    /**
     * Assigning this public field directly skips the total_cost update that setQuantity performs.
     */
    @Expose
    @SerializedName("quantity")
    public int quantity;
    
    @Expose
    @SerializedName("type")
    public String type = "";

    /**
     * Changing unit_cost, whether directly or through setUnit_cost, leaves total_cost untouched;
     * call setQuantity afterwards to bring the total back in line.
     */
    @Expose
    @SerializedName("unit_cost")
    public double unit_cost = 0;

    /**
     * Normally derived in setQuantity, but setTotal_cost and the total_cost key can store any
     * value, including one that differs from unit_cost times quantity.
     */
    @Expose
    @SerializedName("total_cost")
    private double total_cost = 0;

    @Expose
    @SerializedName("comment")
    public String comment = "";

    /**
     * The groups JSON key maps to this list of Container wrappers, not to the groups field below.
     */
    @Expose
    @SerializedName("groups")
    public ArrayList<OrderGroup.Container> groupContainers = new ArrayList<>();
    /**
     * Package-private and unannotated; nothing in this class derives it from groupContainers, and
     * clone is the only place here that gives a copy its own list.
     */
    ArrayList<OrderGroup> groups = new ArrayList<>();

    @Expose
    @SerializedName("choose_text")
    public String choice_text = "";

    /**
     * Kept as the raw int from mrp_item, with no boolean accessor in this class.
     */
    @Expose
    @SerializedName("mrp_item")
    public int is_mrp_item;

    @Expose
    @SerializedName("customizations_unavailable")
    private boolean customizations_unavailable;

    @Expose
    @SerializedName("item_unavailable")
    private boolean item_unavailable;

    @Expose
    @SerializedName("item_name_color")
    public String itemNameColor;


    /**
     * Private with only a getter, so within this class it is filled only by deserialization from
     * actual_display_cost.
     */
    @Expose
    @SerializedName("actual_display_cost")
    private String actualDisplayCost;

    public String getActualDisplayCost() {
        return actualDisplayCost;
    }

    /**
     * old_unit_cost and old_total_cost are independent of the current costs; setQuantity does not
     * recompute old_total_cost.
     */
    @Expose
    @SerializedName("old_unit_cost")
    private double old_unit_cost = 0;

    @Expose
    @SerializedName("old_total_cost")
    private double old_total_cost = 0;

    /**
     * A display string kept apart from the numeric costs and never derived from them here.
     */
    @Expose
    @SerializedName("display_cost")
    private String display_cost = "";

    @Expose
    @SerializedName("display_cost_color")
    private String displayCostColor;



    @Expose
    @SerializedName("tag_ids")
    public String tagIds = "";

    /**
     * Package-private; the item_type key is separate from the type field that isTreatsFreeDish,
     * isBogoDish and isPlanItem test.
     */
    @Expose
    @SerializedName("item_type")
    String itemType;

    public ArrayList<String> contents = new ArrayList<>();
    public String serves = "";
    public boolean always_show_on_checkout = false;
    public boolean is_tax_inclusive;
    public int tax_id = 0;
    public double value = 0;
    public boolean is_percentage;
    public String desc;

    @Expose
    @SerializedName("item_tag_image")
    public String itemTagImageUrl = "";

    /**
     * Defaults to 1, so an item counts as hidden unless the is_hidden key or setIsHidden sets it
     * otherwise; isHidden() tests for exactly 1, so a value of 2 reads as not hidden.
     */
    @Expose
    @SerializedName("is_hidden")
    private int isHidden = 1;

    /**
     * shouldSkipValidation is true only for 1; the default 0 and any other int give false.
     */
    @Expose
    @SerializedName("skip_validation")
    private int skipValidation;


    /**
     * setShouldDeterSendingItem stores only 0 or 1, but the deter_sending_item key may carry any
     * int, and only 1 counts as true.
     */
    @Expose
    @SerializedName("deter_sending_item")
    private int shouldDeterSendingItem = 0;

    /**
     * Both bottom-text holders start non-null so the getText and getColor delegators work on a
     * fresh item; passing null to their setters makes those delegators throw NullPointerException.
     */
    @Expose
    @SerializedName("added_bottom_text_field")
    public BottomText addedBottomText = new BottomText();

    @Expose
    @SerializedName("not_added_bottom_text_field")
    public BottomText notAddedBottomText = new BottomText();

    /**
     * isTreatsFreeDish is true when this flag equals 1 or when type is treat_dish.
     */
    @Expose
    @SerializedName("is_treats_free_dish")
    public int isTreatsFreeDish = 0;

    @Expose
    @SerializedName("duration_id")
    public int duration_id = 0;

    /**
     * isPlanItem also returns true when type is plan, so clearing this flag alone does not make it
     * false.
     */
    @Expose
    @SerializedName("is_plan")
    public boolean is_plan = false;

    @Expose
    @SerializedName("remove_popup_title")
    public String removePopupTitle = "";

    @Expose
    @SerializedName("remove_popup_text")
    public String removePopupText = "";

    @Expose
    @SerializedName("item_auto_add_toast_message")
    public String itemAutoAddToastMessage = "";

    @Expose
    @SerializedName("plan_not_added_cart_bottom_text")
    public String plan_not_added_cart_bottom_text = "";

    @Expose
    @SerializedName("item_auto_already_added_toast_message")
    public String item_auto_already_added_toast_message = "";

    @Expose
    @SerializedName("price_display_text")
    public String price_display_text = "";

    @Expose
    @SerializedName("sub_desc")
    public String sub_desc = "";

    public boolean isAutoAdd;

    public boolean isAutoAdd() {
        return isAutoAdd;
    }

    public void setAutoAdd(boolean autoAdd) {
        isAutoAdd = autoAdd;
    }

    @Expose
    @SerializedName("item_metadata")
    private String item_metadata = "";

    /**
     * Returns the stored list itself, so changes made by the caller alter this item.
     */
    public ArrayList<OrderGroup.Container> getGroupContainers() {
        return groupContainers;
    }

    /**
     * Returns the live list, not a copy; clone replaces it on the copy through setGroups.
     */
    public ArrayList<OrderGroup> getGroups() {
        return groups;
    }

    /**
     * Replaces the reference only; clone relies on this to install the copied groups list.
     */
    public void setGroups(final ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    public void setGroupContainers(final ArrayList<OrderGroup.Container> groupContainers) {
        this.groupContainers = groupContainers;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(final String item_name) {
        this.item_name = item_name;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(final int item_id) {
        this.item_id = item_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(final int quantity)
    {
        this.quantity = quantity;
        // Uses the current unit_cost, so set the unit cost first; for example, unit_cost 120.0 and
        // quantity 3 give total_cost 360.0, and quantity 0 gives 0.0.
        this.total_cost = unit_cost * this.quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public double getUnit_cost() {
        return unit_cost;
    }

    /**
     * Does not refresh total_cost; the next setQuantity call does.
     */
    public void setUnit_cost(final double unit_cost) {
        this.unit_cost = unit_cost;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    /**
     * Overrides the derived total until the next setQuantity call replaces it with unit_cost times
     * quantity.
     */
    public void setTotal_cost(final double total_cost) {
        this.total_cost = total_cost;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public String getChoice_text() {
        return choice_text;
    }

    public void setChoice_text(final String choice_text) {
        this.choice_text = choice_text;
    }

    public int getTax_id() {
        return tax_id;
    }

    public void setTax_id(final int tax_id) {
        this.tax_id = tax_id;
    }

    public double getOld_unit_cost() {
        return old_unit_cost;
    }

    public void setOld_unit_cost(final double old_unit_cost) {
        this.old_unit_cost = old_unit_cost;
    }

    public double getOld_total_cost() {
        return old_total_cost;
    }

    public void setOld_total_cost(final double old_total_cost) {
        this.old_total_cost = old_total_cost;
    }

    public boolean isCustomizations_unavailable() {
        return customizations_unavailable;
    }

    public void setCustomizations_unavailable(final boolean customizations_unavailable) {
        this.customizations_unavailable = customizations_unavailable;
    }

    public boolean isItem_unavailable() {
        return item_unavailable;
    }

    public void setItem_unavailable(final boolean item_unavailable) {
        this.item_unavailable = item_unavailable;
    }

    public String getDisplay_cost() {
        return display_cost;
    }

    public void setDisplay_cost(final String display_cost) {
        this.display_cost = display_cost;
    }

    /**
     * These tag_ids accessors read and write the tagIds field.
     */
    public String getTag_ids() {
        return tagIds;
    }

    public void setTag_ids(final String tag_ids) {
        this.tagIds = tag_ids;
    }

    public ArrayList<String> getContents() {
        return contents;
    }

    public void setContents(final ArrayList<String> contents) {
        this.contents = contents;
    }

    public String getServes() {
        return serves;
    }

    public void setServes(final String serves) {
        this.serves = serves;
    }

    public boolean isAlways_show_on_checkout() {
        return always_show_on_checkout;
    }

    public void setAlways_show_on_checkout(final boolean always_show_on_checkout) {
        this.always_show_on_checkout = always_show_on_checkout;
    }

    public void setItemTagImageUrl(String url) {
        itemTagImageUrl = url;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    /**
     * True only when the stored int is exactly 1.
     */
    public boolean isHidden() {
        return isHidden == 1;
    }

    public boolean shouldSkipValidation(){
        return skipValidation == 1;
    }


    /**
     * Stores 1 for true and 0 for false, keeping the int field in the same form as the is_hidden
     * key.
     */
    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden ? 1 : 0;
    }

    public boolean shouldDeterSendingItem() {
        return shouldDeterSendingItem == 1;
    }

    public void setShouldDeterSendingItem(boolean shouldDeterSendingItem) {
        this.shouldDeterSendingItem = shouldDeterSendingItem ? 1 : 0;
    }

    /**
     * Delegates to addedBottomText, so it throws NullPointerException if that holder was set to
     * null.
     */
    public String getAddedBottomTextText() {
        return addedBottomText.getText();
    }

    public String getNotAddedBottomTextText() {
        return notAddedBottomText.getText();
    }

    /**
     * For example, a flag of 0 with type treat_dish still returns true; type must be non-null
     * because equals is called on it, and it starts as an empty string.
     */
    public boolean isTreatsFreeDish() {
        return (isTreatsFreeDish == 1) || type.equals("treat_dish");
    }

    /**
     * Depends only on an exact, case-sensitive match of type against bogo_dish; there is no
     * matching flag field.
     */
    public boolean isBogoDish(){
        return type.equals("bogo_dish");
    }

    /**
     * Updates only the int flag; when type is treat_dish, isTreatsFreeDish stays true after
     * passing false.
     */
    public void setIsTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish ? 1 : 0;
    }

    public int getDuration_id() {
        return duration_id;
    }

    public void setDuration_id(int duration_id) {
        this.duration_id = duration_id;
    }

    /**
     * For example, is_plan false with type plan still returns true; a null type throws
     * NullPointerException once is_plan is false.
     */
    public boolean isPlanItem() {
        return is_plan || type.equals("plan");
    }

    public void setIsPlan(boolean isPlanItem) {
        this.is_plan = isPlanItem;
    }

    public String getRemovePopupTitle() {
        return removePopupTitle;
    }

    public void setRemovePopupTitle(String removePopupTitle) {
        this.removePopupTitle = removePopupTitle;
    }

    public String getRemovePopupText() {
        return removePopupText;
    }

    public void setRemovePopupText(String removePopupText) {
        this.removePopupText = removePopupText;
    }

    public String getItemAutoAddToastMessage() {
        return itemAutoAddToastMessage;
    }

    public void setItemAutoAddToastMessage(String itemAutoAddToastMessage) {
        this.itemAutoAddToastMessage = itemAutoAddToastMessage;
    }

    public String getDesc() { return desc; }

    public void setDesc(String desc) {this.desc = desc; }

    public String getPlan_not_added_cart_bottom_text() {
        return plan_not_added_cart_bottom_text;
    }

    public void setPlan_not_added_cart_bottom_text(String plan_not_added_cart_bottom_text) {
        this.plan_not_added_cart_bottom_text = plan_not_added_cart_bottom_text;
    }

    public String getItem_auto_already_added_toast_message() {
        return item_auto_already_added_toast_message;
    }

    public void setItem_auto_already_added_toast_message(String item_auto_already_added_toast_message) {
        this.item_auto_already_added_toast_message = item_auto_already_added_toast_message;
    }

    public String getPrice_display_text() {
        return price_display_text;
    }

    public void setPrice_display_text(String price_display_text) {
        this.price_display_text = price_display_text;
    }

    public String getSub_desc() {
        return sub_desc;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    public String getItem_metadata() {
        return item_metadata;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }

    /**
     * Like the text delegators, this needs a non-null addedBottomText.
     */
    public String getBottomTextColor(){
        return addedBottomText.getColor();
    }

    public String getNotAddedBottomTextColor(){
        return notAddedBottomText.getColor();
    }

    /**
     * quantityCalculatedFree, costAfterFree, quantityCalculatedFreeAfterBogo and autoAddQuantity
     * have no JSON annotations and are filled through their setters, or directly for the public
     * autoAddQuantity.
     */
    public int getQuantityCalculatedFree() {
        return quantityCalculatedFree;
    }

    public void setQuantityCalculatedFree(int quantityCalculatedFree) {
        this.quantityCalculatedFree = quantityCalculatedFree;
    }

    private int quantityCalculatedFree;

    public double getCostAfterFree() {
        return costAfterFree;
    }

    public void setCostAfterFree(double costAfterFree) {
        this.costAfterFree = costAfterFree;
    }

    private double costAfterFree;

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType(){
        return itemType;
    }

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    /**
     * Returns the int autoAddQuantity, which is separate from the boolean isAutoAdd.
     */
    public int isAutoAddQuantity() {
        return autoAddQuantity;
    }

    public void setAutoAddQuantity(int autoAddQuantity) {
        this.autoAddQuantity = autoAddQuantity;
    }

    public int autoAddQuantity;

    public void setAddedBottomText(BottomText addedBottomText) {
        this.addedBottomText = addedBottomText;
    }

    public void setNotAddedBottomText(BottomText notAddedBottomText) {
        this.notAddedBottomText = notAddedBottomText;
    }
    public int getQuantityCalculatedFreeAfterBogo() {
        return quantityCalculatedFreeAfterBogo;
    }

    public void setQuantityCalculatedFreeAfterBogo(int quantityCalculatedFreeAfterBogo) {
        this.quantityCalculatedFreeAfterBogo = quantityCalculatedFreeAfterBogo;
    }

    private int quantityCalculatedFreeAfterBogo;


    /**
     * discountType and discountValue come from discount_type and discount_value; nothing in this
     * class applies them to unit_cost or total_cost.
     */
    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    @Expose
    @SerializedName("discount_type")
    private String discountType;

    @Expose
    @SerializedName("discount_value")
    private double discountValue;

    /**
     * maxQuantity has no JSON key, and setQuantity does not compare against it.
     */
    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    private int maxQuantity;
    public MealsTag getTopTag() {
        return topTag;
    }

    public void setTopTag(MealsTag topTag) {
        this.topTag = topTag;
    }

    /**
     * Deserialized from top_tag as a MealsTag; clone shares this same object with the copy.
     */
    @Expose
    @SerializedName("top_tag")
    private MealsTag topTag;

    public boolean isBogoActive() {
        return isBogoActive;
    }

    public void setIsBogoActive(boolean isBogoActive) {
        this.isBogoActive = isBogoActive;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * Package-private and unannotated; code outside the package reaches it through getSubText and
     * setSubText.
     */
    String subText;

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    public String getItemNameColor() {
        return itemNameColor;
    }

    public void setItemNameColor(String itemNameColor) {
        this.itemNameColor = itemNameColor;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isVeg() {
        return isVeg;
    }

    /**
     * Wraps one OrderItem under the item key of a JSON object; the item starts as a new, empty
     * OrderItem so getItem never returns null unless setItem passes null.
     */
    public static class Container implements Serializable,Cloneable
    {
        @Override
        public Object clone()
        {
            try
            {
                // Copies the wrapper only, so the clone points at the same OrderItem and edits to
                // that item show through both wrappers.
                return  super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                e.printStackTrace();
            }
            return new Object();
        }

        @Expose
        @SerializedName("item")
        private OrderItem item = new OrderItem();

        public OrderItem getItem() {
            return item;
        }

        public void setItem(final OrderItem item) {
            this.item = item;
        }
    }

    /**
     * Matches on item_id only, so entries with different groups or quantities still count as the
     * same item; for example, id 42 against a list with ids 7 and 42 returns true on the second
     * entry, while a null or empty list returns false.
     */
    public boolean isPresentInThisList(ArrayList<OrderItem> list) {
        if (list!= null && list.size()>0){
            for (OrderItem orderItem : list){
                if(getItem_id() == orderItem.getItem_id()){
                    return true;
                }
            }
        }
        return false;
    }

}
