package com.altedex.cft.event;

import com.altedex.cft.mobel.AddressBean;

/**
 * A row action on an address: index 1 edit, 2 delete, 3 make default.
 */
public class AddressOptionEvent {
    private AddressBean.Address address;
    private int index;

    public AddressOptionEvent(AddressBean.Address address, int index) {
        this.address = address;
        this.index = index;
    }

    public AddressBean.Address getAddress() {
        return address;
    }

    public int getIndex() {
        return index;
    }
}
