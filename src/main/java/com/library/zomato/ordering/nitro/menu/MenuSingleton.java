package com.library.zomato.ordering.nitro.menu;

import android.support.annotation.IntDef;

import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Voucher;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The menu being ordered from: the restaurant's id and menu, and the ordering user's details and
 * voucher. The menu screen sets it when its menu arrives; the rows and the cart read it.
 */
public class MenuSingleton {

    /** How a quantity change applies: 0 one less, 1 one more, 2 set to the order item's quantity. */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateOrderType {
    }

    private static MenuSingleton instance;

    private int resId;
    private ZMenuInfo menuInfo;
    private Voucher voucher;
    private String userPhone;
    private String userPhoneCountryCode;
    private int userPhoneCountryId;
    private boolean phoneVerified;
    private String userDeliveryAlias;
    private boolean isPickupFlow;

    public static synchronized MenuSingleton getInstance() {
        if (instance == null) {
            instance = new MenuSingleton();
        }
        return instance;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /** Whether the order is picked up rather than delivered. */
    public boolean getIsPickupFlow() {
        return isPickupFlow;
    }

    public void setIsPickupFlow(boolean isPickupFlow) {
        this.isPickupFlow = isPickupFlow;
    }

    public ZMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    /** Whether the restaurant of the loaded menu takes orders now; false with no menu. */
    public boolean canOrder() {
        return menuInfo != null && menuInfo.canOrder();
    }

    /** No answer in this source carries a cart voucher, so this stays null. */
    public Voucher getVoucher() {
        return voucher;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /** The user answer carries only the phone's country id, so this dialling code stays null. */
    public String getUserPhoneCountryCode() {
        return userPhoneCountryCode;
    }

    public int getUserPhoneCountryId() {
        return userPhoneCountryId;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public String getUserDeliveryAlias() {
        return userDeliveryAlias;
    }

    /** The ordering user's name, phone and its country, as the server sends them with the addresses. */
    public void setUserDetails(String deliveryAlias, String phone, boolean phoneVerified, int phoneCountryId) {
        userDeliveryAlias = deliveryAlias;
        userPhone = phone;
        this.phoneVerified = phoneVerified;
        userPhoneCountryId = phoneCountryId;
    }

    /**
     * Marks the choices of the menu item's customisation groups as the order item has them: a choice
     * is selected when the order item's group of the same id holds an item of the choice's id.
     */
    public void selectCustomizableZMenuItemDefaults(ZMenuItem menuItem, OrderItem orderItem) {
        for (ZMenuGroup menuGroup : menuItem.getGroups()) {
            OrderGroup orderGroup = null;
            for (OrderGroup group : orderItem.getGroups()) {
                if (group.getId() == menuGroup.getId()) {
                    orderGroup = group;
                }
            }
            for (ZMenuItem choice : menuGroup.getItems()) {
                boolean selected = false;
                if (orderGroup != null) {
                    for (OrderItem chosen : orderGroup.getItems()) {
                        selected |= chosen.getItem_id() == choice.getId();
                    }
                }
                choice.setIsSelected(selected);
            }
        }
    }
}
