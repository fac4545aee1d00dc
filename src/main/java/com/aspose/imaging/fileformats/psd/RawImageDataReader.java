package com.aspose.imaging.fileformats.psd;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.internal.G.cj;

/**
 * Represent RAW image data reader.
 */
public final class RawImageDataReader extends o {
    /**
     * The row stride.
     */
    private final long rowStride;

    /**
     * Initializes a new instance of the {@link RawImageDataReader} class.
     *
     * @param container The container.
     * @param dataOffset The data offset.
     * @param inputDescription The input description.
     * @param outputDescription The output description.
     */
    public RawImageDataReader(StreamContainer container, long dataOffset,
            com.aspose.imaging.internal.o.g inputDescription,
            l outputDescription) {
        super(container, dataOffset, inputDescription, outputDescription);
        // The stride is fixed at construction. It is used only to skip rows already read when
        // seeking.
        this.rowStride = this.f() * this.d().f();
    }

    @Override
    protected void a(Point topLeft, Point bottomRight, int bytesReaded, byte[] buffer, int sizes, int[] readCounts, int[] copyCounts) {
        // Byte offset of the top-left pixel of the rectangle
        long rectangleSizeInBytes = topLeft.getX() * this.d().h() / 8 + this.f() * topLeft.getY();
        int length;
        // Rows ending at the full width are read whole, otherwise up to the last pixel of the rectangle
        if (bottomRight.getX() == this.d().g()) {
            // Worked example with h() = 4, f() = 10 and top-left (2, 1): the offset is 2*4/8 + 10
            // = 11. A partial-width bottom-right of (5, 3) then gives (4*4+3)/8 + 10*2 - 11 + 1 =
            // 12 bytes.
            length = (int) (this.f() * bottomRight.getY() - rectangleSizeInBytes);
        } else {
            length = (int) (((bottomRight.getX() - 1) * this.d().h() + this.d().h() - 1) / 8 + this.f() * (bottomRight.getY() - 1)
                    - rectangleSizeInBytes + 1);
        }

        int readCount = cj.d(length, sizes);
        // bytesReaded is multiplied by rowStride, so it counts rows already consumed, not bytes.
        this.c().seek(this.e() + rectangleSizeInBytes + bytesReaded * this.rowStride, 0);
        readCounts[0] = this.c().read(buffer, 0, readCount);
        copyCounts[0] = 0;
    }
}
