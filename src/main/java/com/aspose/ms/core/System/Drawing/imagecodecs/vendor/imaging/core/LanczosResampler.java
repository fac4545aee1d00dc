/*
 * Resamples an image with a separable Lanczos filter of radius 3 and hands each finished block of
 * destination pixels to the final pixel loader given to the constructor. When one rectangle passed
 * to process holds the whole image, the caller's array is filtered directly. Otherwise rows are
 * copied into a seven-row ring buffer kept in filterProcessor across calls, and each destination
 * row is produced three source rows late so that the rows below it are present. processRow maps
 * destination pixels back to source centres and asks a FilterProcessor for the weighted colour;
 * the fast variant keeps the ring in an int array and the slow one in cache storage.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;

import java.awt.Color;

class LanczosResampler extends Resampler {
    /**
     * Filter radius in source pixels; the kernel table and each ring buffer span 2*3+1 = 7 columns
     * or rows.
     */
    private static final int LanczosFilterSize = 3;
    private final int width;
    private final int height;
    /**
     * 7x7 weights indexed [dx + 3][dy + 3] for source offsets dx, dy from the centre pixel, built
     * once from the scale factors.
     */
    private final double[][] lanczosFilter;

    /**
     * Created on the first partial rectangle and reused by later calls, so its ring buffer must
     * receive source rows top to bottom across calls.
     */
    private FilterProcessor filterProcessor;

    public LanczosResampler(int width, int height, int newWidth, int newHeight, IPartialPixelLoader finalProcessor) {
        super(width, height, newWidth, newHeight, finalProcessor);
        this.width = width;
        this.height = height;
        lanczosFilter = createLanczos(getScaleX(), getScaleY());
    }

    @Override
    public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        // A rectangle at the origin with the full source size holds the whole image, so every row
        // can be resampled at once without buffering.
        if ((pixelsRectangle.getWidth() == this.width) && (pixelsRectangle.getHeight() == this.height)
                & pixelsRectangle.getLeft() == 0 & pixelsRectangle.getTop() == 0) {
            FastFilterProcessor processor = new FastFilterProcessor(this.width, this.height, this.lanczosFilter);
            processor.setData(pixels);

            for (int y = 0; y < pixelsRectangle.getHeight(); y++) {
                this.processRow(processor, y);
            }
        } else {
            if (this.filterProcessor == null) {
                // 7 rows
                final int sizeY = 7 * this.width;
                // The buffer holds seven full source rows, one filter height, used as a ring.
                this.filterProcessor = new FastFilterProcessor(this.width, this.height, this.lanczosFilter);
                boolean success = false;
                try {
                    this.filterProcessor.prepareData(sizeY);
                    success = true;
                } catch (OutOfMemoryError ignored) {
                }

                if (!success) {
                    // not enough memory to allocate the array of data,
                    // fall back to cache-backed storage.
                    this.filterProcessor = new SlowFilterProcessor(this.width, this.height, this.lanczosFilter);
                    this.filterProcessor.prepareData(sizeY);
                }
            }

            for (int y = 0; y < pixelsRectangle.getHeight(); y++) {
                // Row y of the rectangle starts at y * width inside pixels; realRowIndex records
                // which image row it is, so later lookups are made relative to it.
                this.filterProcessor.fillData(pixels, y * pixelsRectangle.getWidth(), pixelsRectangle.getWidth(),
                        pixelsRectangle.getTop() + y);

                // Output is produced only when the rectangle's right edge is a multiple of the
                // width, that is, when the buffered row reaches the image's right edge.
                if (pixelsRectangle.getRight() % this.width == 0) {
                    boolean isLastRow = pixelsRectangle.getBottom() == this.height &&
                            y == pixelsRectangle.getHeight() - 1;
                    if (isLastRow) {
                        // On the last image row the lag is flushed: with height 10, reaching row 9
                        // resamples rows 6, 7, 8 and 9 in turn.
                        for (int i = 0; i <= LanczosFilterSize; i++) {
                            this.processRow(this.filterProcessor, pixelsRectangle.getTop() + y + i - LanczosFilterSize);
                        }
                    } else {
                        // Row top+y-3 now has all three rows below it in the buffer; for the first
                        // three rows this index is negative and processRow ignores it.
                        this.processRow(this.filterProcessor, pixelsRectangle.getTop() + y - LanczosFilterSize);
                    }
                }
            }
        }
    }

    @Override
    protected void releaseManagedResources() {
        // Only the buffered processor is held here, and it exists only if a partial rectangle was
        // processed.
        if (this.filterProcessor != null) {
            this.filterProcessor.dispose();
        }

        super.releaseManagedResources();
    }

    /**
     * For each axis, evaluates the Lanczos window L(d) = 3 sin(pi d) sin(pi d/3) / (pi^2 d^2) at d
     * = offset * scale and stores the product of the two values. At d = 0 the formula gives 0/0 =
     * NaN, which is replaced by its limit 1. For scale 0.5 and offset 1, d = 0.5 gives 1.5 /
     * 2.467, about 0.608.
     */
    private static double[][] createLanczos(double scaleX, double scaleY) {
        final int sizeX = 1 + (LanczosFilterSize * 2);// search area
        final int sizeY = 1 + (LanczosFilterSize * 2);// search area

        int indexX;
        int indexY;
        double[][] filter = new double[sizeX][sizeY];
        double x;
        double y;
        double kernelX;
        double kernelY;
        double kernel;

        for (indexY = -LanczosFilterSize; indexY <= LanczosFilterSize; indexY++) {
            y = indexY * scaleY;
            kernelY = (LanczosFilterSize * msMath.sin(y * Math.PI) * msMath.sin((y * Math.PI) / (double) LanczosFilterSize)) / (Math.PI * Math.PI * y * y);
            if (DoubleExtensions.isNaN(kernelY)) {
                kernelY = 1;
            }

            for (indexX = -LanczosFilterSize; indexX <= LanczosFilterSize; indexX++) {
                x = indexX * scaleX;
                kernelX = (LanczosFilterSize * msMath.sin(x * Math.PI) * msMath.sin((x * Math.PI) / (double) LanczosFilterSize)) / (Math.PI * Math.PI * x * x);
                if (DoubleExtensions.isNaN(kernelX)) {
                    kernelX = 1;
                }

                kernel = kernelX * kernelY;
                filter[indexX + LanczosFilterSize][indexY + LanczosFilterSize] = kernel;
            }
        }

        return filter;
    }

    /**
     * Resamples the destination pixels that come from one full source row. getProjectedRectangle
     * turns the one-row source rectangle into its destination area. That area is written in chunks
     * the size of the buffer from ColorHelper.allocate, and each chunk is passed to the final
     * processor.
     */
    private void processRow(FilterProcessor filterProcessor, int rowIndex) {
        // Negative indexes come from the three-row lag in process.
        if (rowIndex < 0) {
            return;
        }

        final Rectangle projectedRectangle = getProjectedRectangle(new Rectangle(0, rowIndex, this.width, 1)).Clone();

        // An empty destination area means this source row maps to no output row.
        if (projectedRectangle.getWidth() <= 0 || projectedRectangle.getHeight() <= 0) {
            return;
        }

        final int destLeft = projectedRectangle.getLeft();
        final int destTop = projectedRectangle.getTop();
        final ColorInfo colorInfo = ColorHelper.allocate(projectedRectangle.Clone());
        // Stride of the colour buffer; clipped chunks still index rows with this allocated width.
        final int newWidth = colorInfo.getRectangle().getWidth();

        int processedPixels = 0;
        final int totalPixels = projectedRectangle.getWidth() * projectedRectangle.getHeight();
        int tempX;
        int tempY;
        int projectedWidth = colorInfo.getRectangle().getWidth();
        int projectedHeight = colorInfo.getRectangle().getHeight();
        int shiftX = 0;
        int shiftY = 0;
        int y;
        int x;
        int originalCenterX;
        int originalCenterY;

        double invertScaleX = getInvertScaleX();
        double invertScaleY = getInvertScaleY();

        java.awt.Color pixel;

        final IPartialPixelLoader finalProcessor = getFinalProcessor();

        while (processedPixels < totalPixels) {
            // Clips the chunk at the right and bottom edges of the destination area; the clipped
            // height is kept for later chunks.
            tempX = destLeft + shiftX + projectedWidth;
            if (tempX > projectedRectangle.getRight()) {
                projectedWidth -= tempX - projectedRectangle.getRight();
            }

            tempY = destTop + shiftY + projectedHeight;
            if (tempY > projectedRectangle.getBottom()) {
                projectedHeight -= tempY - projectedRectangle.getBottom();
            }

            for (y = 0; y < projectedHeight; y++) {
                for (x = 0; x < projectedWidth; x++) {
                    // Maps the destination pixel centre back to the source and truncates it: with
                    // invertScaleX 2.0, destination x 3 gives (int)(2.0 * 3.5) = 7.
                    originalCenterX = (int) (invertScaleX * (x + destLeft + shiftX + 0.5));
                    originalCenterY = (int) (invertScaleY * (y + destTop + shiftY + 0.5));
                    pixel = filterProcessor.applyLanczosFilter(originalCenterX, originalCenterY);
                    colorInfo.getColors()[x + (y * newWidth)] = ColorHelper.toArgb(pixel);
                }
            }

            Rectangle processingRectangle = new Rectangle(destLeft + shiftX, destTop + shiftY, projectedWidth, projectedHeight);

            finalProcessor.process(processingRectangle.Clone(), colorInfo.getColors(), processingRectangle.getLocation().Clone(), new Point(processingRectangle.getRight(), processingRectangle.getBottom()));

            processedPixels += projectedWidth * projectedHeight;

            // Chunks taller than one row move straight down. Single-row chunks move right across
            // the area; past its width they drop one row and restore the full chunk width.
            if (projectedHeight > 1) {
                shiftY += projectedHeight;
            } else {
                shiftX += projectedWidth;
                if (shiftX >= projectedRectangle.getWidth()) {
                    shiftX = 0;
                    shiftY++;

                    projectedWidth = colorInfo.getRectangle().getWidth();
                }
            }
        }
    }

    private abstract static class FilterProcessor extends DisposableObject 
    {
        /**
         * The 7x7 kernel table is shared with the resampler; width and height are the source
         * dimensions used to clip the filter window.
         */
        protected final double[][] lancrosFilter;
        protected final int width;
        protected final int height;

        protected FilterProcessor(int width, int height, double[][] lancrosFilter) {
            this.lancrosFilter = lancrosFilter;
            this.width = width;
            this.height = height;
        }

        /**
         * Allocates storage for size pixels; process passes seven rows.
         */
        public abstract void prepareData(int size);

        /**
         * Appends count pixels starting at pixels[startIndex] as the next buffered row and records
         * realRowIndex as the latest image row.
         */
        public abstract void fillData(int[] pixels, int startIndex, int count, int realRowIndex);

        /**
         * Returns the filtered colour centred on source pixel (indexX, indexY), locating buffered
         * rows relative to the last written row.
         */
        public abstract java.awt.Color applyLanczosFilter(int indexX, int indexY);
    }

    private static class FastFilterProcessor extends FilterProcessor {
        /**
         * Ring buffer of packed ARGB pixels, or the caller's whole image after setData.
         */
        private int[] sourceData;
        /**
         * Write position in sourceData, which is also the end of the most recently written row.
         */
        private int pixelsWritten;
        private int lastWrittenRowIndex;

        public FastFilterProcessor(int width, int height, double[][] lancrosFilter) {
            super(width, height, lancrosFilter);
        }

        /**
         * Treats the whole image as already written: the last row index is rows - 1 and the write
         * position is the array end, so the row arithmetic in applyLanczosFilter addresses the
         * array directly.
         */
        public void setData(int[] pixels) {
            this.sourceData = pixels;
            this.lastWrittenRowIndex = pixels.length / width - 1;
            this.pixelsWritten = sourceData.length;
        }

        @Override
        public void prepareData(int size) {
            this.sourceData = AsposeMsArrayHelper.getColors(size);
        }

        @Override
        public void fillData(int[] pixels, int startIndex, int count, int realRowIndex) {
            // The wrap is checked only before a row, so the buffer length must be a whole number
            // of rows, which 7 * width is.
            if (this.pixelsWritten == this.sourceData.length) {
                // our buffer has overflowed. it works like a queue
                this.pixelsWritten = 0;
            }

            int pixel;
            for (int i = 0; i < count; i++) {
                pixel = pixels[startIndex++];
                this.sourceData[this.pixelsWritten++] = pixel;
            }

            this.lastWrittenRowIndex = realRowIndex;
        }

        @Override
        public Color applyLanczosFilter(int indexX, int indexY) {
            // Clips the window to the image; the missing taps are dropped, and dividing by count
            // later renormalises the remaining weights.
            int left = msMath.max(0, indexX - LanczosFilterSize);
            int right = msMath.min(this.width - 1, indexX + LanczosFilterSize);
            int top = msMath.max(0, indexY - LanczosFilterSize);
            int bottom = msMath.min(this.height - 1, indexY + LanczosFilterSize);

            // Points one row past the bottom row, because each loop pass steps back a width first.
            // Example: width 4, a ring of 28, rows 0 to 8 written, so rows 7 and 8 sit at 0 and 4
            // and pixelsWritten is 8. With bottom 8, reads start at 4, then 0, then wrap to 24 for
            // row 6.
            int dataY = this.pixelsWritten - ((this.lastWrittenRowIndex - bottom) * this.width);
            byte a;
            byte r;
            byte g;
            byte b;
            double sumA = 0;
            double sumR = 0;
            double sumG = 0;
            double sumB = 0;
            double count = 0;
            double kernel;

            for (int fy = bottom; fy >= top; fy--) {
                dataY -= this.width;
                // Stepping above the ring start wraps to its last row, which holds the older rows.
                if (dataY < 0) {
                    dataY = this.sourceData.length - this.width;
                }

                for (int fx = left; fx <= right; fx++) {
                    kernel = this.lancrosFilter[fx - indexX + LanczosFilterSize][fy - indexY + LanczosFilterSize];
                    int p = this.sourceData[fx + dataY];

                    // Unpacks A, R, G, B; the & 0xFF below turns the signed bytes back into
                    // 0..255.
                    a = (byte) (p >> 24);
                    r = (byte) ((p >> 16) & 0xFF);
                    g = (byte) ((p >> 8) & 0xFF);
                    b = (byte) (p & 0xFF);

                    sumA += (kernel * (a & 0xFF));
                    sumR += (kernel * (r & 0xFF));
                    sumG += (kernel * (g & 0xFF));
                    sumB += (kernel * (b & 0xFF));
                    count += kernel;
                }
            }

            // Negative lobes can push the weighted mean outside 0..255, so each result is rounded
            // by adding 0.5 and then clamped.
            int R = (int) ((sumR / count) + 0.5);
            int G = (int) ((sumG / count) + 0.5);
            int B = (int) ((sumB / count) + 0.5);
            int A = (int) ((sumA / count) + 0.5);
            if (R < 0) {
                R = 0;
            }
            if (G < 0) {
                G = 0;
            }
            if (B < 0) {
                B = 0;
            }
            if (A < 0) {
                A = 0;
            }
            if (R > 255) {
                R = 255;
            }
            if (G > 255) {
                G = 255;
            }
            if (B > 255) {
                B = 255;
            }
            if (A > 255) {
                A = 255;
            }

            return ColorHelper.fromArgb(A, R, G, B);
        }
    }

    private static class SlowFilterProcessor extends FilterProcessor {
        /**
         * Ring buffer in cache storage, four bytes per pixel in A, R, G, B order.
         */
        private StreamContainer sourceData;
        private int pixelsWritten;
        private int lastWrittenRowIndex;

        public SlowFilterProcessor(int width, int height, double[][] lancrosFilter) {
            super(width, height, lancrosFilter);
        }

        @Override
        public void prepareData(int size) {
            this.sourceData = Cache.allocate(size * 4);
        }

        @Override
        public void fillData(int[] pixels, int startIndex, int count, int realRowIndex) {
            // Same ring rule as FastFilterProcessor, counted in pixels rather than bytes.
            if (this.pixelsWritten == this.sourceData.getLength() / 4) {
                // our buffer has overflowed. it works like a queue
                this.pixelsWritten = 0;
            }

            // seek origin 0 is the beginning of the stream
            this.sourceData.seek(this.pixelsWritten * 4, 0);
            byte[] buffer = new byte[4];

            int pixel;
            for (int i = 0; i < count; i++) {
                pixel = pixels[startIndex++];
                buffer[0] = (byte) (pixel >> 24);
                buffer[1] = (byte) ((pixel >> 16) & 0xFF);
                buffer[2] = (byte) ((pixel >> 8) & 0xFF);
                buffer[3] = (byte) (pixel & 0xFF);
                this.sourceData.write(buffer);
                this.pixelsWritten++;
            }

            this.lastWrittenRowIndex = realRowIndex;
        }

        @Override
        public Color applyLanczosFilter(int indexX, int indexY) {
            int left = msMath.max(0, indexX - LanczosFilterSize);
            int right = msMath.min(this.width - 1, indexX + LanczosFilterSize);
            int top = msMath.max(0, indexY - LanczosFilterSize);
            int bottom = msMath.min(this.height - 1, indexY + LanczosFilterSize);

            long dataX;
            // Same row arithmetic as the fast variant, counted in pixels; positions are multiplied
            // by 4 before seeking.
            long dataY = this.pixelsWritten - ((this.lastWrittenRowIndex - bottom) * this.width);
            byte a;
            byte r;
            byte g;
            byte b;
            double sumA = 0;
            double sumR = 0;
            double sumG = 0;
            double sumB = 0;
            double count = 0;
            double kernel;

            for (int fy = bottom; fy >= top; fy--) {
                dataY -= this.width;
                if (dataY < 0) {
                    dataY = this.sourceData.getLength() / 4 - this.width;
                }

                dataX = dataY + left;
                // Each row segment is contiguous, so one seek per row is followed by sequential
                // 4-byte reads.
                this.sourceData.seek(dataX * 4, 0);
                byte[] buffer = new byte[4];
                for (int fx = left; fx <= right; fx++) {
                    kernel = this.lancrosFilter[fx - indexX + LanczosFilterSize][fy - indexY + LanczosFilterSize];
                    this.sourceData.read(buffer);
                    a = buffer[0];
                    r = buffer[1];
                    g = buffer[2];
                    b = buffer[3];
                    sumA += (kernel * (a & 0xFF));
                    sumR += (kernel * (r & 0xFF));
                    sumG += (kernel * (g & 0xFF));
                    sumB += (kernel * (b & 0xFF));
                    count += kernel;
                }
            }

            // Same rounding and clamping as the fast variant.
            int R = (int) ((sumR / count) + 0.5);
            int G = (int) ((sumG / count) + 0.5);
            int B = (int) ((sumB / count) + 0.5);
            int A = (int) ((sumA / count) + 0.5);
            if (R < 0) {
                R = 0;
            }
            if (G < 0) {
                G = 0;
            }
            if (B < 0) {
                B = 0;
            }
            if (A < 0) {
                A = 0;
            }
            if (R > 255) {
                R = 255;
            }
            if (G > 255) {
                G = 255;
            }
            if (B > 255) {
                B = 255;
            }
            if (A > 255) {
                A = 255;
            }

            return ColorHelper.fromArgb(A, R, G, B);
        }

        @Override
        protected void releaseManagedResources() {
            // Releases the cache storage allocated in prepareData.
            this.sourceData.dispose();
            super.releaseManagedResources();
        }
    }
}
