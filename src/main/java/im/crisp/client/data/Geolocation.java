/*
 * Holds a city and a country, set once by the constructor, as the location of a Company.
 */
package im.crisp.client.data;

import java.io.Serializable;

/**
 * Where the user's company is.
 */
public final class Geolocation implements Serializable {

    private final String city;
    private final String country;

    public Geolocation(String city, String country) {
        this.city = city;
        this.country = country;
    }
}
