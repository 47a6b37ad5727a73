/*
 * Stand-in for Minecraft 1.8.9's text renderer: characters take the default font's widths, and
 * text is printed with its position and colour instead of drawn.
 */
package net.minecraft;

public class class_370 {
	private static int width(char character) {
		if ("!',.:;i|".indexOf(character) >= 0) return 2;
		if ("`l".indexOf(character) >= 0) return 3;
		if (" It[]".indexOf(character) >= 0) return 4;
		return "\"()*<>fk{}".indexOf(character) >= 0 ? 5 : 6;
	}

	public int method_954(String text) {
		int width = 0;
		for (char character : text.toCharArray()) width += width(character);
		return width;
	}

	public void method_956(String text, int x, int y, int colour) {
		System.out.printf("text %d %d %08x %s%n", x, y, colour, text);
	}

	public String method_955(String text, int width) {
		int end = 0;
		while (end < text.length() && method_954(text.substring(0, end + 1)) <= width) end++;
		return text.substring(0, end);
	}

	public void method_4247(String text, float x, float y, int colour) {
		method_956(text, (int) x, (int) y, colour);
	}
}
