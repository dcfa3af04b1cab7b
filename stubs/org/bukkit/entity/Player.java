// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private double health = 20;
    private boolean op;

    public void sendMessage(String message) { System.out.println(message); }

    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    public UUID getUniqueId() { return uniqueId; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.world(); }

    public void move(Location location) { this.location = location; }

    public void teleport(Location target) { System.out.println("Teleportiert nach " + (location = target)); }

    public void addPotionEffect(PotionEffect effect) { System.out.println("Effekt: " + effect.type()); }

    public boolean isDead() { return health <= 0; }

    public double getHealth() { return health; }

    public double getMaxHealth() { return 20; }

    /**
     * Health is not range-checked here; Bukkit throws for values below zero or above the maximum.
     */
    public void setHealth(double health) { System.out.println("Leben: " + (this.health = health)); }
}
