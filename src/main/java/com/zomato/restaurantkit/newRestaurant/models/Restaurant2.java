/*
 * Gson fills each private field from the JSON key named in its @SerializedName, and the class
 * offers only getters, so after parsing the restaurant is read through them as it arrived. A key
 * the server leaves out keeps the Java default: null for objects and lists, 0 for numbers and
 * false for flags, so callers have to null-check every reference. The class and each of its nested
 * classes implement Serializable, which lets a whole restaurant travel in a Bundle;
 * RestaurantBaseFragment reads one back from its arguments. The nested static classes mirror
 * nested JSON objects.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.HappyHours;
import com.zomato.zdatakit.restaurantModals.PostEvent;
import com.zomato.zdatakit.restaurantModals.RatingCount;
import com.zomato.zdatakit.restaurantModals.RestaurantPhoto;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One restaurant as the restaurant page gets it from the server, with every section's data.
 */
public class Restaurant2 implements Serializable {
    /**
     * A plain int, so an absent id reads as 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("locality") private String locality;
    @SerializedName("locality_verbose") private String localityVerbose;
    @SerializedName("address") private String address;
    /**
     * The cuisines come twice, as one string here and as cuisine_list below; they are stored
     * separately and nothing here keeps them consistent.
     */
    @SerializedName("cuisines") private String cuisines;
    @SerializedName("cuisine_list") private List<String> cuisineList;
    @SerializedName("establishments") private List<String> establishments;
    /**
     * An absent rating reads as 0.0, the same as a rating of zero.
     */
    @SerializedName("user_rating") private float userRating;
    /**
     * These counts default to 0 when absent and are stored as sent, never recomputed from the
     * reviews or lists held here.
     */
    @SerializedName("reviews_count") private int reviewsCount;
    @SerializedName("bookmarks_count") private int bookmarksCount;
    @SerializedName("recommendations_count") private int recommendationsCount;
    /**
     * Stored as the raw string sent; any parsing into a colour happens wherever it is read.
     */
    @SerializedName("header_color") private String headerColor;
    @SerializedName("header_subtext") private String headerSubtext;
    @SerializedName("images") private List<String> images;
    @SerializedName("delivery_time") private String deliveryTime;
    @SerializedName("obp_url") private String obpUrl;
    /**
     * Raw server codes kept as ints, with no mapping or range check here.
     */
    @SerializedName("opening_status") private int openingStatus;
    @SerializedName("status") private int status;
    /**
     * Five independent flags; nothing here rules out conflicting combinations, such as open now
     * and temporarily closed together, so readers choose the precedence.
     */
    @SerializedName("is_open_now") private boolean openNow;
    @SerializedName("is_opening_soon") private boolean openingSoon;
    @SerializedName("is_temp_closed") private boolean tempClosedFlag;
    @SerializedName("is_perm_closed") private boolean permanentlyClosedFlag;
    @SerializedName("is_unavailable") private boolean unavailable;
    @SerializedName("closed_text") private String closedText;
    /**
     * Parsed into the nested StatusInfo; null when the key is absent.
     */
    @SerializedName("status_info") private StatusInfo statusInfo;
    /**
     * Both default to 0.0 when absent, which is a real position, so a missing location looks like
     * one at 0,0.
     */
    @SerializedName("latitude") private double latitude;
    @SerializedName("longitude") private double longitude;
    /**
     * contactDetails is one string and phoneList a list; both are kept as sent, independently of
     * each other.
     */
    @SerializedName("contact_details") private String contactDetails;
    @SerializedName("phone_list") private List<String> phoneList;
    @SerializedName("specials") private List<DealItem> specials;
    @SerializedName("function_booking") private FunctionBookingInfo functionBookingInfo;
    @SerializedName("about") private String aboutText;
    @SerializedName("posts") private List<ZMerchantPost> merchantPosts;
    /**
     * Declared as ArrayList rather than List, and getEvents returns that concrete type; Gson
     * builds an ArrayList for it.
     */
    @SerializedName("events") private ArrayList<PostEvent> events;
    @SerializedName("menu_groups") private List<CuisineGroup> menuGroups;
    @SerializedName("promo") private PromoModel promo;
    @SerializedName("note") private String note;
    /**
     * The daily menus and their start and end times are separate fields; the times stay strings,
     * unparsed and unchecked against each other.
     */
    @SerializedName("daily_menus") private List<DailyMenu> dailyMenus;
    @SerializedName("daily_menu_start_time") private String dailyMenuStartTime;
    @SerializedName("daily_menu_end_time") private String dailyMenuEndTime;
    @SerializedName("text_menus") private List<TextMenu> textMenus;
    @SerializedName("currency") private String currency;
    /**
     * Buffets and the brunch fields are independent; brunch title and timings can be present while
     * brunchItems is null.
     */
    @SerializedName("buffets") private List<BuffetPrice> buffets;
    @SerializedName("brunch_title") private String brunchTitle;
    @SerializedName("brunch_timings") private String brunchTimings;
    @SerializedName("brunch_items") private List<BrunchItem> brunchItems;
    @SerializedName("photos") private List<RestaurantPhoto> photos;
    /**
     * photoAlbums and bankOffers share the PhotoInfo shape, a title plus an image_url.
     */
    @SerializedName("photo_albums") private List<PhotoInfo> photoAlbums;
    @SerializedName("section_info") private SectionInfo sectionInfo;
    @SerializedName("known_for") private String knownFor;
    /**
     * Highlights parse into Highlight objects of title, value and subtitle.
     */
    @SerializedName("highlights") private List<Highlight> highlights;
    @SerializedName("extra_info") private ExtraInfo extraInfo;
    /**
     * extraInfoAction sits beside extraInfo rather than inside it, so the two can be present or
     * absent separately.
     */
    @SerializedName("extra_info_action") private String extraInfoAction;
    @SerializedName("bank_offers") private List<PhotoInfo> bankOffers;
    /**
     * dietInfo holds the grouped diet lists; dietaryTags is a separate top-level list.
     */
    @SerializedName("diet_info") private DietInfo dietInfo;
    @SerializedName("dietary_tags") private List<DietaryTag> dietaryTags;
    @SerializedName("chain_info") private ChainInfo chainInfo;
    @SerializedName("happy_hours") private HappyHours happyHours;
    @SerializedName("timings") private String timings;
    @SerializedName("website") private String website;
    /**
     * Two fixed outlet slots instead of a list; either can be null on its own.
     */
    @SerializedName("first_outlet") private OutletInfo firstOutlet;
    @SerializedName("second_outlet") private OutletInfo secondOutlet;
    /**
     * The summary and the distribution are separate objects; either may be null while the other is
     * present.
     */
    @SerializedName("review_summary") private ReviewSummary reviewSummary;
    @SerializedName("rating_distribution") private RatingDistribution ratingDistribution;
    @SerializedName("url") private String url;
    @SerializedName("user_review") private Review userReview;

