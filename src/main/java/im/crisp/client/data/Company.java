/*
 * Holds the company details passed to Crisp.setUserCompany; every field is set once by the
 * constructor, and the whole object serializes together with its Employment and Geolocation.
 */
package im.crisp.client.data;

import java.io.Serializable;
import java.net.URL;

/**
 * The company the user works for, as shown to operators.
 */
public final class Company implements Serializable {

    private final String name;
    private final URL url;
    private final String description;
    private final Employment employment;
    private final Geolocation geolocation;

    public Company(String name, URL url, String description, Employment employment, Geolocation geolocation) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.employment = employment;
        this.geolocation = geolocation;
    }
}
