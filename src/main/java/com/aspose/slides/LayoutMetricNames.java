/*
 * Supplies the value table for an Enum.SimpleEnum descriptor. The constructor hands the owner and
 * underlying classes to the base, then adds 65 name and value pairs: -1 first, followed by 0 to 63
 * in steps of one. JavaTokenKind constructs it in its static block, so these are the names tied to
 * JavaTokenKind's values.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class LayoutMetricNames extends Enum.SimpleEnum
{
    LayoutMetricNames( Class ownerClass, Class integerClass )
    {
        // Java requires the super call first, so the owner and value classes are in place before
        // any pair is added.
        super( ownerClass, integerClass );

        // The values are passed as long literals although the owner's constants are int; the -1
        // here lines up with 0xffffffff in JavaTokenKind.
        addValue("NotDefined", -1L);
        addValue("AlignmentOffset", 0L);
        addValue("Bottom", 1L);
        addValue("BeginningMargin", 2L);
        addValue("BeginningPadding", 3L);
        addValue("BendingDistance", 4L);
        addValue("BottomMargin", 5L);
        addValue("BottomOffset", 6L);
        addValue("ConnectionDistance", 7L);
        addValue("CenterHeight", 8L);
        addValue("CenterXOffset", 9L);
        addValue("CenterWidth", 10L);
        addValue("CenterYOffset", 11L);
        addValue("Diameter", 12L);
        addValue("EndMargin", 13L);
        addValue("EndPadding", 14L);
        addValue("Height", 15L);
        addValue("ArrowheadHeight", 16L);
        addValue("HeightOffset", 17L);
        addValue("Left", 18L);
        addValue("LeftMargin", 19L);
        addValue("LeftOffset", 20L);
        // Value 21, paired with "Unknown", is an ordinary entry in the middle of the range and is
        // distinct from the -1 entry.
        addValue("Unknown", 21L);
        addValue("PrimaryFontSize", 22L);
        addValue("PyramidAccentRatio", 23L);
        addValue("Right", 24L);
        addValue("RightMargin", 25L);
        addValue("RightOffset", 26L);
        addValue("SecondaryFontSize", 27L);
        addValue("SecondarySiblingSpacing", 28L);
        addValue("SiblingSpacing", 29L);
        addValue("Spacing", 30L);
        addValue("StemThickness", 31L);
        addValue("Top", 32L);
        addValue("TopMargin", 33L);
        addValue("TopOffset", 34L);
        // The twenty-six lettered entries, A through Z, cover 35 to 60 with one value per letter.
        addValue("UserDefinedA", 35L);
        addValue("UserDefinedB", 36L);
        addValue("UserDefinedC", 37L);
        addValue("UserDefinedD", 38L);
        addValue("UserDefinedE", 39L);
        addValue("UserDefinedF", 40L);
        addValue("UserDefinedG", 41L);
        addValue("UserDefinedH", 42L);
        addValue("UserDefinedI", 43L);
        addValue("UserDefinedJ", 44L);
        addValue("UserDefinedK", 45L);
        addValue("UserDefinedL", 46L);
        addValue("UserDefinedM", 47L);
        addValue("UserDefinedN", 48L);
        addValue("UserDefinedO", 49L);
        addValue("UserDefinedP", 50L);
        addValue("UserDefinedQ", 51L);
        addValue("UserDefinedR", 52L);
        addValue("UserDefinedS", 53L);
        addValue("UserDefinedT", 54L);
        addValue("UserDefinedU", 55L);
        addValue("UserDefinedV", 56L);
        addValue("UserDefinedW", 57L);
        addValue("UserDefinedX", 58L);
        addValue("UserDefinedY", 59L);
        addValue("UserDefinedZ", 60L);
        // The last three entries, 61 to 63, end at the same maximum as JavaTokenKind's TokenQ.
        addValue("Width", 61L);
        addValue("ArrowheadWidthw", 62L);
        addValue("WidthOffset", 63L);
    }
}
