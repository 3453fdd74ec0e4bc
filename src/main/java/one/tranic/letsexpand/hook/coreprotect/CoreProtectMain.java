/*
 * Static holder for the CoreProtect API handle that LetsExpand stores during hook setup.
 */
package one.tranic.letsexpand.hook.coreprotect;

import net.coreprotect.CoreProtectAPI;

public class CoreProtectMain {
    private static CoreProtectAPI api;

    public static CoreProtectAPI getAPI() {
        return api;
    }

    public static void setAPI(CoreProtectAPI api) {
        // Once a non-null API is stored, later calls leave it unchanged.
        if (CoreProtectMain.api == null) CoreProtectMain.api = api;
    }
}
