/*
 * Compares and searches strings under the rules of one culture, identified by its locale id
 * (lcid). Every compare overload checks nulls, ranges and option bits, then hands the chosen
 * ranges to compareRange. compareRange either compares char by char, for two exact option values,
 * or clones the locale's Collator and sets its strength and decomposition from the option bits.
 * Collators are kept per lcid in a static map that all instances share, and each instance also
 * keeps its own after first use. isPrefix, isSuffix, indexOf and lastIndexOf are built on compare,
 * so their matches follow the same option rules.
 */
package com.aspose.imaging.internal.globalization;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.arrays.MessageFormatter;
import com.aspose.imaging.internal.arrays.TypeMismatchException;

import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;

public class CompareInfo {
    /**
     * Option bits accepted by the prefix, suffix and search methods.
     */
    private static final long seedPrimary = 0x5000001fL;
    /**
     * Option bits accepted by the compare methods.
     */
    private static final long seedSecondary = 0x7000001fL;

    /**
     * Leaves culture null and lcid 0, so getCollator would fail on such an instance.
     */
    private CompareInfo() {
    }

    /**
     * Supplies the Locale when this instance's collator is first built.
     */
    private CultureInfo culture;
    /**
     * The identity of this instance: equals, hashCode, toString and the collator cache key all use
     * it.
     */
    private int lcid;

    /**
     * culture must be non-null, since its lcid is read right away.
     */
    CompareInfo(CultureInfo culture) {
        this.culture = culture;
        this.lcid = culture.getLcid();
    }

    /**
     * Filled lazily by getCollator and then reused, so the cache map is consulted at most once per
     * instance while the field stays set.
     */
    private Collator collator;
    /**
     * Raw map from boxed lcid to Collator, shared by all instances and guarded by cacheLock.
     */
    private static HashMap collatorCache = new HashMap();

    /**
     * Returns this instance's collator, fetching it from the shared cache or building it from the
     * culture's Locale. The lookup and the store each take the lock separately, so concurrent
     * first calls for one lcid may each build a collator, and the last put stays in the map.
     * Callers clone the result before changing it, so the shared object keeps its original
     * settings.
     */
    private Collator getCollator() {
        if (collator == null) {
            synchronized (cacheLock) {
                collator = (java.text.Collator) collatorCache.get(this.lcid);
            }

            if (collator == null) {
                collator = java.text.Collator.getInstance(culture.getLocale());
            }
            synchronized (cacheLock) {
                collatorCache.put(this.lcid, collator);
            }
        }
        return collator;
    }

    private static final Object cacheLock = new Object();

    /**
     * Cuts the two ranges out with substring, so start + length must lie within each string. The
     * strength rule is: bit 1 or bit 0x10000000 gives SECONDARY, or PRIMARY if bit 2 is also set;
     * otherwise TERTIARY. For example, options 3 gives PRIMARY with CANONICAL_DECOMPOSITION.
     */
    private int compareRange(String string1, int start1, int length1, String string2, int start2, int length2, long options) {
        String str1 = string1.substring(start1, start1 + length1);
        String str2 = string2.substring(start2, start2 + length2);

        // Ordinal (0x40000000) and ordinal ignoring case (0x10000000) bypass the collator
        if (options == 0x40000000L || options == 0x10000000L) {
            return compareNormalized(str1, str2, options == 0x10000000L);
        } else {
            int strength;
            int decomposition;

            if ((options & 1L) == 1L ||
                    (options & 0x10000000L) == 0x10000000L) {
                if ((options & 2L) == 2L) {
                    strength = Collator.PRIMARY;
                } else {
                    strength = Collator.SECONDARY;
                }
            } else {
                strength = Collator.TERTIARY;
            }

            // Bits 8, 4 and 0x10 take precedence over bit 2. Options 6, for instance, gives
            // FULL_DECOMPOSITION, not CANONICAL_DECOMPOSITION.
            if ((options & 8L) == 8L ||
                    (options & 4L) == 4L
                    || (options & 0x10L) == 0x10L) {
                decomposition = Collator.FULL_DECOMPOSITION;
            }
            else if ((options & 2L) == 2L) {
                decomposition = Collator.CANONICAL_DECOMPOSITION;
            } else {
                decomposition = Collator.NO_DECOMPOSITION;
            }
            // The collator comes from a cache shared by every instance with the same lcid, so a
            // private copy receives strength and decomposition for this call before comparing.
            Collator cmp = (Collator) getCollator().clone();
            cmp.setStrength(strength);
            cmp.setDecomposition(decomposition);
            return cmp.compare(str1, str2);
        }
    }

