/*
 * Moves 32-bit ARGB pixels between caller buffers and a cached image store. The store is an int
 * array of colors, a byte array with four big-endian bytes per pixel, or a seekable stream with
 * the same byte layout, checked in that order. Loading reads a rectangle and splits it into
 * horizontal strips when its size overflows int. It converts pixels through the palette when one
 * is set and hands each strip to a partial loader, while saving writes a rectangle back into the
 * same layout. Failures become ExceptionInfo values that either throw at once or are returned for
 * the caller to throw later, as PixelsProcessor does.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

final class CacheDataLoaderImpl {
    private static final int PixelSize = 4;

    /**
     * When true, building an ExceptionInfo throws immediately, so the error-returning paths below
     * never actually return a value; when false, errors come back as return values.
     */
    private final boolean throwExceptionsInPlace;
    private final int fullWidth;
    private final int fullHeight;
    /**
     * Cache backends: colors is used if non-null, then bytes, then streamContainer; every method
     * tests them in this order, and pixel (x, y) sits at index y * fullWidth + x, times four for
     * byte or stream offsets.
     */
    private final byte[] bytes;
    private final int[] colors;
    /**
     * When non-null, loaded pixels are mapped to the nearest palette color before being handed on;
     * saving does not use it.
     */
    private final IColorPalette colorPalette;
    private final StreamContainer streamContainer;

    public CacheDataLoaderImpl(boolean throwExceptionsInPlace, int width, int height, byte[] bytes, int[] colors, StreamContainer streamContainer, IColorPalette colorPalette) {
        this.throwExceptionsInPlace = throwExceptionsInPlace;
        this.fullHeight = height;
        this.fullWidth = width;
        this.bytes = bytes;
        this.colors = colors;
        this.streamContainer = streamContainer;
        this.colorPalette = colorPalette;
    }

    /**
     * Describes a failure as a message plus an ExceptionType code, so it can be raised now or
     * carried back to a caller and raised later with throw_.
     */
    public static class ExceptionInfo {

        public static final class ExceptionType extends com.aspose.ms.System.Enum {
            public static final int OutOfMemoryException = 0;
            public static final int ImageException = 1;

            static {
                register(new SimpleEnum(ExceptionType.class, Integer.class) {{
                    addConstant("OutOfMemoryException", OutOfMemoryException);
                    addConstant("ImageException", ImageException);
                }});
            }

            private ExceptionType() {
            }
        }

        private final String message;
        private final int type;

        /**
         * With throwExceptionsInPlace true this constructor throws, so no object ever reaches the
         * caller.
         */
        public ExceptionInfo(String message, int type, boolean throwExceptionsInPlace) {
            this.message = message;
            this.type = type;

            if (throwExceptionsInPlace) {
                throw_();
            }
        }

        /**
         * The ImageException code maps to ImageException; any other code, including
         * OutOfMemoryException, maps to OutOfMemoryException.
         */
        public final void throw_() {
            if (type == ExceptionType.ImageException) {
                throw new ImageException(message);
            } else {
                throw new OutOfMemoryException(message);
            }
        }
    }

    /**
     * Returns a new adapter over this instance that turns returned ExceptionInfo values into
     * thrown exceptions.
     */
    public final IRasterImageArgb32PixelLoader getProcesor() {
        return new PixelsProcessor(this);
    }

    /**
     * Loads the rectangle as one area unless its pixel count overflows int or its byte size
     * exceeds Integer.MAX_VALUE. In that case it is cut into equal-height horizontal strips plus
     * one leftover strip, loaded top to bottom. Returns the first strip's error and stops there,
     * or null when every strip loaded.
     */
    public final ExceptionInfo loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        ExceptionInfo exceptionInfo = null;

        int areasCount = 4;
        int totalPixels = rectangle.getWidth() * rectangle.getHeight();

        // Computed in long so the byte-size check itself cannot overflow; totalPixels may wrap
        // negative, which the loop below also treats as too large.
        long totalBytes = (long) rectangle.getWidth() * rectangle.getHeight() * (Integer.SIZE >> 3);
        areasCount = msMath.min(areasCount, rectangle.getHeight());
        int height = rectangle.getHeight();
        int width = rectangle.getWidth();
        int newHeight = height;

        boolean isAreasWereSplitted = false;
        List<Rectangle> areas = new List<Rectangle>();
        // Doubles the strip count, capped at the height, until one strip fits, so the first pass
        // already uses 8. Example: a 40000 x 60000 area has negative totalPixels and 9.6e9 bytes;
        // at 8 strips newHeight is 7500, totalPixels 300,000,000 and totalBytes 1,200,000,000, so
        // the loop stops with 8 strips and no residual.
        while (totalPixels < 0 || totalBytes > Integer.MAX_VALUE) {
            isAreasWereSplitted = true;
            // has too many pixels to be fit in
            areasCount = areasCount * 2;
            areasCount = msMath.min(areasCount, height);
            newHeight = height / areasCount;
            totalPixels = width * newHeight;
            totalBytes = (long) width * newHeight * (Integer.SIZE >> 3);
        }

        if (isAreasWereSplitted) {
            for (int i = 0; i < areasCount; i++) {
                Rectangle area = new Rectangle(rectangle.getX(), rectangle.getY() + (i * newHeight), width, newHeight);
                areas.addItem(area.Clone());
            }

            // Integer division can leave rows uncovered; for example, height 10 with 4 strips of 2
            // rows leaves 2 rows, added as one extra strip starting at row offset 8.
            int residualHeight = height - (newHeight * areasCount);
            if (residualHeight > 0) {
                Rectangle area = new Rectangle(rectangle.getX(), rectangle.getY() + (newHeight * areasCount), width, residualHeight);
                areas.addItem(area.Clone());
            }
        } else {
            areas.addItem(rectangle.Clone());
        }

        for (Rectangle area : areas) {
            {
                exceptionInfo = loadPartialArgb32PixelsInternal(area.Clone(), partialLoader);
                if (exceptionInfo != null) {
                    break;
                }
            }
        }
        return exceptionInfo;
    }

    /**
     * Writes pixels, row-major with the rectangle's width as stride, into the cache. Returns null
     * on success, or an ExceptionInfo when the stream path cannot get a usable buffer.
     */
    public final ExceptionInfo saveArgb32Pixels(Rectangle rectangle, int[] pixels) {
        ExceptionInfo exceptionInfo = null;

        // Replaces the requested rectangle with the one Image.getFittingRectangle derives from it,
        // the pixel array and the full image size; all offsets below use this adjusted rectangle.
        Image.getFittingRectangle(rectangle.Clone(), pixels, fullWidth, fullHeight).CloneTo(rectangle);

        int left = rectangle.getLeft();
        int right = rectangle.getRight();
        int top = rectangle.getTop();
        int areaWidth = rectangle.getWidth();
        int areaHeight = rectangle.getHeight();

        // Full-width rows are contiguous in the cache, so the whole area is one run starting at
        // row top, and right (equal to fullWidth here) serves as the row stride. Example:
        // fullWidth 100 and top 3 give colors index 300 and byte offset 1200.
        if (left == 0 && right == fullWidth) {
            if (colors != null) {
                System.arraycopy(pixels, 0, colors, top * right, right * areaHeight);
            } else if (bytes != null) {
                int count = right * areaHeight;

                int startIndex = top * right * 4;
                for (int i = 0; i < count; i++) {
                    int colorArgb = pixels[i];
                    ByteConverter.writeBigEndianBytesInt32(colorArgb, bytes, startIndex);
                    startIndex += 4;
                }
            } else {
                int bytesLeft = right * areaHeight * 4;
                // The memory strategy may return a buffer smaller than requested, so its length is
                // rounded down to whole pixels and the data is written in buffer-sized chunks.
                byte[] colorValues = MemoryManager.getStrategy(0).allocateBytes(bytesLeft);

                int colorValuesLength = (colorValues.length / 4) * 4;
                // A buffer under four bytes cannot hold even one pixel, so the save stops with an
                // OutOfMemoryException-type error.
                if (colorValuesLength == 0) {
                    exceptionInfo = new ExceptionInfo("The buffer allocated is too small to continue partial saving.", ExceptionInfo.ExceptionType.OutOfMemoryException, throwExceptionsInPlace);
                    return exceptionInfo;
                }

                // Stream positions are computed in long so offsets past 2 GB stay correct; each
                // chunk is sought with origin 0, counted from the stream start.
                long startIndex = (long) top * right * 4;
                int index = 0;

                // Each pass packs bytesCount / 4 pixels, continuing from index, then writes them
                // and advances; for example, 1000 bytes with a 256-byte buffer takes passes of
                // 256, 256, 256 and 232 bytes.
                while (bytesLeft > 0) {
                    int bytesCount = msMath.min(colorValuesLength, bytesLeft);
                    for (int colorValuesIndex = 0; colorValuesIndex < bytesCount; colorValuesIndex += 4) {
                        int colorArgb = pixels[index++];
                        ByteConverter.writeBigEndianBytesInt32(colorArgb, colorValues, colorValuesIndex);
                    }

                    streamContainer.seek(startIndex, 0);
                    streamContainer.write(colorValues, 0, bytesCount);
                    startIndex += bytesCount;
                    bytesLeft -= bytesCount;
                }
            }
        } else {
            // Partial-width rows are not contiguous, so each row is copied separately, stepping
            // fullWidth in the cache and areaWidth in the pixel array.
            if (colors != null) {
                int start = (top * fullWidth) + left;
                for (int i = 0; i < areaHeight; i++) {
                    System.arraycopy(pixels, i * areaWidth, colors, start, areaWidth);
                    start += fullWidth;
                }
            } else if (bytes != null) {
                int index = 0;
                for (int i = 0; i < areaHeight; i++) {
                    // Example: fullWidth 100, top 2 and left 5 give a first-row byte offset of
                    // (200 + 5) * 4 = 820.
                    int start = (((top + i) * fullWidth) + left) * 4;
                    for (int j = 0; j < areaWidth; j++) {
                        int colorArgb = pixels[index++];
                        ByteConverter.writeBigEndianBytesInt32(colorArgb, bytes, start);
                        start += 4;
                    }
                }
            } else {
                // The buffer is sized for one row; a row wider than the buffer actually returned
                // is written in several chunks, and every row is sought from its own start offset.
                int bytesLeft = areaWidth * 4;
                byte[] colorValues = MemoryManager.getStrategy(0).allocateBytes(bytesLeft);

                int colorValuesLength = (colorValues.length / 4) * 4;
                if (colorValuesLength == 0) {
                    exceptionInfo = new ExceptionInfo("The buffer allocated is too small to continue partial saving.", ExceptionInfo.ExceptionType.OutOfMemoryException, throwExceptionsInPlace);
                    return exceptionInfo;
                }

                int initialBytesLeft = bytesLeft;
                int index = 0;

                for (int i = 0; i < areaHeight; i++) {
                    long startIndex = (((long) (top + i) * fullWidth) + left) * 4;

                    // Reset per row because the inner loop consumes bytesLeft.
                    bytesLeft = initialBytesLeft;
                    while (bytesLeft > 0) {
                        int bytesCount = msMath.min(bytesLeft, colorValuesLength);
                        for (int colorValuesIndex = 0; colorValuesIndex < bytesCount; colorValuesIndex += 4) {
                            int colorArgb = pixels[index++];
                            ByteConverter.writeBigEndianBytesInt32(colorArgb, colorValues, colorValuesIndex);
                        }

                        streamContainer.seek(startIndex, 0);
                        streamContainer.write(colorValues, 0, bytesCount);
                        startIndex += bytesCount;
                        bytesLeft -= bytesCount;
                    }
                }
            }
        }

        return exceptionInfo;
    }

    /**
     * Replaces every pixel in place with the ARGB color of the palette entry that
     * RgbEntriesPaletteHash reports as nearest.
     */
    private static void doPaletteConvert(int[] pixels, IColorPalette palette) {
        RgbEntriesPaletteHash paletteHash = new RgbEntriesPaletteHash(palette);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = palette.getArgb32Color(paletteHash.getNearestColorIndex(pixels[i]));
        }
    }

    /**
     * Reads one area into a new int array using the same layouts and offsets as saveArgb32Pixels.
     * If no error occurred, it palette-converts the pixels and passes them to partialLoader with
     * the area, its top-left corner and the (right, bottom) point.
     */
    private ExceptionInfo loadPartialArgb32PixelsInternal(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        ExceptionInfo exceptionInfo = null;

        int totalPixels = rectangle.getWidth() * rectangle.getHeight();
        // A positive ColorHelper limit caps the pixels per area, and zero or less disables the
        // check; exceeding it yields an OutOfMemoryException-type error with an empty message
        // before anything is read.
        if (ColorHelper.getMaxAllowedAllocation() > 0 && totalPixels > ColorHelper.getMaxAllowedAllocation()) {
            exceptionInfo = new ExceptionInfo("", ExceptionInfo.ExceptionType.OutOfMemoryException, throwExceptionsInPlace);
            return exceptionInfo;
        }

        int left = rectangle.getLeft();
        int right = rectangle.getRight();
        int top = rectangle.getTop();
        int bottom = rectangle.getBottom();
        int height = rectangle.getHeight();
        int width = rectangle.getWidth();

        int[] pixels = new int[totalPixels];

        if (left == 0 && right == fullWidth) {
            if (colors != null) {
                System.arraycopy(colors, top * right, pixels, 0, right * height);
            } else if (bytes != null) {
                int count = right * height;
                int startIndex = (top * right) * 4;
                for (int i = 0; i < count; i++) {
                    int colorArgb = ByteConverter.fromBigEndianToInt32(bytes, startIndex);
                    pixels[i] = colorArgb;
                    startIndex += 4;
                }
            } else {
                int bytesLeft = (right * height) * 4;
                byte[] colorValues = MemoryManager.getStrategy(0).allocateBytes(bytesLeft);
                int colorValuesLength = (colorValues.length / 4) * 4;
                if (colorValuesLength == 0) {
                    exceptionInfo = new ExceptionInfo("The buffer allocated is too small to continue partial loading.", ExceptionInfo.ExceptionType.OutOfMemoryException, throwExceptionsInPlace);
                    return exceptionInfo;
                }

                long startIndex = (long) top * right * 4;
                int index = 0;
                while (bytesLeft > 0) {
                    int readCount = msMath.min(bytesLeft, colorValuesLength);

                    streamContainer.seek(startIndex, 0);
                    // A short read means the cache does not hold the requested bytes; the error is
                    // recorded and this chunk loop ends.
                    if (streamContainer.read(colorValues, 0, readCount) != readCount) {
                        exceptionInfo = new ExceptionInfo("Cannot read the cached color data. Cannot continue execution.", ExceptionInfo.ExceptionType.ImageException, throwExceptionsInPlace);
                        break;
                    }

                    // Only readCount bytes were filled, so decoding covers just that many.
                    colorValuesLength = readCount;
                    startIndex += readCount;
                    bytesLeft -= readCount;
                    for (int colorValuesIndex = 0; colorValuesIndex < colorValuesLength; colorValuesIndex += 4) {
                        int colorArgb = ByteConverter.fromBigEndianToInt32(colorValues, colorValuesIndex);
                        pixels[index++] = colorArgb;
                    }
                }
            }
        } else {
            if (colors != null) {
                int start = (top * fullWidth) + left;
                for (int i = 0; i < height; i++) {
                    System.arraycopy(colors, start, pixels, i * width, width);
                    start += fullWidth;
                }
            } else if (bytes != null) {
                int index = 0;
                for (int i = 0; i < height; i++) {
                    int start = (((top + i) * fullWidth) + left) * 4;
                    for (int j = 0; j < width; j++) {
                        int colorArgb = ByteConverter.fromBigEndianToInt32(bytes, start);
                        pixels[index++] = colorArgb;
                        start += 4;
                    }
                }
            } else {
                int initialBytesLeft = width * 4;
                byte[] colorValues = MemoryManager.getStrategy(0).allocateBytes(initialBytesLeft);

                int maxLength = (colorValues.length / 4) * 4;
                if (maxLength == 0) {
                    exceptionInfo = new ExceptionInfo("The buffer allocated is too small to continue partial loading.", ExceptionInfo.ExceptionType.OutOfMemoryException, throwExceptionsInPlace);
                    return exceptionInfo;
                }

                int index = 0;

                for (int i = 0; i < height; i++) {
                    // Reset for each row, since the previous row's last chunk may have shrunk it
                    // to a partial read count.
                    int colorValuesLength = maxLength;
                    long startIndex = (((long) (top + i) * fullWidth) + left) * 4;

                    int bytesLeft = initialBytesLeft;
                    while (bytesLeft > 0) {
                        int readCount = msMath.min(bytesLeft, colorValuesLength);
                        streamContainer.seek(startIndex, 0);
                        if (streamContainer.read(colorValues, 0, readCount) != readCount) {
                            exceptionInfo = new ExceptionInfo("Cannot read the cached color data. Cannot continue execution.", ExceptionInfo.ExceptionType.ImageException, throwExceptionsInPlace);
                            break;
                        }

                        colorValuesLength = readCount;
                        startIndex += readCount;
                        bytesLeft -= readCount;
                        for (int colorValuesIndex = 0; colorValuesIndex < colorValuesLength; colorValuesIndex += 4) {
                            int colorArgb = ByteConverter.fromBigEndianToInt32(colorValues, colorValuesIndex);
                            pixels[index++] = colorArgb;
                        }
                    }
                }
            }
        }

        // The partial loader is called only when every read succeeded, so a failed area delivers
        // no pixels.
        if (exceptionInfo == null) {
            if (colorPalette != null) {
                // indexed color format, convert it to RGB format
                doPaletteConvert(pixels, colorPalette);
            }

            partialLoader.process(rectangle.Clone(), pixels, rectangle.getLocation().Clone(), new Point(right, bottom));
        }

        return exceptionInfo;
    }

    /**
     * Adapter that exposes only partial ARGB loading; the raw-data members throw
     * NotImplementedException.
     */
    private static class PixelsProcessor implements IRasterImageArgb32PixelLoader {
        private final CacheDataLoaderImpl implementation;

        public PixelsProcessor(CacheDataLoaderImpl implementation) {
            this.implementation = implementation;
        }

        public final boolean isRawDataAvailable() {
            throw new NotImplementedException();
        }

        public final RawDataSettings getRawDataSettings() {
            throw new NotImplementedException();
        }

        /**
         * Raises any returned error as its exception, so callers of this adapter see failures as
         * throws whatever throwExceptionsInPlace was.
         */
        public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialPixelLoader) {
            ExceptionInfo exceptionInfo = implementation.loadPartialArgb32Pixels(rectangle.Clone(), partialPixelLoader);
            if (exceptionInfo != null) {
                exceptionInfo.throw_();
            }
        }

        public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
            throw new NotImplementedException();
        }
    }
}
