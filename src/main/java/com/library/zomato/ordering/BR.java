/*
 * Assigns 794 names each a distinct int constant, running from 0 to 793 with no gaps, as public
 * static final fields of a single class. Each field is one larger than the one declared before it.
 * The names are declared in case-sensitive character order, so each name's value equals its rank
 * in that order. In that order digits come before uppercase letters, uppercase letters before '_',
 * and '_' before lowercase letters. The class has no methods and no instance state. Every
 * initializer is an int literal, so each field is a compile-time constant that other classes copy
 * into themselves when they are compiled.
 */
package com.library.zomato.ordering;

/**
 * Declares only static constants and no constructor, so Java supplies a public no-argument one. An
 * instance holds nothing beyond what the static fields already give, and reading a field never
 * needs an instance.
 */
public class BR {
  /**
   * This is the only name that starts with '_'. That character ranks after uppercase letters but
   * before lowercase ones, and no name here starts with an uppercase letter, so it sorts first and
   * takes 0. As a constant expression, its literal 0 is copied into any class that reads it.
   * Changing the value here does not reach classes compiled against the old value until they are
   * recompiled, and the same holds for every field below.
   */
  public static final int _all = 0;

  /**
   * This is the first name that starts with a lowercase letter, so it takes 1. From here each
   * field is exactly one more than the field above it, ending at 793.
   */
  public static final int acceptedWalletViewModels = 1;

  /**
   * All values are distinct constant expressions, so any of these fields can be used as a case
   * label, and two of them in one switch never produce a duplicate label.
   */
  public static final int accountSettingsVisibility = 2;

  /**
   * actionButtonClickListener (3) ranks before actionButtonClickable (4). After the shared
   * "actionButtonClick", uppercase 'L' comes before lowercase 'a'. actionButtonListener (5) comes
   * after both because 'C' precedes 'L'. All three are separate ids.
   */
  public static final int actionButtonClickListener = 3;

  public static final int actionButtonClickable = 4;

  public static final int actionButtonListener = 5;

  public static final int actionButtonText = 6;

  /**
   * actionButtonVisibility (7) and actionButtonVisible (8) share "actionButtonVisib" and then
   * differ, 'i' before 'l'. They are separate ids, so a comparison against 7 never matches 8.
   */
  public static final int actionButtonVisibility = 7;

  public static final int actionButtonVisible = 8;

  public static final int actionText = 9;

  public static final int actionTextColor = 10;

  /**
   * actionTextVisibility (11) and actionTextVisiblity (12) are two different names with two
   * different values. Code that tests for 11 is not reached through the name holding 12, and the
   * reverse is also true.
   */
  public static final int actionTextVisibility = 11;

  public static final int actionTextVisiblity = 12;

  /**
   * Short general names such as adapter, data, model and vm are ordinary entries. Like the rest,
   * their values come only from their sort rank; adapter lands at 13, right after
   * actionTextVisiblity.
   */
  public static final int adapter = 13;

  public static final int addPhotoVisibility = 14;

  public static final int addReviewVisibility = 15;

  public static final int addedBackgroundVisibility = 16;

  public static final int address = 17;

  public static final int addressDistance = 18;

  public static final int addressHeader = 19;

  public static final int albumName = 20;

  public static final int allCaps = 21;

  public static final int allFilterSelectedColor = 22;

  public static final int alpha = 23;

  public static final int animation = 24;

  public static final int appInstalled = 25;

  public static final int appRatingCallback = 26;

  public static final int applyEnabled = 27;

  /**
   * arrorVisiblity (28) sorts between applyEnabled (27) and arrowTipEnabled (29). It matches
   * "arro" and then has 'r' where arrowTipEnabled has 'w', and 'r' ranks lower.
   */
  public static final int arrorVisiblity = 28;

  public static final int arrowTipEnabled = 29;

  /**
   * bGActionButtonVisibility (30) comes before background (32) because uppercase 'G' (code 71)
   * ranks below lowercase 'a' (code 97). Uppercase letters inside names therefore pull entries
   * ahead of lowercase ones that share the first letter.
   */
  public static final int bGActionButtonVisibility = 30;

  /**
   * bGUrl (31) follows bGActionButtonVisibility because 'U' ranks after 'A'. It still ranks before
   * background, at 32, for the same uppercase-first reason.
   */
  public static final int bGUrl = 31;

  public static final int background = 32;

  public static final int backgroundColor = 33;

  public static final int backgroundImage = 34;

  public static final int backgroundImageUrl = 35;

  public static final int badgeImageUrl = 36;

  public static final int bannerImage = 37;

  public static final int beenHereColor = 38;

  public static final int beenHereIconFont = 39;

  public static final int beenHereMarked = 40;

  public static final int beenHereText = 41;

  public static final int beenThereCount = 42;

  public static final int belowLayout = 43;

  public static final int bodyVisibility = 44;

  public static final int bodyVisible = 45;

  public static final int bookingCancelable = 46;

  public static final int bookingDateText = 47;

  public static final int bookingDateTextVisibility = 48;

  public static final int bookingDetailsHeader = 49;

  public static final int bookingModifiable = 50;

  public static final int bookingProviderLayoutVisibility = 51;

  public static final int bookmarkColor = 52;

  public static final int bookmarkCount = 53;

  public static final int bookmarkCountMargin = 54;

  public static final int bookmarkCountVisibility = 55;

  public static final int bookmarkDisabled = 56;

  public static final int bookmarkIcon = 57;

  public static final int bookmarkIconFont = 58;

