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
    double kerning(FontEntry arg0, FontEntry arg1);

    double measure(FontEntry arg0) throws CloneNotSupportedException;

    double scale(double arg0);

    double unscale(double arg0);

    double round(double arg0);

    double floor(double arg0);

    double ceil(double arg0);
}
