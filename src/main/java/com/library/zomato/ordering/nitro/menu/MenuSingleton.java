package com.library.zomato.ordering.nitro.menu;

import com.library.zomato.ordering.data.ZMenuInfo;

/**
 * The menu being ordered from: its menu, and whether the order is picked up rather than
 * delivered. The menu screen sets it when its menu arrives; the cart and address screens read it.
 */
public class MenuSingleton {

    private static MenuSingleton instance;

    private ZMenuInfo menuInfo;
    private boolean isPickupFlow;

    public static synchronized MenuSingleton getInstance() {
        if (instance == null) {
            instance = new MenuSingleton();
        }
        return instance;
    }

    public ZMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    public boolean getIsPickupFlow() {
        return isPickupFlow;
    }

    public void setIsPickupFlow(boolean isPickupFlow) {
        this.isPickupFlow = isPickupFlow;
    }
}
