/*
 * Implements three player commands in a Bukkit plugin. setspawn stores an operator's position as
 * the spawn and saves it to the config. spawn starts a one-second countdown task that teleports
 * the player unless they leave their starting block. heal starts a repeating regeneration task,
 * limited by a per-player cooldown. The command handler and the teleport tasks share
 * teleportTasks: the handler adds an entry, and each task removes its own entry when it finishes
 * or aborts.
 */
package com.example.spawndelay;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class SpawnDelayPlugin extends JavaPlugin {
    private Location spawnLocation;
    private Map<UUID, TeleportTask> teleportTasks = new HashMap<>();
    /**
     * Holds the start time of each player's last heal in epoch milliseconds. Entries are never
     * removed, and the map is not written to the config.
     */
    private Map<UUID, Long> healCooldowns = new HashMap<>();
    private static final long HEAL_COOLDOWN = 10800000; // 3 Stunden in Millisekunden (3 * 60 * 60 * 1000)

    @Override
    public void onEnable() {
        getLogger().info("SpawnDelay Plugin aktiviert!");

        if (getConfig().contains("spawn")) {
            spawnLocation = getConfig().getLocation("spawn");
        } else {
            // Without a saved spawn, the first world's spawn is used until setspawn is run.
            spawnLocation = Bukkit.getWorlds().get(0).getSpawnLocation();
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("SpawnDelay Plugin deaktiviert!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // --- Setspawn Command ---
        if (command.getName().equalsIgnoreCase("setspawn")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Nur Spieler können den Spawn setzen.");
                return true;
            }

            Player player = (Player) sender;
            if (!player.isOp()) {
                player.sendMessage("Dafür hast du keine Berechtigung.");
                return true;
            }

            spawnLocation = player.getLocation();
            // Saving the Location under "spawn" lets onEnable read it back with getLocation after
            // a restart.
            getConfig().set("spawn", spawnLocation);
            saveConfig();
            player.sendMessage(ChatColor.RED + "Spawnpunkt wurde gesetzt!");
            return true;
        }

        // --- Spawn Command ---
        if (command.getName().equalsIgnoreCase("spawn")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Nur Spieler können sich teleportieren.");
                return true;
            }

            Player player = (Player) sender;

            // Blocks a second parallel countdown, since the running task removes this entry only
            // when it ends.
            if (teleportTasks.containsKey(player.getUniqueId())) {
                player.sendMessage(ChatColor.RED + "Du wirst bereits teleportiert!");
                return true;
            }

            TeleportTask task = new TeleportTask(player, spawnLocation);
            // Runs with no initial delay and then every 20 ticks, about once per second.
            task.runTaskTimer(this, 0, 20);
            teleportTasks.put(player.getUniqueId(), task);
            return true;
        }

        // --- Heal Command ---
        if (command.getName().equalsIgnoreCase("heal")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Nur Spieler können sich heilen.");
                return true;
            }

            Player player = (Player) sender;
            UUID playerUUID = player.getUniqueId();
            long currentTime = System.currentTimeMillis();

            if (healCooldowns.containsKey(playerUUID)) {
                long lastHealTime = healCooldowns.get(playerUUID);
                long timeDifference = currentTime - lastHealTime;

                if (timeDifference < HEAL_COOLDOWN) {
                    // Cooldown noch nicht abgelaufen
                    long remainingTime = HEAL_COOLDOWN - timeDifference;
                    // For example, a heal one hour ago leaves 7,200,000 ms, which is 7200 s and
                    // prints as 02:00:00. Integer division truncates, so 59.9 s shows as 00:00:59.
                    long remainingSeconds = remainingTime / 1000;
                    long hours = remainingSeconds / 3600;
                    long minutes = (remainingSeconds % 3600) / 60;
                    long seconds = remainingSeconds % 60;

                    player.sendMessage(ChatColor.RED + String.format("Du kannst dich erst in %02d:%02d:%02d wieder heilen.",
                            hours, minutes, seconds));
                    return true;
                }
            }

            // Cooldown abgelaufen oder Spieler hat noch nie `/heal` verwendet
            HealTask healTask = new HealTask(player);
            healTask.runTaskTimer(this, 0, 40); // Alle 2 Sekunden
            // The cooldown counts from the start of regeneration, not from when healing ends.
            healCooldowns.put(playerUUID, currentTime); // Speichere die aktuelle Zeit als letzten Heal-Zeitpunkt

            player.sendMessage(ChatColor.GREEN + "Du regenerierst langsam Leben!");
            return true;
        }

        return false;
    }

    // --- Teleport Task ---
    class TeleportTask extends BukkitRunnable {
        private final Player player;
        private final Location target;
        private final Location startLocation;
        /**
         * Prints the countdown 5, 4, 3, 2, 1 and teleports on the sixth run, about five seconds
         * after the command.
         */
        private int seconds = 5;

        public TeleportTask(Player player, Location target) {
            this.player = player;
            this.target = target;
            // Cloning fixes the start point so that later position reads are compared against it.
            this.startLocation = player.getLocation().clone();
        }

        @Override
        public void run() {
            // Comparing blocks lets the player turn or shift within the same block without
            // aborting. The check runs first on every tick, including the final teleport tick.
            if (!player.getLocation().getBlock().equals(startLocation.getBlock())) {
                player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Teleportation abgebrochen, du hast dich bewegt!");
                teleportTasks.remove(player.getUniqueId());
                cancel();
                return;
            }

            if (seconds > 0) {
                player.sendMessage(ChatColor.YELLOW + "Teleportiere dich in " + seconds + " Sekunden. Bewege dich nicht!");
                // The 40-tick duration outlasts the 20-tick period, so reapplying it each second
                // keeps the effect unbroken during the countdown.
                player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 40, 1, false, false, false));

                player.getWorld().spawnParticle(Particle.PORTAL, player.getLocation(), 10, 0.5, 1, 0.5, 0);
                seconds--;
            } else {
                // Uses the spawn captured when the command ran, so a setspawn during the countdown
                // does not change this target.
                player.teleport(target);
                player.sendMessage(ChatColor.GOLD + "Teleportation abgeschlossen!");
                teleportTasks.remove(player.getUniqueId());
                cancel();
            }
        }
    }

    // --- Heal Task ---
    class HealTask extends BukkitRunnable {
        private final Player player;

        public HealTask(Player player) {
            this.player = player;
        }

        @Override
        public void run() {
            // These are the only stop conditions, so the task keeps running until the player dies
            // or reaches full health.
            if (player.isDead() || player.getHealth() >= player.getMaxHealth()) {
                cancel();
                return;
            }

            // Adds 2 health per run, capped at the maximum. For example, 15 of 20 goes to 17, 19
            // and then 20, and the next run cancels the task.
            double newHealth = Math.min(player.getHealth() + 2, player.getMaxHealth());
            player.setHealth(newHealth);
        }
    }
}
