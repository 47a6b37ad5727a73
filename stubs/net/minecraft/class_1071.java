/*
 * Stand-in for a Minecraft 1.8.9 item stack, reduced to its damage.
 */
package net.minecraft;

public class class_1071 {
	private final int damage;
	private final int maxDamage;

	class_1071(int damage, int maxDamage) {
		this.damage = damage;
		this.maxDamage = maxDamage;
	}

	public boolean method_3436() {
		return maxDamage > 0;
	}

	public int method_3439() {
		return damage;
	}

	public int method_3441() {
		return maxDamage;
	}
}
