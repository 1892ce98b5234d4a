/*
 * Read-only accessors for one cart line: id, quantity, unit price and two strings.
 */
package com.calnenix.bangwosong.model;

/**
 * A cart line as PayFood reads it; getFee() is the JSON of its List<Garnish> (ApiConfig.gson).
 */
public interface PayFoodInfo {

    int getId();

    int getQuantity();

    double getUnitPrice();

    String getFree();

    String getFee();
}
