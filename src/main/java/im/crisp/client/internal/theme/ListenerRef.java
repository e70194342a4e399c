package im.crisp.client.internal.theme;

import java.lang.ref.WeakReference;

/**
 * A weak reference that equals another one holding the same referent, so a listener list can find
 * and remove a listener through a fresh reference.
 */
public final class ListenerRef<T> extends WeakReference<T> {

    public ListenerRef(T referent) {
        super(referent);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerRef && ((ListenerRef<?>) o).get() == get();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(get());
    }
}
