package com.aspose.ms.core.truetype.util;

import java.util.Comparator;

public class StringOrdinalIgnoreCaseComparer implements Comparator {
	private StringOrdinalIgnoreCaseComparer() {
	}

	/**
	 * Compares two strings ordinally, ignoring case.
	 *
	 * @param a the first object.
	 * @param b the second object.
	 * @return the result of the comparison; a negative number if a less than b,
	 *         a positive number if a greater than b and zero if a and b are equal.
	 */
	public final int compare(Object a, Object b) {
		if (a == b) {
			return 0;
		}

		// Null sorts before any string.
		if (a == null) {
			return -1;
		}

		if (b == null) {
			return 1;
		}

		String sa = (String)a;
		String sb = (String)b;

		int na = sa.length();
		int nb = sb.length();
		for (int ia = 0, ib = 0; ia < na && ib < nb; ia++, ib++) {
			int ca = sa.charAt(ia);
			int cb = sb.charAt(ib);
			// Fast path when both chars are ASCII: flipping the 0x20 bit turns a-z into A-Z.
			if ((ca | cb) <= 127) {
				if (ca >= 'a' && ca <= 'z') {
					ca ^= ' ';
				}
				if (cb >= 'a' && cb <= 'z') {
					cb ^= ' ';
				}
				if (ca != cb) {
					return ca - cb;
				}
			} else if (ca != cb) {
				// Upper case is tried first, then lower case, to catch letters whose case forms do
				// not map one-to-one.
				ca = PalCharacter.toUpperInvariant((char)ca);
				cb = PalCharacter.toUpperInvariant((char)cb);
				if (ca == cb) {
					continue;
				}

				ca = PalCharacter.toLowerInvariant((char)ca);
				cb = PalCharacter.toLowerInvariant((char)cb);
				if (ca != cb) {
					return ca - cb;
				}
			}
		}

		// When one string is a prefix of the other, the shorter one sorts first.
		return na - nb;
	}

	public static final Comparator Default = new StringOrdinalIgnoreCaseComparer();
}
