/*
 * Drives the screen for adding or editing a delivery address. start reads the launching Bundle and
 * picks edit mode (an existing userAddress) or add mode (restaurant id, an optional subzone list
 * and a preselected address). Either source becomes a ZLocation, which handleZlocation turns into
 * the place, subzone name, full name and delivery icon sent to the view through setFields. While
 * the user edits, checkAllFields turns the save button on or off by comparing the inputs with the
 * values captured at start or stored by saveAllFields. saveAddress packs the collected state for
 * the pin map screen, and onAddressSuccessfullyAdded builds the result Bundle. start must run
 * before the other methods because they all read the fields it fills.
 */
package com.library.zomato.ordering.order.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.analytics.CleverTapEvent;
import com.zomato.commons.helpers.CollectionUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboLogger;
import com.zomato.ui.android.mvp.BasePresenter;
import com.zomato.ui.android.tracking.CleverTapTracker;
import com.zomato.zdatakit.location.Place;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

class AddUserAddressPresenter implements UploadManagerCallback, BasePresenter {

  /**
   * resId and mPreOrderEventId are only assigned in add mode, so in edit mode they stay 0.
   * userSelectedSubzone is the subzone id sent as delivery_subzone_id; userSelectedSubZone is
   * never read here.
   */
  private int resId, mPreOrderEventId, userSelectedSubzone, userAddressId = 0;
  private String trackingSource, userSelectedSubZone;
  private boolean isAttached;
  /**
   * Held weakly, so get() returns null once the view is gone; handleZlocation and checkAllFields
   * check for this before calling it.
   */
  private WeakReference<AddUserAddressInterface> view;
  /**
   * fromRestaurant is true only when start received a non-empty subzone list; it decides whether
   * the getColorId methods choose a tick or cross icon or clear it.
   */
  private boolean fromRestaurant = false, restaurantDelivers = false;
  private String addressFullName = "";
  private UserAddress userAddress;
  private Place place;
  /**
   * header, deliverySubzoneName, address, instructions, alias and iconFont are the values passed
   * to setFields. oldDeliverySubzoneName keeps the subzone name loaded in edit mode so
   * checkAllFields can tell whether it changed.
   */
  private String header = null, address = null, deliverySubzoneName = null, instructions = null, alias = null, iconFont = null, oldDeliverySubzoneName = null;
  private ArrayList<ZLocation> deliverySubzones;
  private boolean editMode = false;

  AddUserAddressPresenter(AddUserAddressInterface view){
    this.view = new WeakReference<>(view);
    trackingSource = "";
  }

  /**
   * The typed address is sent as "address", and the field deliverySubzoneName as
   * "delivery_subzone_name".
   */
  void saveAddress(String addressText, String specialInstructions, String alias) {
      Bundle args = new Bundle();
      args.putString("address", addressText);
      args.putString("alias", alias);
      // Coordinates come from the OrderSDK singleton, not from place, so they are whatever that
      // singleton holds when the user saves.
      args.putDouble("addr_lat", OrderSDK.getInstance().lat);
      args.putDouble("addr_lon", OrderSDK.getInstance().lon);
      args.putInt("delivery_subzone_id", userSelectedSubzone);
      args.putString("tracking_source", trackingSource);
      args.putInt("rest_id", resId);
      args.putInt("event_id", mPreOrderEventId);
      args.putString("instructions", specialInstructions);
      args.putString("address_full_name", addressFullName);
      args.putString("delivery_subzone_name", this.deliverySubzoneName);
      args.putInt("address_id", userAddressId);
      // save_address is always true, and place is added as well so the pin map screen receives the
      // resolved location along with the text fields.
      args.putBoolean("save_address", true);
      args.putSerializable("place", place);
      view.get().openPinMapActivity(args);
  }

  public boolean shouldOpenPinMapActivity(){
      return true;
  }

  /**
   * A missing userAddress (add mode) counts as needing a pin; in edit mode the stored flag
   * decides.
   */
  public boolean isPinRequired() {
      if(userAddress == null || userAddress.getIsPinRequired()){
          return true;
      }
      return false;
  }

  @Override
  public boolean isAttached() {
    return isAttached;
  }

  @Override
  public void uploadStarted(int requestCode, int resultCode, String intentAction, Object data) {

  }

