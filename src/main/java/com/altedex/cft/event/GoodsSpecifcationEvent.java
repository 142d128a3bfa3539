package com.altedex.cft.event;

/**
 * Value index2 picked in specification row index.
 */
public class GoodsSpecifcationEvent {
    private int index;
    private int index2;

    public GoodsSpecifcationEvent(int index, int index2) {
        this.index = index;
        this.index2 = index2;
    }

    public int getIndex() {
        return index;
    }

    public int getIndex2() {
        return index2;
    }
}
