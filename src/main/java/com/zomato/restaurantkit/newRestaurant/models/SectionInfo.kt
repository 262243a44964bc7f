/*
 * Gson model for a restaurant's section info, with eight nullable strings mapped to the JSON names
 * in their annotations. equals, hashCode and toString all cover all eight fields, including the
 * private parking, so two instances are equal exactly when each pair of fields matches, with null
 * matching only null.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SectionInfo : Serializable {

    @Expose @SerializedName("establishment_type") val establishmentType : String? = null
    @Expose @SerializedName("cuisine") val cuisine : String? = null
    @Expose @SerializedName("bank_offers") val bankOffers : String? = null
    @Expose @SerializedName("timing_info") val timingInfo : String? = null
    @Expose @SerializedName("website") val website : String? = null
    @Expose @SerializedName("happy_hours") val happyHours : String? = null
    @Expose @SerializedName("known_for") val knownFor : String? = null
    /**
     * Being private, parking is reached in this class only by equals, hashCode and toString.
     */
    @Expose @SerializedName("parking") private val parking : String? = null

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SectionInfo) return false

        return establishmentType == other.establishmentType && cuisine == other.cuisine && bankOffers == other.bankOffers
                && timingInfo == other.timingInfo && website == other.website && happyHours == other.happyHours
                && knownFor == other.knownFor && parking == other.parking
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 times the running result plus its hash, with a null field
        // counting as 0, so an instance with all fields null hashes to 0 and equal instances
        // always share a hash.
        var result = establishmentType?.hashCode() ?: 0
        result = 31 * result + (cuisine?.hashCode() ?: 0)
        result = 31 * result + (bankOffers?.hashCode() ?: 0)
        result = 31 * result + (timingInfo?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (happyHours?.hashCode() ?: 0)
        result = 31 * result + (knownFor?.hashCode() ?: 0)
        result = 31 * result + (parking?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {

        return "SectionInfo(establishmentType=$establishmentType, cuisine=$cuisine, bankOffers=$bankOffers, timingInfo=$timingInfo" +
                ", website=$website, happyHours=$happyHours, knownFor=$knownFor, parking=$parking)"
    }
}
