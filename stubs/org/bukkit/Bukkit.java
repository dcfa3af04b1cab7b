// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.List;

public final class Bukkit {
    /**
     * There is always one world named world, unlike a server's loaded worlds.
     */
    public static List<World> getWorlds() { return List.of(new World("world")); }
}
