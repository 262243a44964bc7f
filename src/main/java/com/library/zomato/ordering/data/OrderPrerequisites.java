/*
 * Groups a user, a list of delivery subzone containers and a payment methods collection, each read
 * from its own JSON key, plus a separate unannotated list of ZLocation objects. Every field starts
 * non-null, and Gson runs these initializers through the implicit no-argument constructor, so a
 * key missing from the JSON leaves an empty object or list instead of null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentdetails.PaymentMethodsCollection;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPrerequisites implements Serializable 
{

  @Expose
  @SerializedName("user")
  User user = new User();

  @Expose
  @SerializedName("delivery_subzones")
  ArrayList<ZLocation.Container> deliverySubzoneContainers = new ArrayList<>();

  /**
   * Unannotated and kept apart from deliverySubzoneContainers; nothing here derives one from the
   * other, so it stays empty until setDeliverySubzonesList or direct access fills it.
   */
  ArrayList<ZLocation> deliverySubzonesList = new ArrayList<>();

  @Expose
  @SerializedName("payment_methods")
  PaymentMethodsCollection paymentMethodsCollection = new PaymentMethodsCollection();

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * Returns the stored list itself, so changes made by the caller alter this object.
   */
  public ArrayList<ZLocation.Container> getDeliverySubzoneContainers() {
    return deliverySubzoneContainers;
  }

  public void setDeliverySubzoneContainers(ArrayList<ZLocation.Container> deliverySubzoneContainers) {
    this.deliverySubzoneContainers = deliverySubzoneContainers;
  }

  public ArrayList<ZLocation> getDeliverySubzonesList() {
    return deliverySubzonesList;
  }

  public void setDeliverySubzonesList(ArrayList<ZLocation> deliverySubzonesList) {
    this.deliverySubzonesList = deliverySubzonesList;
  }

  public PaymentMethodsCollection getPaymentMethodsCollection() {
    return paymentMethodsCollection;
  }

  public void setPaymentMethodsCollection(PaymentMethodsCollection paymentMethodsCollection) {
    this.paymentMethodsCollection = paymentMethodsCollection;
  }
}