    // Compares char by char; with ignoreCase both strings are first case-normalized with the invariant culture
    private int compareNormalized(String string1, String string2, boolean ignoreCase) {
        // Stays 0 unless a differing char is found, so it also marks "all shared positions equal"
        // for the length check below.
        int i = 0;

        if (ignoreCase) {
            string1 = MessageFormatter.createString(string1, CultureInfo.getInvariantCulture());
            string2 = MessageFormatter.createString(string2, CultureInfo.getInvariantCulture());
        }

        int n = 0;

        while (n < string1.length() && n < string2.length()) {
            if (string1.charAt(n) != string2.charAt(n)) {
                // The result is the raw char difference, not just its sign. "a" against "c" gives
                // -2.
                i = string1.charAt(n) - string2.charAt(n);
                break;
            }
            n++;
        }

        // When one string is a prefix of the other, the longer one sorts after it. "ab" against
        // "abc" gives -1.
        if (i == 0 && string1.length() != string2.length()) {
            i = string1.length() - string2.length() > 0 ? 1 : -1;
        }

        return i;
    }

    public int compare(String string1, String string2) {
        return compare(string1, string2, 0L);
    }

    /**
     * A null string sorts before any non-null string, and two nulls are equal. Two empty strings
     * return 0 without touching the collator; only one empty still goes through compareRange.
     */
    public int compare(String string1, String string2, long options) {
        if ((options & seedSecondary) != options)
            throw new TypeMismatchException("options");

        if (string1 == null) {
            if (string2 == null)
                return 0;
            return -1;
        }

        if (string2 == null)
            return 1;

        if (string1.length() == 0 && string2.length() == 0)
            return 0;

        return compareRange(string1, 0, string1.length(), string2, 0, string2.length(), options);
    }

    public int compare(String string1, int offset1, String string2, int offset2) {
        return compare(string1, offset1, string2, offset2, 0L);
    }

    public int compare(String string1, int offset1, String string2, int offset2, long options) {
        if ((options & seedSecondary) != options)
            throw new TypeMismatchException("options");

        if (string1 == null) {
            if (string2 == null)
                return 0;
            return -1;
        }

        if (string2 == null)
            return 1;

        // Two empty tails return 0 before the offset checks run. An offset equal to its string's
        // length is therefore accepted here, and also passes the later > length checks.
        if ((string1.length() == 0 || offset1 == string1.length()) &&
                (string2.length() == 0 || offset2 == string2.length()))
            return 0;

        if (offset1 < 0 || offset2 < 0)
            throw new TypeMismatchException("Parameter name: Offsets must not be less than zero");

        if (offset1 > string1.length())
            throw new TypeMismatchException(
                    "Parameter name: Offset1 is greater than or equal to the length of string1");

        if (offset2 > string2.length())
            throw new TypeMismatchException(
                    "Parameter name: Offset2 is greater than or equal to the length of string2");

        // Each range runs from its offset to the end of its string. "hello" at 3 against "lo" at 0
        // compares "lo" with "lo".
        return compareRange(string1, offset1, string1.length() - offset1, string2, offset2, string2.length() - offset2, options);
    }

    public int compare(String string1, int offset1, int length1, String string2, int offset2, int length2) {
        return compare(string1, offset1, length1, string2, offset2, length2, 0L);
    }

    public int compare(String string1, int offset1, int length1, String string2, int offset2, int length2, long options) {
        if ((options & seedSecondary) != options)
            throw new TypeMismatchException("options");

        if (string1 == null) {
            if (string2 == null)
                return 0;

            return -1;
        }

        if (string2 == null) {
            return 1;
        }

        // A range counts as empty when its string is empty, its offset is at the end, or its
        // length is 0. When both ranges are empty, 0 is returned before any negative or overflow
        // checks.
        if ((string1.length() == 0 || offset1 == string1.length() || length1 == 0) &&
                (string2.length() == 0 || offset2 == string2.length() || length2 == 0))
            return 0;

        if (offset1 < 0 || length1 < 0 || offset2 < 0 || length2 < 0)
            throw new TypeMismatchException("Parameter name: Offsets and lengths must not be less than zero");

        if (offset1 > string1.length())
            throw new TypeMismatchException(
                    "Parameter name: Offset1 is greater than or equal to the length of string1");

        if (offset2 > string2.length())
            throw new TypeMismatchException(
                    "Parameter name: Offset2 is greater than or equal to the length of string2");

        // Together with the offset check, this ensures offset + length <= string length, which the
        // substring calls in compareRange need.
        if (length1 > string1.length() - offset1)
            throw new TypeMismatchException(
                    "Parameter name: Length1 is greater than the number of characters from offset1 to the end of string1");

        if (length2 > string2.length() - offset2)
            throw new TypeMismatchException(
                    "Parameter name: Length2 is greater than the number of characters from offset2 to the end of string2");

        return compareRange(string1, offset1, length1, string2, offset2, length2, options);
    }

