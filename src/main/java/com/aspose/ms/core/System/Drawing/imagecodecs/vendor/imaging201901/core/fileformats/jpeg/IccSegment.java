/*
 * Writes an ICC color profile as a series of APP2 segments and collects one from such segments
 * while reading. Each segment carries the 12-byte "ICC_PROFILE" identifier, a chunk number, the
 * chunk count and up to maxSegLen profile bytes. readIccChunk appends the profile bytes of each
 * matching segment to profileStream, which therefore accumulates across calls in call order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;

public class IccSegment {
    /**
     * Largest profile slice per segment: with 14 header bytes and 2 length bytes, the segment
     * length field reaches 65515 + 14 + 2 = 65531, within 16 bits.
     */
    private static final int maxSegLen = 65515;

    private final MemoryStream profileStream = new MemoryStream();

    public final MemoryStream getProfileStream() {
        return profileStream;
    }

    public static void writeIccSegments(Stream icc, Stream stream) {
        // seek to the beginning
        icc.seek(0L, 0);
        byte[] data;
        long numIccChunks = JpegUtils.divRoundUp((int) icc.getLength(), maxSegLen);
        // Chunk numbers start at 1; each pass reads the next slice of icc, so the stream position
        // carries over between passes.
        for (int iccChunkNumber = 1; iccChunkNumber <= numIccChunks; iccChunkNumber++) {
            // APP2 marker 0xFFE2
            stream.writeByte((byte) 0xFF);
            stream.writeByte((byte) 0xE2);
            MemoryStream chunk = new MemoryStream();
            try {
                data = new byte[maxSegLen];
                int datalen = icc.read(data, 0, data.length);
                final byte[] marker = {(byte) 'I', (byte) 'C', (byte) 'C', (byte) '_', (byte) 'P', (byte) 'R', (byte) 'O', (byte) 'F', (byte) 'I', (byte) 'L', (byte) 'E', (byte) 0};
                chunk.write(marker, 0, marker.length);
                chunk.writeByte((byte) iccChunkNumber);
                chunk.writeByte((byte) numIccChunks);
                chunk.write(data, 0, datalen);
                // The length field counts its own 2 bytes and is written high byte first.
                int len = (int) (chunk.getLength()) + 2;
                stream.writeByte((byte) ((len >> 8) & 0xff));
                stream.writeByte((byte) (len & 0xff));
                stream.write(chunk.toArray(), 0, (int) (chunk.getLength()));
            } finally {
                if (chunk != null) {
                    ((IDisposable) chunk).dispose();
                }
            }
        }
    }

    public final void readIccChunk(JpegRawDataReader stream) {

        int len = 0;
        int[] reference_len = {len};
        stream.getTwoBytes(reference_len);
        len = reference_len[0];

        byte[] arr;

        int readBytes;

        len -= 2; // remaining data length in current header
        MemoryStream iccReadout = new MemoryStream();
        // A read may return fewer bytes than asked, so the loop repeats until the whole payload is
        // consumed.
        int l = len;
        while (len > 0) {
            arr = new byte[l];
            // Throws instead of looping when no further byte can be made available.
            if (!stream.makeByteAvailable()) {
                throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not enough data in stream."));
            }
            readBytes = stream.getBytes(arr, 0, len);
            iccReadout.write(arr, 0, readBytes);
            len -= readBytes;
        }

        iccReadout.seek(0L, 0);
        byte[] marker = new byte[12];
        iccReadout.read(marker, 0, marker.length);
        String iccMarker = Encoding.getASCII().getString(marker, 0, marker.length);
        // Segments without this identifier are consumed but add nothing. The chunk number and
        // count are skipped, so chunks are joined in arrival order, not by number.
        if (StringExtensions.startsWith(iccMarker, "ICC_PROFILE")) {
            // skip the chunk sequence number and the chunk count
            iccReadout.readByte();
            iccReadout.readByte();
            profileStream.write(iccReadout.getBuffer(), (int) (iccReadout.getPosition()), (int) (iccReadout.getLength() - iccReadout.getPosition()));
        }
    }
}
