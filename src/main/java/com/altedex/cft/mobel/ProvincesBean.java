/*
 * Reply listing regions, each an int cityId with a name. The same shape serves both the province
 * list and one province's cities.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Provinces, or the cities of one province.
 */
public class ProvincesBean extends BaseModel {

    private List<Provinces> data;

    public List<Provinces> getData() {
        return data;
    }

    public static class Provinces {
        private int cityId;
        private String name;

        public int getCityId() {
            return cityId;
        }

        public String getName() {
            return name;
        }
    }
}