  public static final int bookmarkText = 59;

  public static final int bookmarkTitle = 60;

  /**
   * bothSideIntended (61) and bothSideIntented (62) differ in a single letter, 'd' versus 't'.
   * They hold separate values and do not match each other.
   */
  public static final int bothSideIntended = 61;

  public static final int bothSideIntented = 62;

  public static final int bottomBarAlpha = 63;

  public static final int bottomBarVisibility = 64;

  public static final int bottomMargin = 65;

  public static final int bottomPadding = 66;

  public static final int bottomPaddingForActivity = 67;

  public static final int bottomSeparatorDisabled = 68;

  public static final int bottomSeparatorStartMargin = 69;

  /**
   * bottomSeparatorType (70) and bottomSeperatorType (71) are distinct ids.
   * bottomSeparatorStartMargin (69) ranks just before the first because 'S' precedes 'T' after
   * "bottomSeparator". bottomSeperatorVisibility (72) follows the second.
   */
  public static final int bottomSeparatorType = 70;

  public static final int bottomSeperatorType = 71;

  public static final int bottomSeperatorVisibility = 72;

  public static final int bottomSheetView = 73;

  public static final int bottomText = 74;

  public static final int brandColor = 75;

  public static final int brandLogoUrl = 76;

  public static final int businessActionsVMList = 77;

  public static final int buttonClickListener = 78;

  public static final int buttonEnabled = 79;

  public static final int buttonListener = 80;

  public static final int buttonPrimaryText = 81;

  public static final int buttonSubtitle = 82;

  public static final int buttonText = 83;

  public static final int buttonTitle = 84;

  public static final int buttonVisibility = 85;

  public static final int buttonVisible = 86;

  public static final int buttonsVisibility = 87;

  /**
   * cCPImage (88) comes right after buttonsVisibility (87) and before callButtonVisibility (90).
   * Its second character, uppercase 'C', ranks below lowercase 'a'.
   */
  public static final int cCPImage = 88;

  public static final int cCPVisibility = 89;

  public static final int callButtonVisibility = 90;

  public static final int callback = 91;

  public static final int cameraSize = 92;

  public static final int cameraTranslationY = 93;

  public static final int cancelBookingClickListener = 94;

  public static final int captionBackground = 95;

  public static final int captionColor = 96;

  /**
   * card (97) comes before cardAdapter (98) and cardHeight (99). A name that is a whole prefix of
   * another ranks first, which is also why the next entries continue through cardManager (100)
   * onward.
   */
  public static final int card = 97;

  public static final int cardAdapter = 98;

  public static final int cardHeight = 99;

  public static final int cardManager = 100;

  public static final int cardRenewalVM = 101;

  public static final int cardRenewalVMVisibility = 102;

  public static final int cardVM = 103;

  public static final int cardVMVisibility = 104;

  public static final int cardWidth = 105;

  public static final int cards = 106;

  public static final int cftIcon = 107;

  public static final int cftToolTipIconVisibility = 108;

  public static final int cftViewModels = 109;

  public static final int chainAvailable = 110;

  public static final int chainGroupAvailable = 111;

  public static final int chainGroupText = 112;

  public static final int chainText = 113;

  public static final int charCountVisibility = 114;

  public static final int characterCount = 115;

  public static final int checkboxListener = 116;

  public static final int city = 117;

  public static final int clearVisibility = 118;

  public static final int clickHandler = 119;

  public static final int clickListener = 120;

  public static final int clickable = 121;

  public static final int clickableIfDisabled = 122;

  public static final int clickableSpanClickListener = 123;

  public static final int closeButtonVisibility = 124;

  public static final int collapsedLayoutManager = 125;

  public static final int collectionCount = 126;

  public static final int collectionsVisibility = 127;

  /**
   * color is 128, the first value outside Java's byte range of -128 to 127. Casting it to byte
   * yields -128, and every later value also needs more than a byte to hold exactly.
   */
  public static final int color = 128;

  public static final int comment = 129;

  public static final int commentClickListener = 130;

  public static final int commentsCount = 131;

  public static final int confirmationItemVM = 132;

  public static final int confirmationLayoutVisibility = 133;

  public static final int congratulationText = 134;

  public static final int congratulationTextVisibility = 135;

  public static final int containerBottomPadding = 136;

  public static final int cornerRadii = 137;

  public static final int costText = 138;

  public static final int countText = 139;

  public static final int countViewModel = 140;

  public static final int countryId = 141;

  public static final int crystalImageUrl = 142;

  public static final int ctaAvailable = 143;

  public static final int ctaButtonText = 144;

  public static final int ctaButtonTheme = 145;

  public static final int ctaIcon = 146;

  public static final int ctaIconVisibility = 147;

  public static final int ctaText = 148;

  public static final int ctaVisibility = 149;

  public static final int cuisineIcon = 150;

  public static final int cuisineViewModels = 151;

  public static final int customTimeText = 152;

  public static final int darkGreyColor = 153;

  /**
   * data (154), data1 (155) and data2 (156) follow the prefix rule: the bare name comes first,
   * then the digit suffixes in numeric order. date (157) follows because 'e' ranks after 'a' at
   * the fourth character.
   */
  public static final int data = 154;

  public static final int data1 = 155;

  public static final int data2 = 156;

  public static final int date = 157;

  public static final int day = 158;

  public static final int deliveryRating = 159;

  public static final int deliveryRatingListener = 160;

  public static final int deliveryResetClickListener = 161;

  public static final int deliveryTimeText = 162;

  public static final int desc = 163;