    /**
     * Every getter returns the stored reference itself, not a copy, so a change made to a returned
     * list is seen by every other reader of this object.
     */
    public int getId() { return id; }
    public String getName() { return name; }
    public String getLocality() { return locality; }
    public String getLocalityVerbose() { return localityVerbose; }
    public String getAddress() { return address; }
    public String getCuisines() { return cuisines; }
    public List<String> getCuisineList() { return cuisineList; }
    public List<String> getEstablishments() { return establishments; }
    public float getUserRating() { return userRating; }
    public int getReviewsCount() { return reviewsCount; }
    public int getBookmarksCount() { return bookmarksCount; }
    public int getRecommendationsCount() { return recommendationsCount; }
    public String getHeaderColor() { return headerColor; }
    public String getHeaderSubtext() { return headerSubtext; }
    public List<String> getImages() { return images; }
    public String getDeliveryTime() { return deliveryTime; }
    public String getObpUrl() { return obpUrl; }
    public int getOpeningStatus() { return openingStatus; }
    public int getStatus() { return status; }
    public boolean isOpenNow() { return openNow; }
    public boolean isOpeningSoon() { return openingSoon; }
    public boolean isTempClosedFlag() { return tempClosedFlag; }
    public boolean isPermanentlyClosedFlag() { return permanentlyClosedFlag; }
    public boolean isUnavailable() { return unavailable; }
    public String getClosedText() { return closedText; }
    public StatusInfo getStatusInfo() { return statusInfo; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getContactDetails() { return contactDetails; }
    public List<String> getPhoneList() { return phoneList; }
    public List<DealItem> getSpecials() { return specials; }
    public FunctionBookingInfo getFunctionBookingInfo() { return functionBookingInfo; }
    public String getAboutText() { return aboutText; }
    public List<ZMerchantPost> getMerchantPosts() { return merchantPosts; }
    public ArrayList<PostEvent> getEvents() { return events; }
    public List<CuisineGroup> getMenuGroups() { return menuGroups; }
    public PromoModel getPromo() { return promo; }
    public String getNote() { return note; }
    public List<DailyMenu> getDailyMenus() { return dailyMenus; }
    public String getDailyMenuStartTime() { return dailyMenuStartTime; }
    public String getDailyMenuEndTime() { return dailyMenuEndTime; }
    public List<TextMenu> getTextMenus() { return textMenus; }
    public String getCurrency() { return currency; }
    public List<BuffetPrice> getBuffets() { return buffets; }
    public String getBrunchTitle() { return brunchTitle; }
    public String getBrunchTimings() { return brunchTimings; }
    public List<BrunchItem> getBrunchItems() { return brunchItems; }
    public List<RestaurantPhoto> getPhotos() { return photos; }
    public List<PhotoInfo> getPhotoAlbums() { return photoAlbums; }
    public SectionInfo getSectionInfo() { return sectionInfo; }
    public String getKnownFor() { return knownFor; }
    public List<Highlight> getHighlights() { return highlights; }
    public ExtraInfo getExtraInfo() { return extraInfo; }
    public String getExtraInfoAction() { return extraInfoAction; }
    public List<PhotoInfo> getBankOffers() { return bankOffers; }
    public DietInfo getDietInfo() { return dietInfo; }
    public List<DietaryTag> getDietaryTags() { return dietaryTags; }
    public ChainInfo getChainInfo() { return chainInfo; }
    public HappyHours getHappyHours() { return happyHours; }
    public String getTimings() { return timings; }
    public String getWebsite() { return website; }
    public OutletInfo getFirstOutlet() { return firstOutlet; }
    public OutletInfo getSecondOutlet() { return secondOutlet; }
    public ReviewSummary getReviewSummary() { return reviewSummary; }
    public RatingDistribution getRatingDistribution() { return ratingDistribution; }
    /** The restaurant's page link, which the page shares. */
    public String getUrl() { return url; }
    /** The signed-in user's own review of the restaurant; null when they have none. */
    public Review getUserReview() { return userReview; }

    /** Server status texts; the status text wins over the computed open or closed status. */
    public static class StatusInfo implements Serializable {
        @SerializedName("status_text") private String statusText;
        @SerializedName("subtitle") private String subtitle;
        @SerializedName("offer_text") private String offerText;

        /**
         * These return the strings as sent, null when absent.
         */
        public String getStatusText() { return statusText; }
        public String getSubtitle() { return subtitle; }
        public String getOfferText() { return offerText; }
    }

    /**
     * Mirrors the nesting in the JSON: rating_distribution is an object whose rating_counts key
     * holds the list.
     */
    public static class RatingDistribution implements Serializable {
        @SerializedName("rating_counts") private List<RatingCount> ratingCounts;

        public List<RatingCount> getRatingCounts() { return ratingCounts; }
    }

    /**
     * tags parse as TagButton objects, while extra_tags stays a list of plain strings.
     */
    public static class ExtraInfo implements Serializable {
        @SerializedName("title") private String title;
        @SerializedName("description") private String description;
        @SerializedName("tags") private List<TagButton> tags;
        @SerializedName("extra_tags") private List<String> extraTags;

        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public List<TagButton> getTags() { return tags; }
        public List<String> getExtraTags() { return extraTags; }
    }

    /**
     * Only the chain's title is read from chain_info.
     */
    public static class ChainInfo implements Serializable {
        @SerializedName("title") private String title;

        public String getTitle() { return title; }
    }

    /**
     * One daily menu with its own list of entries, so a restaurant can carry several.
     */
    public static class DailyMenu implements Serializable {
        @SerializedName("items") private List<DailyMenuEntry> items;

        public List<DailyMenuEntry> getItems() { return items; }
    }

    /**
     * A text menu made of sections; each TextMenuEntry section names its own items.
     */
    public static class TextMenu implements Serializable {
        @SerializedName("sections") private List<TextMenuEntry> sections;

        public List<TextMenuEntry> getSections() { return sections; }
    }

    /**
     * count is read as sent and not derived from the two lists, so it can differ from their sizes.
     */
    public static class DietInfo implements Serializable {
        @SerializedName("title") private String title;
        @SerializedName("count") private int count;
        /**
         * The JSON keys positive and negative split the entries into two lists of the same
         * DietaryEntry shape.
         */
        @SerializedName("positive") private List<DietaryEntry> positiveEntries;
        @SerializedName("negative") private List<DietaryEntry> negativeEntries;

        public String getTitle() { return title; }
        public int getCount() { return count; }
        public List<DietaryEntry> getPositiveEntries() { return positiveEntries; }
        public List<DietaryEntry> getNegativeEntries() { return negativeEntries; }

        /**
         * One diet fact as name, description and value strings, all nullable.
         */
        public static class DietaryEntry implements Serializable {
            @SerializedName("name") private String name;
            @SerializedName("description") private String description;
            @SerializedName("value") private String value;

            public String getName() { return name; }
            public String getDescription() { return description; }
            public String getValue() { return value; }
        }
    }
}
