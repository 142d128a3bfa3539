package com.altedex.cft.event;

/**
 * The region picked in PoiActivity: province name followed by city name.
 */
public class SelectedCityEvent {
    private String city;

    public SelectedCityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