  public static final int descIcon = 164;

  public static final int descText = 165;

  public static final int descTextColor = 166;

  public static final int descVisibility = 167;

  public static final int description = 168;

  public static final int descriptionCount = 169;

  public static final int descriptionLineSpacing = 170;

  public static final int descriptionText = 171;

  public static final int descriptionTextType = 172;

  public static final int descriptionTextViewType = 173;

  public static final int descriptionTextWatcher = 174;

  public static final int descriptionVisibility = 175;

  public static final int dimensionRatio = 176;

  public static final int directionButtonListener = 177;

  public static final int directionVisibility = 178;

  public static final int disabledViewVisibility = 179;

  public static final int disclaimer = 180;

  public static final int disclaimerText = 181;

  public static final int dishes = 182;

  public static final int dislikeIconFontColor = 183;

  public static final int dislikeIconFontString = 184;

  public static final int dismissClickListener = 185;

  public static final int dotVisibility = 186;

  public static final int doubleHighlights = 187;

  public static final int drawButtonVisibility = 188;

  public static final int drawOverlayVisibility = 189;

  public static final int drawableSize = 190;

  public static final int dynamicActionButtonVisibility = 191;

  /**
   * eTADisplaySubtTitleVisibility (192) comes before eTADisplayTitleVisibility (193) because 'S'
   * precedes 'T'. eTASeparatorVisibility (194) comes next, and editing (195) follows all three
   * since 'T' ranks below 'd'.
   */
  public static final int eTADisplaySubtTitleVisibility = 192;

  public static final int eTADisplayTitleVisibility = 193;

  public static final int eTASeparatorVisibility = 194;

  public static final int editing = 195;

  public static final int enableHandle = 196;

  public static final int errorStateEnabled = 197;

  public static final int errorText = 198;

  public static final int errorTextVisibility = 199;

  public static final int errorVisibility = 200;

  public static final int eventDescription = 201;

  public static final int eventsTicketsVisibility = 202;

  public static final int eventsVisibility = 203;

  public static final int expandableHeaderClickListener = 204;

  public static final int expertSubzoneArrayList = 205;

  public static final int expertiseViewVisibility = 206;

  public static final int extraCostText = 207;

  public static final int extraTextVisibility = 208;

  public static final int featuredPartnerImageWidth = 209;

  public static final int feedHeaderData = 210;

  public static final int feedTypeVisible = 211;

  public static final int fetchingData = 212;

  /**
   * filter3SelectedColor (213) and filter4SelectedColor (214) come before filterApplied (215). The
   * digits '3' and '4' rank below uppercase 'A', so names with digits after "filter" take the
   * lower values.
   */
  public static final int filter3SelectedColor = 213;

  public static final int filter4SelectedColor = 214;

  /**
   * filterApplied (215) and isFilterApplied (290) are unrelated ids that sit far apart, because
   * ordering depends only on the leading characters.
   */
  public static final int filterApplied = 215;

  public static final int filterButtonsVisibility = 216;

  public static final int filterLayoutManager = 217;

  public static final int filterSelectedColor = 218;

  public static final int first = 219;

  public static final int firstActionButtonVM = 220;

  public static final int firstButtonData = 221;

  public static final int firstButtonVisibility = 222;

  public static final int firstImage = 223;

  public static final int firstItem = 224;

  public static final int firstItemMargin = 225;

  public static final int firstTagImage = 226;

  public static final int firstTagVisibility = 227;

  public static final int followerCount = 228;

  public static final int following = 229;

  public static final int followsBackContainerTopPadding = 230;

  public static final int followsBackVisibility = 231;

  public static final int foodRatingCallback = 232;

  public static final int foodieLevelBackgroundRadius = 233;

  public static final int forthActionButtonVM = 234;

  public static final int freeMealsVisibility = 235;

  public static final int fullLoaderVisibility = 236;

  public static final int fullWidthActionButtonBottomVisiblity = 237;

  public static final int fullWidthActionButtonTopVisiblity = 238;

  public static final int genericPreSearchTileItem = 239;

  public static final int goldSectionVisibility = 240;

  public static final int goldSubSectionsVisibility = 241;

  public static final int googleApiConnecting = 242;

  public static final int gradientColor = 243;

  public static final int gravity = 244;

  public static final int guestNameText = 245;

  public static final int guestNameTextVisibility = 246;

  public static final int guestPhoneText = 247;

  public static final int guestPhoneTextVisibility = 248;

  public static final int guestSizeText = 249;

  public static final int guestSizeTextVisibility = 250;

  public static final int halfWidthActionButtonLeftVisiblity = 251;

  public static final int halfWidthActionButtonRightVisiblity = 252;

  public static final int halfWidthMiniActionButtonBottomVisiblity = 253;

  public static final int halfWidthMiniActionButtonTopVisiblity = 254;

  /**
   * handle (255) is followed immediately by handleBottomText (256), again by the prefix rule.
   * Values from 256 upward no longer fit in eight unsigned bits.
   */
  public static final int handle = 255;

  public static final int handleBottomText = 256;

  public static final int header = 257;

  public static final int headerCoverAlpha = 258;

  public static final int headerImageHeight = 259;

  public static final int headerImagePlaceholder = 260;

  public static final int headerImageUrl = 261;

  public static final int headerViewModel = 262;

  public static final int headerViewPagerEnabled = 263;

  public static final int headingColor = 264;

  public static final int headingText = 265;

  public static final int headingVisibility = 266;

  public static final int height = 267;

  public static final int hint = 268;