  @Override
  public void uploadFinished(int requestCode, int resultCode, int subReqCode, Object data, int statusCode, boolean success, String intentAction) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void onAddressSuccessfullyAdded(UserAddress address, AddUserAddressInterface view){
      Bundle args = new Bundle();
      args.putString("action", "ADD_ADDRESS");
      // addressToBeRemovedId is set only when editing an address that already has a positive id,
      // so the receiver can replace the old entry with the new one.
      if(userAddress != null){
          if(userAddress.getId() > 0){
              args.putInt("addressToBeRemovedId", userAddress.getId());
          }
      }
      args.putSerializable("address", address);
      logCleverTapEventAddAddressCompleted(address);
      // resId is only set in add mode, so cart address tracking runs only when the screen was
      // opened for a restaurant and a saved address came back.
      if(resId > 0 && address != null) {
          String addressText = address.getPlace() != null ? address.getPlace().getAddress(): "";
          int addressId = address.getId();
          TrackerHelper.trackCartAddressSelection(MenuSingleton.getInstance().getIsPickupFlow(), resId, addressText, addressId, true);
      }
      view.onAddressSaveSuccessful(args);
  }

  private void logCleverTapEventAddAddressCompleted(UserAddress address) {
    // Properties are added only when non-empty, so a null address still sends the NewAddressSaved
    // event, just with an empty map.
    HashMap<String, Object> map = new HashMap<>();
    if(address!=null){
      if(!TextUtils.isEmpty(address.getDeliverySubzoneName())){
        map.put("DeliverySubzone",address.getDeliverySubzoneName());
      }
      if(!TextUtils.isEmpty(address.getAddressText())){
        map.put("Address", address.getAddressText());
      }
    }
    CleverTapTracker.track(CleverTapEvent.create().named("NewAddressSaved").withProperties(map).setSendNow(true).setRealtime(true).build());
  }

  public void setIsPinRequired(boolean isPinRequired) {
      userAddress.setIsPinRequired(isPinRequired);
  }

  @Override
  public void onDestroy() {
    // Pairs with the event logged in start: getENameForAddressScreen(false) names the exit event
    // and getENameForAddressScreen(true) the entry event, both tagged with the tracking source.
    sendTrackingEvent(TrackerHelper.getENameForAddressScreen(false), trackingSource);
    UploadManager.removeCallback(this);
    isAttached = false;
  }

  @Override
  public void start(Bundle savedState) {
      isAttached = true;
      UploadManager.addCallback(this);

      // savedState must be non-null because it is read directly. Keys that are missing leave the
      // defaults in place; res_id is read with getInt and so becomes 0 when it is absent.
      if(savedState.containsKey("address_source"))
          trackingSource = savedState.getString("address_source");
      sendTrackingEvent(TrackerHelper.getENameForAddressScreen(true), trackingSource);

      header = ResourceUtils.getString(R.string.add_address);

      ZLocation zLocation = null;
      // The userAddress key alone chooses edit mode, and the header switches from the add title to
      // the edit title.
      if (savedState.containsKey("userAddress")) {
          editMode = true;
          header = ResourceUtils.getString(R.string.edit_address);
          userAddress = (UserAddress) savedState.getSerializable("userAddress");
          if(userAddress != null) {
              userSelectedSubzone = userAddress.getDeliverySubzoneId();
              address = userAddress.getAddressText();
              deliverySubzoneName = userAddress.getDeliverySubzoneName();
              oldDeliverySubzoneName = deliverySubzoneName;
              instructions = userAddress.getSpecialInstructions();
              alias = userAddress.getAlias();
              userAddressId = userAddress.getId();
              // zLocation is passed in as null, so it stays null unless the address has a positive
              // id.
              zLocation = getzLocationFromAddress(zLocation, userAddress);
          }
      } else {
          if(savedState.containsKey("subzoneList"))
              deliverySubzones = (ArrayList<ZLocation>) savedState.getSerializable("subzoneList");
          resId = savedState.getInt("res_id");
          if(savedState.containsKey("event_id"))
              mPreOrderEventId = savedState.getInt("event_id");
          // fromRestaurant must be set before handleZlocation, because the icon choice depends on
          // it.
          fromRestaurant = (!CollectionUtils.isEmpty(deliverySubzones));
          UserAddress selectedAddress = (UserAddress) savedState.getSerializable("user_selected_address");
          zLocation = getzLocationFromAddress(zLocation, selectedAddress);
      }

      handleZlocation(zLocation);
  }

