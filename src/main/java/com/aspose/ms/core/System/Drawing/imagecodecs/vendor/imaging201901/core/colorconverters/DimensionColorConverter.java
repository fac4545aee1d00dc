package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Drawing.Rectangle;

/// <summary>
/// Implements converter that copies the channel planes into the output as is.
/// </summary>
public class DimensionColorConverter extends ColorConverter
{
    ////// <summary>
    ////// Converts a raw data to equivalent rgb values.
    ////// <param name="data">The source data.</param>
    ////// <param name="offset">The input data offset in elements.</param>
    ////// <param name="bitStart">Offset in elements that defines the start of the data related
    ////// to the required conversion area.</param>
    ////// <param name="samplesCount">The amount of samples to convert in a line.</param>
    ////// <param name="linesCount">The amount of lines to convert.</param>
    ////// <param name="outputData">The output data.</param>
    ////// <param name="outputOffset">The output data offset.</param>
    ////// <param name="destinationBytesPerLine">Length in elements of the target line.</param>
    //////
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        // Do not convert anything
    }

    ////// <summary>
    ////// Converts a raw data to equivalent rgb values.
    ////// <param name="rectangle">The area to convert.</param>
    ////// <param name="data">The source data.</param>
    ////// <param name="offset">The input data offset in elements.</param>
    ////// <param name="bitStart">Offset in elements that defines the start of the data related to the required conversion area.</param>
    ////// <param name="samplesCount">The amount of samples to convert in a line.</param>
    ////// <param name="linesCount">The amount of lines to convert.</param>
    ////// <param name="outputData">The output data.</param>
    ////// <param name="outputOffset">The output data offset.</param>
    ////// <param name="destinationBytesPerLine">Length in elements of the target line.</param>
    ////// <param name="bufferWidth">Width of the buffer.</param>
    //////
    protected void convert(
        Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine, int bufferWidth)
    {
    	// Output is written from index 0, ignoring outputOffset. It covers only the given
    	// rectangle, in row-major order with channels interleaved.
    	int copyIdx = 0;
        // Copy all channels memory to one array as is
        int channelCount = this.SourceFormat.getChannelsCount();
        // Plane indices are y*bufferWidth+x, so every plane must hold at least bufferWidth times
        // the bottom row of samples.
        for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
        {
            int yofs = y * bufferWidth;
            for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
            {
                for (int ci = 0; ci < channelCount; ci++)
                {
                	outputData[copyIdx++] = data[ci][yofs + x];
                }
            }
        }
    }
}
