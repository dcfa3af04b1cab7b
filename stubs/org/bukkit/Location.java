// Stand-in for the server's Bukkit API.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    @Override
    public Location clone() { return new Location(world, x, y, z); }

    /**
     * Returns a Location with floored coordinates, where Bukkit returns a Block.
     */
    public Location getBlock() { return new Location(world, Math.floor(x), Math.floor(y), Math.floor(z)); }
}
