/*
 * A test may first write a settings file with config, then run feeds the game a command script and
 * returns its printed frames, and the checks look for exact text, fill and button lines with their
 * coordinates and colours. config and run share the temporary dir, so a file written before run is
 * what the game reads, and a file the game saves can be read back or reused by a second run in the
 * same test.
 */
package dev.sancho.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the loader stand-in in a JVM of its own, so the mixins are applied as a user's
 * loader would, and reads what the stand-in game draws.
 */
class LegacyTest {
	/**
	 * Enters a world, opens the pause menu and clicks the settings button in button 1's old slot.
	 */
	private static final String SETTINGS = "world\nkeydown 1\nmousedown 0 120 170\n";

	@TempDir
	Path dir;

	/**
	 * Returns what the game printed, split so that frame n is at index n and starts with its FOV.
	 */
	private String[] run(String commands) throws Exception {
		Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher", "--gameDir", dir.toString())
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Closing stdin gives the game end of input, which ends its command loop; without it the
		// process would never exit and readAllBytes would wait forever.
		try (OutputStream input = game.getOutputStream()) {
			input.write(commands.getBytes(StandardCharsets.UTF_8));
		}
		String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// A command that throws, such as one with a bad number, ends the child with a nonzero
		// code, and the message shows the output up to that point.
		assertEquals(0, game.waitFor(), output);
		return output.split("frame fov ");
	}

	private Path config(String text) throws Exception {
		Path file = dir.resolve("config/o1c-legacy.properties");
		Files.createDirectories(file.getParent());
		return Files.writeString(file, text);
	}

	@Test
	void hudStacksEachEnabledLine() throws Exception {
		config("CLOCK=true\nARMOR=true\nEFFECTS=true\n");
		// Z -3.2 is expected as -4 and X 12.7 as 12, so positions round down; the helmet in slot 3
		// has used 100 of 400 damage, which leaves 75%; 1830 ticks at 20 a second are 91 whole
		// seconds, shown as 1:31.
		String frame = run("world\npos 12.7 64 -3.2\ntime 18000\narmor 3 100 400\neffect potion.moveSpeed 1830\nframe\n")[1];
		assertTrue(frame.contains("text 10 8 ffeeeeef FPS "), frame);
		assertTrue(frame.contains("text 10 23 ffeeeeef XYZ 12 / 64 / -4\n"), frame);
		// 18000 ticks show as 00:00 here, and a new world's 0 shows as 06:00 in
		// toggleIsSavedAndReadAtNextStart; both fit 1000 ticks an hour counted from 06:00.
		assertTrue(frame.contains("text 10 38 ffeeeeef Time 00:00\n"), frame);
		assertTrue(frame.contains("text 10 53 ffeeeeef Helmet 75%\n"), frame);
		assertTrue(frame.contains("text 10 68 ffeeeeef Speed 1:31\n"), frame);
	}

	@Test
	void hudHiddenWithoutWorldOrWithF1OrF3() throws Exception {
		// The second F1 turns hiding off again, so the third frame tests F3 (61) on its own.
		String[] frames = run("frame\nworld\nkeydown 59\nframe\nkeydown 59\nkeydown 61\nframe\n");
		for (int i = 1; i <= 3; i++) assertFalse(frames[i].contains("fill"), frames[i]);
	}

	@Test
	void keystrokesCountClicksAndSwapHeldColours() throws Exception {
		String frame = run("world\nmousedown 0\nmouseup 0\nmousedown 0\nmouseup 0\nmousedown 1\nmouseup 1\nkeydown 17\nframe\n")[1];
		assertTrue(frame.contains("ffeeeeef L 2\n") && frame.contains("ffeeeeef R 1\n"), frame);
		assertTrue(frame.contains("fill 367 6 392 21 ffeeeeef\ntext 376 10 ff17171a W\n"), frame);
	}

	@Test
	void clicksCountOnlyWithNoScreenAndForOneSecond() throws Exception {
		// Esc opens the pause menu, so the left click goes to the screen and is not counted; the
		// second Esc closes it, so the right click counts, and 1100 ms later it has aged out.
		String[] frames = run("world\nkeydown 1\nmousedown 0 0 0\nmouseup 0\nkeydown 1\nmousedown 1\nmouseup 1\nframe\nwait 1100\nframe\n");
		assertTrue(frames[1].contains(" L 0\n") && frames[1].contains(" R 1\n"), frames[1]);
		assertTrue(frames[2].contains(" R 0\n"), frames[2]);
	}