  public static final int hintText = 269;

  public static final int horizontalGuidelineValue = 270;

  public static final int hygieneDescRvData = 271;

  public static final int icon = 272;

  public static final int iconArray = 273;

  public static final int iconColor = 274;

  public static final int iconColors = 275;

  public static final int iconFontText = 276;

  public static final int iconVisibility = 277;

  public static final int image = 278;

  public static final int imageCaption = 279;

  public static final int imageClickListener = 280;

  public static final int imageLayoutVisibility = 281;

  /**
   * imageURL (282) precedes imageUrl (283) because uppercase 'R' ranks below lowercase 'r'. The
   * two names differ only in case and carry different values.
   */
  public static final int imageURL = 282;

  public static final int imageUrl = 283;

  /**
   * imageVisibility (284) and imageVisiblity (285) are separate ids. The first differs at "Visib"
   * + 'i' and the second at "Visib" + 'l', so the 'i' form ranks first.
   */
  public static final int imageVisibility = 284;

  public static final int imageVisiblity = 285;

  public static final int imageWidth = 286;

  public static final int impressions = 287;

  public static final int infoString = 288;

  public static final int initialTimeLineVM = 289;

  /**
   * isFilterApplied (290) falls between initialTimeLineVM (289) and isLogistics (291). After "is",
   * uppercase 'F' ranks below 'L'.
   */
  public static final int isFilterApplied = 290;

  public static final int isLogistics = 291;

  public static final int isVisitedStateVisibility = 292;

  public static final int itemData = 293;

  public static final int itemDecoration = 294;

  public static final int itemDecorator = 295;

  public static final int itemHeight = 296;

  public static final int itemItemSelectionListener = 297;

  public static final int itemVisibility = 298;

  public static final int itemWidth = 299;

  public static final int journeyTypeText = 300;

  public static final int knownForText = 301;

  public static final int lastItemMargin = 302;

  public static final int layoutSize = 303;

  public static final int likeAndCommentViewClickListener = 304;

  public static final int likeClickListener = 305;

  public static final int likeIconFontColor = 306;

  public static final int likeIconFontString = 307;

  public static final int liked = 308;

  public static final int likesCount = 309;

  public static final int linkLayoutVisibility = 310;

  public static final int linkText = 311;

  public static final int linkTextColor = 312;

  public static final int linkTextVisibility = 313;

  public static final int listData1 = 314;

  public static final int listData2 = 315;

  public static final int listData3 = 316;

  public static final int listItemData = 317;

  public static final int listItemRvData = 318;

  public static final int listItemRvWrapperListener = 319;

  public static final int listItemRvWrapperVMS = 320;

  public static final int listVisibility = 321;

  /**
   * Each of listVisibility (321) and listVisible (322) follows the same pattern as the other
   * Visibility/Visible pairs. The longer "Visibility" form ranks first because 'i' precedes 'l'.
   */
  public static final int listVisible = 322;

  public static final int listener = 323;

  public static final int loaderViewModel = 324;

  public static final int loaderVisibility = 325;

  public static final int loaderVisible = 326;

  public static final int loadingStateEnabled = 327;

  public static final int locationHeaderData = 328;

  public static final int locationHeaderVisibility = 329;

  public static final int loginSignUpVisibility = 330;

  public static final int logoImageVisibility = 331;

  public static final int logoUrl = 332;

  public static final int manager = 333;

  public static final int mapImage = 334;

  public static final int mapImageUrl = 335;

  public static final int mapRestaurant = 336;

  public static final int mapState = 337;

  public static final int mapVisibility = 338;

  public static final int mapVisible = 339;

  public static final int menuVisibility = 340;

  public static final int messageFromResSectionVisibility = 341;

  public static final int messageFromResText = 342;

  public static final int miniPhotoViewModels = 343;

  public static final int miscDetails = 344;

  public static final int model = 345;

  public static final int modifyBookingClickListener = 346;

  public static final int month = 347;

  public static final int moreText = 348;

  public static final int multipleAllowed = 349;

  public static final int muteButtonImage = 350;

  public static final int muteButtonVisibility = 351;

  public static final int myLocationVisibility = 352;

  /**
   * nCVMessage (353) and nCVVisibility (354) rank before nameIconColors (355). Their uppercase
   * second character sorts below lowercase 'a'.
   */
  public static final int nCVMessage = 353;

  public static final int nCVVisibility = 354;

  public static final int nameIconColors = 355;

  public static final int nameIconSizes = 356;

  public static final int nameIconText = 357;

  public static final int nameIconTextColor = 358;

  public static final int nameIconVisibility = 359;

  public static final int nameIcons = 360;

  public static final int navigationArrowTopMargin = 361;

  public static final int ncvErrorType = 362;

  /**
   * ncvRefeshListener (363) and ncvRefreshListener (364) are distinct. They share "ncvRef" and
   * then differ, 'e' versus 'r', so the shorter-looking name takes the lower value.
   */
  public static final int ncvRefeshListener = 363;

  public static final int ncvRefreshListener = 364;

  public static final int ncvText = 365;

  /**
   * ncvType (366) is not tied to noContentViewType (373) or to nCVVisibility (354). Each is a
   * separate entry whose value depends only on where its letters sort.
   */
  public static final int ncvType = 366;

  public static final int negativeButtonText = 367;

  public static final int negativeClickListener = 368;

  public static final int nitroOverlayData = 369;

  public static final int noBookmarks = 370;

  public static final int noBookmarksText = 371;

  public static final int noContentViewMessage = 372;