    @Override
    public boolean equals(Object value) {
        // Anything that is not a CompareInfo, including null, is unequal. Two instances are equal
        // whenever their lcids match, whatever culture objects they hold.
        CompareInfo that = value instanceof CompareInfo ? (CompareInfo) value : null;
        if (that == null)
            return false;

        return that.lcid == this.lcid;
    }

    public static CompareInfo getInstance(int culture) {
        // Returns whatever CompareInfo the CultureInfo built from this id supplies.
        return new CultureInfo(culture).getCompareInfo();
    }

    public static CompareInfo getInstance(String culture) {
        // The exception names "name", not "culture".
        if (culture == null)
            throw new ArgumentNullException("name");

        return (new CultureInfo(culture)).getCompareInfo();
    }

    @Override
    public int hashCode() {
        // Matches equals, since both depend only on lcid.
        return getLcid();
    }

    /**
     * Gets the collation key for the specified string.
     */
    public java.text.CollationKey getCollationKey(String source) {
        return getCollationKey(source, 0L);
    }

    /**
     * Gets the collation key for the specified string using the given options.
     */
    public java.text.CollationKey getCollationKey(String source, long options) {
        int strength;
        int decomposition;

        if ((options & 1L) == 1L) {
            if ((options & 2L) == 2L) {
                strength = Collator.PRIMARY;
            } else {
                strength = Collator.SECONDARY;
            }
        } else {
            strength = Collator.TERTIARY;
        }

        if ((options & 8L) == 8L ||
                (options & 4L) == 4L
                || (options & 0x10L) == 0x10L) {
            decomposition = Collator.FULL_DECOMPOSITION;
        } else if ((options & 2L) == 2L) {
            decomposition = Collator.CANONICAL_DECOMPOSITION;
        } else {
            decomposition = Collator.NO_DECOMPOSITION;
        }

        Collator cmp = (Collator) getCollator().clone();
        cmp.setStrength(strength);
        cmp.setDecomposition(decomposition);

        return cmp.getCollationKey(source);
    }

    public boolean isPrefix(String source, String prefix) {
        return isPrefix(source, prefix, 0L);
    }

    /**
     * Compares the first prefix.length() chars of source with prefix. An empty prefix yields two
     * empty ranges and so returns true.
     */
    public boolean isPrefix(String source, String prefix, long options) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (prefix == null)
            throw new ArgumentNullException("prefix");

        if ((options & seedPrimary) != options)
            throw new TypeMismatchException("options");

        // A source shorter than the prefix cannot contain it, and this return also keeps the later
        // range checks from throwing.
        if (source.length() < prefix.length())
            return false;

