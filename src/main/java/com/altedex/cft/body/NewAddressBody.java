package com.altedex.cft.body;

/**
 * Request body for a new address. It holds the same text fields as AddressBean.Address but no
 * addressId or isDefault. All four constructor arguments are Strings, so swapping their order
 * would still compile.
 */
public class NewAddressBody {
    private String detailedAddress;
    private String region;
    private String userName;
    private String userPhone;

    public NewAddressBody(String detailedAddress, String region, String userName, String userPhone) {
        this.detailedAddress = detailedAddress;
        this.region = region;
        this.userName = userName;
        this.userPhone = userPhone;
    }
}