  public static final int noContentViewType = 373;

  public static final int noInternet = 374;

  public static final int noResultsFound = 375;

  public static final int normalActionButtonVisibility = 376;

  public static final int notVisitedStateVisibility = 377;

  public static final int note = 378;

  public static final int noteVisibility = 379;

  public static final int notesText = 380;

  public static final int notesTextVisibility = 381;

  public static final int number = 382;

  public static final int numberOfGuests = 383;

  public static final int offerColor = 384;

  public static final int offerGradient = 385;

  public static final int offerIdText = 386;

  public static final int offerIdVisibility = 387;

  public static final int offerValidText = 388;

  public static final int offerValidVisibility = 389;

  public static final int offset = 390;

  public static final int onActionClickListener = 391;

  public static final int onBackActionListener = 392;

  public static final int onBookmarkClicked = 393;

  public static final int onClickListener = 394;

  public static final int onClickRetryNCV = 395;

  public static final int onCrossClickListener = 396;

  public static final int onDismissClickListener = 397;

  public static final int onLocationHeaderClick = 398;

  public static final int onLocationItemClickListener = 399;

  public static final int onRefreshClickListener = 400;

  public static final int onRestaurantItemClick = 401;

  public static final int onScratchListener = 402;

  public static final int onSearchItemClick = 403;

  public static final int onSwitchClickListener = 404;

  public static final int onTrendingItemClick = 405;

  /**
   * onlyMap (406) follows onTrendingItemClick (405) even though both start with "on". The next
   * character, uppercase 'T', ranks below lowercase 'l', so every "on" name with a capital third
   * letter comes before it.
   */
  public static final int onlyMap = 406;

  public static final int openChat = 407;

  public static final int openTextColor = 408;

  public static final int orderCallback = 409;

  public static final int orderDetails = 410;

  public static final int orderSectionVisibility = 411;

  public static final int orderStatus = 412;

  public static final int orderSummaryHelper = 413;

  public static final int othersTW = 414;

  public static final int overlayData = 415;

  public static final int overlayImageUrl = 416;

  public static final int pageHeader = 417;

  public static final int pageHeaderData = 418;

  public static final int pageHeaderVM = 419;

  public static final int pageHeaderViewModel = 420;

  public static final int pagerAdapter = 421;

  public static final int parkingImage = 422;

  public static final int parkingText = 423;

  public static final int pauseButtonVisibility = 424;

  public static final int permissionsGranted = 425;

  public static final int phoneCallback = 426;

  public static final int phoneNumber = 427;

  public static final int phoneNumberAvailable = 428;

  public static final int phoneNumberEmpty = 429;

  public static final int phoneNumberList = 430;

  public static final int photoCount = 431;

  public static final int photoCountText = 432;

  public static final int photoDetails = 433;

  public static final int photoLeftIconVisibility = 434;

  public static final int photoRightIconVisibility = 435;

  public static final int photoSectionVisibility = 436;

  public static final int photos = 437;

  public static final int photosAdapter = 438;

  public static final int photosViewModel = 439;

  public static final int pickUpButton = 440;

  public static final int pickUpButtonVisibility = 441;

  public static final int piggyBankVisibility = 442;

  public static final int placeHolderDisplayOption = 443;

  /**
   * placeHolderPath (444) precedes placeholder (445) because 'H' ranks below 'h'. placesString
   * (446) follows because 'h' ranks below 's'.
   */
  public static final int placeHolderPath = 444;

  public static final int placeholder = 445;

  public static final int placesString = 446;

  public static final int playVisibility = 447;

  /**
   * playerHeight (448) comes after playVisibility (447). After "play", uppercase 'V' ranks below
   * lowercase 'e'.
   */
  public static final int playerHeight = 448;

  public static final int positiveButtonText = 449;

  public static final int positiveClickListener = 450;

  public static final int postToTwitter = 451;

  public static final int postType = 452;

  public static final int previewButtonVisibility = 453;

  public static final int priceText = 454;

  public static final int priceVisiblity = 455;

  public static final int profileImage = 456;

  public static final int profileImageTVText = 457;

  public static final int profileSubtitle = 458;

  public static final int profileTitle = 459;

  public static final int profileViewAlpha = 460;

  public static final int progressBarVisibility = 461;

  public static final int progressVisibility = 462;

  public static final int promoImage = 463;

  public static final int promoText = 464;

  public static final int providerImageUrl = 465;

  /**
   * qABinaryVM (466) and qALayoutVisibility (467) rank before questionText (468) because 'A' ranks
   * below 'u'.
   */
  public static final int qABinaryVM = 466;

  public static final int qALayoutVisibility = 467;

  public static final int questionText = 468;

  public static final int rateBookingStateVisibility = 469;

  public static final int rating = 470;

  public static final int ratingCallback = 471;

  public static final int ratingColor = 472;

  public static final int ratingItemVM = 473;

  public static final int ratingListener = 474;

  public static final int ratingState = 475;

  public static final int ratingVisibility = 476;

  public static final int reasonHint = 477;

  public static final int reasonItemVM = 478;

  public static final int reasonLayoutVisibility = 479;

  public static final int recyclerViewTouchListener = 480;

  public static final int recyclerViewVisibility = 481;

  public static final int refreshButtonText = 482;

  public static final int refreshButtonVisibility = 483;

  public static final int refreshEnabled = 484;

  public static final int refreshListener = 485;

  public static final int refreshing = 486;

  public static final int reportIncidentVisibility = 487;

  public static final int resAddress = 488;

