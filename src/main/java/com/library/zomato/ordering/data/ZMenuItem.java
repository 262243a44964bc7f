/*
 * A menu item model whose @Expose fields with @SerializedName keys map to JSON, while fields
 * without them, such as groups, totalPrice, quantity, isSelected and the category data, are set
 * through setters at runtime. Several server flags are ints where only 1 means true, and the
 * boolean getters and setters convert them. The copy constructor builds an item for a new quantity
 * and can clear selection across the nested groups by letting clearGroups and clearSubitems call
 * each other. clone copies the object and then replaces groups and content bullets with the result
 * of ZUtil.deepCopy.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.ui.android.q.StringIdentifiable;

import java.io.Serializable;
import java.util.ArrayList;

public class ZMenuItem implements StringIdentifiable, Serializable, Cloneable {

	/**
	 * isVeg tests its tokens against String.valueOf(1) rather than this constant, though the text
	 * is the same.
	 */
	public static final String TAG_VEG = "1";
	public static final String TAG_NON_VEG = "2";
    public static final String TAG_AGE_RESTRICTED = "17";


	/**
	 * Wraps an item stored under the JSON key "item"; the no-arg constructor makes sure
	 * getMenuItem returns an empty item rather than null before any value is set.
	 */
	public static class Container implements Serializable, Cloneable {

		@Expose @SerializedName ("item") private ZMenuItem menuItem;

		public Container() {
			menuItem = new ZMenuItem();
		}

		/**
		 * Object.clone copies shallowly, so the clone and the original share the same menuItem
		 * instance; since the class is Cloneable, the catch branch only logs and returns a plain
		 * Object.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				CrashLogger.logException(e);
				return new Object();
			}
		}

		public ZMenuItem getMenuItem() {
			return menuItem;
		}

		public void setMenuItem(ZMenuItem menuItem) {
			this.menuItem = menuItem;
		}

}

	/**
	 * Holds one entry of the "content_bullets" array, which has the shape {"bullet": text};
	 * getContents and setContents convert between these and plain strings.
	 */
	public static class ContentBulletContainer implements Serializable, Cloneable {
		@Expose @SerializedName ("bullet") String bullet;

		public void setBullet(String bullet) {
			this.bullet = bullet;
		}

		public String getBullet() {
			return bullet;
		}

		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				CrashLogger.logException(e);
				return new Object();
			}
		}
	}
	
	/**
	 * Only the value 1 reads as visible; getIsVisible returns false for 0 and for any other
	 * number, such as 2.
	 */
	@Expose @SerializedName ("visible") int isVisible;
	
	@Expose @SerializedName ("id") int id;
	@Expose @SerializedName ("name") String name = "";

	@Expose @SerializedName ("groups") ArrayList<ZMenuGroup.Container> groupContainers = new ArrayList<ZMenuGroup.Container>();
	/**
	 * Kept apart from groupContainers; the copy constructor and clone copy it, and clearGroups
	 * walks it to reset selection.
	 */
	ArrayList<ZMenuGroup> groups = new ArrayList<ZMenuGroup>();
	@Expose @SerializedName ("price") double price = 0;
	@Expose @SerializedName ("currency_affix") private String currencyAffixString;

    private boolean isBogoBannerShown = false;
    /**
     * setPrice overwrites this with price, so a total set before a later setPrice call is lost.
     */
    double totalPrice = 0;
	@Expose @SerializedName ("min_price") double minPrice = 0;
	@Expose @SerializedName ("max_price") double maxPrice = 0;
	/**
	 * Runtime cart state with no serialized key; the copy constructor takes it from its argument
	 * rather than from the source item.
	 */
	int quantity = 0;
	boolean isSelected;
	boolean isPartOfSingleSelectionGroup = false;
	@Expose @SerializedName ("desc") String desc = "";
	@Expose @SerializedName ("tax_id") public int taxId = 0;
	/**
	 * Comma-separated tag ids; isVeg splits on "," and compares each token exactly, without
	 * trimming spaces.
	 */
	@Expose @SerializedName ("tag_ids") public String tagIds = "";
	@Expose @SerializedName ("mrp_item") int isMrpItem = 0;
	@Expose @SerializedName ("tax_inclusive") int isTaxInclusive = 0;
	@Expose @SerializedName ("parent_menu_id") private int parentMenuId;
	@Expose @SerializedName ("is_default") int isDefault = 0;
	@Expose @SerializedName ("item_image_url")	private String imageUrl;
	@Expose @SerializedName ("item_image_thumb_url")	private String imageUrlThumb;
	@Expose @SerializedName ("content_bullets")	ArrayList<ContentBulletContainer> contents;
	@Expose @SerializedName ("currency") private String currency;
	@Expose @SerializedName ("always_show_on_checkout") private int alwaysShowOnCheckout = 0;

	@Expose @SerializedName ("item_tag_image") private String itemTagImageUrl = "";

	@Expose @SerializedName ("item_metadata")
	private String itemMetaData = "";
	
	@Expose @SerializedName ("is_bogo_active") private boolean isBogoActive;
	
	/**
	 * Default instances mean the bottom-text getters have an object to read even when the JSON has
	 * no such key.
	 */
	@Expose @SerializedName ("added_bottom_text_field") private BottomText addedBottomText = new BottomText();
	@Expose @SerializedName ("not_added_bottom_text_field") private BottomText notAddedBottomText = new BottomText();

	@Expose @SerializedName ("is_treats_free_dish") private int isTreatsFreeDish = 0;

	@Expose @SerializedName ("duration_id") private int durationId = 0;
	@Expose @SerializedName ("is_plan") private boolean isPlan;
	@Expose @SerializedName ("remove_popup_title") private String removePopupTitle = "";
	@Expose @SerializedName ("remove_popup_text") private String removePopupText = "";

	@Expose @SerializedName ("item_auto_add_toast_message") private String itemAutoAddToastMessage = "";
	@Expose @SerializedName ("plan_not_added_cart_bottom_text") private String planNotAddedCartBottomText = "";
	@Expose @SerializedName ("item_auto_already_added_toast_message") private String itemAutoAlreadyAddedToastMessage = "";
	
	@Expose @SerializedName ("price_display_text")
	private String priceDisplayText="";
	
	@Expose @SerializedName ("sub_desc")
	private String subDesc="";
	
	@Expose @SerializedName ("display_item_price")
	private String displayItemPrice;
	
	@Expose @SerializedName ("tag_images")
	private ArrayList<String> tagImagesList;

	@Expose @SerializedName ("show_item_image")
	private boolean showItemImage = false;

	@Expose @SerializedName ("sub_text")
	private String subText;

	@Expose @SerializedName ("serves")
	private String serves;
	
	@Expose @SerializedName ("item_type") String itemType;
	
	@Expose @SerializedName ("free_dish_quantity") private int freedishQuantity;

	@Expose @SerializedName ("auto_add") private int autoAdd;
	@Expose @SerializedName ("auto_add_quantity") private int autoAddQuantity;

	@Expose
	@SerializedName("show_customisation")
	private boolean showCustomisation;
	
	@Expose @SerializedName ("discount_type") private String discountType;
	
	@Expose @SerializedName ("discount_value") private double discountValue;
	
	@Expose
	@SerializedName("bottom_tag")
	private MealsTag bottomTag;
	
	@Expose
	@SerializedName("top_tag")
	private MealsTag topTag;

	@Expose @SerializedName ("max_quantity")
	int maxQuantity;
	
	/**
	 * The category fields have no serialized keys; they are filled through setters and carried
	 * over by the copy constructor.
	 */
	private String categoryName;
	private int categoryId;
    private int categoryRank;
    private int dishCategoryRank;

	/**
	 * Gson uses a no-arg constructor when one exists, so these non-null defaults remain for keys
	 * missing from the JSON; a capacity of 10 only preallocates, and the list starts empty.
	 */
	public ZMenuItem() {
		this.imageUrl = "";
		this.imageUrlThumb = "";
		this.contents = new ArrayList<>();
		this.currency = "";
		this.tagImagesList = new ArrayList<>(10);
	}

	public boolean getIsVisible() {
		if(isVisible == 1) {
			return true;
		}
		
		return false;
	}

	/**
	 * Writes 1 or 0, so a value read from JSON, such as 2, is replaced by 1 or 0.
	 */
	public void setIsVisible(boolean aVisible) {
		if(aVisible == true)
			this.isVisible = 1;
		else
			this.isVisible = 0; 
	}
	
	/**
	 * setIsCurrencySuffix stores "suffix" or "prefix" here, and isCurrencySuffix compares against
	 * "suffix".
	 */
	public String getCurrencyAffixString() {
		return currencyAffixString;
	}

	public void setCurrencyAffixString(String currencyAffixString) {
		this.currencyAffixString = currencyAffixString;
	}

	public ArrayList<ZMenuGroup> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<ZMenuGroup> groups) {
		this.groups = groups;
	}
	
	public ArrayList<ZMenuGroup.Container> getGroupContainers() {
		return groupContainers;
	}

	public void setGroupContainers(ArrayList<ZMenuGroup.Container> groupContainers) {
		this.groupContainers = groupContainers;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public double getPrice() {
		return price;
	}
	
	/**
	 * Also resets totalPrice. For example, with totalPrice 220, setPrice(150) leaves both at 150,
	 * so setTotalPrice must come after setPrice.
	 */
	public void setPrice(double price) {
		this.price = price;
		this.totalPrice = price;
	}

    public boolean isBogoBannerShown() {
        return this.isBogoBannerShown;
    }

    public void setIsBogoBannerShown(boolean aIsBogoBannerShown) {
        this.isBogoBannerShown = aIsBogoBannerShown;
    }

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isPartOfSingleSelectionGroup() {
		return isPartOfSingleSelectionGroup;
	}

	public void setPartOfSingleSelectionGroup(boolean isPartOfSingleSelectionGroup) {
		this.isPartOfSingleSelectionGroup = isPartOfSingleSelectionGroup;
	}
	
	/**
	 * Recursion alternates group, then its items, then each item's groups, so every depth is
	 * reset; groups with null or empty item lists are skipped, and the walk assumes the nesting
	 * has no cycles.
	 */
	private void clearGroups(ArrayList<ZMenuGroup> groups) {
		if(groups != null) {
			for(ZMenuGroup group: groups) {
				if(group.getItems()!=null && group.getItems().size()>0)
					clearSubitems(group.getItems());
			}
		}
	}
	
	/**
	 * Clears the item's own flag before going down into its groups, so each item is reset whether
	 * or not it has children.
	 */
	private void clearSubitems(ArrayList<ZMenuItem> items) {
		if(items != null) {
			for(ZMenuItem item: items) {
				item.setIsSelected(false);
				if(item.getGroups()!= null && item.getGroups().size()>0)
					clearGroups(item.getGroups());
			}
		}
	}

	/**
	 * Copies item for a new quantity. Only this constructor's body runs, not the no-arg one, so
	 * imageUrlThumb and tagImagesList stay null here, and contents
	 * stays null when item.contents is null.
	 */
	public ZMenuItem(ZMenuItem item, int quantity, boolean shouldClearGroups) {
		super();
		this.id = item.id;
		this.name = item.name;
		// ArrayList.clone makes a new list that holds the same element objects, so adding to or
		// removing from this list leaves the source alone, but the containers themselves are
		// shared.
		this.groupContainers = (ArrayList<ZMenuGroup.Container>) item.groupContainers.clone();
		this.price = item.price;
		this.currencyAffixString = item.currencyAffixString;
		this.currency = item.currency;
		// Also a shallow list copy; unless shouldClearGroups replaces it below, the group objects
		// are the same ones the source item holds.
		this.groups = (ArrayList<ZMenuGroup>) item.groups.clone();
		// Quantity comes from the argument, not from item, so the same item can be copied for
		// different quantities.
		this.quantity = quantity;
		this.isSelected = item.isSelected;
		this.isPartOfSingleSelectionGroup = item.isPartOfSingleSelectionGroup;
		// Copied as is and not recomputed from price, so a total that differs from price carries
		// over.
		this.totalPrice = item.totalPrice;
		this.minPrice = item.minPrice;
		this.maxPrice = item.maxPrice;
		this.desc = item.desc;
		this.taxId = item.taxId;
		this.tagIds = item.tagIds;
		// Clearing works on a deep copy of the groups, so the sub-items reached through item keep
		// their selection. The walk covers every nested level.
		if(shouldClearGroups) {
			this.groups = ZUtil.deepCopy(this.groups);
			clearGroups(this.getGroups());
		}
		this.isMrpItem = item.isMrpItem;
		this.isTaxInclusive = item.isTaxInclusive;
		this.isDefault = item.isDefault;
		this.parentMenuId = item.parentMenuId;
		if (item.imageUrl != null) {
			this.imageUrl = item.imageUrl;
		}
		if (item.contents != null) {
			this.contents = item.contents;
		}
		this.alwaysShowOnCheckout = item.alwaysShowOnCheckout;
		this.itemTagImageUrl = item.itemTagImageUrl;

		this.isBogoActive = item.isBogoActive();
		// Bottom texts are assigned by reference, so a change to their fields through the copy
		// also shows on the source item.
		this.addedBottomText = item.getAddedBottomText();
		this.notAddedBottomText = item.getNotAddedBottomText();

		// Rebuilt through the boolean getter, so any source value other than 1, for example 2,
		// becomes 0 here.
		this.isTreatsFreeDish = (item.isTreatsFreeDish() ? 1 : 0);
		this.removePopupText = item.getRemovePopupText();

		this.durationId = item.getDurationId();
		this.isPlan = item.isPlan();
		this.removePopupTitle = item.getRemovePopupTitle();

		this.itemAutoAddToastMessage = item.getItemAutoAddToastMessage();
		this.planNotAddedCartBottomText = item.getPlanNotAddedCartBottomText();
		this.itemAutoAlreadyAddedToastMessage = item.getItemAutoAlreadyAddedToastMessage();
		this.priceDisplayText = item.getPriceDisplayText();
		this.subDesc = item.getSubDesc();
		this.showItemImage = item.isShowItemImage();
		this.itemMetaData = item.getItemMetaData();

		// Fields not assigned in this constructor, such as isVisible, isBogoBannerShown, serves,
		// subText, displayItemPrice, autoAdd, autoAddQuantity, showCustomisation, topTag,
		// bottomTag and maxQuantity, keep their initializer or Java default values, for example 0
		// or null.
		this.freedishQuantity = item.freedishQuantity;
		this.itemType = item.itemType;
		this.discountType = item.discountType;
		this.discountValue = item.discountValue;
		this.categoryName = item.categoryName;
		this.categoryId = item.categoryId;
        this.categoryRank = item.categoryRank;
        this.dishCategoryRank = item.dishCategoryRank;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	public double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}

	public double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}
	
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getTaxId() {
		return taxId;
	}

	public void setTaxId(int taxId) {
		this.taxId = taxId;
	}

	public String getTagIds() {
		return tagIds;
	}

	public void setTagIds(String tagIds) {
		this.tagIds = tagIds;
	}

	/**
	 * Returns the raw int and not a boolean like the other flag getters; callers compare it with 1
	 * themselves, while the setter still takes a boolean and writes 1 or 0.
	 */
	public int isMrpItem() {
		return isMrpItem;
	}

	public void setMrpItem(boolean aIsMrpItem) {
		if(aIsMrpItem == true)
			this.isMrpItem = 1;
		else
			this.isMrpItem = 0;
	}

	public boolean isTaxInclusive() {
		if(isTaxInclusive == 1) {
			return true;
		}
		
		return false;
	}

	public void setTaxInclusive(boolean aIsTaxInclusive) {
		if(aIsTaxInclusive == true)
			this.isTaxInclusive = 1;
		else
			this.isTaxInclusive = 0; 
	}

	public boolean isDefault() {
		if(isDefault == 1) {
			return true;
		}
		
		return false;
	}

	public void setDefault(boolean aIsDefault) {
		if(aIsDefault == true)
			this.isDefault = 1;
		else
			this.isDefault = 0; 
	}
	
	public int getParentMenuId() {
		return parentMenuId;
	}

	public void setParentMenuId(int parentMenuId) {
		this.parentMenuId = parentMenuId;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;	
	}

	/**
	 * Builds a fresh list of bullet strings on each call, so changes to the result do not reach
	 * the item; if contents is null, as after copying an item whose contents was null, the loop
	 * throws NullPointerException.
	 */
	public ArrayList<String> getContents() {
		ArrayList<String> arrBullets = new ArrayList<String>();
		for (ContentBulletContainer bullet: contents) {
			arrBullets.add(bullet.getBullet());
		}
		return arrBullets;
	}

	/**
	 * A null argument leaves the current bullets unchanged; a non-null one replaces them all with
	 * one container per string, in the same order, so an empty list clears them.
	 */
	public void setContents(ArrayList<String> contents) {
		if (contents != null) {
			this.contents = new ArrayList<ContentBulletContainer>();
			for (String b: contents) {
				ContentBulletContainer c = new ContentBulletContainer();
				c.setBullet(b);
				this.contents.add(c);
			}
		}
	}

	/**
	 * Returns the live list, unlike getContents; changes to it change the item.
	 */
	public ArrayList<ContentBulletContainer> getContentBulletContainers() {
		return contents;
	}

	public void setContentBulletContainers(ArrayList<ContentBulletContainer> contents) {
		this.contents = contents;
	}

	public String getImageUrlThumb() {
		return imageUrlThumb;
	}

	public void setImageUrlThumb(String imageUrlThumb) {
		this.imageUrlThumb = imageUrlThumb;
	}

	@Override
	public Object clone(){
		try {
			ZMenuItem copy = (ZMenuItem)super.clone();
			copy.setGroups(ZUtil.deepCopy(copy.getGroups()));
			copy.setContentBulletContainers(ZUtil.deepCopy(copy.getContentBulletContainers()));
			return copy;
		} catch (CloneNotSupportedException e) {
			CrashLogger.logException(e);
			return new Object();
		}
	}

	public String getServes() {
		return serves;
	}

	public void setServes(String serves) {
		this.serves = serves;
	}
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setIsCurrencySuffix(boolean isSuffix) {
		if (isSuffix) {
			this.currencyAffixString = "suffix";
		} else {
			this.currencyAffixString = "prefix";
		}
	}

	public String getCurrency() {
		return currency;
	}
	
	/**
	 * Throws NullPointerException when currencyAffixString is null, for example when the JSON
	 * lacks "currency_affix" and no setter ran; any other text, including "prefix" or "SUFFIX",
	 * gives false.
	 */
	public boolean isCurrencySuffix() {
		if (currencyAffixString.equals("suffix")) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isAlwaysShowOnCheckout() {
		if(alwaysShowOnCheckout == 1) {
			return true;
		}

		return false;
	}

	public void setAlwaysShowOnCheckout(boolean aAlwaysShowOnCheckout) {
		if(aAlwaysShowOnCheckout == true) {
			this.alwaysShowOnCheckout = 1;
		} else {
			this.alwaysShowOnCheckout = 0;
		}
	}

	public String getItemTagImageUrl() {
		return itemTagImageUrl;
	}

	public void setItemTagImageUrl(String itemTagImageUrl) {
		this.itemTagImageUrl = itemTagImageUrl;
	}

	// Check if this dish is present in DishList
   	public boolean isPresentInThisMenu(ArrayList<ZMenuItem> passedItems) {
   		boolean isPresent = false;
   		
   		if ((passedItems != null) && (passedItems.size() > 0)) {
   			for (ZMenuItem itemPointer : passedItems) {
   				if (this.getId() == itemPointer.getId()) {
   					isPresent = true;
   					break;
   				}
   			}
   		}
   		
   		return isPresent;
   	}

    public boolean isBogoActive() {
        return isBogoActive;
    }

	public void setIsBogoActive(boolean isActive){
		this.isBogoActive = isActive;
	}

	public ArrayList<String> getTagImagesList() {
		return tagImagesList;
	}

	public void setTagImagesList(ArrayList<String> tagImagesList) {
		this.tagImagesList = tagImagesList;
	}

	public boolean isShowItemImage() {
		return this.showItemImage;
	}

	public String getItemMetaData(){
		return itemMetaData;
	}

	/**
	 * The identifier is the name, so two items with the same name have the same identifier even if
	 * their ids differ.
	 */
	@Override
	public String getStringIdentfier() {
		return getName();
	}

	/**
	 * Reads through the BottomText object, so it depends on addedBottomText being non-null; the
	 * no-arg constructor and the field initializer provide one.
	 */
	public String getAddedBottomTextText(){
		return addedBottomText.getText();
	}

	public String getNotAddedBottomTextText() {
		return notAddedBottomText.getText();
	}

	public BottomText getAddedBottomText(){
		return addedBottomText;
	}
	
	public BottomText getNotAddedBottomText(){
		return notAddedBottomText;
	}

	/**
	 * Only 1 counts as true; the copy constructor uses this getter to rebuild the flag as 1 or 0.
	 */
	public boolean isTreatsFreeDish(){
		return isTreatsFreeDish == 1;
	}

	public void setIsTreatsFreeDish(boolean aTreatsFreeDish){
		this.isTreatsFreeDish = (aTreatsFreeDish ? 1 : 0);
	}

	public int getDurationId(){
		return durationId;
	}

	public void setDurationId(int aDurationId){
		this.durationId = aDurationId;
	}

	public boolean isPlan(){
		return isPlan;
	}

	public void setIsPlan(boolean aIsPlan){
		this.isPlan = aIsPlan;
	}

	public String getRemovePopupTitle(){
		return removePopupTitle;
	}

	public void setRemovePopupTitle(String aRemovePopupTitle){
		this.removePopupTitle = aRemovePopupTitle;
	}

	public String getRemovePopupText(){
		return removePopupText;
	}

	public void setRemovePopupText(String aRemovePopupText){
		this.removePopupText = aRemovePopupText;
	}

	public String getItemAutoAddToastMessage(){
		return itemAutoAddToastMessage;
	}

	public void setItemAutoAddToastMessage(String aItemAutoAddToastMessage){
		this.itemAutoAddToastMessage = aItemAutoAddToastMessage;
	}

	public String getPlanNotAddedCartBottomText(){
		return planNotAddedCartBottomText;
	}

	public void setPlanNotAddedCartBottomText(String aPlanNotAddedCartBottomText){
		this.planNotAddedCartBottomText = aPlanNotAddedCartBottomText;
	}

	public String getItemAutoAlreadyAddedToastMessage(){
		return itemAutoAlreadyAddedToastMessage;
	}

	public void setItemAutoAlreadyAddedToastMessage(String aItemAutoAlreadyAddedToastMessage){
		this.itemAutoAlreadyAddedToastMessage = aItemAutoAlreadyAddedToastMessage;
	}
	
	public String getPriceDisplayText(){
		return priceDisplayText;
	}
	
	public void setPriceDisplayText(String value){
		this.priceDisplayText=value;
	}
	
	public String getSubDesc(){
		return subDesc;
	}
	
	public void setSubDesc(String value){
		this.subDesc=value;
	}

	public String getDisplayItemPrice() {
		return displayItemPrice;
	}

	public void setDisplayItemPrice(String displayItemPrice) {
		this.displayItemPrice = displayItemPrice;
	}

	public String getSubText() {
		return subText;
	}

	public String getBottomTextColor() {
		return addedBottomText.getColor();
	}

	public String getNotAddedBottomTextColor() {
		return notAddedBottomText.getColor();
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemType() {
		return itemType;
	}

	public int getFreedishQuantity() {
		return freedishQuantity;
	}

	public void setFreedishQuantity(int freedishQuantity) {
		this.freedishQuantity = freedishQuantity;
	}

	/**
	 * True only when the server sent 1; autoAddQuantity is read separately and is not checked
	 * against this flag.
	 */
	public boolean isAutoAdd() {
		return autoAdd == 1;
	}

	public int getAutoAddQuantity() {
		return autoAddQuantity;
	}

	public boolean isShowCustomisation() {
		return showCustomisation;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public double getDiscountValue() {
		// Every read writes a debug log line that contains the item name and value, so calling
		// this in loops adds one log entry per call.
		DebugLogger.log("DiscountValue  " + name, Double.toString(discountValue));
		return discountValue;
	}

	public void setDiscountValue(double discountValue) {
		this.discountValue = discountValue;
	}

	public MealsTag getBottomTag() {
		return bottomTag;
	}

	public MealsTag getTopTag() {
		return topTag;
	}

	public int getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(int maxQuantity) {
		this.maxQuantity = maxQuantity;
	}
	
	/**
	 * For example, "2,1,17" splits into "2", "1" and "17", and the second token matches; "11" and
	 * " 1" do not match, since there is no trimming. An empty tagIds gives one empty token and
	 * false, and a null tagIds throws NullPointerException.
	 */
	public boolean isVeg() {

		boolean isVeg = false;

		for(String tagIds : this.getTagIds().split(",")) {
			if(String.valueOf(1).equalsIgnoreCase(tagIds)) {
				isVeg = true;
				break;
			}
		}

		return isVeg;
	}

	/**
	 * Not serialized; set by callers and copied by the copy constructor along with the name and
	 * both ranks.
	 */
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

    public int getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(int rank) {
        this.categoryRank = rank;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int rank) {
        this.dishCategoryRank = rank;
    }

}
