package com.application.zomato.tabbed.model

/** The guided tour a home tab shows the first time it opens. */
class GuidedTour