	@Test
	void zoomDividesFovOnlyWhileKeyHeldWithNoScreen() throws Exception {
		config("zoomKey=46\n");
		// Expected FOV is 70 with no zoom, 20 with C (46) held, a divisor of 3.5, and 70 again
		// once Esc opens a screen while C is still down.
		String[] frames = run("world\nframe\nkeydown 46\nframe\nkeydown 1\nframe\n");
		assertTrue(frames[1].startsWith("70.0 "), frames[1]);
		assertTrue(frames[2].startsWith("20.0 "), frames[2]);
		assertTrue(frames[3].startsWith("70.0 "), frames[3]);
	}

	@Test
	void fullbrightReplacesGammaOnlyWhileOn() throws Exception {
		config("BRIGHTNESS=true\n");
		String[] frames = run("world\nframe\nkeydown 1\nmousedown 0 120 170\nmousedown 0 105 125\nframe\n");
		assertTrue(frames[1].startsWith("70.0 gamma 10.0\n"), frames[1]);
		assertTrue(frames[2].startsWith("70.0 gamma 0.0\n") && frames[2].contains("Fullbright: OFF"), frames[2]);
	}

	@Test
	void pauseMenuOpensSettingsAndDoneOrEscReturns() throws Exception {
		// At 854x480 the scale is 2, which gives 427x240, so the pause column sits at x 427/2-100
		// = 113 and y 240/4+8 = 68; button 1's vanilla slot at y 68+96 = 164 goes to the settings
		// button, and button 1 moves down to 188.
		String[] frames = run("world\nkeydown 1\nframe\nmousedown 0 120 170\nframe\nmousedown 0 110 165\nframe\nmousedown 0 120 170\nkeydown 1\nframe\n");
		assertTrue(frames[1].contains("button 410223 113 164 200x20 O_1C Client Settings\n") && frames[1].contains("button 1 113 188 200x20 "), frames[1]);
		assertTrue(frames[2].contains("button 8 101 158 224x20 Done\n"), frames[2]);
		for (int i = 3; i <= 4; i++) {
			assertTrue(frames[i].contains("button 410223 113 164 ") && !frames[i].contains("Done"), frames[i]);
		}
	}

	@Test
	void toggleIsSavedAndReadAtNextStart() throws Exception {
		String frame = run(SETTINGS + "mousedown 0 220 85\nframe\n")[1];
		assertTrue(frame.contains("Game time: ON") && frame.contains(" Time 06:00\n"), frame);
		assertTrue(Files.readString(dir.resolve("config/o1c-legacy.properties")).contains("CLOCK=true"));
		assertTrue(run("world\nframe\n")[1].contains(" Time 06:00\n"));
	}

	@Test
	void failedSaveKeepsToggleAndSaysSo() throws Exception {
		// A plain file named config stops the config folder from being created, so the save has to
		// fail.
		Files.writeString(dir.resolve("config"), "");
		String frame = run(SETTINGS + "mousedown 0 220 85\nframe\n")[1];
		assertTrue(frame.contains("Could not save O_1C settings") && frame.contains("Game time: ON") && frame.contains(" Time 06:00\n"), frame);
	}

	@Test
	void malformedSettingsMeanDefaults() throws Exception {
		// The backslash u00 value is a cut-off Unicode escape; CLOCK=true on the line before it is
		// dropped as well, so one bad line means all defaults.
		config("CLOCK=true\nKEYS=\\u00\n");
		String frame = run("world\nframe\n")[1];
		assertTrue(frame.contains(" L 0\n") && !frame.contains("Time"), frame);
	}

	@Test
	void zoomKeyBindsOnlyFreeKeysAndUnbinds() throws Exception {
		// W (17) is refused because a game binding already uses it; C (46) is free.
		String[] frames = run(SETTINGS + "mousedown 0 220 130\nkeydown 17\nframe\nkeydown 46\nframe\n");
		assertTrue(frames[1].contains("That key is already used by Minecraft") && frames[1].contains("Press an unused key"), frames[1]);
		assertTrue(frames[2].contains(" Zoom: C\n"), frames[2]);
		frames = run(SETTINGS + "frame\nmousedown 0 220 130\nkeydown 14\nframe\n");
		assertTrue(frames[1].contains(" Zoom: C\n") && frames[2].contains(" Zoom: Unbound\n"), frames[2]);
		assertTrue(Files.readString(dir.resolve("config/o1c-legacy.properties")).contains("zoomKey=0"));
	}

	@Test
	void unreadableZoomKeyMeansUnbound() throws Exception {
		for (String key : new String[] {"C", "300"}) {
			config("zoomKey=" + key + "\n");
			assertTrue(run(SETTINGS + "frame\n")[1].contains(" Zoom: Unbound\n"), key);
		}
	}
}
