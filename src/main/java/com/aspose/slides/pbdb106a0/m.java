package com.aspose.slides.pbdb106a0;

/**
 * Unit conversions of the page writers.
 */
public final class m
{
    private m()
    {
    }

    /**
     * A length in units of which unitsPerInch make an inch, in points (72 an inch): 5760 master
     * units (576 an inch) give 720.
     */
    public static double int__2(double value, double unitsPerInch)
    {
        return value * 72.0 / unitsPerInch;
    }
}
