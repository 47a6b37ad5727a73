/*
 * Keeps the feature flags and the zoom key in one Properties set, read lazily from
 * config/o1c-legacy.properties under field_3762. load runs its body once; if the read fails, the
 * set is left empty so every lookup falls back to its default. toggle and setZoomKey change the
 * set in memory and then rewrite the whole file through save, which writes to a temp file and
 * moves it over the target. zooming combines the stored key, keyAvailable and live LWJGL keyboard
 * state.
 */
package dev.sancho.legacy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import net.minecraft.class_1600;
import net.minecraft.class_327;

import org.lwjgl.input.Keyboard;

public final class LegacyOptions {
	public enum Feature {
		KEYS("Keystrokes", true),
		FPS("FPS", true),
		LOCATION("Coordinates", true),
		CLOCK("Game time", false),
		ARMOR("Armor durability", false),
		EFFECTS("Effect timers", false),
		BRIGHTNESS("Fullbright", false);

		public final String label;
		final boolean initiallyEnabled;

		Feature(String label, boolean initiallyEnabled) {
			this.label = label;
			this.initiallyEnabled = initiallyEnabled;
		}
	}

	private static final Properties OPTIONS = new Properties();
	private static Path file;

	private LegacyOptions() {
	}

	private static void load() {
		// file is set before any reading, so later calls return here even when the file was
		// missing or unreadable; there is no reload.
		if (file != null) return;
		file = class_1600.method_2965().field_3762.toPath().resolve("config").resolve("o1c-legacy.properties");
		if (!Files.isRegularFile(file)) return;
		try (InputStream input = Files.newInputStream(file)) {
			OPTIONS.load(input);
		} catch (IOException | IllegalArgumentException ignored) {
			OPTIONS.clear();
		}
	}

	public static boolean enabled(Feature feature) {
		load();
		// parseBoolean treats anything other than a case-insensitive "true" as false.
		return Boolean.parseBoolean(OPTIONS.getProperty(feature.name(), Boolean.toString(feature.initiallyEnabled)));
	}

	static boolean toggle(Feature feature) {
		// enabled runs load first, so file is set before save uses it; the change stays in memory
		// even if saving fails.
		OPTIONS.setProperty(feature.name(), Boolean.toString(!enabled(feature)));
		return save();
	}

	static int zoomKey() {
		load();
		try {
			int key = Integer.parseInt(OPTIONS.getProperty("zoomKey", "0"));
			// Only codes 1 to KEYBOARD_SIZE - 1 are kept; an out-of-range or non-numeric value
			// reads as 0, meaning unbound.
			return key > 0 && key < Keyboard.KEYBOARD_SIZE ? key : 0;
		} catch (NumberFormatException ignored) {
			return 0;
		}
	}

	static boolean keyAvailable(int key) {
		// Rejects 0, a fixed set of reserved keys, and any code already used by a binding in
		// field_945.
		if (key == 0 || key == Keyboard.KEY_ESCAPE || key == Keyboard.KEY_F1 || key == Keyboard.KEY_F2 || key == Keyboard.KEY_F3 || key == Keyboard.KEY_F11) return false;
		for (class_327 binding : class_1600.method_2965().field_3823.field_945) {
			if (binding.method_6623() == key) return false;
		}
		return true;
	}

	static boolean setZoomKey(int key) {
		load();
		OPTIONS.setProperty("zoomKey", Integer.toString(key));
		return save();
	}

	public static boolean zooming() {
		class_1600 client = class_1600.method_2965();
		if (client.field_10310 == null || client.field_3816 != null || !Keyboard.isCreated()) return false;

		int key = zoomKey();
		// keyAvailable is checked on every call, so a key that later gets taken by a binding stops
		// zooming without the stored value changing.
		return key != 0 && keyAvailable(key) && Keyboard.isKeyDown(key);
	}

	private static boolean save() {
		Path temp = null;
		try {
			Files.createDirectories(file.getParent());
			// Creating the temp file in the same directory lets the move be atomic where the file
			// system supports it.
			temp = Files.createTempFile(file.getParent(), "o1c-legacy-", ".tmp");
			try (OutputStream output = Files.newOutputStream(temp)) {
				OPTIONS.store(output, "O_1C Client 1.8.9");
			}
			try {
				Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			} catch (AtomicMoveNotSupportedException ignored) {
				// Falls back to a plain replace when an atomic move is not supported.
				Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
			}
			return true;
		} catch (IOException ignored) {
			return false;
		} finally {
			// After a successful move the temp path is already gone, so this only removes a file
			// left over from a failed write.
			if (temp != null) try {
				Files.deleteIfExists(temp);
			} catch (IOException ignored) {
			}
		}
	}
}
