/*
 * Gson fills these public fields by name, so with ApiConfig's naming policy pageSize comes from
 * page_size and totalMoney from total_money.
 */
package com.calnenix.bangwosong.api;

import java.util.List;

/**
 * Envelope of every paged list answer.
 */
public class RequestListResult<T> {

    public int code;

    public String message;

    public List<T> data;

    public int page;

    public int pageSize;

    public int totalCount;

    public double totalMoney;
}