        return compare(source, 0, prefix.length(), prefix, 0, prefix.length(), options) == 0;
    }

    public boolean isSuffix(java.lang.String source, java.lang.String suffix) {
        return isSuffix(source, suffix, 0L);
    }

    public boolean isSuffix(java.lang.String source, java.lang.String suffix, long options) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (suffix == null)
            throw new ArgumentNullException("suffix");

        if ((options & seedPrimary) != options)
            throw new TypeMismatchException("options");

        if (source.length() < suffix.length())
            return false;

        // The source range starts at its last suffix.length() chars. For "hello" and "lo" that is
        // offset 3, length 2.
        return compare(source, source.length() - suffix.length(), suffix.length(), suffix, 0, suffix.length(), options) == 0;
    }

    public int indexOf(String source, char value) {
        return indexOf(source, value, 0, source.length(), 0L);
    }

    public int indexOf(String source, String value) {
        return indexOf(source, value, 0, source.length(), 0L);
    }

    public int indexOf(String source, char value, long options) {
        return indexOf(source, value, 0, source.length(), options);
    }

    public int indexOf(String source, char value, int startIndex) {
        // Searches from startIndex to the end of source, so count is the number of chars left.
        return indexOf(source, value, startIndex, source.length() - startIndex, 0L);
    }

    public int indexOf(String source, String value, long options) {
        return indexOf(source, value, 0, source.length(), options);
    }

    public int indexOf(String source, String value, int startIndex) {
        return indexOf(source, value, startIndex, source.length() - startIndex, 0L);
    }

    public int indexOf(String source, char value, int startIndex, long options) {
        return indexOf(source, value, startIndex, source.length() - startIndex, options);
    }

    public int indexOf(String source, char value, int startIndex, int count) {
        return indexOf(source, value, startIndex, count, 0L);
    }

    public int indexOf(String source, String value, int startIndex, long options) {
        return indexOf(source, value, startIndex, source.length() - startIndex, options);
    }

    public int indexOf(String source, String value, int startIndex, int count) {
        return indexOf(source, value, startIndex, count, 0L);
    }

    /**
     * Searches the window [startIndex, startIndex + count). The first hit is returned, and -1
     * means none was found.
     */
    public int indexOf(String source, char value, int startIndex, int count, long options) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");

        if (count < 0 || source.length() - startIndex < count)
            throw new ArgumentOutOfRangeException("count");

        if ((options & seedPrimary) != options)
            throw new TypeMismatchException("options");

        if (count == 0)
            return -1;

        // Tests a single bit, unlike compareRange, which takes the char path only for exact
        // values. Any options that include 0x40000000 search by plain char equality here.
        if ((options & 0x40000000L) != 0) {
            // Ordinal comparisons always compare Unicode code points and are therefore not affected
            // by culture.

            for (int i = startIndex; i < startIndex + count; i++) {
                if (source.charAt(i) == value) {
                    return i;
                }
            }
        } else {
            // Each position is compared as a one-char string through compare, so case and strength
            // rules from the options apply. With options 1, for example, a lowercase and an
            // uppercase form of the same letter can match.
            for (int i = startIndex; i < startIndex + count; i++) {
                String source_chr = Character.toString(source.charAt(i));
                String value_chr = Character.toString(value);
                if (compare(source_chr, value_chr, options) == 0) {
                    return i;
                }
            }

        }

        return -1;
    }

    public int indexOf(String source, String value, int startIndex, int count, long options) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (value == null)
            throw new ArgumentNullException("value");

        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");

        if (count < 0 || source.length() - startIndex < count)
            throw new ArgumentOutOfRangeException("count");

        if ((options & seedPrimary) != options)
            throw new TypeMismatchException("options");

        // An empty value matches at startIndex even when count is 0, because this test comes
        // before the count check.
        if (value.length() == 0)
            return startIndex;

        if (count == 0)
            return -1;

        int valueLen = value.length();
        // Sliding search: each position i is compared with the piece of source starting at i,
        // whose length is bounded by Math.min(valueLen, source.length() - i), so near the end the
        // piece is shorter than value.
        if (source.length() != value.length()) {
            for (int i = startIndex; i < startIndex + count; i++) {
                valueLen = value.length();
                if (compare(MessageFormatter.substring(source, i, Math.min(valueLen, source.length() - i)), value, options) == 0) {
                    // Accepts a match only if it ends inside the window. For "abcabc", value "bc",
                    // startIndex 0, count 6, the result is 1. With count 2, the match at 1 would
                    // end at 3 > 2, so -1 is returned.
                    if (i >= startIndex && i + valueLen <= count + startIndex)
                        return i;
                }
            }
        } else {
            // When source and value have the same length, only the range of count chars at
            // startIndex is compared with the whole value.
            return compare(source, startIndex, count, value, 0, value.length(), options) == 0 ? startIndex : -1;
        }

        return -1;
    }

    public int lastIndexOf(String source, char value) {
        // With an empty source, startIndex would be -1 and fail validation, so -1 is returned here
        // instead.
        if (source.length() == 0)
            return -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), 0L);
    }

    public int lastIndexOf(String source, String value) {
        // For an empty source, an empty value matches at 0 and any other value gives -1. A null
        // value falls through, and the main overload throws ArgumentNullException.
        if (source.length() == 0 && value != null)
            return value.length() == 0 ? 0 : -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), 0L);
    }

    public int lastIndexOf(String source, char value, long options) {
        if (source.length() == 0)
            return -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), options);
    }

    public int lastIndexOf(String source, char value, int startIndex) {
        // count startIndex + 1 searches backward from startIndex all the way to index 0.
        return lastIndexOf(source, value, startIndex, startIndex + 1, 0L);
    }

    public int lastIndexOf(String source, String value, long options) {
        if (source.length() == 0 && value != null)
            return value.length() == 0 ? 0 : -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), options);
    }

    public int lastIndexOf(String source, String value, int startIndex) {
        return lastIndexOf(source, value, startIndex, startIndex + 1, 0L);
    }

    public int lastIndexOf(String source, char value, int startIndex, long options) {
        return lastIndexOf(source, value, startIndex, startIndex + 1, options);
    }

    public int lastIndexOf(String source, char value, int startIndex, int count) {
        return lastIndexOf(source, value, startIndex, count, 0L);
    }

    public int lastIndexOf(String source, String value, int startIndex, long options) {
        return lastIndexOf(source, value, startIndex, startIndex + 1, options);
    }

    public int lastIndexOf(String source, String value, int startIndex, int count) {
        return lastIndexOf(source, value, startIndex, count, 0L);
    }

    /**
     * Searches backward over the window (startIndex - count, startIndex], so the first hit is the
     * last occurrence.
     */
    public int lastIndexOf(String source, char value, int startIndex, int count, long options) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");

        // The window may not reach below index 0. startIndex 4 with count 5 gives -1 and is
        // allowed, while count 6 gives -2 and throws.
        if (count < 0 || startIndex - count < -1)
            throw new ArgumentOutOfRangeException("count");

        if ((options & seedPrimary) != options)
            throw new TypeMismatchException("options");

        if (count == 0)
            return -1;

        // As in indexOf, a set 0x40000000 bit means plain char equality, regardless of other bits.
        if ((options & 0x40000000L) != 0) {
            // Ordinal comparisons always compare Unicode code points and are therefore not affected
            // by culture.

            for (int i = startIndex; i > startIndex - count; i--) {
                if (source.charAt(i) == value) {
                    return i;
                }
            }
        } else {
            for (int i = startIndex; i > startIndex - count; i--) {
                String source_chr = Character.toString(source.charAt(i));
                String str2 = Character.toString(value);
                if (compare(source_chr, str2, options) == 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    public int lastIndexOf(String source, String value, int startIndex, int count, long options) {
        if (source == null)
            throw new ArgumentNullException("source");

        if (value == null)
            throw new ArgumentNullException("value");

        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");

        if (count < 0 || startIndex - count < -1)
            throw new ArgumentOutOfRangeException("count");

        if ((options & seedPrimary) != options)
            throw new TypeMismatchException("options");

        if (count == 0)
            return -1;

        int valueLen = value.length();
        // An empty value matches at startIndex, but only after the count == 0 check, unlike
        // indexOf.
        if (valueLen == 0)
            return startIndex;

        if (source.length() != value.length()) {
            // Walks i down from startIndex and compares the piece at i, capped at the chars
            // remaining, with value.
            for (int i = startIndex; i > startIndex - count; i--) {
                valueLen = value.length();
                if (compare(MessageFormatter.substring(source, i, Math.min(valueLen, source.length() - i)), value, options) == 0) {
                    // A match must end at or before startIndex and fit within count. For "abcabc",
                    // "bc", startIndex 5, count 6: at i = 5 the piece is "c", which does not
                    // match, and at i = 4 it is "bc", which ends at 5, so 4 is returned.
                    if (i <= startIndex && i >= startIndex - count && i + valueLen - 1 <= startIndex
                            && valueLen <= count)
                        return i;
                }
            }
        } else {
            // With equal lengths the whole strings are compared, and 0 is returned on a match only
            // when the range from startIndex and count covers the whole string.
            return startIndex - count == -1 && startIndex >= source.length() - 1 && compare(source, value, options) == 0 ? 0 : -1;
        }

        return -1;
    }

    @Override
    public String toString() {
        // Shows only the lcid; an lcid of 7 gives "CompareInfo - 7".
        return "CompareInfo - " + lcid;
    }

    public int getLcid() {
        return lcid;
    }
}
