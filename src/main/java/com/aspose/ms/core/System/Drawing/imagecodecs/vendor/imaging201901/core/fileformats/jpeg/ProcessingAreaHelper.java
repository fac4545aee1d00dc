package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Rectangle;

public class ProcessingAreaHelper {
    /**
     Gets the rectangle to process on current image row
    
     @param processedRow     Number of row being processed
     @param lastRow          Last row to process
     @param jpegFrameVMax    Максимальный коэффициент распределения
     @param areaToProcess    Rectangle to process across all rows
     @return {@link Rectangle}
    */
    public static Rectangle getProcessedArea(int processedRow, int lastRow, int jpegFrameVMax,
            Rectangle areaToProcess) {
        // Row height
        int rowBlockHeight = 8 * jpegFrameVMax;

        // Number of row where processing starts
        int startingRow = areaToProcess.getY() / rowBlockHeight;

        // Position inside processing rectangle where current row starts
        int yPos = (processedRow == startingRow) ? areaToProcess.getY() : processedRow * rowBlockHeight;

        // Processing block height on current row
        int height = rowBlockHeight;
        // Only the first and last rows are clipped to the area. With Y=20, Bottom=50 and 16-pixel
        // rows, row 1 spans 20..32 (height 12), row 2 spans 32..48 (height 16) and row 3 spans
        // 48..50 (height 2).
        if (processedRow == lastRow) {
            height = (processedRow == startingRow)
                    ? areaToProcess.getBottom() - areaToProcess.getY()
                    : areaToProcess.getBottom() - processedRow * rowBlockHeight;
        } else if (processedRow == startingRow) {
            height = (processedRow + 1) * rowBlockHeight - areaToProcess.getY();
        }

        Rectangle
                processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);

        return processedRectangle;
    }
}
