/*
 * Stores the minimum and maximum occurrence of a content model item as Decimals, both 1 by
 * default, and lets them be read or written as schema attribute strings. Both setters reject null,
 * negative or fractional values with an XmlSchemaException, and the string forms map "unbounded"
 * to Decimal.MaxValue. Emptiness and repetition are judged from maxOccurs alone.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;

import java.math.BigDecimal;

/**
 * A content model item with its occurrence bounds (1..1 unless set).
 */
public abstract class XmlSchemaParticle extends XmlSchemaAnnotated {
    /** The empty particle: a content model that allows nothing. */
    public static final XmlSchemaParticle Empty = new EmptyParticle();

    private Decimal minOccurs = Decimal.One;
    private Decimal maxOccurs = Decimal.One;

    /**
     * Overrides isEmpty to return true whatever its bounds, so the shared Empty instance counts as
     * empty even though its maxOccurs stays 1.
     */
    private static final class EmptyParticle extends XmlSchemaParticle {
        @Override
        public boolean isEmpty() {
            return true;
        }
    }

    @XmlIgnoreAttribute
    public Decimal getMinOccurs() {
        return minOccurs;
    }

    @XmlIgnoreAttribute
    public void setMinOccurs(Decimal value) {
        // Trailing zeros are stripped before the scale is checked, so 2.0 passes as 2 and 1.5
        // fails with scale 1.
        if (value == null || value.toJava().signum() < 0 || value.toJava().stripTrailingZeros().scale() > 0)
            throw new XmlSchemaException("The value for the 'minOccurs' attribute must be xsd:nonNegativeInteger.", (String[]) null);
        minOccurs = value;
    }

    @XmlIgnoreAttribute
    public Decimal getMaxOccurs() {
        return maxOccurs;
    }

    @XmlIgnoreAttribute
    public void setMaxOccurs(Decimal value) {
        if (value == null || value.toJava().signum() < 0 || value.toJava().stripTrailingZeros().scale() > 0)
            throw new XmlSchemaException("The value for the 'maxOccurs' attribute must be xsd:nonNegativeInteger or 'unbounded'.", (String[]) null);
        maxOccurs = value;
    }

    /** "unbounded" for the largest value, else the number. */
    public String getMaxOccursString() {
        return maxOccurs.equals(Decimal.MaxValue) ? "unbounded" : maxOccurs.toJava().toPlainString();
    }

    public void setMaxOccursString(String value) {
        // Only the exact text "unbounded" maps to Decimal.MaxValue; any other text is trimmed,
        // parsed and then checked by setMaxOccurs, so "3" gives 3 and "-1" throws.
        setMaxOccurs("unbounded".equals(value) ? Decimal.MaxValue : new Decimal(new BigDecimal(value.trim())));
    }

    public String getMinOccursString() {
        return minOccurs.toJava().toPlainString();
    }

    public void setMinOccursString(String value) {
        setMinOccurs(new Decimal(new BigDecimal(value.trim())));
    }

    public boolean isEmpty() {
        return maxOccurs.toJava().signum() == 0;
    }

    public boolean isMultipleOccurrence() {
        // True for a maxOccurs of 2 or more, unbounded included; 0 and 1 give false.
        return maxOccurs.toJava().compareTo(BigDecimal.ONE) > 0;
    }
}
