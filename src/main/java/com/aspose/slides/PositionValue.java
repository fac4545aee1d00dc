/*
 * Holds a two-part position kept in an ODF attribute as text "<first>cm <second>". read splits the
 * text on a space. It converts the first token with the element's this__4 and parses the second as
 * a number in the invariant culture. write formats both back in that pattern. setSecondValue
 * clamps the second part to 0..1.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Globalization.CultureInfo;

class PositionValue {
    /**
     * The attribute text of the last read; write does not use it.
     */
    private String rawValue;
    private double firstValue; // CM
    private double secondValue;

    public PositionValue() {
    }

    public PositionValue(OdfElement element, String attrName, String nsUri) {
        // A null element leaves both values at 0.
        if (element != null)
            read(element, attrName, nsUri);
    }

    /**
     * Expects two space-separated tokens; an empty attribute leaves both values as they were.
     * Neither value is clamped here.
     */
    void read(OdfElement element, String attrName, String nsUri) {
        if (element != null) {
            rawValue = element.do__3(attrName, element.getNamespaceURI(), nsUri);
            if (!"".equals(rawValue)) {
                // With one token, signatures[1] throws ArrayIndexOutOfBoundsException; tokens
                // after the second are ignored.
                String[] signatures = StringExtensions.split(rawValue, ' ');
                firstValue = element.this__4(signatures[0]);
                secondValue = DoubleExtensions.do__8(signatures[1], CultureInfo.getInvariantCulture());
            }
        }
    }

    void write(OdfElement element, String attrName) {
        // The attribute is written only when both checks on the values pass; otherwise it is left
        // untouched.
        if (!"".equals(DoubleExtensions.try_(firstValue)) && !DoubleExtensions.for_(secondValue)) {
            // The first value gets the cm unit and the second none, both formatted in the
            // invariant culture.
            String value = StringExtensions.format("{0}cm {1}", new Object[] { DoubleExtensions.do__10(firstValue, CultureInfo.getInvariantCulture()), DoubleExtensions.do__10(secondValue, CultureInfo.getInvariantCulture()) });
            element.int_(attrName, element.getNamespaceURI(), value);
        }
    }

    public double getSecondValue() {
        return secondValue;
    }

    /**
     * Clamps to the range 0 to 1, e.g. 1.5 stores 1 and -0.2 stores 0.
     */
    public void setSecondValue(double secondValue) {
        // NaN fails both comparisons and is stored as it is.
        if (secondValue < 0) {
            this.secondValue = 0;
        } else if (secondValue > 1) {
            this.secondValue = 1;
        } else {
            this.secondValue = secondValue;
        }
    }

    public double getFirstValue() {
        return firstValue;
    }

    /**
     * Stored as given; unlike the second value it has no range.
     */
    public void setFirstValue(double firstValue) {
        this.firstValue = firstValue;
    }
}
