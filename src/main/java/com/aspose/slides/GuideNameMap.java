/*
 * After passing its two Class arguments to the superclass, pairs eleven names with the numbers 1
 * through 11, from "Circle" to "Bottom".
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class GuideNameMap extends Enum.SimpleEnum
{
    /**
     * In LongTokenSet, this is called with LongTokenSet's own class and Long.
     */
    GuideNameMap(Class namesInitial, Class namesIncrement)
    {
        super(namesInitial, namesIncrement);
        this.addEntry("Circle", 1);
        this.addEntry("Width", 2);
        this.addEntry("Height", 3);
        this.addEntry("SmallSide", 4);
        this.addEntry("LargeSide", 5);
        this.addEntry("HorizontalCenter", 6);
        this.addEntry("VerticalCenter", 7);
        this.addEntry("Left", 8);
        this.addEntry("Top", 9);
        this.addEntry("Right", 10);
        this.addEntry("Bottom", 11);
    }
}
