package im.crisp.client.internal.event;

import java.io.Serializable;

/**
 * An event from the chat service; its name tells EventBus which kind it is.
 */
public abstract class InboundEvent implements Serializable {

    private final String name;

    protected InboundEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
