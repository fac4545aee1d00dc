/*
 * Supplies the font measures that layout needs: ascent, descent, line gap, width, height and
 * baseline, plus per-entry advances and pair kerning. It also offers scale, unscale, round, floor
 * and ceil on doubles.
 */
package com.aspose.bitstream;

public interface MetricsSource
{
    boolean isEnabled();

    FontLayout getLayout();

    TextPlacer getPlacer();

    long getTicks();

    double getAscent();

    double getDescent();

    double getLineGap();

    double getWidth();

    double getHeight();

    double getBaseline();

    /**
     * Kerning takes an ordered pair of entries. Measure can throw CloneNotSupportedException.
     */
    double kerning(FontEntry first, FontEntry second);

    double measure(FontEntry entry) throws CloneNotSupportedException;

    double scale(double value);

    double unscale(double value);

    double round(double value);

    double floor(double value);

    double ceil(double value);
}
