/*
 * Stand-in for the Minecraft 1.8.9 client, which cannot be had here: it holds what the mod reads
 * and runs a plain game driven by typed commands, one per line, printing each frame instead of
 * drawing it.
 */
package net.minecraft;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class class_1600 {
	private static class_1600 instance;
	private static int fps;
	public class_388 field_3816;
	public Player field_10310;
	public World field_3803;
	public final class_347 field_3823 = new class_347();
	public final class_370 field_3814 = new class_370();
	public File field_3762 = new File(".");
	final int width = 854;
	final int height = 480;
	private final class_371 hud = new class_371();
	private final class_524 renderer = new class_524(this);
	private int frames;
	private long fpsShown = System.currentTimeMillis();
	private int mouseX;
	private int mouseY;

	public static class_1600 method_2965() {
		return instance;
	}

	public static int method_9393() {
		return fps;
	}

	/**
	 * Unlike the game, which tells the old screen it is closed and, given null with no world
	 * loaded, opens the title menu, this stub only swaps the field.
	 */
	public void method_2928(class_388 screen) {
		field_3816 = screen;
		if (screen != null) {
			class_389 scaled = new class_389(this);
			screen.init(this, scaled.method_1045(), scaled.height);
		}
	}

	public static void main(String[] args) throws Exception {
		instance = new class_1600();
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) instance.field_3762 = new File(args[i + 1]);
		}
		Keyboard.create();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			if (!line.trim().isEmpty()) instance.command(line.trim().split("\\s+"));
		}
	}

	private void command(String[] words) throws InterruptedException {
		switch (words[0]) {
			case "world":
				field_3803 = new World();
				field_10310 = new Player();
				break;
			case "pos":
				field_10310.field_3252 = Double.parseDouble(words[1]);
				field_10310.field_3253 = Double.parseDouble(words[2]);
				field_10310.field_3254 = Double.parseDouble(words[3]);
				break;
			case "time":
				field_3803.time = Long.parseLong(words[1]);
				break;
			case "armor":
				field_10310.field_3999.armor[Integer.parseInt(words[1])] = new class_1071(Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				break;
			case "effect":
				field_10310.effects.add(new class_861(words[1], Integer.parseInt(words[2])));
				break;
			case "keydown":
			case "keyup":
				key(Integer.parseInt(words[1]), words[0].equals("keydown"));
				break;
			case "mousedown":
			case "mouseup":
				if (words.length > 3) {
					mouseX = Integer.parseInt(words[2]);
					mouseY = Integer.parseInt(words[3]);
				}
				mouse(Integer.parseInt(words[1]), words[0].equals("mousedown"));
				break;
			case "frame":
				frame();
				break;
			case "wait":
				Thread.sleep(Long.parseLong(words[1]));
				break;
			default:
				System.out.println("unknown command: " + words[0]);
		}
	}

	private void key(int code, boolean down) {
		Keyboard.set(code, down);
		if (field_3816 != null) {
			// Passes no typed character, only the key code, where the game passes the character
			// the key produced.
			if (down) field_3816.method_1024('\0', code);
			return;
		}
		if (field_3803 == null) return;
		bind(code, down);
		if (!down) return;
		if (code == Keyboard.KEY_ESCAPE) method_2928(new class_385());
		if (code == Keyboard.KEY_F1) field_3823.field_948 = !field_3823.field_948;
		if (code == Keyboard.KEY_F3) field_3823.field_950 = !field_3823.field_950;
	}

	private void mouse(int button, boolean down) {
		Mouse.set(button, down);
		// Only a left press clicks a screen's buttons; in a world, buttons reach the bindings as
		// button - 100.
		if (field_3816 != null) {
			if (down && button == 0) field_3816.click(mouseX, mouseY);
		} else if (field_3803 != null) {
			bind(button - 100, down);
		}
	}

	private static void bind(int code, boolean down) {
		class_327.set(code, down);
		if (down) class_327.method_838(code);
	}

	private void frame() {
		frames++;
		long now = System.currentTimeMillis();
		if (now - fpsShown >= 1000) {
			fps = frames;
			frames = 0;
			fpsShown = now;
		}
		renderer.method_4302(0);
		System.out.println("frame fov " + renderer.method_1327(0, true) + " gamma " + renderer.gamma);
		// Draws the HUD even while F1 hides it, where the game skips the overlay then unless a
		// screen is open.
		if (field_3803 != null) hud.method_9420(0);
		if (field_3816 != null) field_3816.method_1025(mouseX, mouseY, 0);
	}
}
