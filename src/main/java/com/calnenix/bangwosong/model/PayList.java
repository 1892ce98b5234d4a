/*
 * Serializable wrapper holding the list of PayStore entries for one payment.
 */
package com.calnenix.bangwosong.model;

import java.io.Serializable;
import java.util.List;

public class PayList implements Serializable {

    public List<PayStore> stores;
    
    public PayList(List<PayStore> stores) {
        this.stores = stores;
    }
}