  public static final int resAddressVM = 489;

  public static final int resData = 490;

  public static final int resNumberListener = 491;

  public static final int resNumbers = 492;

  public static final int resViewModel = 493;

  public static final int resetVisibility = 494;

  public static final int responseItemVM = 495;

  public static final int responseItemVisibility = 496;

  public static final int responseList = 497;

  /**
   * restPhotoCountText (498) and restPhotoCountVisibility (499) come before
   * restaurantCurrentStatus (500). After "rest", uppercase 'P' ranks below lowercase 'a'.
   */
  public static final int restPhotoCountText = 498;

  public static final int restPhotoCountVisibility = 499;

  public static final int restaurantCurrentStatus = 500;

  public static final int restaurantData = 501;

  public static final int restaurantFullDataLoaded = 502;

  public static final int restaurantImage = 503;

  public static final int restaurantImageVisibility = 504;

  public static final int restaurantItemData = 505;

  public static final int restaurantLocality = 506;

  public static final int restaurantLogoUrl = 507;

  public static final int restaurantName = 508;

  public static final int restaurantPlaceHolderImage = 509;

  public static final int restaurantRating = 510;

  public static final int restaurantRightIcon = 511;

  public static final int restaurantSnippetClick = 512;

  public static final int restaurantSnippetData = 513;

  public static final int restaurantSnippetType = 514;

  public static final int restaurantSnippetVisible = 515;

  public static final int review = 516;

  public static final int reviewCount = 517;

  public static final int reviewDraftsVisibility = 518;

  public static final int reviewEditTextVisibility = 519;

  public static final int reviewHighlightsVisibility = 520;

  public static final int reviewLimitIconFontColor = 521;

  public static final int reviewLimitMessage = 522;

  public static final int reviewLimitVisibility = 523;

  public static final int reviewTW = 524;

  public static final int reviewText = 525;

  public static final int reviewTextOnFab = 526;

  public static final int reviewTiming = 527;

  public static final int reviewVisibility = 528;

  public static final int reviewsText = 529;

  public static final int riderDescriptionVisibility = 530;

  public static final int riderDisplaySubTextVisibility = 531;

  public static final int riderDisplayTextVisibility = 532;

  public static final int riderTipCallback = 533;

  public static final int rightArrowVisibility = 534;

  public static final int rightTextColor = 535;

  public static final int rightTextViewType = 536;

  public static final int rootClickListener = 537;

  public static final int roundImageViewCornerRadius = 538;

  public static final int roundImageViewHeight = 539;

  public static final int roundImageViewWidth = 540;

  public static final int roundedRadius = 541;

  public static final int runnrAvailable = 542;

  public static final int rvAdapter = 543;

  public static final int rvTouchListener = 544;

  public static final int scratchListener = 545;

  public static final int scrollListener = 546;

  public static final int searchHereButtonVisibility = 547;

  public static final int searchHint = 548;

  public static final int searchItemData = 549;

  public static final int searchLayoutVisibility = 550;

  public static final int searchLoaderVisible = 551;

  public static final int searchSeparatorVisibility = 552;

  public static final int searchSnippetVisibility = 553;

  public static final int searchTW = 554;

  public static final int searchTextWatcher = 555;

  public static final int seatingPrefText = 556;

  public static final int seatingPrefTextVisibility = 557;

  /**
   * second (558) and first (219) are simply names. Their values reflect alphabetical rank, not the
   * ordinals the words suggest.
   */
  public static final int second = 558;

  public static final int secondActionButtonVM = 559;

  public static final int secondButtonData = 560;

  public static final int secondButtonVisibility = 561;

  public static final int secondImage = 562;

  public static final int secondItemVisibility = 563;

  public static final int secondTagImage = 564;

  public static final int secondTagVisibility = 565;

  public static final int sectionHeaderData = 566;

  public static final int selectPaymentRecyclerViewAdapter = 567;

  public static final int selected = 568;

  public static final int selectedDraft = 569;

  public static final int selectedMediaCount = 570;

  public static final int selectedPhotosList = 571;

  public static final int selectedUserTag = 572;

  /**
   * separatorVisibility (573) and separatorVisiblity (574) are separate ids. A comparison against
   * one value does not cover the other.
   */
  public static final int separatorVisibility = 573;

  public static final int separatorVisiblity = 574;

  /**
   * seperatorType (575) follows the separator entries because "sep" + 'e' ranks after "sep" + 'a'.
   * It is also distinct from bottomSeperatorType (71) and topSeparatorType (740).
   */
  public static final int seperatorType = 575;

  public static final int shareBookingListener = 576;

  public static final int shareBookingTextVisibility = 577;

  public static final int shareButtonText = 578;

  public static final int shareClickListener = 579;

  public static final int shareText = 580;

  public static final int shareTextClickListener = 581;

  public static final int shareTextVisibility = 582;

  public static final int shareVisibility = 583;

  public static final int sheetCallEnabled = 584;

  public static final int sheetCallProgressShown = 585;

  public static final int sheetCallbackText = 586;

  public static final int sheetCloseText = 587;

  public static final int sheetSupportText = 588;

  public static final int sheetTitleText = 589;

  public static final int sheetVisible = 590;

  /**
   * shouldShowNCV (592) and showNCV (618) are different ids. "shou" ranks before "show" because
   * 'u' precedes 'w', and nothing links their values.
   */
  public static final int shouldShowGradient = 591;

  public static final int shouldShowNCV = 592;

  public static final int shouldShowProgressView = 593;

  public static final int showAddressDistance = 594;

