/*
 * Adds two row-completion calls to buffer processing, for one row or several.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

public interface IAdvancedBufferProcessor extends IBufferProcessor
{
    void finishRow();

    void finishRows(int numOfRows);
}
