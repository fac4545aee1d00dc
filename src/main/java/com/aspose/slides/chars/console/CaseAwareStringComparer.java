/*
 * Compares, equates and hashes strings through the collator of the given culture, passing the case
 * flag to the collator as 1 or 0 on every call. The Object overloads cast their arguments to
 * String and forward to the string methods. Equality means a collator compare result of zero, and
 * hashing goes through the collator's sort key, so all three operations follow the same collation
 * rules.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.ArgumentNullException;

import com.aspose.slides.chars.console.globalization.Collator2;
import com.aspose.ms.System.Globalization.CultureInfo;

final class CaseAwareStringComparer extends ComparerBase
{
	private boolean ignoreCase;
	private Collator2 comparer;

	public CaseAwareStringComparer(CultureInfo culture, boolean ignoreCase) {
		this.comparer = culture.getCollator();
		this.ignoreCase = ignoreCase;
	}

	public int compareStrings(String a, String b) {
		long ignoreCase = this.ignoreCase ? 1L : 0L;
		return this.comparer.compare(a, b, ignoreCase);
	}

	public boolean equalStrings(String a, String b) {
		return this.compareStrings(a, b) == 0;
	}

	/**
	 * Null input throws ArgumentNullException naming "s". Otherwise the result is the hash code of
	 * the collator's sort key, built with the same case flag that compareStrings uses.
	 */
	public int hashString(String str) {
		if (str == null) {
			throw new ArgumentNullException("s");
		} else {
			long ignoreCase = this.ignoreCase ? 1L : 0L;
			return this.comparer.getSortKey(str, ignoreCase).hashCode();
		}
	}

	public int compare(Object a, Object b) {
		return this.compareStrings((String)a, (String)b);
	}

	public int hashCode(Object obj) {
		return this.hashString((String)obj);
	}

	public boolean equals(Object a, Object b) {
		return this.equalStrings((String)a, (String)b);
	}
}
