/*
 * Extends the byte-buffer processor with calls that mark one row, or a given number of rows, as
 * finished.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

public interface IAdvancedBufferProcessor extends IBufferProcessor
{
	void finishRow();

	void finishRows(int count);
}
