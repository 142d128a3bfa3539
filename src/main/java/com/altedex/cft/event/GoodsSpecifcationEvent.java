package com.altedex.cft.event;

/**
 * The value at valueIndex picked in specification row index.
 */
public class GoodsSpecifcationEvent {
    private int index;
    private int valueIndex;

    public GoodsSpecifcationEvent(int index, int valueIndex) {
        this.index = index;
        this.valueIndex = valueIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getValueIndex() {
        return valueIndex;
    }
}
