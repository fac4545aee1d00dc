package com.aspose.imaging.internal.util;

/**
 * Internal utilities class
 * 
 */
public class ClassPathUtils
{
	/**
	 * Gets the path part of the location the class was loaded from.
	 * 
	 * @param clazz
	 *            Class.
	 * @return Path between the first and the last '/' of the class location.
	 */
	public static String getPackagePath(Class clazz) {
		String clsLocation;
		clsLocation = getClassLocation(clazz);
		// Drops everything up to the first '/' and from the last '/' on. For example, "file:/a/b"
		// gives "a". This throws if the location has no '/'.
		clsLocation = clsLocation.substring(clsLocation.indexOf('/') + 1, clsLocation.lastIndexOf('/'));
		return clsLocation;
	}

	/**
	 * Gets the location of the class path root the class was loaded from.
	 * 
	 * @param clazz
	 *            Class to be loaded.
	 * @return Java class Location.
	 */
	public static String getClassLocation(Class clazz) {
		// The leading '/' makes getResource resolve from the class path root, not from the class's
		// package.
		String resourceEntry = "/" + clazz.getName().replace('.', '/') + ".class";
		// Class.getResource returns null when the entry is not found, and toString then throws
		// NullPointerException.
		String clsLocation = clazz.getResource(resourceEntry).toString();
		// Removes the class entry so that only the root remains. For example,
		// "file:/a/b/com/x/Y.class" becomes "file:/a/b".
		clsLocation = clsLocation.substring(0, clsLocation.length() - resourceEntry.length());

		return clsLocation;
	}

	public static int toIntSafe(double value) {
		// Values above Integer.MAX_VALUE map to Integer.MIN_VALUE. Other values follow the Java
		// cast: fractions truncate toward zero, and NaN becomes 0.
		if (value > Integer.MAX_VALUE) {
			return Integer.MIN_VALUE;
		} else {
			return (int) value;
		}
	}

	/**
	 * Compares 2 integers.
	 * 
	 * @param a
	 *            First value.
	 * @param b
	 *            Second value.
	 * @return -1, 0 or 1.
	 */
	public static int compare(int a, int b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Converts color value to HEX.
	 * 
	 * @param r
	 *            Red color.
	 * @param g
	 *            Green color.
	 * @param b
	 *            Blue color.
	 * @return HEX string value.
	 */
	public static String toHexColor(int r, int g, int b) {
		String sr = toHex(r, 2);
		String sg = toHex(g, 2);
		String sb = toHex(b, 2);
		return "#" + sr + sg + sb;
	}

	/**
	 * Converts to hex padded.
	 * 
	 * @param v
	 *            Value.
	 * @param c
	 *            Number of digits.
	 * @return Padded hex string value.
	 */
	public static String toHex(int v, int c) {
		assert c > 0;
		// Negative values give eight hex digits, and padLeft keeps the rightmost c. For example,
		// toHex(-1, 2) is "ff".
		String s = Integer.toHexString(v);
		return padLeft(s, c);
	}

	/**
	 * Converts to decimal padded.
	 * 
	 * @param v
	 *            Value.
	 * @param c
	 *            Number of digits.
	 * @return Padded decimal string value.
	 */
	public static String toDecimal(int v, int c) {
		assert c > 0;
		String s = Integer.toString(v);
		return padLeft(s, c);
	}

	// --- private static ---

	/**
	 * Pads the left side.
	 * 
	 * @param s
	 *            String to be padded.
	 * @param c
	 *            Target length.
	 * @return Padded string.
	 */
	private static String padLeft(String s, int c) {
		int len = s.length();
		if (len == c) {
			return s;
		}
		if (len < c) {
			return PlatformUtils.repeatChar('0', c - len) + s;
		}
		// Longer strings are cut to their last c chars. For example, "1ab" with c = 2 becomes
		// "ab".
		return s.substring(len - c, len);
	}

}
