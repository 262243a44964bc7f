/*
 * Tests that parse JSON with the app's shared Gson into ordering data objects and then check how
 * their setters and getters work out derived values. They cover how an order item's total follows
 * its quantity and unit cost, how its kind follows its type string or explicit flags, and what its
 * clone copies. They cover how a menu item's veg check, price, contents and copies behave. They
 * also check which JSON keys fill the prerequisites and phase-out models.
 */
package com.library.zomato.ordering.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.library.zomato.ordering.utils.ZUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderAndMenuItemTest {
    /**
     * The same Gson the app uses, so keys such as unit_cost and total_cost map here exactly as
     * they do in production.
     */
    private final Gson gson = ZUtil.getGson();

    @Test
    public void orderItemQuantitySetsTheTotalFromTheUnitCost() {
        // The parsed total_cost of 1 is stale; setQuantity(3) rebuilds it as 3 × 120.5 = 361.5.
        OrderItem item = gson.fromJson("{\"id\":5,\"unit_cost\":120.5,\"total_cost\":1}", OrderItem.class);
        item.setQuantity(3);
        assertEquals(361.5, item.getTotal_cost(), 0);
        // Setting the unit cost after the total does not touch the total, so it stays 10; only the
        // later setQuantity(1) brings it to 1 × 100 = 100.
        item.setTotal_cost(10);
        item.setUnit_cost(100);
        assertEquals(10, item.getTotal_cost(), 0);
        item.setQuantity(1);
        assertEquals(100, item.getTotal_cost(), 0);
    }

    @Test
    public void orderItemKindsFollowTheirFlagsOrType() {
        // The "treat_dish" type alone makes this a free treats dish, even though its flag is 0.
        OrderItem item = gson.fromJson("{\"type\":\"treat_dish\",\"is_treats_free_dish\":0}", OrderItem.class);
        assertTrue(item.isTreatsFreeDish());
        assertFalse(item.isPlanItem());
        item.setType("plan");
        assertTrue(item.isPlanItem());
        assertFalse(item.isTreatsFreeDish());
        // Under type "plan" the explicit flag still turns the free-dish check on.
        item.setIsTreatsFreeDish(true);
        assertTrue(item.isTreatsFreeDish());
        // With no is_hidden key the item reads as hidden; only an explicit 0 shows it.
        assertTrue(gson.fromJson("{}", OrderItem.class).isHidden());
        assertFalse(gson.fromJson("{\"is_hidden\":0}", OrderItem.class).isHidden());
    }

    @Test
    public void orderItemCloneCopiesItsGroupsOnly() {
        // JSON groups land in the group containers, not in the list that getGroups returns.
        OrderItem item = gson.fromJson("{\"groups\":[{\"group\":{\"id\":3}}]}", OrderItem.class);
        assertEquals(1, item.getGroupContainers().size());
        OrderGroup group = new OrderGroup();
        group.setId(4);
        item.setGroups(new ArrayList<>(Arrays.asList(group)));
        // The clone gets new group objects with the same ids, while its containers list is the
        // very same object as the original's.
        OrderItem copy = (OrderItem) item.clone();
        assertNotSame(item.getGroups().get(0), copy.getGroups().get(0));
        assertEquals(4, copy.getGroups().get(0).getId());
        assertSame(item.getGroupContainers(), copy.getGroupContainers());
    }

    @Test
    public void menuItemIsVegOnlyForAnExactVegTag() {
        ZMenuItem item = new ZMenuItem();
        // The tag string is matched as written: "2,1" counts as veg, but "2, 1" with a space does
        // not, and neither does an empty string.
        item.setTagIds("2,1");
        assertTrue(item.isVeg());
        item.setTagIds("2, 1");
        assertFalse(item.isVeg());
        item.setTagIds("");
        assertFalse(item.isVeg());
    }

    @Test
    public void menuItemPriceCopyAndContents() {
        ZMenuItem item = gson.fromJson("{\"id\":9,\"name\":\"Naan\",\"currency_affix\":\"suffix\",\"currency\":\"$\","
                + "\"content_bullets\":[{\"bullet\":\"Butter\"}]}", ZMenuItem.class);
        // A later setPrice overrides the total set just before, so the total reads 20.
        item.setTotalPrice(50);
        item.setPrice(20);
        assertEquals(20, item.getTotalPrice(), 0);
        assertTrue(item.isCurrencySuffix());
        // Even after the contents are set to null, getContents still gives back the bullet text
        // parsed from content_bullets.
        item.setContents(null);
        assertEquals(Arrays.asList("Butter"), item.getContents());

        // The copy constructor takes its quantity from the second argument and carries over the
        // name and both currency fields.
        ZMenuItem copy = new ZMenuItem(item, 2, false);
        assertEquals(2, copy.getQuantity());
        assertEquals("Naan", copy.getName());
        assertTrue(copy.isCurrencySuffix());
        assertEquals("$", copy.getCurrency());
        ZMenuItem clone = (ZMenuItem) item.clone();
        // The clone gets its own bullet container list, not the original's.
        assertNotSame(item.getContentBulletContainers(), clone.getContentBulletContainers());
    }

    @Test
    public void prerequisitesAndPhaseoutReadTheirKeys() {
        // Each delivery_subzones entry fills a container, while the plain subzone list stays
        // empty.
        OrderPrerequisites prerequisites = gson.fromJson("{\"user\":{},\"delivery_subzones\":[{\"subzone\":{\"id\":1}},"
                + "{\"subzone\":{\"id\":2}}],\"payment_methods\":{}}", OrderPrerequisites.class);
        assertEquals(2, prerequisites.getDeliverySubzoneContainers().size());
        assertTrue(prerequisites.getDeliverySubzonesList().isEmpty());

        // The phase-out keys map onto getters with other names, e.g. button_title_zomato_present
        // feeds getAppPresentButtonTitle.
        PhaseoutData phaseout = gson.fromJson("{\"title\":\"Moving\",\"subtitle\":\"Soon\",\"app_store_link\":\"store\","
                + "\"button_title_zomato_present\":\"Open\",\"button_title_zomato_not_present\":\"Get\","
                + "\"should_show_dismiss\":1,\"dismiss_text\":\"Later\"}", PhaseoutData.class);
        assertEquals("Moving", phaseout.getTitle());
        assertEquals("Soon", phaseout.getSubtitle());
        assertEquals("Open", phaseout.getAppPresentButtonTitle());
        assertEquals("Get", phaseout.getAppNotPresentButtonTitle());
        assertEquals("store", phaseout.getAppStoreLink());
        assertEquals(1, phaseout.getShouldShowDismiss());
        assertEquals("Later", phaseout.getDismissText());
    }
}
