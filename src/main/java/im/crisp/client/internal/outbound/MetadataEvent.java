package im.crisp.client.internal.outbound;

import com.google.gson.JsonObject;

/**
 * The session's data after a change, as sent to the service.
 */
public final class MetadataEvent {

    public final JsonObject data;

    public MetadataEvent(JsonObject data) {
        this.data = data;
    }
}