  public static final int showBlogs = 595;

  public static final int showBottomSeparator = 596;

  public static final int showBrandLogo = 597;

  public static final int showButton = 598;

  public static final int showButtonLoader = 599;

  public static final int showCollapsedRV = 600;

  public static final int showDescriptionCount = 601;

  public static final int showDirectionLayout = 602;

  public static final int showEndSeparator = 603;

  public static final int showFab = 604;

  public static final int showFeaturedLogo = 605;

  public static final int showFollowButton = 606;

  public static final int showFooter = 607;

  public static final int showFullAddress = 608;

  public static final int showHighlights = 609;

  public static final int showImage = 610;

  public static final int showImageView = 611;

  public static final int showLoader = 612;

  public static final int showManagementComment = 613;

  public static final int showMap = 614;

  public static final int showMapButton = 615;

  public static final int showMenuButton = 616;

  public static final int showMoreVisibility = 617;

  public static final int showNCV = 618;

  public static final int showNoContentView = 619;

  public static final int showNumberOfPlaces = 620;

  public static final int showOffer = 621;

  public static final int showPageHeaderViewModel = 622;

  public static final int showPhotoButton = 623;

  public static final int showPlaceholderImage = 624;

  public static final int showProgressView = 625;

  public static final int showReasonText = 626;

  public static final int showResponseItem = 627;

  public static final int showRestSnippet = 628;

  public static final int showRestaurantType = 629;

  public static final int showReviewButton = 630;

  public static final int showReviewET = 631;

  public static final int showReviewSocialActions = 632;

  public static final int showSearchLoader = 633;

  public static final int showSeparator = 634;

  public static final int showStatus = 635;

  public static final int showSubmitButtonLoader = 636;

  public static final int showSupportedWallet = 637;

  public static final int showText = 638;

  public static final int showTopSeparator = 639;

  public static final int showUploadPhoto = 640;

  public static final int showView = 641;

  public static final int showViewPager = 642;

  public static final int showWriteReview = 643;

  public static final int shrinkMap = 644;

  public static final int sidePadding = 645;

  /**
   * size (646) is just a field name and is unrelated to how many fields exist. The table holds 794
   * entries.
   */
  public static final int size = 646;

  public static final int smoothScroll = 647;

  public static final int snippetClickListener = 648;

  public static final int snippetData = 649;

  public static final int snippetWidth = 650;

  public static final int spanString = 651;

  public static final int splOccasionText = 652;

  public static final int splOccasionTextVisibility = 653;

  public static final int squareButtonVisible = 654;

  public static final int status = 655;

  public static final int statusBarHeight = 656;

  public static final int statusColor = 657;

  public static final int subDescTextVisibility = 658;

  public static final int subDescriptionText = 659;

  public static final int subHeadingText = 660;

  public static final int subText = 661;

  public static final int subTextColor = 662;

  public static final int subTextVisiblity = 663;

  /**
   * subTitle (664) and subtitle (677) differ only in the case of one letter, so they fall 13
   * positions apart. Every uppercase-'T' name after "sub" ranks ahead of the lowercase entries
   * beginning subdesc and subheading.
   */
  public static final int subTitle = 664;

  public static final int subTitleColor = 665;

  public static final int subTitleText = 666;

  public static final int subTitleVisibility = 667;

  /**
   * subTitleVisiblity (668) is one above subTitleVisibility (667). They form another pair of
   * separate ids sharing "subTitleVisib".
   */
  public static final int subTitleVisiblity = 668;

  public static final int subdescDesc = 669;

  public static final int subdescTitle = 670;

  public static final int subheadingText = 671;

  public static final int subheadingVisibility = 672;

  public static final int submitButtonClickListener = 673;

  public static final int submitButtonEnable = 674;

  public static final int submitButtonVisibility = 675;

  public static final int submitClickListener = 676;

  public static final int subtitle = 677;

  public static final int subtitleColor = 678;

  public static final int subtitleMessage = 679;

  public static final int subtitleSupportImage = 680;

  public static final int subtitleText = 681;

  public static final int subtitleType = 682;

  public static final int subtitleVisibility = 683;

  /**
   * subtitleVisiblity (684) likewise sits one above subtitleVisibility (683). Neither member of
   * this lowercase pair shares a value with the uppercase pair at 667 and 668.
   */
  public static final int subtitleVisiblity = 684;

  public static final int subzoneExpert = 685;

  public static final int supportedWalletImage = 686;

  public static final int swipeRefreshListener = 687;

  public static final int switchBtnClickListener = 688;

  /**
   * tRInfoVisibility (689) precedes tRVisibility (690) because 'I' ranks below 'V'. Both come
   * before tag (691) since uppercase 'R' ranks below lowercase 'a'.
   */
  public static final int tRInfoVisibility = 689;

  public static final int tRVisibility = 690;

  public static final int tag = 691;

  public static final int tagColor = 692;

  public static final int tagText1 = 693;

  public static final int tagText2 = 694;

  public static final int tagTextColor = 695;

  public static final int tagTitle = 696;

  public static final int tagVisibility = 697;

  public static final int tailText = 698;

  /**
   * text (699) precedes textButtonSize (700) by the prefix rule. zTextButtonSize (792) is a
   * separate id near the end of the range.
   */
  public static final int text = 699;

  public static final int textButtonSize = 700;

  public static final int textContainerBottomMargin = 701;

  public static final int textForNegativeButton = 702;

  public static final int textForPositiveButton = 703;

  public static final int textViewType = 704;

