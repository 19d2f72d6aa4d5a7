/*
 * Runs the plugin end to end through the console server in Bukkit.main: run joins script lines
 * into standard input, captures everything printed, and puts System.out back. Each test then
 * matches that output against a regex and reads the saved plugins/Gravity/config.yml. Every test
 * shares that file on disk, so enableAndReload and the zone test delete it first and start from
 * the bundled defaults.
 */
package me.__Merlin__.Gravity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.junit.Test;

public class GravityTest {

	File file = new File("plugins/Gravity/config.yml");

	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(buffer));
		Bukkit.main(null);
		System.setOut(out);
		return buffer.toString();
	}

	@Test
	public void enableAndReload() throws Exception {
		file.delete();
		String out = run("join Steve 0 64 0 op", "reload");
		// Comparing the deep key sets (getKeys(true)) checks that the saved file holds every
		// bundled key and no other.
		assertEquals(Bukkit.bundled("config.yml").getKeys(true), YamlConfiguration.loadConfiguration(file).getKeys(true));
		assertTrue(out.matches("(?s)WARNING.*Start point is not set.*Steve.*No spawn set.*"));
	}

	@Test
	public void galaxy() throws Exception {
		String out = run("join Steve 1.5 64 -2 op", "Steve /galaxy", "Steve /galaxy 7", "Steve /galaxy x", "Steve /galaxy 1 2", "/galaxy", "join Alex 0 64 0", "Alex /galaxy");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(file);
		// The Spawn section's map prints as its toString with spawn-size appended, so one string
		// checks all four coordinates and the size from "/galaxy 7".
		assertEquals("{X=1.5, Y=64.0, Z=-2.0, World=world}7", saved.getConfigurationSection("Spawn").getValues(false) + saved.getString("spawn-size"));
		assertTrue(out.matches("(?s).*at 1.5 64.0 -2.0\\..*to 7\\..*whole number.*Usage.*Only players.*Alex.*Not allowed.*"));
	}

	@Test
	public void zoneGivesEffectsOutsideAndCancelsFalls() throws Exception {
		// Each "wait 1" runs 20 scheduler ticks, so any repeating task sees the move before the
		// fall is reported.
		String[] lines = {"join Steve 0 64 0 op", "Steve /galaxy", "move Steve 0 70 0", "wait 1", "fall Steve", "move Steve 0 69 0", "wait 1", "fall Steve"};
		file.delete();
		assertTrue(run(lines).matches("(?s).*JUMP given.*SLOW_FALLING given.*is low.*Steve cancelled.*JUMP taken.*SLOW_FALLING taken.*is back.*Steve taken.*"));
		Files.write(file.toPath(), "show-messages: false\nnogravity-effects: [SPEED:20:1, JUMP, NOPE:1:1]".getBytes());
		String out = run(lines);
		assertTrue(out.matches("(?s).*effect from \"NOPE:1:1\".*SPEED given.*SPEED taken.*"));
		assertFalse(out.contains("JUMP") || out.contains("Gravity is"));
	}
}
