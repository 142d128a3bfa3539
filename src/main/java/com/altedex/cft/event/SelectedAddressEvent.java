/*
 * Wraps one AddressBean.Address so it can be passed as an event object. The constructor accepts
 * null, and the setter can swap the address later.
 */
package com.altedex.cft.event;

import com.altedex.cft.mobel.AddressBean;

public class SelectedAddressEvent {
    private AddressBean.Address address;
    public SelectedAddressEvent(AddressBean.Address address)
    {
        this.address  = address;
    }

    public AddressBean.Address getAddress() {
        return address;
    }

    public void setAddress(AddressBean.Address address) {
        this.address = address;
    }
}
