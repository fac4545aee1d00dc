/*
 * Holds the facet checks shared by the datatypes, reading the facets from the datatype's
 * RestrictionFacets and its flags bits. Parsing calls checkLexicalFacets on a one-slot array,
 * which receives the normalized text for the caller to parse, then checkValueFacets on the parsed
 * value. The typed checkValueFacets overloads box their argument and route it to the Object
 * version, so a subclass that overrides only that one, like Numeric10FacetsChecker, covers all of
 * them. Range and enumeration tests use the datatype's compare.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.TimeSpan;
import com.aspose.ms.System.Xml.XmlQualifiedName;

import java.util.regex.Pattern;

/**
 * Checks a value against the facets of a datatype: first the lexical form (white space, then
 * patterns), then the parsed value. Each check returns the error, or null when the value passes.
 */
public abstract class FacetsChecker {
    /** Normalizes parseString[0] by the type's white space rule and checks it against the patterns. */
    public RuntimeException checkLexicalFacets(String[] parseString, XmlSchemaDatatype datatype) {
        // The datatype must be a DatatypeImplementation; any other XmlSchemaDatatype fails with a
        // ClassCastException.
        DatatypeImplementation dt = (DatatypeImplementation) datatype;
        RestrictionFacets r = dt.getRestriction();
        int ws = dt.getBuiltInWhitespaceFacet();
        // A whiteSpace facet on the restriction overrides the built-in rule.
        if (r != null && (r.flags & RestrictionFacets.WhiteSpace) != 0)
            ws = r.whiteSpace;
        // Writing back into the array hands the normalized text to the caller.
        if (parseString[0] != null)
            parseString[0] = normalize(parseString[0], ws);
        // Patterns see the normalized text, so under the collapse rule a pattern such as \d+
        // accepts " 42 ".
        if (r != null && (r.flags & RestrictionFacets.PatternFlag) != 0)
            return checkPatternFacets(r, parseString[0]);
        return null;
    }

    /** 0 keeps the text, 1 turns tabs and line breaks into spaces, 2 also trims and joins runs of spaces. */
    public static String normalize(String s, int whiteSpace) {
        if (whiteSpace == 0)
            return s;
        // First pass: each tab, line feed and carriage return becomes one space, so "a\r\nb"
        // becomes "a  b" with two spaces.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c == '\t' || c == '\n' || c == '\r' ? ' ' : c);
        }
        if (whiteSpace == 1)
            return sb.toString();
        // Second pass, collapse only: after trimming, space is true just after a space was
        // written, so the rest of a run is dropped and "a   b" gives "a b".
        String t = sb.toString().trim();
        StringBuilder out = new StringBuilder(t.length());
        boolean space = false;
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            if (c == ' ') {
                if (!space)
                    out.append(c);
                space = true;
            } else {
                out.append(c);
                space = false;
            }
        }
        return out.toString();
    }

    /** The value must match the pattern of every derivation step (each pattern is anchored). */
    public RuntimeException checkPatternFacets(RestrictionFacets restriction, String value) {
        if (restriction != null && restriction.patterns != null) {
            for (Pattern p : restriction.patterns) {
                // Any one failing pattern rejects the value; a restriction with no patterns
                // accepts everything.
                if (!p.matcher(value).matches())
                    return new XmlSchemaException("The Pattern constraint failed.", (String[]) null);
            }
        }
        return null;
    }

    /** Range and enumeration facets, compared with the datatype's own comparison. */
    public RuntimeException checkValueFacets(Object value, XmlSchemaDatatype datatype) {
        return checkRangeAndEnumeration(value, (DatatypeImplementation) datatype);
    }

    /**
     * Checks run in this order and the first failure is returned; with no restriction flags is 0
     * and all pass. Exclusive bounds reject equality: with maxExclusive 10 a value of 10 compares
     * as 0 and fails, while maxInclusive 10 lets it pass.
     */
    protected RuntimeException checkRangeAndEnumeration(Object value, DatatypeImplementation dt) {
        RestrictionFacets r = dt.getRestriction();
        int flags = r == null ? 0 : r.flags;
        if ((flags & RestrictionFacets.MaxInclusive) != 0 && dt.compare(value, r.maxInclusive) > 0)
            return new XmlSchemaException("The MaxInclusive constraint failed.", (String[]) null);
        if ((flags & RestrictionFacets.MaxExclusive) != 0 && dt.compare(value, r.maxExclusive) >= 0)
            return new XmlSchemaException("The MaxExclusive constraint failed.", (String[]) null);
        if ((flags & RestrictionFacets.MinInclusive) != 0 && dt.compare(value, r.minInclusive) < 0)
            return new XmlSchemaException("The MinInclusive constraint failed.", (String[]) null);
        if ((flags & RestrictionFacets.MinExclusive) != 0 && dt.compare(value, r.minExclusive) <= 0)
            return new XmlSchemaException("The MinExclusive constraint failed.", (String[]) null);
        if ((flags & RestrictionFacets.Enumeration) != 0 && !matchEnumeration(value, r.enumeration, dt))
            return new XmlSchemaException("The Enumeration constraint failed.", (String[]) null);
        return null;
    }

    /** Length facets, for types whose values have a length (strings, binary data). */
    protected RuntimeException checkLength(int length, DatatypeImplementation dt) {
        // Only the length is passed in, so the caller decides what is counted, such as characters
        // or bytes.
        RestrictionFacets r = dt.getRestriction();
        int flags = r == null ? 0 : r.flags;
        if ((flags & RestrictionFacets.Length) != 0 && length != r.length)
            return new XmlSchemaException("The actual length is not equal to the specified length.", (String[]) null);
        if ((flags & RestrictionFacets.MinLength) != 0 && length < r.minLength)
            return new XmlSchemaException("The actual length is less than the MinLength value.", (String[]) null);
        if ((flags & RestrictionFacets.MaxLength) != 0 && length > r.maxLength)
            return new XmlSchemaException("The actual length is greater than the MaxLength value.", (String[]) null);
        return null;
    }

    public boolean matchEnumeration(Object value, java.util.List<Object> enumeration, XmlSchemaDatatype datatype) {
        // No enumeration list means any value is allowed; otherwise one entry that compares equal
        // is enough.
        if (enumeration == null)
            return true;
        DatatypeImplementation dt = (DatatypeImplementation) datatype;
        for (Object e : enumeration) {
            if (dt.compare(value, e) == 0)
                return true;
        }
        return false;
    }

    /**
     * This and the overloads below box and forward, so overrides of the Object overload apply to
     * them too.
     */
    public RuntimeException checkValueFacets(Decimal value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(long value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(int value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(short value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(byte value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(double value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(float value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(String value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(byte[] value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(TimeSpan value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(DateTime value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }

    public RuntimeException checkValueFacets(XmlQualifiedName value, XmlSchemaDatatype datatype) {
        return checkValueFacets((Object) value, datatype);
    }
}
