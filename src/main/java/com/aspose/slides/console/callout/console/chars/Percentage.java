/*
 * Holds a fraction together with the percent text it was written as, such as 0.125 for "12.5%".
 * Built from a number, the text is formatted from the value times 100; built from text, the string
 * must match the pattern and parse turns it into the fraction. Text that is null or fails the
 * pattern becomes empty and gives 0.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.pbdb106a0.brushes.ValueFormatter;

public class Percentage {

    /**
     * Accepts the whole string only: an optional minus, digits, an optional fraction with digits
     * on both sides of the point, then %; so "+5%", ".5%" and "50" all fail.
     */
    private static final Regex PERCENT_PATTERN = new Regex("\\A-?[0-9]+(\\.[0-9]+)?%\\z", 0);
    private final String text;
    private double value;

    public Percentage(double aValue) {
        this.text = StringHelper.concat(new String[]{ValueFormatter.formatDoubleNineDecimals(aValue * 100), "%"});
        this.value = aValue;
    }

    public Percentage(String aText) {
        aText = aText != null ? aText : StringHelper.EMPTY;
        if (!PERCENT_PATTERN.isMatch(aText) ) {
            aText = StringHelper.EMPTY;
        }
        this.text = aText;
        this.value = 0;
        this.parse();
    }

    public boolean isEqualTo(Percentage aOther) {
        if (ObjectExtensions.referenceEquals(null, aOther)) return false;
        if (ObjectExtensions.referenceEquals(this, aOther)) return true;
        // Both text and value must match, so "25%" and "25.0%" each give 0.25 yet are not equal.
        return ObjectExtensions.areEqual(aOther.text, this.text) && DoubleExtensions.areEqual(aOther.value, this.value);
    }

    @SuppressWarnings("all")
    public boolean equals(Object other) {
        if (ObjectExtensions.referenceEquals(null, other)) { return false; }
        if (ObjectExtensions.referenceEquals(this, other)) { return true; }
        return ObjectExtensions.getType(other) == Operators.typeOf(Percentage.class) && isEqualTo((Percentage)other);
    }

    @SuppressWarnings("all")
    public int hashCode() {
        return ((text != null ? text.hashCode() : 0) * 397) ^ DoubleExtensions.getHashCode(value);
    }

    // strips the trailing '%' and scales the number down to a fraction
    private void parse() {
        if (getText().length() == 0) {
            this.value = 0.0;
            return;
        }
        // For "-3%" the last character is dropped, "-3" is parsed and divided by 100, giving
        // -0.03.
        this.value = ValueFormatter.parseDoubleOrZero(StringHelper.substring(getText(), 0, getText().length() - 1)) / 100;
    }

    public double getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
