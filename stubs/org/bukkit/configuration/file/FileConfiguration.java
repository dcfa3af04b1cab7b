// Stand-in for the server's Bukkit API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class FileConfiguration extends LinkedHashMap<String, Object> {
    public boolean contains(String path) { return containsKey(path); }

    public void set(String path, Location location) {
        put(path, List.of(location.world().name(), location.x(), location.y(), location.z()));
    }

    /**
     * A missing path throws here; Bukkit returns null instead.
     */
    public Location getLocation(String path) {
        List<?> place = (List<?>) get(path);
        return new Location(new World((String) place.get(0)), (Double) place.get(1), (Double) place.get(2), (Double) place.get(3));
    }
}
