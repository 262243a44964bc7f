/*
 * Turns a loaded restaurant model into a flat list of ItemData rows for a restaurant page.
 * provideData notifies the listener, restores state from the bundle and starts a fetch with
 * request parameters that a subclass supplies. Callers then pass a list and a section key to
 * addSectionsForKey, which sends each known key to private builders that append rows in a fixed
 * order. The builders share the protected restaurant field and the status, subtitle and offer text
 * that addHeader caches. After onDestroy, both restaurant and listener are null, which stops both
 * data loading and row building.
 */
package com.zomato.restaurantkit.newRestaurant.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.RestaurantFormatter;
import com.zomato.restaurantkit.newRestaurant.RestaurantStatus;
import com.zomato.restaurantkit.newRestaurant.handlers.RestaurantActionHandler;
import com.zomato.restaurantkit.newRestaurant.data.AboutTextItem;
import com.zomato.restaurantkit.newRestaurant.data.ButtonItem;
import com.zomato.restaurantkit.newRestaurant.data.ButtonType;
import com.zomato.restaurantkit.newRestaurant.data.ContactInfoItem;
import com.zomato.restaurantkit.newRestaurant.data.DietGridItem;
import com.zomato.restaurantkit.newRestaurant.data.EmptyItem;
import com.zomato.restaurantkit.newRestaurant.data.FooterItem;
import com.zomato.restaurantkit.newRestaurant.data.GenericPostItem;
import com.zomato.restaurantkit.newRestaurant.items.ItemGroup;
import com.zomato.restaurantkit.newRestaurant.data.MenuSectionItem;
import com.zomato.restaurantkit.newRestaurant.data.MerchantPhotoItem;
import com.zomato.restaurantkit.newRestaurant.data.MerchantPostItem;
import com.zomato.restaurantkit.newRestaurant.data.MerchantVideoItem;
import com.zomato.restaurantkit.newRestaurant.data.OutletItem;
import com.zomato.restaurantkit.newRestaurant.data.PhotoCarouselItem;
import com.zomato.restaurantkit.newRestaurant.data.PromoItem;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantHeaderItem;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantItem;
import com.zomato.restaurantkit.newRestaurant.data.ReviewItem;
import com.zomato.restaurantkit.newRestaurant.data.ReviewRatingItem;
import com.zomato.restaurantkit.newRestaurant.items.SpecialItemType;
import com.zomato.restaurantkit.newRestaurant.data.SpecialListItem;
import com.zomato.restaurantkit.newRestaurant.data.TagItem;
import com.zomato.restaurantkit.newRestaurant.items.common.MenuCategoryItem;
import com.zomato.restaurantkit.newRestaurant.items.common.MenuEntryItem;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoRowItem;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoSpacerItem;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoTileItem;
import com.zomato.restaurantkit.newRestaurant.items.common.SectionHeaderItem;
import com.zomato.restaurantkit.newRestaurant.items.common.SpacedTextItem;
import com.zomato.restaurantkit.newRestaurant.models.BrunchItem;
import com.zomato.restaurantkit.newRestaurant.models.BuffetPrice;
import com.zomato.restaurantkit.newRestaurant.models.CuisineGroup;
import com.zomato.restaurantkit.newRestaurant.models.DailyMenuEntry;
import com.zomato.restaurantkit.newRestaurant.models.DealItem;
import com.zomato.restaurantkit.newRestaurant.models.DietaryTag;
import com.zomato.restaurantkit.newRestaurant.models.FilterCriteria;
import com.zomato.restaurantkit.newRestaurant.models.FunctionBookingInfo;
import com.zomato.restaurantkit.newRestaurant.models.Highlight;
import com.zomato.restaurantkit.newRestaurant.models.OutletInfo;
import com.zomato.restaurantkit.newRestaurant.models.PhotoInfo;
import com.zomato.restaurantkit.newRestaurant.models.PromoModel;
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;
import com.zomato.restaurantkit.newRestaurant.models.ReviewSummary;
import com.zomato.restaurantkit.newRestaurant.models.SectionInfo;
import com.zomato.restaurantkit.newRestaurant.models.TagButton;
import com.zomato.restaurantkit.newRestaurant.models.TextMenuEntry;
import com.zomato.restaurantkit.newRestaurant.rows.AboutMetaItem;
import com.zomato.restaurantkit.newRestaurant.rows.DietItem;
import com.zomato.restaurantkit.newRestaurant.rows.DietPairItem;
import com.zomato.restaurantkit.newRestaurant.rows.DividerItem;
import com.zomato.restaurantkit.newRestaurant.rows.DividerSpacerItem;
import com.zomato.restaurantkit.newRestaurant.rows.ExtraInfoItem;
import com.zomato.restaurantkit.newRestaurant.rows.FunctionBookingItem;
import com.zomato.restaurantkit.newRestaurant.rows.InfoRowItem;
import com.zomato.restaurantkit.newRestaurant.rows.OutletLinkItem;
import com.zomato.restaurantkit.newRestaurant.rows.RatingStar;
import com.zomato.restaurantkit.newRestaurant.rows.RestaurantNoteItem;
import com.zomato.ui.android.mvvm.data.ItemData;
import com.zomato.ui.android.mvvm.presenter.BasePresenter;
import com.zomato.ui.android.nitro.TextViewNew.ImageData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.GenericPost;
import com.zomato.zdatakit.restaurantModals.HappyHourSlot;
import com.zomato.zdatakit.restaurantModals.HappyHours;
import com.zomato.zdatakit.restaurantModals.MenuTypeEntry;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.PostEvent;
import com.zomato.zdatakit.restaurantModals.PostMedia;
import com.zomato.zdatakit.restaurantModals.PostPhoto;
import com.zomato.zdatakit.restaurantModals.PostVideo;
import com.zomato.zdatakit.restaurantModals.RatingCount;
import com.zomato.zdatakit.restaurantModals.RestaurantPhoto;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the restaurant model type and the view listener type. It supplies the row builders,
 * and subclasses supply state restore, request parameters, extra rows, photo paging and the promo
 * and bank-offer row factories.
 */
