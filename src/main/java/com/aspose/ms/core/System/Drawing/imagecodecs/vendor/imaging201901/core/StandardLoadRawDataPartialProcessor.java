package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 * Standard IPartialRawDataLoader implementation for loading raw data partially.
 */
public class StandardLoadRawDataPartialProcessor implements IPartialRawDataLoader {
    /**
     * Target rectangle in image coordinates; it is copied from the constructor argument so later
     * changes to the caller's rectangle do not move it.
     */
    Rectangle Area = new Rectangle();
    private final RawDataSettings rawDataSettings;
    /**
     * Stays null until the first fragment that overlaps Area arrives; if none does, getData
     * returns null.
     */
    private byte[] outputData;

    /**
     * The desired area is dereferenced without a null check, so a null area fails with a
     * NullPointerException rather than ArgumentNullException.
     */
    public StandardLoadRawDataPartialProcessor(Rectangle desiredArea,
                                               RawDataSettings rawDataSettings) {
        if (rawDataSettings == null) {
            throw new ArgumentNullException("rawDataSettings");
        }

        desiredArea.CloneTo(Area);
        this.rawDataSettings = rawDataSettings;
    }

    /**
     * Gets data of the image.
     *
     */
    public final byte[] getData() {
        return this.outputData;
    }

    /**
     * This method is called for every image fragment during the partial loading. Be careful with the implementation of this method and check your logic twice as the piece of data gets directly to this method and can be missed easily.
     * There is no way to know how many fragments will be processed and what their size will be before partial processing actually started.
     *
     * @param fragmentArea  The area of the image fragment to be processed.
     * @param fragmentData  The raw data of the image fragment.
     * @param inFragmentIc  The index of the pixel to start processing from.
     * @param outFragmentIc The index of the pixel of the current fragment to stop processing at.
     */
    @Override
    public final void process(Rectangle fragmentArea, byte[] fragmentData, Point inFragmentIc, Point
            outFragmentIc) {
        // A fragment that exactly matches the area is adopted as the output array without copying,
        // and any earlier partial copies are discarded.
        if (fragmentArea.equals(this.Area.Clone())) {
            this.outputData = fragmentData;
            return;
        }

        // Fragments that do not overlap the area at all are ignored.
        Rectangle commonRect = Rectangle.intersect(this.Area.Clone(), fragmentArea.Clone()).Clone();
        if (commonRect.getWidth() <= 0 || commonRect.getHeight() <= 0) {
            return;
        }

        if (outputData == null) {
            try {
                // The buffer always covers the whole area height, with one line of getLineSize
                // bytes per row, for example 100 rows of 300 bytes give 30000 bytes.
                outputData = new byte[this.rawDataSettings.getLineSize() * this.Area.getHeight()];
            } catch (OutOfMemoryError e) {
                throw new FrameworkException(
                        "Cannot allocate so many bytes. Use LoadPartialRawData instead.");
            } catch (OverflowException e) {
                throw new FrameworkException(
                        "Cannot allocate so many bytes. Use LoadPartialRawData instead.");
            }
        }

        // When the fragment spans exactly the same columns, fragment lines and output lines have
        // the same size, so all overlapping rows are copied in one block.
        if (fragmentArea.getLeft() == this.Area.getLeft() && fragmentArea.getRight() == this.Area.getRight()) {
            // Optimized version for the case when copying line by line.
            // Working for both fixed and unfixed pixel data format.
            int inIc = 0;
            int outIc = (fragmentArea.getTop() - this.Area.getTop()) * this.rawDataSettings
                    .getLineSize();

            // A fragment that starts above the area gives a negative output offset; the skipped
            // rows are moved to the source offset instead. For example, 2 rows above with 300-byte
            // lines gives inIc 600 and outIc 0.
            if (outIc < 0) {
                inIc = outIc * -1;
                outIc = 0;
            }

            System.arraycopy(fragmentData, inIc, this.outputData, outIc,
                    this.rawDataSettings.getLineSize() * commonRect.getHeight());
            return;
        }

        // Processing as at the unfixed pixel data format.
        // We have to copy the common part of each line separately.
        int bits = this.rawDataSettings.getPixelDataFormat().getBitsPerPixel();
        // Bit masks for partial bytes at the fragment edges; they are computed but not used by the
        // copy below.
        int bookmarkL = 0xFF;
        int bookmarkR = 0xFF;
        if (fragmentArea.getLeft() % 8 != 0) {
            bookmarkL = bookmarkL >> fragmentArea.getLeft() % 8;
        }

        if (fragmentArea.getRight() % 8 != 0 && fragmentArea.getRight() < this.Area.getRight()) {
            bookmarkR = bookmarkR << 8 - fragmentArea.getRight() % 8;
        }

        // Bytes per fragment line, counting any partially covered edge bytes. For example, left 3,
        // right 10 and 4 bits per pixel give 39/8 - 12/8 + 1 = 4 - 1 + 1 = 4.
        int bytesInLine = (fragmentArea.getRight() * bits - 1) / 8 -
                fragmentArea.getLeft() * bits / 8 + 1;
        // Byte column at which each output line starts.
        int startByte = this.Area.getLeft() * bits / 8;
        // Despite its name, this is the number of bytes of the overlap copied per row, not an end
        // index.
        int endByte = (commonRect.getRight() * bits - 1) / 8 -
                commonRect.getLeft() * bits / 8 +
                1;
        int inIc = 0;
        // Counts rows here, not bytes; it is multiplied by the line size inside the loop.
        int outIc = fragmentArea.getTop() - this.Area.getTop();

        if (outIc < 0) {
            inIc = (this.Area.getTop() - fragmentArea.getTop()) * bytesInLine;
            outIc = 0;
        }

        // Byte offset of the fragment inside an output line.
        int shift = fragmentArea.getLeft() * bits / 8 - startByte;
        // If the fragment starts left of the area, the missing leading bytes are skipped in the
        // source instead of being written before the line start.
        if (shift < 0) {
            inIc += shift * -1;
            shift = 0;
        }

        for (int i = 0; i < commonRect.getHeight(); i++) {
            int inIc2 = inIc + i * bytesInLine; // Index in fragmentData.
            // outIc advances one row per iteration, so the output moves down exactly one line each
            // time.
            int outIc2 = outIc++ * this.rawDataSettings.getLineSize() + shift; // Index in this.outputData.

            System.arraycopy(fragmentData, inIc2, this.outputData, outIc2, endByte);
        }
    }

    /**
     * This method is called for every image fragment during the partial loading. Be careful with the implementation of this method and check your logic twice as the piece of data gets directly to this method and can be missed easily.
     * There is no way to know how many fragments will be processed and what their size will be before partial processing actually started.
     *
     * @param fragmentArea  The area of the image fragment to be processed.
     * @param fragmentData  The raw data of the image fragment.
     * @param inFragmentIc  The index of the pixel to start processing from.
     * @param outFragmentIc The index of the pixel of the current fragment to stop processing at.
     * @param loadOptions   The active loading options.
     */
    @Override
    public final void process(Rectangle fragmentArea, byte[] fragmentData, Point inFragmentIc, Point
            outFragmentIc, LoadOptions loadOptions) {
        // Load options are ignored; the arguments are cloned so the processor cannot change the
        // caller's values.
        process(fragmentArea.Clone(), fragmentData, inFragmentIc.Clone(), outFragmentIc.Clone());
    }
}