  /**
   * Builds a ZLocation only for a saved address (id > 0); otherwise it returns the argument
   * unchanged, which is null at both call sites.
   */
  private ZLocation getzLocationFromAddress(ZLocation zLocation, UserAddress userAddress) {
    if(userAddress !=null && userAddress.getId() > 0) {
        zLocation = new ZLocation();
        zLocation.setDeliverySubzoneId(userAddress.getDeliverySubzoneId());
        zLocation.setDeliverySubzoneName(userAddress.getDeliverySubzoneName());
        zLocation.setRestaurantDelivers(userAddress.isRestaurantDelivers());
        zLocation.setPlace(userAddress.getPlace());
    }
    return zLocation;
  }

  private void sendTrackingEvent(String enameForAddressScreen, String source) {
    HashMap<String, String> map = new HashMap<>();
    map.put("REREFENCE_SCREEN_NAME", source);
    JumboEvent.Builder event = JumboEvent.builder().setEventName(enameForAddressScreen);
    Gson gson = new Gson();
    JumboLogger.log(event.setData(gson.toJson(map)).build());
  }

  /**
   * Three cases: a ZLocation with a positive subzone id, a ZLocation with only a place, or no
   * ZLocation, in which case the place comes from LocationKit. colorId starts at -1 and stays -1
   * when no case picks a colour.
   */
  void handleZlocation(ZLocation zLocation) {
    int colorId = -1;
      if (zLocation != null) {
        place = zLocation.getPlace();
          if (zLocation.getDeliverySubzoneId() > 0) {
              restaurantDelivers = zLocation.isRestaurantDelivers();
              userSelectedSubzone = zLocation.getDeliverySubzoneId();

              //use the subzone name only if it is valid, else fall back to the address text
              if (!TextUtils.isEmpty(zLocation.getDeliverySubzoneName()) && zLocation.isDeliverySubzoneNameValid())
                deliverySubzoneName = zLocation.getDeliverySubzoneName();
              else
                deliverySubzoneName = zLocation.getAddressText();

              // Example: with full name "Flat 4, Tower B" and address text "MG Road",
              // addressFullName becomes "MG Road". With an empty full name it becomes the subzone
              // name, and so does an empty address text.
              addressFullName = zLocation.getAddressFullName();
              if (TextUtils.isEmpty(addressFullName)) {
                  addressFullName = deliverySubzoneName;
              } else {//if full name not empty then full name should be address text.
                  addressFullName = zLocation.getAddressText();
                  if (TextUtils.isEmpty(addressFullName)) {
                      addressFullName = deliverySubzoneName;
                  }
              }
              colorId = getColorIdFromDelivery(zLocation, colorId, restaurantDelivers);
          } else if(zLocation.getPlace() != null){
            // place was just set from zLocation.getPlace(), so its non-null check guards these
            // calls. Both names are taken from the place.
            restaurantDelivers = place.isDeliverable();
            colorId = getColorIdFromDelivery(zLocation, colorId, place.isDeliverable());
            addressFullName = place.getName();
            deliverySubzoneName = place.getName();
          }
      } else {
        place = LocationKit.Companion.getPlace();
        if (place != null) {
          deliverySubzoneName = place.getName();
          colorId = getColorIdFromPlace(place, colorId);
        } //else use from current location return -1
      }

      AddUserAddressInterface localView =  view.get();
      if(localView != null)localView.setFields(header, deliverySubzoneName, address, instructions, alias, iconFont, colorId);
  }

