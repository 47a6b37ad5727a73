/*
 * Counts left and right clicks over a rolling one-second window and draws a stack of text rows
 * plus a grid of key caps. registerClick adds System.nanoTime stamps to the shared LEFT and RIGHT
 * deques for button codes -100 and -99. renderKeys trims those deques again before showing their
 * sizes. render asks LegacyOptions for each feature in a fixed order and draws a row for each one
 * that is enabled. Each row goes through line, which returns the next y, so the rows stack
 * downward 15 pixels apart.
 */
package dev.sancho.legacy;

import java.util.ArrayDeque;
import java.util.Locale;

import net.minecraft.class_1071;
import net.minecraft.class_1600;
import net.minecraft.class_1664;
import net.minecraft.class_347;
import net.minecraft.class_370;
import net.minecraft.class_372;
import net.minecraft.class_389;
import net.minecraft.class_861;

import org.lwjgl.input.Mouse;

public final class LegacyHud extends class_372 {
	/**
	 * The stamps are appended in ascending order with the oldest at the head, so trim can stop at
	 * the first stamp that is still inside the window.
	 */
	private static final ArrayDeque<Long> LEFT = new ArrayDeque<>();
	private static final ArrayDeque<Long> RIGHT = new ArrayDeque<>();
	private static final int INK = 0xFFEEEEEF;
	private static final int SURFACE = 0xCC17171A;

	private LegacyHud() {
	}

	public static void registerClick(int button) {
		class_1600 client = class_1600.method_2965();
		// A click is recorded only when the client exists, field_3816 is null, field_10310 is set
		// and Keystrokes is enabled; otherwise it is dropped.
		if (client != null && client.field_3816 == null && client.field_10310 != null && LegacyOptions.enabled(LegacyOptions.Feature.KEYS)) {
			if (button == -100) add(LEFT);
			if (button == -99) add(RIGHT);
		}
	}

	private static void add(ArrayDeque<Long> clicks) {
		long now = System.nanoTime();
		// Trimming before each add bounds the deque to about one second of clicks even when render
		// is not being called.
		trim(clicks, now);
		clicks.addLast(now);
	}

	/**
	 * Removes stamps from the head while the oldest is more than one second older than now: with
	 * stamps at 0.2 s and 1.5 s and now at 1.6 s, 0.2 s is removed and 1.5 s is kept.
	 */
	private static void trim(ArrayDeque<Long> clicks, long now) {
		while (!clicks.isEmpty() && now - clicks.peekFirst() > 1_000_000_000L) clicks.removeFirst();
	}

