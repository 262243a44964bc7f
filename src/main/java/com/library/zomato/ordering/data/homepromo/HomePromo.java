package com.library.zomato.ordering.data.homepromo;

import java.io.Serializable;

/** A promotion shown on a home rail card. */
public class HomePromo implements Serializable {
}
