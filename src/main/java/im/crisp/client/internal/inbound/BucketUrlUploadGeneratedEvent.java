package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

import java.net.URL;

/**
 * The service's answer to an upload request: whether it is allowed, the size limit, where to put
 * the file (signed) and where it will be read from (resource).
 */
public final class BucketUrlUploadGeneratedEvent extends InboundEvent {

    private final String id;
    private final boolean allowed;
    private final int limit;
    private final URL signed;
    private final URL resource;

    public BucketUrlUploadGeneratedEvent(String id, boolean allowed, int limit, URL signed, URL resource) {
        super("bucket:url:upload:generated");
        this.id = id;
        this.allowed = allowed;
        this.limit = limit;
        this.signed = signed;
        this.resource = resource;
    }

    public String getId() {
        return id;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public int getLimit() {
        return limit;
    }

    public URL getSigned() {
        return signed;
    }

    public URL getResource() {
        return resource;
    }
}
