package one.tranic.letsexpand.libs.tlib.base.message;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Message {
    /**
     * Legacy text with section-sign colour codes, as the console and players receive it.
     */
    public static String toString(Component component) {
        return LegacyComponentSerializer.legacySection().serialize(component);
    }
}
