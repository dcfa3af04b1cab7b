// Stand-in for the server's Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED, YELLOW, GOLD, GREEN, BOLD;

    @Override
    public String toString() { return "§" + "ce6al".charAt(ordinal()); }
}
