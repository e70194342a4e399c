package im.crisp.client.internal.outbound;

import im.crisp.client.data.Company;

/**
 * The user's company.
 */
public final class CompanyEvent {

    public final Company company;

    public CompanyEvent(Company company) {
        this.company = company;
    }
}
