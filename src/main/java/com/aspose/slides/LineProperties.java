/*
 * Declares the accessors a line needs: outline and pattern formats, weight, dash and cap style,
 * point and handle lists, and arrow and closed flags.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.IList;

interface LineProperties
{
    OutlineProperties getLineFormat();

    PatternFormatProperties getPatternFormat();

    double getWeight();

    void setWeight(double weight);

    int getDashStyle();

    void setDashStyle(int dashStyle);

    IList getPoints();

    void setPoints(IList points);

    IList getHandles();

    void setHandles(IList handles);

    int getCapStyle();

    void setCapStyle(int capStyle);

    boolean isArrowed();

    void setArrowed(boolean arrowed);

    boolean isClosed();

    void setClosed(boolean closed);

    /**
     * Items and segments can only be set through this interface, as untyped arrays; no matching
     * getter is declared.
     */
    void setItems(Object[] items);

    void setSegments(Object[] segments);
}
