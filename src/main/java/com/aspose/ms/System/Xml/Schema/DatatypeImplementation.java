/*
 * Holds what the built-in schema datatypes share: an optional RestrictionFacets set, the base type
 * it was derived from, and the schema type that owns it, plus a converter made lazily for that
 * owner. Concrete types supply parsing (tryParseValue), ordering (compare), a facet checker and
 * the allowed facet flags. parseValue turns a parse failure into an XmlSchemaException.
 * deriveByRestriction reads a facet collection using those hooks, checks the facets against each
 * other, and returns a clone that carries the merged facet set with this type as its base.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.Utils.Res;
import com.aspose.ms.System.Xml.XmlNameTable;

import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Common part of the built-in datatypes: whitespace and facet handling, parse and compare hooks
 * for the concrete types, and derivation by restriction.
 */
public abstract class DatatypeImplementation extends XmlSchemaDatatype implements Cloneable {
    /**
     * One static instance of each facet checker, shared by all datatypes that use it.
     */
    protected static final FacetsChecker miscFacetsChecker = new MiscFacetsChecker();
    protected static final FacetsChecker stringFacetsChecker = new StringFacetsChecker();
    protected static final FacetsChecker numeric2FacetsChecker = new Numeric2FacetsChecker();
    protected static final FacetsChecker binaryFacetsChecker = new BinaryFacetsChecker();
    protected static final FacetsChecker dateTimeFacetsChecker = new DateTimeFacetsChecker();
    protected static final FacetsChecker durationFacetsChecker = new DurationFacetsChecker();

    /**
     * Null for a type with no facets, in which case hasLexicalFacets and hasValueFacets both
     * report false.
     */
    private RestrictionFacets restriction;
    private DatatypeImplementation baseType;
    private XmlSchemaType parentSchemaType;
    private XmlValueConverter valueConverter;

    public abstract FacetsChecker getFacetsChecker();

    /**
     * Called by getValueConverter with the owning schema type, which is null until an owner is
     * set.
     */
    public abstract XmlValueConverter createValueConverter(XmlSchemaType schemaType);

    public abstract Type getListValueType();

    /** 0 preserve, 1 replace, 2 collapse. */
    public abstract int getBuiltInWhitespaceFacet();

    /** RestrictionFlags bits of the facets this type may be restricted with. */
    public abstract int getValidRestrictionFlags();

    /**
     * Orders two typed values produced by tryParseValue; deriveByRestriction uses it to test
     * minInclusive against maxInclusive.
     */
    public abstract int compare(Object value1, Object value2);

