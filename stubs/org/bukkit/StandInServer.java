// Stand-in for a Minecraft server: loads the plug-in through plugin.yml, then reads lines (README).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        run(new File("plugins"), new Scanner(System.in));
    }

    public static void run(File plugins, Scanner lines) throws Exception {
        World world = Bukkit.getWorlds().get(0);
        BukkitRunnable.TASKS.clear();
        Player player = new Player();
        player.move(new Location(world, 10.5, 64, 10.5));
        Map<?, ?> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(new File(plugins, (String) yml.get("name")));
        plugin.onEnable();
        while (lines.hasNextLine()) {
            String line = lines.nextLine();
            CommandSender sender = line.startsWith("console ") ? message -> System.out.println("[Konsole] " + message) : player;
            String[] words = line.replaceFirst("^console ", "").split(" ");
            String name = words[0].replaceFirst("^/", "");
            switch (words[0]) {
                case "op" -> player.setOp(true);
                case "move" -> player.move(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                case "damage" -> player.setHealth(player.getHealth() - Double.parseDouble(words[1]));
                case "wait" -> BukkitRunnable.tick(Integer.parseInt(words[1]) * 20);
                default -> {
                    if (words[0].startsWith("/") && ((Map<?, ?>) yml.get("commands")).containsKey(name)) {
                        plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
                    } else {
                        sender.sendMessage("Unbekannter Befehl.");
                    }
                }
            }
        }
        plugin.onDisable();
    }
}
