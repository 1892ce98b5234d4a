/*
 * Expands each order into one copy per item it contains. Every copy takes the source order's
 * fields, including the same orderItems list. Copies differ only in position, the index of the
 * item each one stands for.
 */
package com.calnenix.bangwosong.util;

import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class OrderUtils {
	/**
	 * Orders A with 2 items and B with 1 give [A pos 0, A pos 1, B pos 0], in source order; an
	 * order with an empty item list adds nothing.
	 */
	public static List<Order> flattenOrderItems(List<Order> srcOrders) {
		List<Order> orders = new ArrayList<Order>();
		for (int i = 0; i < srcOrders.size(); i++) {
			Order originOrder = srcOrders.get(i);
			List<OrderItem> items = originOrder.orderItems;
			for (int j = 0; j < items.size(); j++) {
				Order order = new Order();
				order.id = originOrder.id;
				order.singlePayTotal = originOrder.singlePayTotal;
				order.orderNumber = originOrder.orderNumber;
				order.orderStatus = originOrder.orderStatus;
				// Fields are assigned, not cloned, so all copies share objects such as this
				// orderItems list with the source, and a change made through one copy shows in all
				// of them.
				order.orderItems = originOrder.orderItems;
				order.totalPrice = originOrder.totalPrice;
				order.distanceUser = originOrder.distanceUser;
				order.distanceStore = originOrder.distanceStore;
				order.distanceTotal = originOrder.distanceTotal;
				order.refundStatus = originOrder.refundStatus;
				order.address = originOrder.address;
				order.express = originOrder.express;
				order.foodCount = originOrder.foodCount;
				order.remark = originOrder.remark;
				order.runner = originOrder.runner;
				order.spellOrderId = originOrder.spellOrderId;
				order.isUrgent = originOrder.isUrgent;
				order.getFoodCode = originOrder.getFoodCode;
				order.payNumber = originOrder.payNumber;
				order.isComment = originOrder.isComment;
				order.store = originOrder.store;
				order.isRunnerRefuse =  originOrder.isRunnerRefuse;
				order.createTime = originOrder.createTime;
				order.isStoreRefuse = originOrder.isStoreRefuse;
				order.refund = originOrder.refund;
				order.isFirstOrder = originOrder.isFirstOrder;
				order.isApplyRefund = originOrder.isApplyRefund;
				order.spellOrderCreator = originOrder.spellOrderCreator;
				order.spellOrderPeopleCount = originOrder.spellOrderPeopleCount;
				order.spellOrderBeginTime = originOrder.spellOrderBeginTime;
				order.spellOrderEndTime = originOrder.spellOrderEndTime;
				order.isMultiple = originOrder.isMultiple;
				order.isSupermarket = originOrder.isSupermarket;
				order.payType = originOrder.payType;
				order.spellPatchFee = originOrder.spellPatchFee;
				
				// position runs from 0 to items.size()-1 within one order. Any Order field not
				// assigned above keeps the value a new Order starts with.
				order.position = j;
				orders.add(order);
			}
		}
		return orders;
	}
}
