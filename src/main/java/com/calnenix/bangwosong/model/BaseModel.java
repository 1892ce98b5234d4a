/*
 * Common base for the model classes, where the string id drives validity, equality and hashing.
 * Two models of the same concrete class are equal exactly when their ids match, and two null ids
 * count as equal.
 */
package com.calnenix.bangwosong.model;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public String id;

    public boolean isValidated() {
        // A null or empty id counts as not validated.
        return ! TextUtils.isEmpty(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseModel baseModel = (BaseModel) o;

        if (id != null ? !id.equals(baseModel.id) : baseModel.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

}
