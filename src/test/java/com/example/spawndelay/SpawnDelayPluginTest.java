/*
 * Drives the plug-in through StandInServer with scripted input lines and checks what it prints.
 * Each run starts a new server and player, while the temporary plugins folder, and with it any
 * saved config.yml, lasts through one test method, so a spawn set in one run can be checked in the
 * next. Each wait counts seconds, turned into 20 scheduler ticks apiece.
 */
package com.example.spawndelay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpawnDelayPluginTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Captures standard output as UTF-8 for one run, since the server, player and world stubs
     * print every message there, then puts the old stream back.
     */
    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true, "UTF-8"));
        StandInServer.run(plugins.getRoot(), new Scanner(String.join("\n", lines)));
        System.setOut(out);
        return seen.toString("UTF-8");
    }

    @Test
    public void setspawnHoldsAfterRestart() throws Exception {
        assertTrue(run("op", "move 100 70 -20", "/setspawn").contains("Spawnpunkt wurde gesetzt!"));
        assertTrue(run("/spawn", "wait 6").contains("x=100.0, y=70.0, z=-20.0]"));
    }

    @Test
    public void spawnAfterCountdown() throws Exception {
        // Five seconds of ticks are not yet enough for the teleport and six are, so the delay lies
        // between them.
        assertFalse(run("/spawn", "wait 5").contains("Teleportiert"));
        assertTrue(run("/spawn", "wait 6").contains("Effekt: CONFUSION\nPartikel: 10 PORTAL\nTeleportiert nach Location[world=World[name=world], x=0.0, y=64.0, z=0.0]"));
    }

    @Test
    public void healUpToFullThenCooldown() throws Exception {
        assertTrue(run("damage 7", "/heal", "wait 4", "/heal", "wait 6").matches("(?s).*Leben!\nLeben: 15.0\nLeben: 17.0\n"
                + ".*(02:59:59|03:00:00).*\nLeben: 19.0\nLeben: 20.0\n"));
    }

    @Test
    public void refusalsAndStops() throws Exception {
        String seen = run("/setspawn", "/spawn", "/spawn", "wait 2", "move 20 64 20", "wait 5",
                "console /setspawn", "console /spawn", "console /heal", "damage 20", "/heal", "wait 2");
        for (String refused : new String[] {"Berechtigung", "bereits", "abgebrochen", "Spawn setzen", "teleportieren.", "heilen."}) {
            assertTrue(refused, seen.contains(refused));
        }
        assertFalse(seen.contains("Teleportiert") || seen.contains("Leben: 2.0"));
    }
}
