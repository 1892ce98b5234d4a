/*
 * Income summary: a total amount and the list of per-period Income entries.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class MyIncome extends BaseModel {

    public float totalMoney;
    public List<Income> incomes;

}
