package com.altedex.cft.event;

import com.altedex.cft.mobel.OrderBean;

/**
 * A row action on an order: status 0 confirms receipt, 1 opens after-sales. index is the row in
 * the list that posted it, order the tapped row's order.
 */
public class OrderOptionEvent {
    private int status;
    private int index;
    private OrderBean.Order order;

    public OrderOptionEvent(int status, int index, OrderBean.Order order) {
        this.status = status;
        this.index = index;
        this.order = order;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public int getOrderId() {
        return order.getOrderId();
    }

    public OrderBean.Order getOrder() {
        return order;
    }
}
