// Stand-in for the server's Bukkit API.
package org.bukkit;

public record World(String name) {
    /**
     * Fixed at 0, 64, 0 here; Bukkit returns the world's set spawn.
     */
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz, double speed) {
        System.out.println("Partikel: " + count + " " + particle);
    }
}
