package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;

import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;

/**
 * Culture-aware string comparison built on java.text.Collator, keyed by the culture's LCID.
 */
public class CompareInfo {
    // Java localized collator
    private Collator collator;

    /**
     * Shared by all instances and guarded by syncLock, so every CompareInfo with the same LCID
     * uses one Collator object.
     */
    private static HashMap<Integer, Collator> collatorCache = new HashMap<Integer, Collator>();

    // current LCID
    private int lcid;
    // current CultureInfo
    private CultureInfo culture;

    private static final Object syncLock = new Object();

    private CompareInfo() {
    }

    CompareInfo(CultureInfo info) {
        culture = info;
        lcid = info.getLCID();
    }

    /**
     * Compares the ranges [offset, offset + length) of both strings; callers have already
     * validated the offsets and lengths.
     */
    private int compareInternal(String string1, int offset1, int length1, String string2, int offset2, int length2, long options) {
        String localizedStr1 = string1.substring(offset1, offset1 + length1);
        String localizedStr2 = string2.substring(offset2, offset2 + length2);

        // Options must equal Ordinal or OrdinalIgnoreCase exactly to take this path; any
        // combination with other flags falls through to the collator.
        if (options == CompareOptions.Ordinal || options == CompareOptions.OrdinalIgnoreCase) {
            boolean ignoreCase = (options == CompareOptions.OrdinalIgnoreCase);
            if (ignoreCase) {
                localizedStr1 = StringExtensions.toUpper(localizedStr1, CultureInfo.getInvariantCulture());
                localizedStr2 = StringExtensions.toUpper(localizedStr2, CultureInfo.getInvariantCulture());
            }

            int result = 0;
            // Plain UTF-16 code unit order: for "abc" against "abd" the result is 'c' - 'd' = -1.
            for (int i = 0; (i < localizedStr1.length()) && (i < localizedStr2.length()); i++) {
                if (localizedStr1.charAt(i) != localizedStr2.charAt(i)) {
                    result = localizedStr1.charAt(i) - localizedStr2.charAt(i);
                    break;
                }
            }

            // When one string is a prefix of the other, the shorter sorts first and the result is
            // clamped to ±1: "ab" against "abc" gives -1.
            if ((result == 0) && (localizedStr1.length() != localizedStr2.length()))
                result = (localizedStr1.length() - localizedStr2.length() > 0) ? 1 : -1;

            return result;
        }

        int strength;
        // IgnoreCase lowers the strength to SECONDARY, and together with IgnoreNonSpace to
        // PRIMARY. IgnoreNonSpace on its own keeps TERTIARY and drops the nonspacing marks.
        if ((options & CompareOptions.IgnoreCase) == CompareOptions.IgnoreCase || (options & CompareOptions.OrdinalIgnoreCase) == CompareOptions.OrdinalIgnoreCase) {
            if ((options & CompareOptions.IgnoreNonSpace) == CompareOptions.IgnoreNonSpace)
                strength = java.text.Collator.PRIMARY;
            else
                strength = java.text.Collator.SECONDARY;
        } else {
            strength = java.text.Collator.TERTIARY;
            if ((options & CompareOptions.IgnoreNonSpace) == CompareOptions.IgnoreNonSpace) {
                localizedStr1 = java.text.Normalizer.normalize(localizedStr1, java.text.Normalizer.Form.NFD).replaceAll("\\p{Mn}", "");
                localizedStr2 = java.text.Normalizer.normalize(localizedStr2, java.text.Normalizer.Form.NFD).replaceAll("\\p{Mn}", "");
            }
        }

        int decomposition;
        // Symbol, kana and width options need full decomposition; IgnoreNonSpace alone needs only
        // canonical decomposition.
        if ((options & CompareOptions.IgnoreSymbols) == CompareOptions.IgnoreSymbols ||
                (options & CompareOptions.IgnoreKanaType) == CompareOptions.IgnoreKanaType ||
                (options & CompareOptions.IgnoreWidth) == CompareOptions.IgnoreWidth) {
            decomposition = java.text.Collator.FULL_DECOMPOSITION;
        } else if ((options & CompareOptions.IgnoreNonSpace) == CompareOptions.IgnoreNonSpace) {
            decomposition = java.text.Collator.CANONICAL_DECOMPOSITION;
        } else {
            decomposition = java.text.Collator.NO_DECOMPOSITION;
        }

        // The collator is shared through the cache, so a private copy receives both settings
        // for this call before comparing.
        Collator coll = (Collator) getCollator().clone();
        coll.setStrength(strength);
        coll.setDecomposition(decomposition);

        return coll.compare(localizedStr1, localizedStr2);
    }

