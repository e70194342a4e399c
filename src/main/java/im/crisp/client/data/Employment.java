/*
 * Holds a job title and role, set once by the constructor, as part of a Company.
 */
package im.crisp.client.data;

import java.io.Serializable;

/**
 * The user's job at their company.
 */
public final class Employment implements Serializable {

    private final String title;
    private final String role;

    public Employment(String title, String role) {
        this.title = title;
        this.role = role;
    }
}
