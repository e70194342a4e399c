/*
 * Records one session event as a name, a Color and a map of values filled by the three setters.
 * Each setter stores under its key, so a later call with the same key replaces the earlier value
 * even when the type differs: setInt("n", 1) then setString("n", "x") leaves only "x".
 */
package im.crisp.client.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Something the user did, recorded in their session with a colour and data for operators.
 */
public final class SessionEvent implements Serializable {

    public enum Color {
        BLACK,
        BLUE,
        BROWN,
        GREEN,
        GREY,
        ORANGE,
        PINK,
        PURPLE,
        RED,
        YELLOW
    }

    private final String name;
    private final Color color;
    private final HashMap<String, Object> data = new HashMap<>();

    public SessionEvent(String name, Color color) {
        this.name = name;
        this.color = color;
    }

    public void setInt(String key, int value) {
        data.put(key, value);
    }

    public void setBool(String key, boolean value) {
        data.put(key, value);
    }

    public void setString(String key, String value) {
        data.put(key, value);
    }
}