    // Returns the localized collator for the current culture.
    private Collator getCollator() {
        // Lookup and insert each take the lock, but creation happens outside it. Two threads may
        // therefore each create a collator, and the later put replaces the earlier one in the
        // cache.
        if (collator == null) {
            Collator coll = null;
            synchronized (syncLock) {
                coll = collatorCache.get(lcid);
            }
            if (coll == null) {
                coll = Collator.getInstance(culture.toJava());
            }
            collator = coll;
            synchronized (syncLock) {
                collatorCache.put(lcid, collator);
            }
        }

        return collator;
    }

    /**
     * Compares string1 and string2 and returns an integer that indicates their relative position in the sort order.
     *
     * @param string1 Specifies the first string.
     * @param string2 Specifies the second string.
     * @return Returns a 32-bit signed integer that indicates the lexical relationship between the two comparands.
     * < 0   string1 is less than string2.
     * 0     string1 equals string2.
     * > 0   string1 is greater than string2.
     *         If both string1 and string2 are a null reference, it returns 0.
     *         If string2 is a null reference, it returns a value that is greater than 0.
     *         If string1 is a null reference, it returns a value that is less than 0.
     */
    public int compare(String string1, String string2) {
        return compare(string1, string2, 0);
    }

    /**
     * Compares string1 and string2 and returns an integer that indicates their relative position in the sort order.
     *
     * @param string1 Specifies the first string.
     * @param string2 Specifies the second string.
     * @param options Specifies the CompareOptions to use during the comparison.
     * @return Returns a 32-bit signed integer that indicates the lexical relationship between the two comparands.
     * < 0   string1 is less than string2.
     * 0     string1 equals string2.
     * > 0   string1 is greater than string2.
     *         If both string1 and string2 are a null reference, it returns 0.
     *         If string2 is a null reference, it returns a value that is greater than 0.
     *         If string1 is a null reference, it returns a value that is less than 0.
     */
    public int compare(String string1, String string2, long options) {
        // Any bit outside the listed flags throws. StringSort is accepted here but not by the
        // prefix, suffix and search methods.
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.StringSort | CompareOptions.Ordinal)) != options) {
            throw new ArgumentException("options");
        }

        // Null sorts before any string, and two nulls are equal.
        if (string1 == null) {
            if (string2 == null)
                return 0;
            else
                return -1;
        } else if (string2 == null) {
            return 1;
        }

        // Two empty strings are equal without consulting the collator; a single empty string still
        // goes through compareInternal.
        if (string1.length() == 0 && string2.length() == 0) {
            return 0;
        } else {
            return compareInternal(string1, 0, string1.length(), string2, 0, string2.length(), options);
        }
    }

    /**
     * Compares string1 and string2 and returns an integer that indicates their relative position in the sort order.
     *
     * @param string1 Specifies the first string.
     * @param string2 Specifies the second string.
     * @param offset1 Specifies the starting index of string1.
     * @param offset2 Specifies the starting index of string2.
     * @return Returns a 32-bit signed integer that indicates the lexical relationship between the two comparands.
     * < 0   string1 is less than string2.
     * 0     string1 equals string2.
     * > 0   string1 is greater than string2.
     *         If both string1 and string2 are a null reference, it returns 0.
     *         If string2 is a null reference, it returns a value that is greater than 0.
     *         If string1 is a null reference, it returns a value that is less than 0.
     */
    public int compare(String string1, int offset1, String string2, int offset2) {
        return compare(string1, offset1, string2, offset2, 0);
    }

    /**
     * Compares string1 and string2 and returns an integer that indicates their relative position in the sort order.
     *
     * @param string1 Specifies the first string.
     * @param string2 Specifies the second string.
     * @param offset1 Specifies the starting index of string1
     * @param offset2 Specifies the starting index of string2
     * @param options Specifies the CompareOptions to use during the comparison.
     * @return Returns a 32-bit signed integer that indicates the lexical relationship between the two comparands.
     * < 0   string1 is less than string2.
     * 0     string1 equals string2.
     * > 0   string1 is greater than string2.
     *         If both string1 and string2 are a null reference, it returns 0.
     *         If string2 is a null reference, it returns a value that is greater than 0.
     *         If string1 is a null reference, it returns a value that is less than 0.
     */
    public int compare(String string1, int offset1, String string2, int offset2, long options) {
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.StringSort | CompareOptions.Ordinal)) != options) {
            throw new ArgumentException("options");
        }

        if (string1 == null) {
            if (string2 == null)
                return 0;
            else
                return -1;
        } else if (string2 == null)
            return 1;

        // The empty-tail test runs before argument validation. An offset equal to the length is
        // allowed and selects an empty tail.
        if ((string1.length() == 0 || offset1 == string1.length()) &&
                (string2.length() == 0 || offset2 == string2.length())) {
            return 0;
        } else if (offset1 < 0 || offset2 < 0) {
            throw new ArgumentException("Parameter name: Offsets must not be less than zero");
        } else if (offset1 > string1.length()) {
            throw new ArgumentException("Parameter name: Offset1 is greater than or equal to the length of string1");
        } else if (offset2 > string2.length()) {
            throw new ArgumentException("Parameter name: Offset2 is greater than or equal to the length of string2");
        } else {
            // The length of each compared range is everything from the offset to the end of the
            // string.
            return compareInternal(string1, offset1, string1.length() - offset1, string2, offset2, string2.length() - offset2, options);
        }
    }

    /**
     * Compares string1 and string2 and returns an integer that indicates their relative position in the sort order.
     *
     * @param string1 Specifies the first string.
     * @param string2 Specifies the second string.
     * @param offset1 Specifies the starting index of string1
     * @param length1 Specifies the number of characters to use in string1
     * @param offset2 Specifies the starting index of string2
     * @param length2 Specifies the number of characters to use in string2
     * @return Returns a 32-bit signed integer that indicates the lexical relationship between the two comparands.
     * < 0   string1 is less than string2.
     * 0     string1 equals string2.
     * > 0   string1 is greater than string2.
     *         If both string1 and string2 are a null reference, it returns 0.
     *         If string2 is a null reference, it returns a value that is greater than 0.
     *         If string1 is a null reference, it returns a value that is less than 0.
     */
    public int compare(String string1, int offset1, int length1, String string2, int offset2, int length2) {
        return compare(string1, offset1, length1, string2, offset2, length2, 0);
    }

    /**
     * Compares string1 and string2 and returns an integer that indicates their relative position in the sort order.
     *
     * @param string1 Specifies the first string.
     * @param string2 Specifies the second string.
     * @param offset1 Specifies the starting index of string1
     * @param length1 Specifies the number of characters to use in string1
     * @param offset2 Specifies the starting index of string2
     * @param length2 Specifies the number of characters to use in string2
     * @param options Specifies the CompareOptions to use during the comparison.
     * @return Returns a 32-bit signed integer that indicates the lexical relationship between the two comparands.
     * < 0   string1 is less than string2.
     * 0     string1 equals string2.
     * > 0   string1 is greater than string2.
     *         If both string1 and string2 are a null reference, it returns 0.
     *         If string2 is a null reference, it returns a value that is greater than 0.
     *         If string1 is a null reference, it returns a value that is less than 0.
     */
    public int compare(String string1, int offset1, int length1, String string2, int offset2, int length2, long options) {
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.StringSort | CompareOptions.Ordinal)) != options) {
            throw new ArgumentException("options");
        }

        if (string1 == null) {
            if (string2 == null)
                return 0;
            else
                return -1;
        } else if (string2 == null) {
            return 1;
        }

        // A range counts as empty when the string is empty, the offset is at the end, or the
        // length is 0. Two empty ranges return 0 before any offset or length is validated.
        if ((string1.length() == 0 || (offset1 == string1.length()) || (length1 == 0)) &&
                (string2.length() == 0 || (offset2 == string2.length()) || (length2 == 0))) {
            return 0;
        } else if (offset1 < 0 || length1 < 0 || offset2 < 0 || length2 < 0) {
            throw new ArgumentException("Parameter name: Offsets and lengths must not be less than zero");
        } else if (offset1 > string1.length()) {
            throw new ArgumentException("Parameter name: Offset1 is greater than or equal to the length of string1");
        } else if (offset2 > string2.length()) {
            throw new ArgumentException("Parameter name: Offset2 is greater than or equal to the length of string2");
        } else if (length1 > string1.length() - offset1) {
            throw new ArgumentException("Parameter name: Length1 is greater than the number of characters from offset1 to the end of string1");
        } else if (length2 > string2.length() - offset2) {
            throw new ArgumentException("Parameter name: Length2 is greater than the number of characters from offset2 to the end of string2");
        } else {
            return compareInternal(string1, offset1, length1, string2, offset2, length2, options);
        }
    }

    /**
     * Compares this CompareInfo with obj and returns a value that indicates whether the two instances are equal.
     *
     * @param obj the object to be compared to this CompareInfo
     * @return Returns true if obj is one of the following:
     * This CompareInfo
     * A CompareInfo whose LCID is the same as for this CompareInfo
     * Otherwise, false
     */
    @Override
    public boolean equals(Object obj) {
        CompareInfo comp = null;
        if ((obj instanceof CompareInfo)) {
            comp = (CompareInfo) obj;
        }
        if (comp == null)
            return false;

        // Equality depends only on the LCID, which is consistent with hashCode.
        return (comp.lcid == lcid);
    }

    /**
     * Returns a CompareInfo for the given culture.
     *
     * @param culture An integer that represents the culture identifier of a culture.
     * @return Returns a CompareInfo.
     */
    public static CompareInfo getCompareInfo(int culture) {
        return new CultureInfo(culture).getCompareInfo();
    }

    /**
     * Returns a CompareInfo for the given culture.
     *
     * @param name A string that represents the name of a culture.
     * @return Returns a CompareInfo.
     */
    public static CompareInfo getCompareInfo(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        } else {
            return new CultureInfo(name).getCompareInfo();
        }
    }

    /**
     * Get a hash code generated from the LCID
     *
     * @return Returns a 32-bit signed integer hash code for the current Object.
     */
    @Override
    public int hashCode() {
        // The hash is the LCID, which matches equals.
        return getLCID();
    }

    /**
     * @return the LCID
     */
    public int getLCID() {
        return lcid;
    }

    /**
     * Returns the string representation of this object.
     *
     * @return A string containing the name of this object followed by the LCID.
     */
    @Override
    public String toString() {
        return "CompareInfo - " + lcid;
    }

    // ***************************************** //
    //          Sort Key Generation
    // ***************************************** //
    public CollationKey getSortKey(String source) {
        // Uses the default strength and decomposition, independent of earlier calls.
        return getSortKey(source, 0);
    }

    /**
     * Unlike compareInternal, OrdinalIgnoreCase does not lower the strength here, and Ordinal does
     * not bypass the collator.
     */
    public CollationKey getSortKey(String source, long options) {
        int strength;
        if ((options & CompareOptions.IgnoreCase) == CompareOptions.IgnoreCase) {
            if ((options & CompareOptions.IgnoreNonSpace) == CompareOptions.IgnoreNonSpace)
                strength = java.text.Collator.PRIMARY;
            else
                strength = java.text.Collator.SECONDARY;
        } else {
            strength = java.text.Collator.TERTIARY;
        }

        int decomposition;
        if ((options & CompareOptions.IgnoreSymbols) == CompareOptions.IgnoreSymbols ||
                (options & CompareOptions.IgnoreKanaType) == CompareOptions.IgnoreKanaType ||
                (options & CompareOptions.IgnoreWidth) == CompareOptions.IgnoreWidth) {
            decomposition = java.text.Collator.FULL_DECOMPOSITION;
        } else if ((options & CompareOptions.IgnoreNonSpace) == CompareOptions.IgnoreNonSpace) {
            decomposition = java.text.Collator.CANONICAL_DECOMPOSITION;
        } else {
            decomposition = java.text.Collator.NO_DECOMPOSITION;
        }

        Collator coll = (Collator) getCollator().clone();
        coll.setStrength(strength);
        coll.setDecomposition(decomposition);
        return coll.getCollationKey(source);
    }

    // ***************************************** //
    //          Prefix/Suffix handling
    // ***************************************** //
    public boolean isPrefix(String source, String prefix) {
        return isPrefix(source, prefix, 0);
    }

    public boolean isPrefix(String source, String prefix, long options) {
        if (source == null)
            throw new ArgumentNullException("source");
        if (prefix == null)
            throw new ArgumentNullException("prefix");

        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.Ordinal)) != options)
            throw new ArgumentException("options");

        // A source shorter than the prefix cannot start with it, and the length-bounded compare
        // below would also reject that range.
        if (source.length() < prefix.length())
            return false;

        // Compares only the first prefix.length() characters of source against the whole prefix.
        int result = compare(source, 0, prefix.length(), prefix, 0, prefix.length(), options);
        if (result == 0)
            return true;

        return false;
    }

    public boolean isSuffix(String source, String suffix) {
        return isSuffix(source, suffix, 0);
    }

    public boolean isSuffix(String source, String suffix, long options) {
        if (source == null)
            throw new ArgumentNullException("source");
        if (suffix == null)
            throw new ArgumentNullException("suffix");

        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.Ordinal)) != options)
            throw new ArgumentException("options");

        if (source.length() < suffix.length())
            return false;

        // Aligns the tail with the suffix: "report.txt" with ".txt" compares from offset 6 over 4
        // characters.
        int result = compare(source, source.length() - suffix.length(), suffix.length(), suffix, 0, suffix.length(), options);
        if (result == 0)
            return true;

        return false;
    }


    // ***************************************** //
    //          index of one string in another 
    // ***************************************** //
    public int indexOf(String source, char value) {
        // The overloads without a count search from startIndex to the end, using count = length -
        // startIndex.
        return indexOf(source, value, 0, source.length(), 0);
    }

    public int indexOf(String source, String value) {
        return indexOf(source, value, 0, source.length(), 0);
    }

    public int indexOf(String source, char value, long options) {
        return indexOf(source, value, 0, source.length(), options);
    }

    public int indexOf(String source, char value, int startIndex) {
        return indexOf(source, value, startIndex, source.length() - startIndex, 0);
    }

    public int indexOf(String source, String value, long options) {
        return indexOf(source, value, 0, source.length(), options);
    }

    public int indexOf(String source, String value, int startIndex) {
        return indexOf(source, value, startIndex, source.length() - startIndex, 0);
    }

    public int indexOf(String source, char value, int startIndex, long options) {
        return indexOf(source, value, startIndex, source.length() - startIndex, options);
    }

    public int indexOf(String source, char value, int startIndex, int count) {
        return indexOf(source, value, startIndex, count, 0);
    }

    public int indexOf(String source, String value, int startIndex, long options) {
        return indexOf(source, value, startIndex, source.length() - startIndex, options);
    }

    public int indexOf(String source, String value, int startIndex, int count) {
        return indexOf(source, value, startIndex, count, 0);
    }

    public int indexOf(String source, char value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");
        // The searched range [startIndex, startIndex + count) must lie inside source. For example,
        // length 5 with startIndex 2 allows count of at most 3.
        if (count < 0 || (source.length() - startIndex < count))
            throw new ArgumentOutOfRangeException("count");

        // throw if unsupported options are set
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.Ordinal)) != options)
            throw new ArgumentException("options");

        if (count == 0)
            return -1;

        // Unlike compareInternal, this tests the Ordinal bit, so Ordinal combined with other flags
        // still does an exact char match.
        if ((options & CompareOptions.Ordinal) != 0L) {
            for (int i = startIndex; i < startIndex + count; i++) {
                char c = source.charAt(i);
                if (c == value)
                    return i;
            }
        } else {
            // Each character is compared as a one-character string, so culture options such as
            // IgnoreCase apply one character at a time.
            for (int i = startIndex; i < startIndex + count; i++) {
                int result = compare(Character.toString(source.charAt(i)),
                        Character.toString(value), options);
                if (result == 0)
                    return i;
            }
        }

        return -1;
    }

    public int indexOf(String source, String value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if (count < 0 || (source.length() - startIndex < count))
            throw new ArgumentOutOfRangeException("count");

        // throw if unsupported options are set
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.Ordinal)) != options)
            throw new ArgumentException("options");

        // An empty value matches at startIndex; this check comes before the count == 0 check, so
        // it applies even when count is 0.
        if (value.length() == 0)
            return startIndex;

        if (count == 0)
            return -1;

        // Slides a window of value.length() over the range. Near the end of source the window
        // shrinks to the remaining characters.
        if (source.length() != value.length()) {
            for (int i = startIndex; i < startIndex + count; i++) {
                // near the end of source only the remaining characters are compared
                int actualLength = value.length() > (source.length() - i) ? (source.length() - i) : value.length();
                if (compare(StringExtensions.substring(source, i, actualLength), value, options) == 0) {
                    // A match is reported only if all of value fits inside the searched range. For
                    // "xxab" with startIndex 0 and count 3, the match at 2 would end at 4 and is
                    // rejected.
                    if (i >= startIndex && (i + value.length() <= count + startIndex))
                        return i;
                }
            }
        } else {
            // With equal lengths, the whole count-character range starting at startIndex is
            // compared against value, so the only possible result is startIndex.
            if (compare(source, startIndex, count, value, 0, value.length(), options) == 0)
                return startIndex;
        }

        return -1;
    }


    public int lastIndexOf(String source, char value) {
        // Searches backwards over the whole string, starting at its last index with count =
        // length.
        if (source.length() == 0)
            return -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), 0);
    }

    public int lastIndexOf(String source, String value) {
        if (source.length() == 0 && value != null)
            return value.length() == 0 ? 0 : -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), 0);
    }

    public int lastIndexOf(String source, char value, long options) {
        if (source.length() == 0)
            return -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), options);
    }

    public int lastIndexOf(String source, char value, int startIndex) {
        // With count = startIndex + 1, the backward search covers every index from startIndex down
        // to 0.
        return lastIndexOf(source, value, startIndex, startIndex + 1, 0);
    }

    public int lastIndexOf(String source, String value, long options) {
        if (source.length() == 0 && value != null)
            return value.length() == 0 ? 0 : -1;
        return lastIndexOf(source, value, source.length() - 1, source.length(), options);
    }

    public int lastIndexOf(String source, String value, int startIndex) {
        return lastIndexOf(source, value, startIndex, startIndex + 1, 0);
    }

    public int lastIndexOf(String source, char value, int startIndex, long options) {
        return lastIndexOf(source, value, startIndex, startIndex + 1, options);
    }

    public int lastIndexOf(String source, char value, int startIndex, int count) {
        return lastIndexOf(source, value, startIndex, count, 0);
    }

    public int lastIndexOf(String source, String value, int startIndex, long options) {
        return lastIndexOf(source, value, startIndex, startIndex + 1, options);
    }

    public int lastIndexOf(String source, String value, int startIndex, int count) {
        return lastIndexOf(source, value, startIndex, count, 0);
    }

    public int lastIndexOf(String source, char value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");
        // startIndex - count must be at least -1, so the lowest index searched, startIndex - count
        // + 1, is never negative. For example, startIndex 4 with count 5 covers 4 down to 0.
        if (count < 0 || (startIndex - count < (-1)))
            throw new ArgumentOutOfRangeException("count");

        // throw if unsupported options are set
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.Ordinal)) != options)
            throw new ArgumentException("options");

        if (count == 0) {
            return -1;
        }

        // As in indexOf, the Ordinal bit is tested rather than exact equality of options.
        if ((options & CompareOptions.Ordinal) != 0L) {
            for (int i = startIndex; i > startIndex - count; i--) {
                char c = source.charAt(i);
                if (c == value)
                    return i;
            }
        } else {
            for (int i = startIndex; i > startIndex - count; i--) {
                int result = compare(Character.toString(source.charAt(i)), Character.toString(value), options);
                if (result == 0)
                    return i;
            }
        }

        return -1;
    }

    public int lastIndexOf(String source, String value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if (count < 0 || (startIndex - count < (-1)))
            throw new ArgumentOutOfRangeException("count");

        // throw if unsupported options are set
        if ((options & (CompareOptions.IgnoreCase | CompareOptions.IgnoreNonSpace | CompareOptions.IgnoreSymbols
                | CompareOptions.IgnoreKanaType | CompareOptions.IgnoreWidth
                | CompareOptions.OrdinalIgnoreCase | CompareOptions.Ordinal)) != options)
            throw new ArgumentException("options");

        // Here count == 0 is checked before the empty value test, so an empty value with count 0
        // returns -1, whereas indexOf returns startIndex.
        if (count == 0) {
            return -1;
        }

        if (value.length() == 0) {
            return startIndex;
        }

        // Scans backwards and reports a match only if it ends at or before startIndex and value is
        // no longer than count.
        if (source.length() != value.length()) {
            for (int i = startIndex; i > startIndex - count; i--) {
                int actualLength = value.length() > (source.length() - i) ? (source.length() - i) : value.length();
                if (compare(StringExtensions.substring(source, i, actualLength), value, options) == 0) {
                    // Checking start and end bounds
                    if (i <= startIndex && i >= startIndex - count && (i + value.length() - 1) <= startIndex &&
                            value.length() <= count)
                        return i;
                }
            }
        } else {
            // With equal lengths, the whole strings are compared, and a match at 0 is reported
            // only when the range from startIndex and count covers the whole string.
            if (startIndex - count == -1 && startIndex >= source.length() - 1 && compare(source, value, options) == 0)
                return 0;
        }

        return -1;
    }
}
