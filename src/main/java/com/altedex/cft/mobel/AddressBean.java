/*
 * Reply listing saved addresses under data, on top of the code and msg envelope from BaseModel.
 * Address has getters only, so its values come from the reply as received. Its text fields match
 * NewAddressBody's, so an edited entry can be sent back field by field.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends BaseModel {

    private List<Address> data;

    public List<Address> getData() {
        return data;
    }

    /**
     * Passed to NewAddressActivity in a Bundle, hence Serializable.
     */
    public static class Address implements Serializable {
        /**
         * Identifies the saved address. NewAddressBody carries no such field.
         */
        private int addressId;
        private String userName;
        private String userPhone;
        private String region;
        private String detailedAddress;
        private int isDefault;              //1默认地址

        public int getAddressId() {
            return addressId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
