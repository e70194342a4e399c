package im.crisp.client.internal.theme;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads back cached objects, refusing any class outside the chat's own data and the Java types it
 * holds.
 */
public final class SafeObjectInputStream extends ObjectInputStream {

    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName().replaceFirst("^\\[+L?", "");
        if (!(name.startsWith("im.crisp.client.") || name.startsWith("java.") || name.length() == 1)) {
            throw new InvalidClassException(name, "not allowed in the chat cache");
        }
        return super.resolveClass(desc);
    }
}
