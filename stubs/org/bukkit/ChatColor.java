// Stand-in for the server's Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only five of Bukkit's colours and formats exist here.
     */
    RED('c'), YELLOW('e'), GOLD('6'), GREEN('a'), BOLD('l');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