	public static void render() {
		class_1600 client = class_1600.method_2965();
		if (client.field_10310 == null || client.field_3803 == null || client.field_3823.field_948 || client.field_3823.field_950) return;

		class_370 font = client.field_3814;
		// Rows start 6 px from the top and each call to line moves y down by 15.
		int y = 6;
		if (LegacyOptions.enabled(LegacyOptions.Feature.FPS)) y = line(font, y, "FPS " + class_1600.method_9393());
		if (LegacyOptions.enabled(LegacyOptions.Feature.LOCATION)) y = line(font, y, "XYZ " + block(client.field_10310.field_3252) + " / " + block(client.field_10310.field_3253) + " / " + block(client.field_10310.field_3254));
		if (LegacyOptions.enabled(LegacyOptions.Feature.CLOCK)) {
			// Minecraft day zero is 06:00; convert the 24000-tick day cycle to minutes.
			long minutes = (Math.floorMod(client.field_3803.method_3583(), 24_000L) * 60L / 1000L + 360L) % 1440L;
			// For example, 18000 ticks gives 18000*60/1000 = 1080, plus 360 makes 1440, which
			// wraps to 0 and shows 00:00; floorMod keeps negative counts in 0..23999.
			y = line(font, y, String.format(Locale.ROOT, "Time %02d:%02d", minutes / 60L, minutes % 60L));
		}
		if (LegacyOptions.enabled(LegacyOptions.Feature.ARMOR)) {
			String[] names = {"Boots", "Leggings", "Chestplate", "Helmet"};
			// Walks the indexes from 3 down to 0, so Helmet is listed first and Boots last.
			for (int i = names.length - 1; i >= 0; i--) {
				class_1071 stack = client.field_10310.field_3999.method_3141(i);
				if (stack == null || !stack.method_3436()) continue;
				// Example: with 55 from method_3439 and 220 from method_3441, 55*100/220 = 25, so
				// the row shows 75%; Math.max stops it going below 0.
				int percent = Math.max(0, 100 - stack.method_3439() * 100 / stack.method_3441());
				y = line(font, y, names[i] + " " + percent + "%");
			}
		}
		if (LegacyOptions.enabled(LegacyOptions.Feature.EFFECTS)) {
			for (class_861 effect : client.field_10310.method_6120()) {
				// Converts ticks at 20 per second: 2450 ticks is 122 s, which shows as "2:02".
				int seconds = Math.max(0, effect.method_2453() / 20);
				String time = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
				y = line(font, y, class_1664.method_5934(effect.method_2456()) + " " + time);
			}
		}
		if (LegacyOptions.enabled(LegacyOptions.Feature.KEYS)) {
			class_389 scaled = new class_389(client);
			// The key grid spans 79 px from x, so placing it at scaled width minus 87 leaves an 8
			// px right margin.
			renderKeys(client, scaled.method_1045() - 87);
		}
	}

	private static int block(double value) {
		return (int) Math.floor(value);
	}

	private static int line(class_370 font, int y, String text) {
		// The box runs from 6 to text width + 14, giving 4 px of padding on each side of text
		// drawn at x = 10; it is 13 tall, leaving a 2 px gap before the next row.
		method_988(6, y, 8 + font.method_954(text) + 6, y + 13, SURFACE);
		font.method_956(text, 10, y + 2, INK);
		return y + 15;
	}

	private static void renderKeys(class_1600 client, int x) {
		class_370 font = client.field_3814;
		class_347 options = client.field_3823;
		// While field_3816 is non-null every cap is drawn unpressed.
		boolean active = client.field_3816 == null;
		// The four movement caps are 25 wide with 2 px gaps: one centred on the top row and three
		// on the row below.
		cap(font, x + 27, 6, 25, class_347.method_877(options.field_993.method_6623()), active && options.field_993.method_6619());
		cap(font, x, 23, 25, class_347.method_877(options.field_994.method_6623()), active && options.field_994.method_6619());
		cap(font, x + 27, 23, 25, class_347.method_877(options.field_995.method_6623()), active && options.field_995.method_6619());
		cap(font, x + 54, 23, 25, class_347.method_877(options.field_934.method_6623()), active && options.field_934.method_6619());
		long now = System.nanoTime();
		trim(LEFT, now);
		trim(RIGHT, now);
		// Because of the trim just above, the counts fall to 0 one second after the last click,
		// even if no new click arrives.
		cap(font, x, 40, 38, "L " + LEFT.size(), active && Mouse.isButtonDown(0));
		cap(font, x + 41, 40, 38, "R " + RIGHT.size(), active && Mouse.isButtonDown(1));
		cap(font, x, 57, 79, "Jump", active && options.field_935.method_6619());
		cap(font, x, 74, 38, "Sprint", active && options.field_7657.method_6619());
		cap(font, x + 41, 74, 38, "Sneak", active && options.field_939.method_6619());
	}

	private static void cap(class_370 font, int x, int y, int width, String label, boolean pressed) {
		method_988(x, y, x + width, y + 15, pressed ? INK : SURFACE);
		// Cuts the label to width - 4 with method_955, then centres it at x + (width - text width)
		// / 2.
		label = font.method_955(label, width - 4);
		font.method_4247(label, x + (width - font.method_954(label)) / 2, y + 4, pressed ? 0xFF17171A : INK);
	}
}
