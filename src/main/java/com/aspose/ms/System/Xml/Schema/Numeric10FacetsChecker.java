/*
 * Extends the base facet checks for xs:decimal and the integer types with a character screen on
 * the lexical form and, on the value, a test against the type's own minimum and maximum plus
 * totalDigits and fractionDigits. Values are turned into BigDecimal so Decimal, BigDecimal and
 * other Number inputs share one path. checkValueFacets runs the built-in range first, then the
 * digit facets, then the inherited range and enumeration facets.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.Xml.Utils.Res;

import java.math.BigDecimal;

/**
 * Facets of xs:decimal and the integer types: the built-in value range of the type, the range
 * facets, and totalDigits and fractionDigits.
 */
public class Numeric10FacetsChecker extends FacetsChecker {
    private final BigDecimal maxValue;
    private final BigDecimal minValue;

    /**
     * The bounds are converted to BigDecimal once here, and every later range test compares
     * against them.
     */
    public Numeric10FacetsChecker(Decimal minVal, Decimal maxVal) {
        this.minValue = minVal.toJava();
        this.maxValue = maxVal.toJava();
    }

    /** Also rejects text that is not a plain signed decimal number. */
    @Override
    public RuntimeException checkLexicalFacets(String[] parseString, XmlSchemaDatatype datatype) {
        // The base normalizes and checks patterns first, so the screen below sees the collapsed
        // text.
        RuntimeException e = super.checkLexicalFacets(parseString, datatype);
        if (e != null)
            return e;
        String s = parseString[0];
        if (s == null)
            return null;
        // Only digits, '.', '+' and '-' pass, so an exponent like "1E3" or an inner space fails
        // here; the order and count of these characters are left to the later conversion.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= '0' && c <= '9') && c != '.' && c != '+' && c != '-')
                return new XmlSchemaException("The value '{0}' is invalid according to its data type.", s);
        }
        return null;
    }

    static BigDecimal toBig(Object value) {
        if (value instanceof Decimal)
            return ((Decimal) value).toJava();
        if (value instanceof BigDecimal)
            return (BigDecimal) value;
        // Other Number values are taken by their long value; anything else throws
        // InvalidCastException.
        if (value instanceof Number)
            return BigDecimal.valueOf(((Number) value).longValue());
        throw new com.aspose.ms.System.InvalidCastException();
    }

    @Override
    public RuntimeException checkValueFacets(Object value, XmlSchemaDatatype datatype) {
        DatatypeImplementation dt = (DatatypeImplementation) datatype;
        BigDecimal v = toBig(value);
        // The type's built-in range is tested before any facet, and failing it gives an
        // OverflowException naming the type.
        if (v.compareTo(maxValue) > 0 || v.compareTo(minValue) < 0)
            return new OverflowException(Res.getString("Value '{0}' was either too large or too small for {1}.", v.toPlainString(), typeName(dt)));
        RestrictionFacets r = dt.getRestriction();
        int flags = r == null ? 0 : r.flags;
        // Both digit facets go through one call, made only when at least one flag is set; the
        // booleans tell it which to apply.
        if ((flags & (RestrictionFacets.TotalDigits | RestrictionFacets.FractionDigits)) != 0) {
            RuntimeException e = checkTotalAndFractionDigits(new Decimal(v), r.totalDigits, r.fractionDigits,
                    (flags & RestrictionFacets.TotalDigits) != 0, (flags & RestrictionFacets.FractionDigits) != 0);
            if (e != null)
                return e;
        }
        return checkRangeAndEnumeration(value, dt);
    }

    /**
     * The digits of the value, read as an integer after moving the point past the last nonzero
     * fraction digit, must fit in totalDigits, and the digits moved must not exceed fractionDigits.
     */
    public RuntimeException checkTotalAndFractionDigits(Decimal value, int totalDigits, int fractionDigits, boolean checkTotal, boolean checkFraction) {
        // Example: -12.3400 becomes 12.34, powerCnt 2 and digits 1234, so totalDigits 3 fails
        // (1234 > 999) and fractionDigits 1 fails (2 > 1). For 1200, stripping gives scale -2, so
        // powerCnt is 0 and digits is 1200.
        BigDecimal v = value.toJava().abs().stripTrailingZeros();
        int powerCnt = Math.max(0, v.scale());
        BigDecimal digits = v.movePointRight(powerCnt);
        if (checkTotal) {
            BigDecimal max = BigDecimal.TEN.pow(totalDigits).subtract(BigDecimal.ONE);
            if (digits.compareTo(max) > 0 || powerCnt > totalDigits)
                return new XmlSchemaException("The TotalDigits constraint failed.", (String[]) null);
        }
        if (checkFraction && powerCnt > fractionDigits)
            return new XmlSchemaException("The FractionDigits constraint failed.", (String[]) null);
        return null;
    }

    /**
     * Maps the type code to the name used in the overflow message; any code not listed reads
     * "Integer".
     */
    private static String typeName(DatatypeImplementation dt) {
        switch (dt.getTypeCode()) {
            case 14:
                return "Decimal";
            case 43:
                return "Int64";
            case 44:
                return "Int32";
            case 45:
                return "Int16";
            default:
                return "Integer";
        }
    }
}
