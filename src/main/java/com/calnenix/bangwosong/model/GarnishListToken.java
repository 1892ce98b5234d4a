/*
 * Gson TypeToken subclass capturing List of Garnish, which PayFood passes to Gson to parse a JSON
 * array.
 */
package com.calnenix.bangwosong.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class GarnishListToken extends TypeToken<List<Garnish>> {

    final PayFood food;

    GarnishListToken(PayFood food) {
        this.food = food;
    }
}