  /**
   * With fromRestaurant false the icon is cleared and colorId comes back unchanged. Otherwise a
   * cross in red plus a not-delivering event carrying resId and the location id, or a tick in
   * green plus a tracking call.
   */
  private int getColorIdFromDelivery(ZLocation zLocation, int colorId, boolean restaurantDelivers) {
    HashMap<String, String> map = new HashMap<>();
    map.put("REREFENCE_SCREEN_NAME", trackingSource);
    if (fromRestaurant) {
        if (!restaurantDelivers) {
            iconFont = ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick);
            colorId = R.color.color_iconfont_red;
            JumboEvent.Builder event = JumboEvent.builder()
                    .setEventName("O2AddAddressNotDeliveringSubzoneEntered")
                    .setValue1(resId + "")
                    .setValue2(zLocation.getId() + "");
            Gson gson = new Gson();
            JumboLogger.log(event.setData(gson.toJson(map)).build());
        } else {
            iconFont = ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick);
            colorId = R.color.z_color_green;
            TrackerHelper.trackDSZTappedAddress(map);
        }
    } else {
        iconFont = null;
    }
    return colorId;
  }

  /**
   * Same icon rules as getColorIdFromDelivery, but it reads deliverability from the place and logs
   * nothing.
   */
  private int getColorIdFromPlace(Place place, int colorId) {
      if (fromRestaurant) {
          if (!place.isDeliverable()) {
              iconFont = ResourceUtils.getString(R.string.iconfont_cross_in_circle_fill_thick);
              colorId = R.color.color_iconfont_red;
          } else {
              iconFont = ResourceUtils.getString(R.string.iconfont_tick_in_circle_fill_thick);
              colorId = R.color.z_color_green;
          }
      } else {
          iconFont = null;
      }
      return colorId;
  }


    public void onResume() {
        isAttached = true;
    }

    /**
     * The save button needs one address type chosen and both a non-blank address and a subzone
     * name. address must be non-null because it is trimmed. In add mode that is enough.
     */
    public void checkAllFields(String deliverySubzoneName, String address, String specialInstructions, boolean isHome, boolean isWork, boolean isOther, String alias) {
      AddUserAddressInterface localView = view.get();
      if(localView == null) return;
        if(isHome || isWork || isOther){
            if(TextUtils.isEmpty(address.trim()) || TextUtils.isEmpty(deliverySubzoneName)){
              localView.enableSaveButton(false);
              return;
          }

          if(editMode){
              boolean shouldEnableButton;
              // The subzone change is measured on the presenter's fields (the name loaded at start
              // versus the current one), not on the deliverySubzoneName argument, which is only
              // checked for emptiness.
              boolean haveDSZChanged = !isEquals(oldDeliverySubzoneName, this.deliverySubzoneName);
              boolean isAddressSame = isEquals(address, this.address);
              boolean isInstructionSame = isEquals(specialInstructions, this.instructions);
              //for the default address types the alias comes from the resources
              if(isHome){
                  alias = ResourceUtils.getString(R.string.address_nickname_home);
              } else if(isWork){
                  alias = ResourceUtils.getString(R.string.address_nickname_work);
              } else if(TextUtils.isEmpty(alias)){
                  alias = ResourceUtils.getString(R.string.address_nickname_other);
              }
              boolean isAliasSame = isEquals(alias, this.alias);

              // Example: in edit mode with the same subzone, address and instructions and alias
              // "Home" both stored and selected, the button stays off; changing only the
              // instructions turns it on.
              if(!haveDSZChanged && isAddressSame && isInstructionSame && isAliasSame){
                  shouldEnableButton = false;
              } else {
                  shouldEnableButton = true;
              }
              localView.enableSaveButton(shouldEnableButton);
          } else {
              localView.enableSaveButton(true);
          }
      } else {
          localView.enableSaveButton(false);
      }
    }

    /**
     * Treats null and "" as equal in either order, so isEquals(null, "") is true; all other pairs,
     * including two nulls, go through Objects.equals.
     */
    private boolean isEquals(String text, String compareText) {
      if(text == null && "".equals(compareText)) return true;
      if(compareText == null && "".equals(text)) return true;
      return Objects.equals(text, compareText);
    }

    /**
     * Replaces the baseline used by checkAllFields, so after this call the same input no longer
     * counts as a change.
     */
    public void saveAllFields(String address, String specialInstructions, String alias) {
        this.address = address;
        this.instructions = specialInstructions;
        this.alias = alias;
    }


    public String getTrackingSource() {
        return this.trackingSource;
    }

    public String getUserSelectedSubZone() {
        // Example: subzone id 42 gives "42", while 0 (none chosen) gives null.
        return userSelectedSubzone > 0 ? String.valueOf(userSelectedSubzone) : null;
    }
}
