/*
 * Empty serializable event class that carries no fields or data.
 */
package com.calnenix.bangwosong.store.model.dao.Event;

import java.io.Serializable;

public class StoreRefreshEvent implements Serializable {
}
