/*
 * Converts between spreadsheet-style letter column names and zero-based indexes; input letters are
 * matched without regard to case.
 */
package com.aspose.slides.util;

import com.aspose.ms.System.Char;
import com.aspose.ms.System.Text.msStringBuilder;

public class ColumnNames {
	private static final int LETTER_A_CODE = 'A';
    private static final int ALPHABET_SIZE = 26;

	private ColumnNames() {
	}

	public static int columnIndex(String name) {
		int num = 0;
		int pow = 1;
		for (int i = 0; i < name.length(); i++) {
			int digit = Char.toUpperInvariant(name.charAt(name.length() - i - 1))
					- LETTER_A_CODE + (name.length() != 1 && name.length() - i - 1 <= 0 ? 1 : 0);
			num += digit * pow;
			pow *= ALPHABET_SIZE;
		}
		return num ;
	}


	public static String columnName(int index) {
		msStringBuilder sb = new msStringBuilder();
		if (index < ALPHABET_SIZE) {
            sb.appendChar((char) (index + LETTER_A_CODE));
		} else {
            // Letters are appended least significant first and reversed at the end: 26 gives "A"
            // from 26 % 26, then a last "A" from 1 - 1, which reads "AA".
            int current = index;
			do {
                sb.appendChar((char)(current % ALPHABET_SIZE +	LETTER_A_CODE));
                current /= ALPHABET_SIZE;
			} while (current > ALPHABET_SIZE);
            sb.appendChar((char)(current - 1 + LETTER_A_CODE));
		}

		return reverse(sb.toString());
	}

	private static String reverse(String str) {
		msStringBuilder sb = new msStringBuilder();
		for(int i = str.length() - 1; i >= 0; --i) {
			sb.appendChar(str.charAt(i));
		}
		return sb.toString();
	}
}