  public static final int thirdActionButtonVM = 705;

  public static final int thirdImage = 706;

  public static final int thirdItemVisibility = 707;

  public static final int thumbImage = 708;

  public static final int thumbImageDisplayOption = 709;

  public static final int thumbImageVisibility = 710;

  public static final int thumbUrl = 711;

  public static final int time = 712;

  /**
   * timeLimeVM (713) falls between time (712) and timeOrRiderDisplayTextVisibility (714) because
   * 'L' ranks below 'O'. timerVisibility (716) comes after timeText (715), since 'T' ranks below
   * 'r'.
   */
  public static final int timeLimeVM = 713;

  public static final int timeOrRiderDisplayTextVisibility = 714;

  public static final int timeText = 715;

  public static final int timerVisibility = 716;

  public static final int timingIcons = 717;

  public static final int tipRiderString = 718;

  public static final int tipsClickListener = 719;

  public static final int title = 720;

  public static final int titleColor = 721;

  public static final int titleContainerVisibility = 722;

  public static final int titleIconColors = 723;

  public static final int titleIcons = 724;

  public static final int titleImageVisibility = 725;

  public static final int titleMessage = 726;

  public static final int titleText = 727;

  public static final int titleTextColor = 728;

  public static final int titleTextType = 729;

  public static final int titleTextViewType = 730;

  public static final int titleTextVisibility = 731;

  public static final int titleType = 732;

  public static final int titleVisibility = 733;

  /**
   * titleVisible (734) sits one above titleVisibility (733), the same Visibility-before-Visible
   * ordering used throughout.
   */
  public static final int titleVisible = 734;

  public static final int topAlign = 735;

  public static final int topFoodiesVisibility = 736;

  public static final int topMargin = 737;

  public static final int topPadding = 738;

  public static final int topSectionVisibility = 739;

  public static final int topSeparatorType = 740;

  public static final int topSeperatorVisibility = 741;

  public static final int topTextVisibility = 742;

  public static final int touchCallback = 743;

  /**
   * trImageUrl (744) follows touchCallback (743) and precedes trackingText (746). After "tr",
   * uppercase 'I' ranks below lowercase 'a'. It is unrelated to tRVisibility (690), whose second
   * letter is uppercase.
   */
  public static final int trImageUrl = 744;

  public static final int trImageVisibility = 745;

  public static final int trackingText = 746;

  public static final int trackingTextColor = 747;

  public static final int triggerDeeplink = 748;

  public static final int tryAgainListener = 749;

  public static final int userBio = 750;

  public static final int userBioVisibility = 751;

  public static final int userCityVisibility = 752;

  public static final int userFollowersReviewsString = 753;

  public static final int userHandle = 754;

  public static final int userHandleVisibility = 755;

  public static final int userLevel = 756;

  public static final int userLevelColor = 757;

  public static final int userLevelForeground = 758;

  public static final int userLevelString = 759;

  public static final int userLevelVisible = 760;

  public static final int userName = 761;

  public static final int userQuoteVisible = 762;

  public static final int userSnippetVisible = 763;

  public static final int verticalGuideline1Value = 764;

  public static final int verticalGuideline2Value = 765;

  public static final int videoSubtitle = 766;

  public static final int videoTitle = 767;

  public static final int viewCompleteText = 768;

  public static final int viewCompleteTextVisibility = 769;

  public static final int viewHeight = 770;

  /**
   * viewModel (771) and viewmodel (775) differ only in the case of 'm'. viewPager (772),
   * viewRestaurantVisibility (773) and viewState (774) sit between them because 'M' < 'P' < 'R' <
   * 'S' < 'm'.
   */
  public static final int viewModel = 771;

  public static final int viewPager = 772;

  public static final int viewRestaurantVisibility = 773;

  public static final int viewState = 774;

  /**
   * viewmodel (775) holds a different value from viewModel (771), so a lookup by one never matches
   * the other.
   */
  public static final int viewmodel = 775;

  public static final int visibility = 776;

  public static final int visibilityHandler = 777;

  /**
   * vm (778) follows visibilityHandler (777) because 'm' ranks after 'i', and walletText (779)
   * comes right after it.
   */
  public static final int vm = 778;

  public static final int walletText = 779;

  public static final int website = 780;

  public static final int websiteIcon = 781;

  public static final int websiteIconColors = 782;

  public static final int websiteText = 783;

  public static final int websiteVisibility = 784;

  public static final int wishlistIconClickListener = 785;

  public static final int wrapperListener = 786;

  /**
   * zCell1Title (787), zCell1Visible (788), zCell2Title (789) and zCell2Visible (790) are grouped
   * by the digit after "zCell" and then by 'T' before 'V'. zListItemData (791) comes next since
   * 'L' ranks above 'C'.
   */
  public static final int zCell1Title = 787;

  public static final int zCell1Visible = 788;

  public static final int zCell2Title = 789;

  public static final int zCell2Visible = 790;

  public static final int zListItemData = 791;

  /**
   * zTextButtonSize (792) ranks after zListItemData because 'T' follows 'L'. It ranks before
   * zomalandSectionVisibility because uppercase letters precede lowercase 'o'.
   */
  public static final int zTextButtonSize = 792;

  /**
   * This is the highest value, 793, so the ids span 0 to 793, exactly 794 entries. Keeping values
   * equal to sort rank with no gaps means a name placed in order here would shift every value
   * after its position. Any class compiled against the earlier numbers keeps those numbers until
   * it is recompiled.
   */
  public static final int zomalandSectionVisibility = 793;
}