    /** Parses s; a bad value comes back as the error and typedValue[0] stays null. */
    public abstract RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, Object[] typedValue);

    @Override
    public int getTokenizedType() {
        return 0;
    }

    public RestrictionFacets getRestriction() {
        return restriction;
    }

    /**
     * Replaces the facet set directly, without the consistency checks that deriveByRestriction
     * makes.
     */
    public void setRestriction(RestrictionFacets value) {
        restriction = value;
    }

    /**
     * Null unless this object came from deriveByRestriction, the only place here that sets it.
     */
    public DatatypeImplementation getBaseType() {
        return baseType;
    }

    public boolean hasLexicalFacets() {
        // Only pattern and whiteSpace count as lexical facets.
        int flags = restriction == null ? 0 : restriction.flags;
        return (flags & (RestrictionFacets.PatternFlag | RestrictionFacets.WhiteSpace)) != 0;
    }

    public boolean hasValueFacets() {
        int flags = restriction == null ? 0 : restriction.flags;
        // Of the facet kinds flagOf knows, every one except pattern and whiteSpace counts as a
        // value facet.
        return (flags & (RestrictionFacets.Length | RestrictionFacets.MinLength | RestrictionFacets.MaxLength
                | RestrictionFacets.MaxExclusive | RestrictionFacets.MaxInclusive | RestrictionFacets.MinExclusive
                | RestrictionFacets.MinInclusive | RestrictionFacets.TotalDigits | RestrictionFacets.FractionDigits
                | RestrictionFacets.Enumeration)) != 0;
    }

    /** Converter of this type, made on first use for the schema type that holds it. */
    public XmlValueConverter getValueConverter() {
        // The converter is built once per owner: setParentSchemaType clears the cache, so the next
        // call builds one for the new owner.
        if (valueConverter == null)
            valueConverter = createValueConverter(parentSchemaType);
        return valueConverter;
    }

    public XmlSchemaType getParentSchemaType() {
        return parentSchemaType;
    }

    void setParentSchemaType(XmlSchemaType value) {
        parentSchemaType = value;
        valueConverter = null;
    }

    @Override
    public Object parseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr) {
        // One-element array that serves as the out parameter for the parsed value.
        Object[] typedValue = {null};
        RuntimeException exception = tryParseValue(s, nameTable, nsmgr, typedValue);
        if (exception != null) {
            // A schema error passes through unchanged. Any other failure is wrapped in a message
            // that names the input text and keeps the original as its cause.
            if (exception instanceof XmlSchemaException)
                throw exception;
            throw new XmlSchemaException(Res.getString("The value '{0}' is invalid according to its data type.", s), exception);
        }
        return typedValue[0];
    }

    /** Built-in datatype for an XmlTypeCode, or null when there is none. */
    public static DatatypeImplementation fromTypeCode(int typeCode) {
        // Codes 10 and 11 both give anySimpleType. Each call makes a new instance, and any
        // unlisted code gives null.
        switch (typeCode) {
            case 10:
            case 11:
                return new Datatype_anySimpleType();
            case 12:
                return new Datatype_string();
            case 14:
                return new Datatype_decimal();
            case 15:
                return new Datatype_float();
            case 17:
                return new Datatype_duration();
            case 19:
                return new Datatype_time();
            case 23:
                return new Datatype_monthDay();
            case 25:
                return new Datatype_month();
            case 26:
                return new Datatype_hexBinary();
            case 31:
                return new Datatype_normalizedString();
            case 32:
                return new Datatype_token();
            case 33:
                return new Datatype_language();
            case 40:
                return new Datatype_integer();
            case 41:
                return new Datatype_nonPositiveInteger();
            case 42:
                return new Datatype_negativeInteger();
            case 43:
                return new Datatype_long();
            case 44:
                return new Datatype_int();
            case 45:
                return new Datatype_short();
            case 47:
                return new Datatype_nonNegativeInteger();
            case 52:
                return new Datatype_positiveInteger();
            default:
                return null;
        }
    }

    /**
     * A copy of this type restricted by the facets (XmlSchemaFacet objects). Facet values are
     * parsed with this type; a facet the type does not allow, or a bad facet value, throws an
     * XmlSchemaException.
     */
    public DatatypeImplementation deriveByRestriction(XmlSchemaObjectCollection facets, XmlNameTable nameTable, XmlSchemaType schemaType) {
        // r, not restriction, is edited below and handed to the derived type. It starts from
        // restriction.copy(), or from an empty set when this type has no facets.
        RestrictionFacets r = restriction == null ? new RestrictionFacets() : restriction.copy();
        ArrayList<Pattern> patterns = new ArrayList<Pattern>();
        ArrayList<Object> enumeration = new ArrayList<Object>();
        for (int i = 0; i < facets.size(); i++) {
            XmlSchemaFacet facet = (XmlSchemaFacet) facets.get_Item(i);
            // flagOf gives 0 for an unknown facet class, and 0 never passes the allowed-flags
            // test, so such a facet is rejected as not allowed.
            int flag = flagOf(facet);
            if ((getValidRestrictionFlags() & flag) == 0)
                throw new XmlSchemaException("The facet '{0}' is not allowed on this type.", facet.getClass().getSimpleName(), facet);
            // A facet the base marked fixed cannot be given again, except pattern and enumeration,
            // which can still be added.
            if ((r.fixedFlags & flag) != 0 && flag != RestrictionFacets.PatternFlag && flag != RestrictionFacets.Enumeration)
                throw new XmlSchemaException("Base type has a fixed facet value for this facet.", facet);
            String value = facet.getValue();
            if (value == null)
                throw new XmlSchemaException("Invalid facet value.", facet);
            // A bad regex becomes a pattern error. An XmlSchemaException is rethrown as is,
            // keeping its own message. Any other runtime failure, such as from parseCount, becomes
            // an invalid facet value error.
            try {
                switch (flag) {
                    case RestrictionFacets.Length:
                        // Counts must be non-negative integers; parseCount throws
                        // NumberFormatException otherwise.
                        r.length = parseCount(value);
                        break;
                    case RestrictionFacets.MinLength:
                        r.minLength = parseCount(value);
                        break;
                    case RestrictionFacets.MaxLength:
                        r.maxLength = parseCount(value);
                        break;
                    case RestrictionFacets.TotalDigits:
                        r.totalDigits = parseCount(value);
                        // totalDigits additionally rejects 0.
                        if (r.totalDigits == 0)
                            throw new XmlSchemaException("The value of totalDigits must be a positive integer.", facet);
                        break;
                    case RestrictionFacets.FractionDigits:
                        r.fractionDigits = parseCount(value);
                        break;
                    case RestrictionFacets.PatternFlag:
                        // Each pattern is compiled on its own first, so a bad one is reported with
                        // its own text before the patterns are joined.
                        patterns.add(Pattern.compile(value));
                        break;
                    case RestrictionFacets.WhiteSpace:
                        // Only the three exact keywords are accepted, mapped to 0, 1 and 2 as in
                        // getBuiltInWhitespaceFacet; anything else throws with the bad value.
                        if ("preserve".equals(value))
                            r.whiteSpace = 0;
                        else if ("replace".equals(value))
                            r.whiteSpace = 1;
                        else if ("collapse".equals(value))
                            r.whiteSpace = 2;
                        else
                            throw new XmlSchemaException("The whiteSpace facet value '{0}' is not valid.", value, facet);
                        break;
                    case RestrictionFacets.Enumeration:
                        // Enumeration and bound values are parsed with this type and no namespace
                        // resolver, so they are stored as typed values that compare can order.
                        enumeration.add(parseValue(value, nameTable, null));
                        break;
                    case RestrictionFacets.MaxInclusive:
                        r.maxInclusive = parseValue(value, nameTable, null);
                        break;
                    case RestrictionFacets.MaxExclusive:
                        r.maxExclusive = parseValue(value, nameTable, null);
                        break;
                    case RestrictionFacets.MinInclusive:
                        r.minInclusive = parseValue(value, nameTable, null);
                        break;
                    case RestrictionFacets.MinExclusive:
                        r.minExclusive = parseValue(value, nameTable, null);
                        break;
                    default:
                        break;
                }
            } catch (PatternSyntaxException e) {
                throw new XmlSchemaException("The pattern facet '{0}' is not a valid regular expression.", value, facet);
            } catch (XmlSchemaException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new XmlSchemaException("Invalid facet value '{0}'.", value, facet);
            }
            // A facet is recorded in flags only after its value parsed, and a fixed facet is also
            // marked in fixedFlags so later derivations cannot restate it.
            r.flags |= flag;
            if (facet.isFixed())
                r.fixedFlags |= flag;
        }
        // For example, patterns "a+" and "b+" given in one step become "(?:a+)|(?:b+)", which is
        // appended to the base's pattern list.
        if (!patterns.isEmpty()) {
            if (r.patterns == null)
                r.patterns = new ArrayList<Pattern>();
            // The patterns of one step are alternatives; each step adds one pattern that must match.
            StringBuilder any = new StringBuilder();
            for (Pattern p : patterns)
                any.append(any.length() == 0 ? "(?:" : "|(?:").append(p.pattern()).append(')');
            r.patterns.add(Pattern.compile(any.toString()));
        }
        // A step with enumeration facets replaces the base's enumeration list; a step without them
        // keeps it.
        if (!enumeration.isEmpty())
            r.enumeration = enumeration;
        // These checks read the merged flags, so a length on the base combined with a minLength
        // here is rejected too.
        if ((r.flags & RestrictionFacets.Length) != 0 && (r.flags & (RestrictionFacets.MinLength | RestrictionFacets.MaxLength)) != 0)
            throw new XmlSchemaException("It is an error for both length and minLength or maxLength to be present.", (String[]) null);
        // For example, minLength 5 together with maxLength 3 throws.
        if ((r.flags & RestrictionFacets.MinLength) != 0 && (r.flags & RestrictionFacets.MaxLength) != 0 && r.minLength > r.maxLength)
            throw new XmlSchemaException("MinLength is greater than MaxLength.", (String[]) null);
        // fractionDigits may equal totalDigits but not exceed it.
        if ((r.flags & RestrictionFacets.FractionDigits) != 0 && (r.flags & RestrictionFacets.TotalDigits) != 0 && r.fractionDigits > r.totalDigits)
            throw new XmlSchemaException("FractionDigits cannot be greater than TotalDigits.", (String[]) null);
        // Only the two inclusive bounds are compared with each other, using this type's compare.
        if ((r.flags & RestrictionFacets.MinInclusive) != 0 && (r.flags & RestrictionFacets.MaxInclusive) != 0 && compare(r.minInclusive, r.maxInclusive) > 0)
            throw new XmlSchemaException("MinInclusive is greater than MaxInclusive.", (String[]) null);
        DatatypeImplementation derived;
        try {
            // The clone keeps the concrete subclass. It then gets this type as its base, the
            // merged facets and the new owner. Its converter is cleared, so getValueConverter
            // builds one for that owner.
            derived = (DatatypeImplementation) clone();
        } catch (CloneNotSupportedException e) {
            // The checked CloneNotSupportedException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        derived.baseType = this;
        derived.restriction = r;
        derived.parentSchemaType = schemaType;
        derived.valueConverter = null;
        return derived;
    }

    /**
     * Trims, parses and refuses negatives: " 7" gives 7, while "-1" throws NumberFormatException.
     */
    private static int parseCount(String value) {
        int n = Integer.parseInt(value.trim());
        if (n < 0)
            throw new NumberFormatException(value);
        return n;
    }

    private static int flagOf(XmlSchemaFacet facet) {
        if (facet instanceof XmlSchemaLengthFacet)
            return RestrictionFacets.Length;
        if (facet instanceof XmlSchemaMinLengthFacet)
            return RestrictionFacets.MinLength;
        if (facet instanceof XmlSchemaMaxLengthFacet)
            return RestrictionFacets.MaxLength;
        if (facet instanceof XmlSchemaPatternFacet)
            return RestrictionFacets.PatternFlag;
        if (facet instanceof XmlSchemaEnumerationFacet)
            return RestrictionFacets.Enumeration;
        if (facet instanceof XmlSchemaWhiteSpaceFacet)
            return RestrictionFacets.WhiteSpace;
        if (facet instanceof XmlSchemaMaxInclusiveFacet)
            return RestrictionFacets.MaxInclusive;
        if (facet instanceof XmlSchemaMaxExclusiveFacet)
            return RestrictionFacets.MaxExclusive;
        if (facet instanceof XmlSchemaMinInclusiveFacet)
            return RestrictionFacets.MinInclusive;
        if (facet instanceof XmlSchemaMinExclusiveFacet)
            return RestrictionFacets.MinExclusive;
        if (facet instanceof XmlSchemaTotalDigitsFacet)
            return RestrictionFacets.TotalDigits;
        if (facet instanceof XmlSchemaFractionDigitsFacet)
            return RestrictionFacets.FractionDigits;
        return 0;
    }
}
