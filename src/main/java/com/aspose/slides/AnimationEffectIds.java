/*
 * Declares a named-value table for animation effect identifiers by registering fifty names with
 * the SimpleEnum base class. Each name gets a consecutive long value from 0 to 49, in the order of
 * the addValue calls.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class AnimationEffectIds extends Enum.SimpleEnum
{
    /**
     * The two class arguments are passed straight to the base constructor before any value is
     * added. After "None", the names run in alphabetical order, so adding a name in the middle
     * shifts the number of every later entry.
     */
    AnimationEffectIds(Class jClass, Class jClass1)
    {
        super(jClass, jClass1);
        // "None" takes 0 and sits ahead of the alphabetical run; every later value is one more
        // than the line above it.
        addValue("None", 0L);
        addValue("Across", 1L);
        addValue("Bottom", 2L);
        addValue("BottomLeft", 3L);
        addValue("BottomRight", 4L);
        addValue("Center", 5L);
        addValue("Clockwise", 6L);
        addValue("CounterClockwise", 7L);
        addValue("GradualAndCycleClockwise", 8L);
        addValue("GradualAndCycleCounterClockwise", 9L);
        addValue("Down", 10L);
        addValue("DownLeft", 11L);
        addValue("DownRight", 12L);
        addValue("FontAllCaps", 13L);
        addValue("FontBold", 14L);
        addValue("FontItalic", 15L);
        addValue("FontShadow", 16L);
        addValue("FontStrikethrough", 17L);
        addValue("FontUnderline", 18L);
        addValue("Gradual", 19L);
        addValue("Horizontal", 20L);
        addValue("HorizontalIn", 21L);
        addValue("HorizontalOut", 22L);
        addValue("In", 23L);
        addValue("InBottom", 24L);
        addValue("InCenter", 25L);
        addValue("InSlightly", 26L);
        addValue("Instant", 27L);
        addValue("Left", 28L);
        addValue("OrdinalMask", 29L);
        addValue("Out", 30L);
        addValue("OutBottom", 31L);
        addValue("OutCenter", 32L);
        addValue("OutSlightly", 33L);
        addValue("Right", 34L);
        addValue("Slightly", 35L);
        addValue("Top", 36L);
        addValue("TopLeft", 37L);
        addValue("TopRight", 38L);
        addValue("Up", 39L);
        addValue("UpLeft", 40L);
        addValue("UpRight", 41L);
        addValue("Vertical", 42L);
        addValue("VerticalIn", 43L);
        addValue("VerticalOut", 44L);
        addValue("Wheel1", 45L);
        addValue("Wheel2", 46L);
        addValue("Wheel3", 47L);
        addValue("Wheel4", 48L);
        addValue("Wheel8", 49L);
    }
}
