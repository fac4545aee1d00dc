package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 Defines a segment that holds an encoded scan, encoded with a multicomponent JPEG-LS encoder.
*/
public class JpegLsMultiComponentImageDataSegment extends JpegSegment {
    private final byte[][] rawData;
    private final int[] rawOffsets;
    private final JpegLsParameters parameters;

    /**
     Initializes a new instance of the JpegLsMultiComponentImageDataSegment class.

     @param rawData the raw image data.
     @param rawOffsets the offsets in the data for each of the respective components.
     @param parameters the parameters.
    */
    public JpegLsMultiComponentImageDataSegment(byte[][] rawData, int[] rawOffsets, JpegLsParameters parameters) {
        this.rawData = rawData;
        this.rawOffsets = rawOffsets;
        this.parameters = parameters;
    }

    /**
     Serializes the segment to the specified stream.

     @param jpegStream the jpeg stream to write to.
    */
    @Override
    public void serialize(JpegStream jpegStream) {
        // The lines are read per component, each with its own width X[ci].
        // computeComponentDimensions must run first or getX() is null.
        JpegLsCodec codec = createEncoder(jpegStream, parameters, parameters.getCustom());
        IJpegLsProcessLine[] processLines = new IJpegLsProcessLine[parameters.getComponents()];
        for (int ci = 0; ci < parameters.getComponents(); ci++) {
            processLines[ci] = createProcess(ci, rawData[ci], rawOffsets[ci], parameters, parameters.getX()[ci]);
        }

        switch (parameters.getInterleaveMode()) {
            case JpegLsInterleaveMode.Line:
                codec.encodeScanInterleaveLine(processLines);
                break;
            case JpegLsInterleaveMode.Sample:
                codec.encodeScanInterleaveSample(processLines);
                break;
            default:
                // Only Line and Sample can be written here; None throws.
                throw new ArgumentOutOfRangeException();
        }
    }
}