public abstract class BaseRestaurantPresenter<RES extends Restaurant2, L extends BaseRestaurantPresenter.RestaurantViewListener>
    extends BasePresenter<L>
    implements RestaurantActionHandler, RestaurantDataSource {

  /**
   * The static block fills this once with nineteen keys. Keys such as "rating", "address" or
   * "collections" have no case in addSectionsForKey and fall through to its default branch, which
   * adds nothing.
   */
  private static List<String> sectionKeys;

  static {
    sectionKeys = new ArrayList<>();
    sectionKeys.add("info");
    sectionKeys.add("about");
    sectionKeys.add("business_action");
    sectionKeys.add("rating");
    sectionKeys.add("photos");
    sectionKeys.add("menu");
    sectionKeys.add("address");
    sectionKeys.add("details");
    sectionKeys.add("function_booking");
    sectionKeys.add("text_menu");
    sectionKeys.add("daily_menu");
    sectionKeys.add("buffet");
    sectionKeys.add("brunch");
    sectionKeys.add("posts");
    sectionKeys.add("specials");
    sectionKeys.add("reviews");
    sectionKeys.add("collections");
    sectionKeys.add("sponsored_ads");
    sectionKeys.add("recently_viewed_restaurants");
  }

  /**
   * This class never assigns the field except to clear it in onDestroy, so a subclass must set it
   * before any section is built. Most private builders dereference it without a null check and
   * rely on addSectionsForKey having checked it.
   */
  protected RES restaurant;
  /**
   * Created on the first setFlag call. Until then, isFlagSet reports false for every key.
   */
  private HashMap<String, Boolean> flags;
  /**
   * isReady returns false while this is true. Nothing in this class changes it, so subclasses own
   * its value.
   */
  protected boolean busy = false;
  /**
   * status, subtitle and offerText are only written by addHeader, so their getters return null
   * until a header has been built.
   */
  private String status;
  private String subtitle;
  private String offerText;

  /**
   * The bundle goes to BasePresenter. provideData later passes the inherited bundle field to
   * restoreState.
   */
  protected BaseRestaurantPresenter(Bundle bundle) {
    super(bundle);
  }

  @Override
  public void provideData() {
    if (isDestroyed()) {
      return;
    }
    listener.onDataFetchStarted();
    restoreState(bundle);
    fetchFromNetwork(null, getRequestParams());
  }

  protected abstract void restoreState(Bundle bundle);

  protected abstract Map<String, String> getRequestParams();

  /**
   * Appends the rows for one key to items. A null key, list or restaurant adds nothing, and so
   * does an unknown key. "info" adds, in this order: subclass extra rows, a non-list header,
   * contact info and specials.
   */
  protected void addSectionsForKey(ArrayList<ItemData> items, String sectionKey) {
    if (sectionKey == null || items == null || restaurant == null) {
      return;
    }
    switch (sectionKey) {
      case "info":
        addExtraItems(items);
        addHeader(items, false);
        addContactInfo(items);
        addSpecials(items);
        break;
      case "about":
        addAboutSection(items);
        break;
      case "menu":
        // The group-menu and text-menu builders run one after the other, whatever each one
        // returns. A restaurant with both kinds gets both blocks, group menu first, and then the
        // daily menu block.
        boolean menuSectionAdded = addMenuSection(items);
        boolean textMenuAdded = addTextMenuSection(items);
        if (!textMenuAdded && menuSectionAdded) {
        }
        addDailyMenuSection(items);
        break;
      case "photos":
        addPhotosSection(items);
        break;
      case "details":
        addDetailsSection(items);
        addOutletsSection(items);
        break;
      case "function_booking":
        addFunctionBooking(items);
        break;
      case "buffet":
        addBuffetSection(items);
        break;
      case "brunch":
        addBrunchSection(items);
        break;
      case "posts":
        addPostsSection(items);
        break;
      case "events":
        addEventsSection(items);
        break;
      case "reviews":
        addReviewsSection(items);
        break;
      default:
        break;
    }
  }

  /**
   * Adds one special row per deal, each with a divider, in list order. The rows go into a local
   * list first and are then appended together. An empty or missing specials list adds nothing.
   */
  private void addSpecials(ArrayList<ItemData> items) {
    if (!ListUtils.isEmpty(restaurant.getSpecials())) {

      List<SpecialListItem> specialListItem = new ArrayList<SpecialListItem>(0);

      for (int position = 0, size = restaurant.getSpecials().size(); position < size; position++) {
        DealItem currentDeal = restaurant.getSpecials().get(position);
        SpecialListItem currentSpecialListItem = new SpecialListItem(SpecialItemType.TYPE_SPECIAL);
        currentSpecialListItem.setTitle(currentDeal.getTitle());
        currentSpecialListItem.setSubtitle(currentDeal.getSubtitle());
        currentSpecialListItem.setImageUrl(currentDeal.getImageUrl());
        currentSpecialListItem.setShowDivider(true);
        specialListItem.add(currentSpecialListItem);
      }
      if (!ListUtils.isEmpty(specialListItem)) {
        items.addAll(specialListItem);
      }
    }
  }

  /**
   * Needs a non-empty description to add anything. Title, button text and deeplink go into the row
   * as they are, even if empty. A large spacer follows the row.
   */
  private void addFunctionBooking(ArrayList<ItemData> items) {
    if (restaurant == null) {
      return;
    }

    FunctionBookingInfo fbInfo = restaurant.getFunctionBookingInfo();
    if (fbInfo == null ||
        items == null ||
        TextUtils.isEmpty(fbInfo.getDescription())) {
      return;
    }
    FunctionBookingItem currentFunctionBookingItem =
        new FunctionBookingItem(fbInfo.getTitle(), fbInfo.getDescription(), fbInfo.getButtonText(),
            fbInfo.getDeeplink());
    items.add(currentFunctionBookingItem);
    addSpacer(items);
  }

  /**
   * A large divider. It closes most sections built here.
   */
  protected final void addSpacer(ArrayList<ItemData> items) {
    DividerItem divider = new DividerItem();
    divider.setLarge(true);
    items.add(divider);
  }

  /**
   * A small divider without padding. addOutletsSection places one after each outlet link.
   */
  protected final void addSmallSpacer(ArrayList<ItemData> items) {
    DividerItem divider = new DividerItem();
    divider.setLarge(false);
    divider.setShowPadding(false);
    items.add(divider);
  }

  /**
   * The phone flag is true when the phone list is non-empty. The menu flag is true when there is
   * at least one menu group. The review count is passed through unchanged.
   */
  private void addContactInfo(ArrayList<ItemData> items) {
    boolean hasMenus = !ListUtils.isEmpty(restaurant.getMenuGroups())
        ;
    ContactInfoItem item = new ContactInfoItem(restaurant.getContactDetails(),
        !ListUtils.isEmpty(restaurant.getPhoneList()), hasMenus, restaurant.getReviewsCount());
    items.add(item);
  }

  /**
   * Builds the page header and, as a side effect, refreshes the cached offerText, status and
   * subtitle that the public getters return. The closed flag is true when the opening status is
   * anything but 1 or the temporary-closed flag is set, the same test that getOpenStatus uses.
   */
  protected void addHeader(ArrayList<ItemData> items, boolean isListHeader) {
    String locality = !TextUtils.isEmpty(restaurant.getLocalityVerbose())
        ? restaurant.getLocalityVerbose() : restaurant.getLocality();
    int color = 0;
    // An unparsable header color string is logged and leaves color at 0, so the white fallback
    // below applies instead of the exception propagating.
    try {
      if (!TextUtils.isEmpty(restaurant.getHeaderColor())) {
        color = Color.parseColor(restaurant.getHeaderColor());
      }
    } catch (IllegalArgumentException e) {
      CrashLogger.logException(e);
    }

    // Zero covers three cases: no header color, an invalid one, or a string that parses to fully
    // transparent black, such as "#00000000". All three fall back to white.
    if (color == 0) {
      color = ResourceUtils.getColor(R.color.color_white);
    }
    offerText = computeOfferText();
    status = computeStatus();
    // When status info exists, this is its subtitle as given, which may itself be null. The empty
    // string is used only when status info is missing.
    subtitle = restaurant.getStatusInfo() == null? "" : restaurant.getStatusInfo().getSubtitle();

    RestaurantHeaderItem headerItem = new RestaurantHeaderItem(restaurant.getName(),
        getOpenStatus(),
        restaurant.getAddress(),
        RestaurantFormatter.formatCuisines(restaurant
            .getCuisines(), restaurant.getEstablishments()),
        restaurant.getUserRating(),
        0f,
        restaurant.getDeliveryTime(),
        status,
        offerText,
        restaurant.getReviewsCount(),
        restaurant.getHeaderSubtext(),
        restaurant.getObpUrl(),
        color,
        hasImages(),
        restaurant.getOpeningStatus() != 1 || restaurant.isTempClosedFlag(),
        subtitle,
        restaurant.getLatitude(), restaurant.getLongitude(),
        !ListUtils.isEmpty(restaurant.getMenuGroups()),
        isListHeader, showHeaderExtras(), isMerchantMode());
    items.add(headerItem);
  }

  /**
   * Returns the server's closed text when the place is not in opening status 1 or is temporarily
   * closed. Otherwise it returns the opening-soon string if that flag is set, and "" if not. For
   * example, status 1, not temp closed and opening soon gives the opening-soon text.
   */
  protected String getOpenStatus() {
    String openStatus = "";
    if (restaurant.getOpeningStatus() != 1 || restaurant.isTempClosedFlag()) {
      openStatus = restaurant.getClosedText();
    }else{
      if(restaurant.isOpeningSoon()) {
        openStatus = ResourceUtils.getString(R.string.opening_soon);
      }
    }
    return openStatus;
  }

  /**
   * Server status text, when present and non-empty, always wins. Next comes the open-now string,
   * which needs all four conditions: open now, opening status 1, not opening soon and not temp
   * closed. Then comes the opening-to-public string when opening soon. Anything else gives the
   * default closed-now text. For example, open now but also flagged opening soon skips the second
   * branch and yields the opening-to-public text.
   */
  protected String computeStatus() {
    String status = ResourceUtils.getString(R.string.closed_now);

    if (restaurant.getStatusInfo() != null && !TextUtils.isEmpty(restaurant.getStatusInfo().getStatusText())) {
      status = restaurant.getStatusInfo().getStatusText();
    } else if (restaurant.isOpenNow() && restaurant.getOpeningStatus() == 1 && !restaurant.isOpeningSoon()
        && !restaurant.isTempClosedFlag()) {
      status = ResourceUtils.getString(R.string.FILTER_OPEN_NOW);
    } else if (restaurant.isOpeningSoon()) {
      status = ResourceUtils.getString(R.string.opening_to_public);
    }
    return status;
  }

  /**
   * Gives "" rather than null when status info or its offer text is missing, so the header always
   * receives a string.
   */
  protected String computeOfferText() {
    return restaurant.getStatusInfo() != null
        && !TextUtils.isEmpty(restaurant.getStatusInfo().getOfferText())
        ? restaurant.getStatusInfo().getOfferText() : "";
  }

  /**
   * False for a null restaurant, a null image list or an empty one.
   */
  protected boolean hasImages() {
    return restaurant != null && restaurant.getImages() != null
        && restaurant.getImages().size() > 0;
  }

  /**
   * Adds nothing when the about text is empty. Otherwise it adds a style-3 header whose title is
   * the localized "about us" string, a space and the restaurant name, followed by the text row.
   */
  private void addAboutSection(ArrayList<ItemData> items) {
    if (TextUtils.isEmpty(restaurant.getAboutText())) {
      return;
    }
    SectionHeaderItem header = createSectionHeader(ResourceUtils.getString(R.string.about_us) + " " + restaurant.getName());
    header.setHeaderStyle(3);
    items.add(header);
    AboutTextItem item = new AboutTextItem(restaurant.getAboutText());
    items.add(item);
  }

  /**
   * The header always shows its action, whatever the merchant mode, and has no top padding.
   */
  private void addPostsSection(ArrayList<ItemData> items) {

    List<ZMerchantPost> merchantPosts = restaurant.getMerchantPosts();
    if (ListUtils.isEmpty(merchantPosts)) {
      return;
    }

    SectionHeaderItem sectionHeaderItem= createSectionHeader(ResourceUtils.getString(R.string.posts));
    sectionHeaderItem.setShowAction(true);
    sectionHeaderItem.setTopPadding(0);
    items.add(sectionHeaderItem);

    // Show at most two posts
    int itemCount = Math.min(2, restaurant.getMerchantPosts().size());
    for (int position = 0; position < itemCount; position++) {

      ZMerchantPost zMerchantPost = merchantPosts.get(position);
      // Posts of a type that has no row add none but still use up one of the two slots.
      ItemData postItem = createPostItem(zMerchantPost.getPost());

      if (postItem != null) {
        items.add(postItem);
      }
    }

    // The see-all button appears once there are two or more posts, so two posts shown in full
    // still get it. The create-post button appears only in merchant mode, and only inside this
    // same branch, so a single post shows neither button.
    if(merchantPosts.size() > 1) {
      if (isMerchantMode()) {
        ButtonItem createPostBtn = new ButtonItem("+ Create a post",
            ButtonType.TYPE_CREATE_A_POST, false, false, true);
        createPostBtn.setShowTopDivider(true);
        items.add(createPostBtn);
      }
      // The count in the label is the full list size, not the number of rows shown. For example,
      // five posts show two rows and the label gets 5.
      ButtonItem buttonItem =
          new ButtonItem(ResourceUtils.getString(R.string.see_all_n_post, merchantPosts.size()),
              ButtonType.TYPE_POSTS_SEE_ALL, false, false, true);
      buttonItem.setShowTopDivider(true);
      buttonItem.setShowBottomDivider(true);
      items.add(buttonItem);
    }
  }

  /**
   * A post's row, by the post's kind; null for a kind that has none. The instanceof checks run in
   * this order, and the first match decides the row type.
   */
  protected ItemData createPostItem(MerchantPost merchantPost) {
    ItemData postItem = null;
    // Only the event branch sets a divider. Every post row built here is given position 0, apart
    // from the generic post, which gets 0 through its constructor.
    if (merchantPost instanceof PostEvent) {
      postItem = new MerchantPhotoItem(restaurant, null, FeedHeaderSnippet.HeaderType.NONE,
          (PostEvent) merchantPost);
      ((MerchantPhotoItem) postItem).setPosition(0);
      ((MerchantPhotoItem) postItem).setShowDivider(true);
    } else if (merchantPost instanceof PostPhoto) {
      postItem = new MerchantPostItem(restaurant, null, FeedHeaderSnippet.HeaderType.NONE,
          (PostPhoto) merchantPost);
      ((MerchantPostItem) postItem).setPosition(0);
    } else if (merchantPost instanceof PostVideo) {
      postItem = new MerchantVideoItem(restaurant, null, FeedHeaderSnippet.HeaderType.NONE,
          (PostVideo) merchantPost);
      ((MerchantVideoItem) postItem).setPosition(0);
    } else if (merchantPost instanceof GenericPost) {
      postItem = new GenericPostItem((GenericPost) merchantPost, 0);
    }
    return postItem;
  }

  /**
   * Only the "events" key reaches this method. It adds a header with its action shown, up to two
   * event rows and a see-all button.
   */
  private void addEventsSection(ArrayList<ItemData> items) {
    ArrayList<PostEvent> events = restaurant.getEvents();
    if (ListUtils.isEmpty(events)) {
      return;
    }

    SectionHeaderItem header = createSectionHeader(ResourceUtils.getString(R.string.events));
    header.setShowAction(true);
    header.setTopPadding(0);
    items.add(header);

    // Show at most two events
    int itemCount = Math.min(2, events.size());
    // A null event among the first two skips its row but still uses up one of the two slots.
    for (int position = 0; position < itemCount; position++) {


      PostEvent event = events.get(position);
      if (event != null) {
        ItemData eventItem =
            new MerchantPhotoItem(restaurant, null, FeedHeaderSnippet.HeaderType.NONE, event);
        ((MerchantPhotoItem) eventItem).setPosition(0);
        ((MerchantPhotoItem) eventItem).setShowDivider(true);
        items.add(eventItem);
      }
    }

    // Unlike posts, the see-all button needs more than two events. For example, three events show
    // two rows and "see all 3", while exactly two events show no button.
    if(events.size() > 2){
      ButtonItem buttonItem =
          new ButtonItem(ResourceUtils.getString(R.string.see_all_n_events, events.size()),
              ButtonType.TYPE_EVENTS_SEE_ALL, false, false, true);
      buttonItem.setShowTopDivider(true);
      buttonItem.setShowBottomDivider(true);
      items.add(buttonItem);
    }

  }

  /**
   * Flattens every menu type of every group into three parallel lists, so index i in menus,
   * menuIds and groupIds describes the same entry, with the group id repeated for each of its
   * types. For example, groups Food with two types and Bar with one give three menus, group ids
   * [Food, Food, Bar], groupSize 2 and groups "Food, Bar". Returns true only when the menu row was
   * added.
   */
  private boolean addMenuSection(ArrayList<ItemData> items) {
    boolean menuAdded = false;

    String groups = "";
    int groupSize = 0;
    ArrayList<String> menus = new ArrayList<>();
    ArrayList<String> menuIds = new ArrayList<>();
    ArrayList<String> groupIds = new ArrayList<>();
    if (!ListUtils.isEmpty(restaurant.getMenuGroups())) {
      StringBuilder groupBuilder = new StringBuilder(groups);
      for (CuisineGroup group : restaurant.getMenuGroups()) {
        groupBuilder.append(", " + group.getName());
        for (MenuTypeEntry entry : group.getMenuTypes()) {
          menus.add(entry.getName());
          menuIds.add(entry.getId());
          groupIds.add(group.getId());
        }
      }
      groupSize = restaurant.getMenuGroups().size();
      groups = groupBuilder.toString();
      // The builder always begins with ", ", so removing the first occurrence strips just that
      // leading separator. replaceFirst takes a regex, but ", " contains no special characters.
      groups = groups.replaceFirst(", ", "");
    }
    // Arrays.copyOf with String[].class turns the Object[] from toArray into typed arrays. With no
    // menu types, both arrays are empty.
    String[] menuIdsArr = Arrays.copyOf(menuIds.toArray(), menuIds.toArray().length,
        String[].class);
    String[] groupIdsArr = Arrays.copyOf(groupIds.toArray(), groupIds.toArray()
        .length, String[].class);
    // With no groups, or groups that hold no types, nothing at all is added, including the promo
    // and note rows that only appear inside this branch.
    if (!ListUtils.isEmpty(menus)) {

      MenuSectionItem menuItem = 
            new MenuSectionItem(
              ResourceUtils.getString(R.string.Menu), menus, menuIdsArr, groupIdsArr, isMerchantMode());
          menuItem.setShowTopDivider(true);
          menuItem.setShowBottomDivider(true);
          items.add(menuItem);
          menuAdded = true;
          if (restaurant.getPromo() != null) {
            // The promo row comes from the subclass factory, with this presenter as its action
            // handler.
            items.add(createPromoItem(restaurant.getPromo(), this, restaurant.getId()));
          }
          if (!TextUtils.isEmpty(restaurant.getNote())) {
            RestaurantNoteItem noteItem = new RestaurantNoteItem(restaurant.getNote());
            items.add(noteItem);
          }
          // More than one group adds a see-more button naming all the groups. A single group
          // closes the section with a large spacer instead.
          if (groupSize > 1 && !TextUtils.isEmpty(groups)) {
            ButtonItem buttonItem =
                new ButtonItem(ResourceUtils.getString(R.string.see_all_menus_with_type, groups),
                    ButtonType.MENU_SEE_MORE, false, true, true);
            buttonItem.setShowTopDivider(true);
            buttonItem.setShowArrow(true);
            buttonItem.setShowBottomDivider(true);
            items.add(buttonItem);
          } else {
            addSpacer(items);
          }
    }

    return menuAdded;
  }


  /**
   * Uses only the first daily menu, and only when it exists and has entries. The header subtitle
   * comes from getDailyMenuTimings. The see-all button is added whenever the section is.
   */
  private boolean addDailyMenuSection(ArrayList<ItemData> items) {
    boolean dailyMenuAdded = false;

    if (!ListUtils.isEmpty(restaurant.getDailyMenus())
        && restaurant.getDailyMenus().get(0) != null && !ListUtils.isEmpty
        (restaurant.getDailyMenus().get(0).getItems())) {
      SectionHeaderItem header = new SectionHeaderItem(
          ResourceUtils.getString(R.string.daily_menu), getDailyMenuTimings(), "", false);
      items.add(header);
      int count = 0;
      for (DailyMenuEntry entry : restaurant.getDailyMenus().get(0).getItems()) {

        if (entry == null) {
          continue;
        }

        // The test runs before the row is added, and null entries are skipped before it, so at
        // most four non-null rows appear. For example, with six entries, count goes from 0 to 3 as
        // four rows are added, then the fifth entry sees 4 and the loop breaks.
        if (count++ == 4) {
          break;
        }

        MenuEntryItem dailyMenuItem = new MenuEntryItem(entry.getName(), entry.getPrice());
        items.add(dailyMenuItem);

      }

      ButtonItem buttonItem =
          new ButtonItem(ResourceUtils.getString(R.string.see_all_daily_menus),
              ButtonType.TYPE_RESTAURANT_DAILY_MENU, false, true, true);
      buttonItem.setShowArrow(true);
      buttonItem.setShowTopDivider(true);
      buttonItem.setShowBottomDivider(true);

      items.add(buttonItem);
      dailyMenuAdded = true;
    }

    return dailyMenuAdded;
  }

  /**
   * Uses only the first text menu. Each section adds a category row and then its entries, and
   * count runs across all sections, so four entries in total end the block. For example, sections
   * A and B with three entries each give A, three entries, B, one entry, then stop.
   */
  private boolean addTextMenuSection(ArrayList<ItemData> items) {
    boolean menuAdded = false;
    int count = 0;

    if (!ListUtils.isEmpty(restaurant.getTextMenus())
        && restaurant.getTextMenus().get(0) != null && !ListUtils.isEmpty
        (restaurant.getTextMenus().get(0).getSections())) {
      SectionHeaderItem header =
          createSectionHeader(ResourceUtils.getString(R.string.text_menu));
      items.add(header);
      MenuEntryItem menuItem = null;
      for (TextMenuEntry section : restaurant.getTextMenus().get(0).getSections()) {

        MenuCategoryItem menuCategoryItem = new MenuCategoryItem(section.getName());
        items.add(menuCategoryItem);

        for (DailyMenuEntry entry : section.getItems()) {

          count++;
          menuItem = new MenuEntryItem(entry.getName(), entry.getPrice(), entry.getDescription(),
              13);
          items.add(menuItem);
          if (count == 4) {
            break;
          }
        }
        // Without this outer break, the next section's category row would still be added after the
        // fourth entry. A section with no entries still adds its category row.
        if (count == 4) {
          break;
        }
      }

      // Marks only the final entry shown, whichever section it belongs to, as the last row.
      if (menuItem != null) {
        menuItem.setIsLast(true);
      }

      ButtonItem buttonItem =
          new ButtonItem(ResourceUtils.getString(R.string.see_full_text_menu),
              ButtonType.TYPE_RESTAURANT_TEXT_MENU, false, true, true);

      buttonItem.setShowTopDivider(true);
      buttonItem.setShowArrow(true);
      buttonItem.setShowBottomDivider(true);
      items.add(buttonItem);
      menuAdded = true;
    }

    // count only rises inside the same block that sets menuAdded, so the result equals menuAdded.
    return menuAdded || count != 0;
  }

  /**
   * The header comes from createSectionHeader, so merchant mode gives it the edit action. Up to
   * two non-null prices are shown. The see-all button is added even when every entry is null,
   * leaving a header and button with no rows.
   */
  private void addBuffetSection(ArrayList<ItemData> items) {
    if (ListUtils.isEmpty(restaurant.getBuffets())) {
      return;
    }


    int count = 0;
    MenuEntryItem menuItem = null;

    items.add(createSectionHeader(ResourceUtils.getString(R.string.buffet)));

    for (BuffetPrice price : restaurant.getBuffets()) {

      if (price == null) {
        continue;
      }

      count++;

      // For example, currency "USD" and price 500 give "USD 500". createPriceItem then appends the
      // plus-tax text when tax is extra.
      String priceString = restaurant.getCurrency() + " " + price.getPrice();

      menuItem = createPriceItem(priceString, price.isTaxExtra(), price.getTimings());
      items.add(menuItem);

      if (count == 2) {
        break;
      }
    }

    if (menuItem != null) {
      menuItem.setIsLast(true);
    }

    ButtonItem buttonItem =
        new ButtonItem(ResourceUtils.getString(R.string.see_all_buffet),
            ButtonType.TYPE_RESTAURANT_BUFFET, false, true, true);
    buttonItem.setShowTopDivider(true);
    buttonItem.setShowBottomDivider(true);
    buttonItem.setShowArrow(true);

    items.add(buttonItem);
  }

  /** A price row: the price, followed by the plus-tax string when tax is extra, and its timings. */
  protected static MenuEntryItem createPriceItem(String price, boolean taxExtra, String timings) {
    if (taxExtra) {
      price += " " + ResourceUtils.getString(R.string.plus_tax);
    }
    // The composed price fills the first text slot, an empty string the second, and the timings
    // the third.
    return new MenuEntryItem(price, "", timings, 31);
  }

  /**
   * Needs both brunch timings and at least one brunch item. The title falls back to the localized
   * Sunday brunch string and also appears in the see-details button label. The timings become the
   * header subtitle.
   */
  private void addBrunchSection(ArrayList<ItemData> items) {
    if (TextUtils.isEmpty(restaurant.getBrunchTimings()) ||
        ListUtils.isEmpty(restaurant.getBrunchItems())) {
      return;
    }

    String brunchTiming = restaurant.getBrunchTimings();
    String brunchTitle;
    if (!TextUtils.isEmpty(restaurant.getBrunchTitle())) {
      brunchTitle = restaurant.getBrunchTitle();
    } else {
      brunchTitle = ResourceUtils.getString(R.string.sunday_brunch);
    }

    MenuEntryItem menuItem = null;
    items.add(new SectionHeaderItem(brunchTitle, brunchTiming, null, false));

    int count = 0;
    for (BrunchItem brunchItem : restaurant.getBrunchItems()) {

      if (brunchItem == null) {
        continue;
      }


      count++;
      // The price line comes from a format resource that takes the currency and the item price as
      // arguments, rather than from plain concatenation as in the buffet section.
      String priceWithMods = ResourceUtils.getString(R.string.brunch_price,
          restaurant.getCurrency(), brunchItem.getPrice());

      menuItem = createPriceItem(priceWithMods, brunchItem.isTaxExtra(), brunchItem.getTimings());
      items.add(menuItem);

      // Null items are skipped before counting, so up to two real brunch rows are shown.
      if (count == 2) {
        break;
      }
    }

    if (menuItem != null) {
      menuItem.setIsLast(true);
    }

    ButtonItem buttonItem =
        new ButtonItem(ResourceUtils.getString(R.string.see_brunch_details, brunchTitle),
            ButtonType.TYPE_RESTAURANT_BRUNCH, false, true, true);

    buttonItem.setShowTopDivider(true);
    buttonItem.setShowBottomDivider(true);
    buttonItem.setShowArrow(true);

    items.add(buttonItem);

  }

  /**
   * An unavailable or missing restaurant adds nothing. Otherwise it adds a photo carousel and then
   * album tiles, two to a row.
   */
  private void addPhotosSection(ArrayList<ItemData> items) {
    if (isUnavailable()) {
      return;
    }
    List<ImageData> uiPhotos = new ArrayList<>();
    boolean photosEmpty = ListUtils.isEmpty(restaurant.getPhotos());


    if (!photosEmpty) {
      for (RestaurantPhoto photo : restaurant.getPhotos()) {
        if (photo == null) {
          continue;
        }

        String photoUrl = "";

        // The thumbnail comes from the first attachment's media. Without an attachment or media,
        // the URL stays "" and the caption is still used.
        if (!ListUtils.isEmpty(photo.getAttachments())) {
          PostMedia.MediaAttachment attachment = (PostMedia.MediaAttachment) photo.getAttachments().get(0);
          if (attachment != null
              && attachment.getMedia() != null) {
            photoUrl = attachment.getMedia().getThumbUrl();
          }
        }
        String caption =
            photo.getCaption();
        ImageData uiData =
            new ImageData(caption, photoUrl, 0);
        uiPhotos.add(uiData);

      }
    }

    boolean morePhotos = hasMorePhotos();
    // The carousel also appears when there are no loaded photos but hasMorePhotos is true. In that
    // case it receives an empty list plus the more-photos flag.
    if (!ListUtils.isEmpty(restaurant.getPhotos()) || morePhotos) {
      PhotoCarouselItem uiItem = new PhotoCarouselItem(uiPhotos, morePhotos);
      items.add(uiItem);
      addSpacer(items);
    }

    if(!ListUtils.isEmpty(restaurant.getPhotoAlbums())) {
      SpacedTextItem directoryHeader = new SpacedTextItem(ResourceUtils.getString(R.string.photo_albums_all_caps), 9, 1,
          ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0,
          ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0);
      items.add(directoryHeader);


    List<PhotoRowItem> photoRowItemList = new ArrayList<>();
    // The bound is checked only at the top of each pass, and each pass takes two albums, so at
    // most the first six albums fill at most three rows. For example, five albums give rows (0,1),
    // (2,3) and (4, empty).
    for (int i = 0; i < restaurant.getPhotoAlbums().size() && i < 6;) {

      PhotoTileItem leftItem =
          new PhotoTileItem(restaurant.getPhotoAlbums().get(i));
      i++;
      PhotoTileItem rightItem = null;
      if (i < restaurant.getPhotoAlbums().size()) {
        rightItem =
            new PhotoTileItem(restaurant.getPhotoAlbums().get(i));
        i++;
      }
      photoRowItemList.add(
          new PhotoRowItem(leftItem, rightItem));
    }

    if (ListUtils.isEmpty(photoRowItemList)) {
      return;
    }

    // With more than one album, a spacer tile closes the grid. It fills the empty right slot of a
    // half row, or goes in a new row of its own when the last row is full. For example, four
    // albums give (0,1), (2,3) and then (spacer, none). A single album gets no spacer.
    if (restaurant.getPhotoAlbums().size() > 1) {
      PhotoRowItem lastItem =
          photoRowItemList.get(photoRowItemList.size() - 1);
      if (lastItem.getRightItem() == null) {
        lastItem.setRightItem(new PhotoSpacerItem());
      } else {
        photoRowItemList.add(new PhotoRowItem(new PhotoSpacerItem(), null));
      }
    }
    items.addAll(photoRowItemList);
  }
  }

  /**
   * In merchant mode, the header gets an edit action and larger top padding. Otherwise it has no
   * action and uses the smaller standard padding.
   */
  public SectionHeaderItem createSectionHeader(String title) {
    SectionHeaderItem header = new SectionHeaderItem(title, "", "", false);

    if (isMerchantMode()) {
      header.setActionText(ResourceUtils.getString(R.string.edit_text));
      header.setShowAction(true);
      header.setTopPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24));
    } else {
      header.setTopPadding(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_padding_10));
    }
    return header;
  }

  /**
   * The first argument goes to setHeaderStyle. The top padding is always the fixed
   * nitro_padding_10.
   */
  public SectionHeaderItem createSectionItem(int padding, String title, String subtitle) {
    SectionHeaderItem header = new SectionHeaderItem(title, "", subtitle, false);
    header.setHeaderStyle(padding);
    header.setTopPadding(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_padding_10));
    return header;
  }

  /**
   * Lays diet rows out two per pair. An odd count pads the last pair with a blank DietItem, so
   * five items give (0,1), (2,3) and (4, blank). The grid title is the diet info title, or ""
   * without one. No diet rows means no grid and no spacer.
   */
  private void addPairedItems(int paddingTop, ArrayList<ItemData> items) {
    if (items == null) {
      items = new ArrayList<>(1);
    }

    List<DietItem> dietItems = buildDietItems();
    String menu = "";
    if (restaurant != null && restaurant.getDietInfo() != null)
    {
      menu =  restaurant.getDietInfo().getTitle();
    }
    List<DietPairItem> dietPairItems = new ArrayList<>();
    if (!ListUtils.isEmpty(dietItems)) {
      for (int j = 0; j < dietItems.size(); j+=2) {
        DietItem left = dietItems.get(j);
        DietItem right;
        if (j == dietItems.size() - 1) {
          right = new DietItem();
        } else {
          right = dietItems.get(j + 1);
        }
        dietPairItems.add(new DietPairItem(left, right));
      }
      items.add(new DietGridItem(menu, dietPairItems));
      addSpacer(items);
    }
  }

  /**
   * Ratings count only when some fraction is positive and showReviewDetails agrees. With neither
   * ratings nor reviews, the section is just a large spacer.
   */
  private void addReviewsSection(ArrayList<ItemData> items) {
    ReviewSummary reviewSummary = restaurant.getReviewSummary();
    List<Review> reviewList = new ArrayList<>();
    if (reviewSummary != null && reviewSummary.getReviews() != null) {
      reviewList = reviewSummary.getReviews();
    }
    boolean hasReviews = !ListUtils.isEmpty(reviewList);
    boolean hasRatings = (hasRatings() && showReviewDetails());
    boolean isPreOpen = RestaurantStatus.isNotBookable(32, restaurant);

    if (!hasRatings && !hasReviews) {
      restaurant.getReviewsCount();
      addSpacer(items);
      return;
    }

    if (items == null) {
      items = new ArrayList<>(1);
    }

    // The only thing this anonymous item defines is its view type value, 152. It appears only when
    // the review count is positive.
    if (restaurant.getReviewsCount() > 0) {
      EmptyItem barItem = new EmptyItem() {
        @Override
        public int getType() {
          return 152;
        }
      };
      items.add(barItem);
    }

    // hasRatings is only true when the distribution and its counts are non-null, so the loop
    // cannot see a null list.
    if (hasRatings) {
      // This is the only caller in this class that scales the fractions into star values.
      List<RatingStar> ratingStars = ratingStars(restaurant.getRatingDistribution().getRatingCounts());

      ReviewRatingItem ratingItem = new ReviewRatingItem(ratingStars, hasReviews,
          restaurant.getUserRating());
      items.add(ratingItem);
    }

    // The subclass hook can insert one row between the ratings row and the reviews. The default
    // hook adds nothing.
    ItemData extraItem = createExtraItem();
    if (extraItem != null) {
      items.add(extraItem);
    }

    // The title row needs showReviewDetails as well. Every review in the summary then gets its own
    // row, with no cap here.
    if (hasReviews) {
      if (showReviewDetails()) {
        String reviewTag = reviewSummary != null ? reviewSummary.getTitle() : "";
        SpacedTextItem tagItem = new SpacedTextItem(reviewTag,
            4,
            0,
            ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16),
            ResourceUtils.getDimensionPixelSize(R.dimen.nitro_between_padding),
            ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding),
            0);

        items.add(tagItem);
      }

      for (Review r : reviewList) {
        ReviewItem reviewItem = new ReviewItem(r);
        items.add(reviewItem);
      }
    } else if (isPreOpen) {
      addReviewPrompt(items, false);
    }

    String str;
    if (isMerchantMode()) {
      // Every count, including 0 and 1, is passed in as the string's format argument.
      if (restaurant.getReviewsCount() == 1) {
        str = ResourceUtils.getString(R.string.reply_to_x_reviews, 1);
      } else {
        str = ResourceUtils.getString(R.string.reply_to_x_reviews, restaurant.getReviewsCount());
      }
    } else {
      if (restaurant.getReviewsCount() == 1) {
        str = ResourceUtils.getString(R.string.read_all_x_reviews, 1);
      } else {
        str = ResourceUtils.getString(R.string.read_all_x_reviews, restaurant.getReviewsCount());
      }
    }
    ButtonItem buttonItem = new ButtonItem(str, ButtonType.TYPE_RESTAURANT_REVIEWS, false, false, false);

    buttonItem.setShowBottomDivider(true);
    buttonItem.setShowArrow(true);
    items.add(buttonItem);

    addSpacer(items);
  }

  /**
   * With a header, the prompt text has no left padding. Without one, it uses the side padding on
   * both sides. The add-review button always follows.
   */
  private void addReviewPrompt(ArrayList<ItemData> items, boolean withHeader) {
    if (withHeader) {
      items.add(createSectionItem(1, ResourceUtils.getString(R.string.Reviews), null));
    }

    String str = ResourceUtils.getString(R.string.app_add_your_review_description);

    SpacedTextItem promptItem = new SpacedTextItem(str,
        13,
        1,
        withHeader? 0 : ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding),
        0, ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding),0);
    items.add(promptItem);

    ButtonItem addReviewItem = new ButtonItem(ResourceUtils.getString(R.string.add_review_text), ButtonType.TYPE_ADD_REVIEW);
    items.add(addReviewItem);
  }

  /** The rating's stars: each fraction is scaled by 20 and rounded. For example, 0.25 becomes 5 and 0.5 becomes 10. */
  public static List<RatingStar> ratingStars(List<RatingCount> ratingCounts) {
    List<RatingStar> ratingStars = new ArrayList<>(1);
    // A null list throws from the for-each loop, and an empty list gives no stars. For example,
    // 0.33 times 20 is 6.6, which rounds to 7, while 0.02 gives 0.4, which rounds to 0.
    for (RatingCount r : ratingCounts) {
      ratingStars.add(new RatingStar(r.getLabel(), Math.round(r.getFraction() * 20)));
    }
    return ratingStars;
  }

  /**
   * True only when at least one count has a fraction above zero. A distribution whose fractions
   * are all 0 counts as no ratings at all.
   */
  private boolean hasRatings() {
    boolean hasRatings = false;
    if (restaurant.getRatingDistribution() == null
        || ListUtils.isEmpty(restaurant.getRatingDistribution().getRatingCounts())) {
      return false;
    }
    if (!ListUtils.isEmpty(restaurant.getRatingDistribution().getRatingCounts())) {
      for (RatingCount r : restaurant.getRatingDistribution().getRatingCounts()) {
        if (r.getFraction() > 0) {
          hasRatings = true;
        }
      }
    }
    return hasRatings;
  }

  /**
   * Lets the photo carousel appear even when no photos are loaded yet.
   */
  protected abstract boolean hasMorePhotos();

  protected ItemData createExtraItem() {
    return null;
  }

  /**
   * Called first for the "info" key, so its rows come before the header.
   */
  protected abstract void addExtraItems(ArrayList<ItemData> items);

  /**
   * A null restaurant is treated as unavailable, so addPhotosSection adds nothing in that case.
   */
  protected boolean isUnavailable() {
    return restaurant == null || restaurant.isUnavailable();
  }

  /**
   * The divider spacer comes before the footer except when the opening status is 2.
   */
  protected void addFooter(ArrayList<ItemData> items) {
    if (restaurant.getOpeningStatus() != 2) {
      items.add(new DividerSpacerItem());
    }
    items.add(new FooterItem());
  }

  /**
   * A missing diet info, or one whose count is 0, returns an empty list before the dietary tags
   * are read, so tags alone never produce diet rows. Otherwise the order is positive entries,
   * negative entries, then non-null tags. The tag rows carry only a title and a description.
   */
  private List<DietItem> buildDietItems() {
    List<DietItem> dietItems = new ArrayList<>(1);
    if (restaurant.getDietInfo() == null || restaurant.getDietInfo().getCount() == 0) {
      return dietItems;
    }

    if (!ListUtils.isEmpty(restaurant.getDietInfo().getPositiveEntries())) {
      for (Restaurant2.DietInfo.DietaryEntry d : restaurant.getDietInfo().getPositiveEntries()) {
        // An entry without a description uses the shorter constructor. Both forms take the same
        // icon and color, looked up as a positive entry.
        if (TextUtils.isEmpty(d.getDescription())) {
          dietItems.add(
              new DietItem(d.getName(),
                  getDietIcon(d, true),
                  getDietColor(d, true)));
        } else {
          dietItems.add(
              new DietItem(d.getName(),
                  d.getDescription(),
                  getDietIcon(d, true),
                  getDietColor(d, true)));
        }
      }
    }

    if (!ListUtils.isEmpty(restaurant.getDietInfo().getNegativeEntries())) {
      for (Restaurant2.DietInfo.DietaryEntry d : restaurant.getDietInfo().getNegativeEntries()) {
        if (TextUtils.isEmpty(d.getDescription())) {
          dietItems.add(
              new DietItem(d.getName(),
                  getDietIcon(d, false),
                  getDietColor(d, false)));
        } else {
          dietItems.add(new DietItem(d.getName(),
                  d.getDescription(),
              getDietIcon(d, false),
                  getDietColor(d, false)));
        }
      }
    }

    if (!ListUtils.isEmpty(restaurant.getDietaryTags())) {
      for (DietaryTag tag : restaurant.getDietaryTags()) {
        if (tag == null) {
          continue;
        }
        dietItems.add(new DietItem(tag.getTitle(), tag.getDescription()));
      }
    }
    return dietItems;
  }

  public String getStatus() {
    return status;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getOfferText() {
    return offerText;
  }

  /**
   * Both the start and end time must be non-empty to fill the formatted string. Otherwise this
   * returns "", never null.
   */
  @NonNull
  String getDailyMenuTimings() {
    return !TextUtils.isEmpty(restaurant.getDailyMenuStartTime())
            && !TextUtils.isEmpty(restaurant.getDailyMenuEndTime())
            ? ResourceUtils.getString(R.string.app_daily_menu_timings, restaurant.getDailyMenuStartTime(),
            restaurant.getDailyMenuEndTime())
            : "";
  }

  public RES getRestaurant() {
    return restaurant;
  }

  @Override
  public void setFlag(String key, boolean flag) {
    if (flags == null) {
      flags = new HashMap<>();
    }
    // Only primitive booleans are stored, so isFlagSet's unboxing of the stored value never meets
    // a null.
    flags.put(key, flag);
  }

  @Override
  public boolean isFlagSet(String key) {
    return flags != null && flags.containsKey(key) && flags.get(key);
  }

  /**
   * The header is added whenever either outlet exists, even if neither has a title, in which case
   * no links follow it. The second outlet's link gets true as its last constructor argument.
   */
  private void addOutletsSection(ArrayList<ItemData> items) {
    if (restaurant == null) {
      return;
    }
    OutletInfo first = restaurant.getFirstOutlet(), second = restaurant.getSecondOutlet();
    if (first == null && second == null) {
      return;
    }
    SectionHeaderItem headerItem = new SectionHeaderItem(
        ResourceUtils.getString(R.string.label_see_more_outlet), "", "", false);
    headerItem.setTopPadding(0);
    items.add(headerItem);

    if (first != null && !TextUtils.isEmpty(first.getTitle())) {
      OutletLinkItem linkItem = new OutletLinkItem(restaurant.getId(), first, false);
      items.add(linkItem);
      addSmallSpacer(items);
    }

    if (second != null && !TextUtils.isEmpty(second.getTitle())) {
      OutletLinkItem linkItem = new OutletLinkItem(restaurant.getId(), second, true);
      items.add(linkItem);
      addSmallSpacer(items);
    }
  }

  /**
   * The header is always added. Then come known-for, cuisines, highlights, establishment type,
   * extra-info tags, bank offers, the diet grid, chain, happy hours, timings and website. Each row
   * present is followed by a large spacer. Without section info, the per-row subtitles are "".
   */
  private void addDetailsSection(ArrayList<ItemData> items) {
    SectionInfo content = restaurant.getSectionInfo();

    SectionHeaderItem header = new SectionHeaderItem(
        ResourceUtils.getString(R.string.everything_about_this_place), "", "", false);
    header.setTopPadding(0);
    items.add(header);

    if (!TextUtils.isEmpty(restaurant.getKnownFor())) {
      InfoRowItem rowItem = new InfoRowItem();
      rowItem.setTitle(ResourceUtils.getString(R.string.known_for));
      rowItem.setValue(restaurant.getKnownFor());
      rowItem.setSubtitle(content != null ? content.getKnownFor() : "");
      items.add(rowItem);

      addSpacer(items);
    }

    if (!ListUtils.isEmpty(restaurant.getCuisineList())) {
      AboutMetaItem metaItem = new AboutMetaItem(content != null ? content.getCuisine() : "",
          restaurant.getCuisineList());
      items.add(metaItem);
      addSpacer(items);
    }


    if (!ListUtils.isEmpty(restaurant.getHighlights())) {
      for (Highlight h : restaurant.getHighlights()) {
        InfoRowItem rowItem = new InfoRowItem();
        rowItem.setTitle(h.getTitle());
        rowItem.setValue(h.getValue());
        rowItem.setSubtitle(h.getSubtitle());
        items.add(rowItem);
        addSpacer(items);
      }
    }

    String establishmentString = RestaurantFormatter.formatEstablishments(restaurant.getEstablishments(), false);
    if (!TextUtils.isEmpty(establishmentString)) {
      InfoRowItem rowItem = new InfoRowItem();
      rowItem.setTitle(ResourceUtils.getString(R.string.est_type_in_caps));
      rowItem.setValue(establishmentString);
      rowItem.setSubtitle(content != null ? content.getEstablishmentType() : "");
      items.add(rowItem);
      addSpacer(items);
    }

    if (restaurant.getExtraInfo() != null && !ListUtils.isEmpty(restaurant.getExtraInfo().getTags())) {
      ArrayList<TagItem> tags = new ArrayList<>();
      // Button tags come first, then plain string tags. Extra tags are read only when the
      // button-tag list is non-empty.
      for (TagButton button : restaurant.getExtraInfo().getTags()) {
        tags.add(new TagItem(button));
      }
      if (!ListUtils.isEmpty(restaurant.getExtraInfo().getExtraTags())) {
        for (String s : restaurant.getExtraInfo().getExtraTags()) {
          tags.add(new TagItem(s));
        }
      }
      ExtraInfoItem extraInfoItem = new ExtraInfoItem();
      extraInfoItem.setTitle(restaurant.getExtraInfo().getTitle());
      extraInfoItem.setTags(tags);
      extraInfoItem.setDescription(restaurant.getExtraInfo().getDescription());
      extraInfoItem.setAction(restaurant.getExtraInfoAction());
      items.add(extraInfoItem);
      addSpacer(items);
    }

    if (!ListUtils.isEmpty(restaurant.getBankOffers())) {
      for (int i = 0; i < restaurant.getBankOffers().size(); i++) {
        PhotoInfo info = restaurant.getBankOffers().get(i);
        if (info == null || TextUtils.isEmpty(info.getTitle())) {
          continue;
        }
        RestaurantItem restaurantItem = createRestaurantItem(restaurant.getId(),
            info, this);
        restaurantItem.setSectionTitle(content != null ? content.getBankOffers() : "");
        // Only index 0 can be marked first. If the first offer is skipped for being null or
        // untitled, no shown row is marked first.
        if (i == 0) {
          restaurantItem.setFirst(true);
        } else {
          restaurantItem.setFirst(false);
        }
        items.add(restaurantItem);
        addSpacer(items);
      }

    }

    addPairedItems(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_24), items);

    if (restaurant.getChainInfo() != null) {
      items.add(new OutletItem(restaurant.getChainInfo().getTitle(), restaurant.getChainInfo()));
      addSpacer(items);
    }

    HappyHours happyHours = restaurant.getHappyHours();
    if (happyHours != null) {
      List<HappyHourSlot> hhSlots = happyHours.getSlots();
      if (!ListUtils.isEmpty(hhSlots)) {
        StringBuilder hhTimings = new StringBuilder("");
        // Appends each slot but the last with a separator, then the last slot without one. For
        // example, slots "12-3" and "6-8" become "12-3, 6-8".
        for (int i = 0, size = hhSlots.size(); i < size - 1; i++) {
          hhTimings.append(hhSlots.get(i).getTiming());
          hhTimings.append(", ");
        }
        hhTimings.append(hhSlots.get(hhSlots.size() - 1).getTiming());
        InfoRowItem rowItem = new InfoRowItem();
        rowItem.setTitle(ResourceUtils.getString(R.string.happy_hours));
        rowItem.setValue(hhTimings.toString());
        rowItem.setSubtitle(content != null ? content.getHappyHours() : "");
        items.add(rowItem);
        addSpacer(items);
      }
    }

    String timings = restaurant.getTimings();
    if (!TextUtils.isEmpty(timings)) {
      InfoRowItem rowItem = new InfoRowItem();
      rowItem.setTitle(ResourceUtils.getString(R.string.timings_info));
      rowItem.setValue(timings);
      rowItem.setSubtitle(content != null ? content.getTimingInfo() : "");
      items.add(rowItem);
      addSpacer(items);
    }

    if (!TextUtils.isEmpty(restaurant.getWebsite())) {
      InfoRowItem rowItem = new InfoRowItem();
      rowItem.setTitle(ResourceUtils.getString(R.string.website_text));
      rowItem.setValue(restaurant.getWebsite());
      rowItem.setSubtitle(content != null ? content.getWebsite() : "");
      rowItem.setIcon(R.string.icon_open);
      rowItem.setType(InfoRowItem.InfoRowType.WEBSITE);
      items.add(rowItem);
      addSpacer(items);
    }
  }

  protected abstract RestaurantItem createRestaurantItem(int id, PhotoInfo info, RestaurantActionHandler handler);

  protected abstract PromoItem createPromoItem(PromoModel promoModel, RestaurantActionHandler handler, int id);

  /**
   * "VEG" and "NON_VEG", in any case, get the same icon whichever list they come from. Any other
   * value gets a tick when positive and a cross when negative.
   */
  private String getDietIcon(Restaurant2.DietInfo.DietaryEntry dieteryEntry, boolean isPositive) {
    if (dieteryEntry.getValue().equalsIgnoreCase("NON_VEG") ||
        dieteryEntry.getValue().equalsIgnoreCase("VEG")) {
      return ResourceUtils.getString(R.string.iconfont_vegan_icon);
    } else {
      return isPositive ? ResourceUtils.getString(R.string.iconfont_tick_in_circle) : ResourceUtils.getString(R
          .string.zicon_cross_fill);
    }
  }

  /**
   * Returns a color resource id, not a color value. VEG is always green and NON_VEG always red.
   * Other values follow the list they belong to.
   */
  private int getDietColor(Restaurant2.DietInfo.DietaryEntry dieteryEntry, boolean isPositive) {
    if (dieteryEntry.getValue().equalsIgnoreCase("NON_VEG")) {
      return R.color.color_red;
    } else if (dieteryEntry.getValue().equalsIgnoreCase("VEG")) {
      return R.color.color_green;
    } else {
      return isPositive ? R.color.color_green : R.color.color_red;
    }
  }

  /**
   * Returns null without a restaurant. Empty menu lists leave the matching criteria field unset
   * rather than setting it to an empty list.
   */
  public FilterCriteria buildFilters() {
    if (restaurant != null) {
      FilterCriteria criteria = new FilterCriteria();
      if (!ListUtils.isEmpty(restaurant.getMenuGroups())) {
        criteria.setMenuGroups(restaurant.getMenuGroups());
      }
      if (!ListUtils.isEmpty(restaurant.getTextMenus())) {
        criteria.setTextMenus(restaurant.getTextMenus());
      }
      return criteria;
    }
    return null;
  }

  public boolean isReady() {
    return restaurant != null && !busy;
  }

  /**
   * Clearing restaurant and listener before the parent teardown makes isDestroyed true. From then
   * on, provideData returns early and addSectionsForKey adds nothing.
   */
  @Override
  public void onDestroy() {
    restaurant = null;
    listener = null;
    super.onDestroy();
  }

  @Override
  public boolean isDestroyed() {
    // A cleared listener alone counts as destroyed, even if the parent has not been torn down.
    return super.isDestroyed() || listener == null;
  }

  /**
   * showItems receives a full list together with its group, and showItem receives a single row.
   */
  public interface RestaurantViewListener extends BasePresenter.PresenterListener {
    void showItems(ArrayList<ItemData> items, ItemGroup group);

    void showItem(ItemData item);
  }
}
