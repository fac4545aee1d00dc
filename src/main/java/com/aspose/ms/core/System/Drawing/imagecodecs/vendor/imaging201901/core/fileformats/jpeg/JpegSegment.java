/*
 * Base type for JPEG segments that can write themselves to a JpegStream, plus static helpers that
 * build a single-component JPEG-LS line processor and a JPEG-LS encoder wired to an output stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

public abstract class JpegSegment {
    public abstract void serialize(JpegStream stream);

    public static IJpegLsProcessLine createProcess(int ci, byte[] rawData, int rawOffset, JpegLsParameters parameters,
            int width) {
        // single component
        int bytesPerSample = (parameters.getBitsPerSample() + 7) / 8;
        // Bits per sample are rounded up to whole bytes, so 12 bits gives (12 + 7) / 8 = 2 bytes,
        // and a 100-pixel line then spans 200 bytes.
        int bytesPerPixel = bytesPerSample;
        int bytesPerLine = width * bytesPerPixel;
        return new JpegLsProcessSingleComponent(rawData, rawOffset, bytesPerPixel, bytesPerLine);
    }

    protected static JpegLsEncoder createEncoder(JpegStream stream, JpegLsParameters parameters,
            JpegLsPresetCodingParameters presets) {
        JpegLsTraits traits = JpegLsCodec.createTraits(parameters);
        JpegLsEncoderStrategy strategy = new JpegLsEncoderStrategy(stream);
        JpegLsEncoder encoder = new JpegLsEncoder(traits, parameters, strategy);
        encoder.setPresets(presets);
        return encoder;
    }
}
