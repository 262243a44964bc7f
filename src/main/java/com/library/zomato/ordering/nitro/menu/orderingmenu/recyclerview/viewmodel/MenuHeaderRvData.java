package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

/** The header row of a category in the ordering menu list. */
public class MenuHeaderRvData extends MenuCategoryHeaderRvData {
}
