/*
 * Drives the stub server's console loop with scripted lines and checks the captured output, so
 * each run call takes the plugin from enable to disable. Tests share
 * plugins/ChatModificator/config.yml on disk, which carries the style from one run into the next.
 */
package de.evbeto.chatmodificator;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class ChatModificatorTest {
	/**
	 * Feeds the input to System.in and captures System.out, so the returned text holds everything
	 * printed, including messages to players. Steve is the only operator.
	 */
	String run(String input) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(output));
		Server.main(new String[] {"Steve"});
		return output.toString();
	}

	@Test
	public void enablesAndDisables() throws Exception {
		File config = new File("plugins/ChatModificator/config.yml");
		// Removes any config left by earlier runs, so the file read below must have been written
		// during this run.
		config.delete();
		String output = run("");
		assertTrue(output.contains("ChatModificator v1.0 §ahas"));
		assertTrue(output.contains("v1.0 §chas"));
		assertTrue(Files.readString(config.toPath()).contains("%player%"));
	}

	@Test
	public void keepsTheStyleOverARestart() throws Exception {
		// The first session saves the style. The second starts fresh and must read the style back
		// from the config file.
		run("Steve: /chatmodificator setstyle &b%player% %message%\n");
		assertTrue(run("Steve: /chatmodificator getstyle\n").contains("[to Steve] §b%player% %message%\n"));
	}

	@Test
	public void showsTheHelpPageAndTheUsage() throws Exception {
		String output = run("Steve: /chatmodificator a b\nSteve: /chatmodificator setstyle\n");
		assertTrue(output.contains("§e1.0 §6by §aevbeto"));
		assertTrue(output.contains("§c/chatmodificator setstyle <style>"));
	}

	@Test
	public void refusesTheConsoleAndPlayersWithoutPermission() throws Exception {
		String output = run("console: /chatmodificator getstyle\nAnna: /chatmodificator getstyle\n");
		assertTrue(output.contains("§cYou must"));
		assertTrue(output.contains("§cI'm sorry"));
	}

	@Test
	public void formatsChatByTheStyle() throws Exception {
		String output = run("Steve: /chatmodificator setstyle &b[%player%] &f%message%\nAnna: good & bad, 100%\n");
		assertTrue(output.contains("\n§b[Anna] §fgood & bad, 100%\n"));
	}
}
