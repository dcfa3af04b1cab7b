// Stand-in for the server's Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public static final List<BukkitRunnable> TASKS = new ArrayList<>();
    private long ticksLeft;
    private long period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksLeft = Math.max(delay, 1);
        this.period = period;
        TASKS.add(this);
    }

    /**
     * Cancelling a task that was never scheduled does nothing here; Bukkit throws
     * IllegalStateException.
     */
    public void cancel() { TASKS.remove(this); }

    public static void tick(int ticks) {
        while (ticks-- > 0) {
            for (BukkitRunnable task : List.copyOf(TASKS)) {
                if (--task.ticksLeft == 0) {
                    task.ticksLeft = task.period;
                    task.run();
                }
            }
        }
    }
}
