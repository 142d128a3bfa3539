package com.altedex.cft.event;

/**
 * A row action on an order: status 0 confirms receipt, 1 opens after-sales. index is the row.
 */
public class OrderOptionEvent {
    private int status;
    private int index;
    private int orderId;

    public OrderOptionEvent(int status, int index, int orderId) {
        this.status = status;
        this.index = index;
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public int getOrderId() {
        return orderId;
    }
}
