package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.RasterImage2;

/**
 * Declares text body layout settings: a raster image brush, a count, edge clipping, and margins
 * and padding on four sides. It also holds first-line, alignment and line-width values.
 */
interface TextBodyProperties
{
    /**
     * The brush is a RasterImage2 bitmap rather than a fill format object.
     */
    RasterImage2 getBrushFormat();

    void setBrushFormat(RasterImage2 brushFormat);

    int getCount();

    void setCount(int count);

    boolean isEdgeClipped();

    void setEdgeClipped(boolean isEdgeClipped);

    double getLeftMargin();

    void setLeftMargin(double leftMargin);

    double getRightMargin();

    void setRightMargin(double rightMargin);

    double getTopMargin();

    void setTopMargin(double topMargin);

    double getBottomMargin();

    void setBottomMargin(double bottomMargin);

    int getFirstLine();

    /**
     * Per the parameter names, this int and the two alignment ints below each carry one of two
     * meanings; nothing in the signature says which.
     */
    void setFirstLine(int firstLineIndentOrAbsoluteHeight);

    int getHorizontalAlign();

    void setHorizontalAlign(int horizontalAlignOrPosition);

    int getVerticalAlign();

    void setVerticalAlign(int verticalAlignOrPosition);

    double getLeftPadding();

    void setLeftPadding(double leftPadding);

    double getRightPadding();

    void setRightPadding(double rightPadding);

    double getTopPadding();

    void setTopPadding(double topPadding);

    double getBottomPadding();

    void setBottomPadding(double bottomPadding);

    double getLineWidth();

    void setLineWidth(double lineWidth);
}
