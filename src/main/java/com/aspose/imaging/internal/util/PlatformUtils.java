package com.aspose.imaging.internal.util;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 * Internal utilities class
 * 
 */
public class PlatformUtils
{
	public static boolean isWindows() {
		return (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") >= 0);
	}

	public static boolean isJavaVersion14() {
		return System.getProperty("java.version").toUpperCase().startsWith("1.4");
	}

	/**
	 * Filters empty strings.
	 * 
	 * @param value
	 *            Value.
	 * @return True if not empty; False if empty.
	 */
	static public boolean isNotEmpty(String value) {
		return (value != null && value.length() > 0);
	}

	/**
	 * Validates absolute path.
	 * 
	 * @param path
	 *            Input path.
	 * @return True if absolute; False for relative paths.
	 */
	public static boolean isAbsolutePath(String path) {
		// Any of three checks suffices. A null path throws.
		return isDrivePath(path) || isUncPath(path) || containsColon(path);
	}

	/**
	 * Checks whether the path contains a colon after its second char.
	 * 
	 * @param path
	 *            Input.
	 * @return True if a colon is found at index 2 or later.
	 */
	public static boolean containsColon(String path) {
		return path.indexOf(':') > 1;
	}

	/**
	 * Checks if the path is a windows drive path (contains "X:\").
	 * 
	 * @param path
	 *            Input.
	 * @return True if drive path.
	 */
	public static boolean isDrivePath(String path) {
		// Requires a separator after the colon, so "C:" and "C:x" are not drive paths. Either
		// slash is accepted.
		return (path.length() > 2 && isAsciiLetter(path.charAt(0)) && path.charAt(1) == ':'
				&& (path.charAt(2) == '\\' || path.charAt(2) == '/'));
	}

	/**
	 * Checks if the path is a windows UNC path (starts with \\)
	 * 
	 * @param path
	 *            Input.
	 * @return True UNC path.
	 */
	public static boolean isUncPath(String path) {
		// Two literal backslashes.
		return path.startsWith("\\\\");
	}

	/**
	 * Determines whether the specified c is an ASCII letter.
	 * 
	 * @param c
	 *            The c.
	 * @return {@code true} if the specified c is an ASCII letter; otherwise,
	 *         {@code false}.
	 */
	private static boolean isAsciiLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	/**
	 * Converts double value to Integer.
	 * 
	 * @param a
	 *            a.
	 * @return Integer value.
	 */
	public static int toIntSafe(double a) {
		// Values above Integer.MAX_VALUE map to Integer.MIN_VALUE. Other values follow the Java
		// cast, including NaN becoming 0.
		if (a > Integer.MAX_VALUE) {
			return Integer.MIN_VALUE;
		} else {
			return (int) a;
		}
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
	public static String toHexPadded(int v, int c) {
		assert c > 0;
		// Pads or truncates to exactly c digits. For example, toHexPadded(255, 4) is "00ff" and
		// toHexPadded(-1, 2) is "ff".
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
	public static String toDecimalPadded(int v, int c) {
		assert c > 0;
		String s = Integer.toString(v);
		return padLeft(s, c);
	}

	/**
	 * Pads the left side.
	 * 
	 * @param s
	 *            String to be padded.
	 * @param c
	 *            Target length.
	 * @return Padded string.
	 */
	public static String padLeft(String s, int c) {
		int len = s.length();
		if (len == c) {
			return s;
		}
		if (len < c) {
			return repeatChar('0', c - len) + s;
		}
		return s.substring(len - c, len); // keep the rightmost c chars
	}

	/**
	 * Repeats char in specified count.
	 * 
	 * @param c
	 *            Char.
	 * @param count
	 *            Count.
	 * @return Repeated string.
	 */
	public static String repeatChar(char c, int count) {
		// A negative count is rejected. Zero returns an empty string without allocating.
		if (count < 0) {
			throw new ArgumentOutOfRangeException("count");
		} else if (count == 0) {
			return "";
		}

		final char[] chars = new char[count];
		for (int i = 0; i < count; i++) {
			chars[i] = c;
		}
		return new String(chars);
	}
}
