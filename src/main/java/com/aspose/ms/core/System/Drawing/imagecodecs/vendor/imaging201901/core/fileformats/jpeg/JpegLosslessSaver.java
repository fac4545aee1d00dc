/*
 * Takes decoded pixel data as a partial raw-data loader, copies it into the per-component sample
 * planes of a lossless JPEG encoding controller, pads the planes to the frame size and writes the
 * JPEG. The four-argument process reads interleaved samples, reduces each one to its channel bit
 * depth under the configured rounding mode, and fills padding by repeating the right-edge sample
 * and the last written row. It then calls saveJpeg, which writes the frame header for data formats
 * 0 and 1 and runs the encoder over the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 * Saver for JPEG lossless encoding.
 */
public class JpegLosslessSaver implements IPartialRawDataLoader {
    /**
     * The output stream.
     */
    private final JpegStream stream;

    /**
     * The pixel data format.
     */
    private final PixelDataFormat pixelDataFormat;

    /**
     * Jpeg lossless encoder
     */
    private JpegLosslessEncodingController encoder;

    /**
     * Initializes a new instance of the {@link JpegLosslessSaver} class.
     *
     * @param stream      The output stream.
     * @param format      The pixel format.
     * @param jpegEncoder Jpeg lossless encoder
     */
    public JpegLosslessSaver(
            final JpegStream stream,
            final PixelDataFormat format,
            JpegLosslessEncodingController jpegEncoder) {
        // The encoder's state must already provide the frame and JPEG options, because process
        // reads both on every call.
        this.stream = stream;
        this.pixelDataFormat = format;
        this.encoder = jpegEncoder;
    }

    /**
     * Occurs when image data has been processed.
     *
     * @param rectangle  The rectangle.
     * @param data       The data.
     * @param start      The start point.
     * @param end        The end point.
     * @param loadOption load option
     */
    @Override
    public final void process(final Rectangle rectangle, final byte[] data, final Point start,
                              final Point end, LoadOptions loadOption) {
        throw new NotImplementedException();
    }

    /**
     * Occurs when image data has been processed.
     *
     * @param rectangle The rectangle.
     * @param data      The data
     * @param start     The start point.
     * @param end       The end point.
     */
    @Override
    public final void process(final Rectangle rectangle, final byte[] data, final Point start, final Point end) {
        Rectangle r = rectangle;
        // When the data holds exactly width times height times channels bytes, the rectangle is
        // moved to the origin so writing starts at row 0 and column 0. For example, a 16 x 8
        // rectangle at (32, 40) with 3 channels and 384 bytes becomes (0, 0, 16, 8).
        if (data.length == r.getWidth() * r.getHeight() * this.pixelDataFormat.getChannelsCount()) {
            r = new Rectangle(0, 0, r.getWidth(), r.getHeight());
        }

        // With more than one channel, the plane width and height are the frame X and Y rounded
        // with JpegUtils.roundUp by Hmax and Vmax; a single channel uses the frame size as is. The
        // 0xffff mask reads X and Y as unsigned 16-bit values.
        boolean interleaved = this.pixelDataFormat.getChannelsCount() > 1;
        int width =
                interleaved
                        ? JpegUtils.roundUp((this.encoder.getState().getJpegFrame().getX() & 0xffff), this.encoder.getState().getJpegFrame().getHmax())
                        : (this.encoder.getState().getJpegFrame().getX() & 0xffff);
        int height =
                interleaved
                        ? JpegUtils.roundUp((this.encoder.getState().getJpegFrame().getY() & 0xffff), this.encoder.getState().getJpegFrame().getVmax())
                        : (this.encoder.getState().getJpegFrame().getY() & 0xffff);
        // prevOffset is the start of the current row in each component plane; it begins at the
        // rectangle's top row and advances by the plane width per row.
        int prevOffset = r.getTop() * width;
        int index = 0;
        int sampleRoundingMode = this.encoder.getState().getJpegOptions().getSampleRoundingMode();
        for (int y = r.getTop(); y < r.getBottom(); y++) {
            for (int x = r.getLeft(); x < r.getRight(); x++) {
                // The data is interleaved, so index advances once per component per pixel: all
                // components of pixel 0, then all components of pixel 1.
                for (int component = 0, componentCount = this.pixelDataFormat.getChannelsCount(); component < componentCount; component++) {
                    int bpc = this.pixelDataFormat.getChannelBits()[component];
                    short[] pixels = this.encoder.getPixels()[component];
                    byte col = data[index];
                    if (bpc < 8) {
                        // Use rounding algorithm which was defined by user
                        switch (sampleRoundingMode) {
                            case 0:
                                // Mode 0 keeps the top bpc bits; with bpc 4, 0xB7 becomes 0x0B.
                                col = (byte) ((col & 0xff) >> 8 - bpc);
                                break;
                            case 1:
                                // Mode 1 keeps the low bpc bits; with bpc 4, 0xB7 becomes 0x07.
                                col &= (1 << bpc) - 1;
                                break;
                            default:
                                // Any other rounding mode is rejected, but only when a channel has
                                // fewer than 8 bits.
                                throw new ArgumentOutOfRangeException();
                        }
                    }

                    // Samples are stored as unsigned values from 0 to 255.
                    pixels[prevOffset + x] = (short) (col & 0xff);
                    index++;
                }
            }

            // fill right pixels
            for (int component = 0, componentCount = this.pixelDataFormat.getChannelsCount(); component < componentCount; component++) {
                short[] pixels = this.encoder.getPixels()[component];
                // Columns from the rectangle's right edge up to left plus plane width repeat the
                // last sample written in this row.
                int edgePointIndex = prevOffset + (r.getRight() - 1);
                for (int x = r.getRight(); x < r.getLeft() + width; x++) {
                    pixels[prevOffset + x] = pixels[edgePointIndex];
                }
            }

            prevOffset += width;
        }

        // fill the remaining bottom pixels
        int baseIndex = (r.getBottom() - 1) * width;
        // baseIndex stays fixed, so every row from the rectangle's bottom up to top plus plane
        // height is a copy of the last written row across the full plane width.
        int startIndex = (r.getBottom()) * width;
        for (int y = r.getBottom(); y < r.getTop() + height; y++) {
            for (int component = 0, componentCount = this.pixelDataFormat.getChannelsCount(); component < componentCount; component++) {
                short[] pixels = this.encoder.getPixels()[component];
                System.arraycopy(pixels, baseIndex, pixels, startIndex, width);
            }

            startIndex += width;
        }

        // Each call to this overload ends by encoding and writing to the stream.
        this.saveJpeg();
    }

    private void saveJpeg() {
        JpegOptionsExt jpegOptions = this.encoder.getState().getJpegOptions();
        // The frame header is written only for data formats 0 and 1; for other formats the encoder
        // writes to the stream without it.
        if (jpegOptions.getDataFormat() == 0 || jpegOptions.getDataFormat() == 1) {
            JpegFrame.write(this.stream, this.encoder.getState().getJpegFrame());
        }

        this.encoder.encode(this.stream);
    }
}
