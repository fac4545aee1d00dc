package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.lang.Operators;

/// <summary>
    /// Helper class for streaming with PNG file.
    /// </summary>
    public class PngStream extends StreamContainer {
		/// <summary>
		/// Initializes a new instance of the <see cref="PngStream"/> class.
		/// </summary>
		/// <param name="stream">The stream.</param>
		public PngStream(Stream stream) {
            super(stream);

        }

		/// <summary>
		/// Initializes a new instance of the <see cref="PngStream"/> class.
		/// </summary>
		/// <param name="stream">The stream.</param>
		/// <param name="disposeStream">if set to <c>true</c> will dispose stream on container dispose.</param>
		PngStream(Stream stream, boolean disposeStream) {
            super(stream, disposeStream);
        }

		/**
		 Read 2 bytes from current stream.

		 * @return Result int.
		 */
        public int read2Bytes() {
            byte[] buf = new byte[2];
            int read = read(buf, 0, buf.length);
            // A short read throws instead of returning a partial value, so truncated files fail at
            // the first incomplete field.
            if (read < buf.length) {
                throw new PngImageException("Could not read data.");
            }

            // Bytes are combined big-endian, as PNG stores them. For example, 0x01 then 0x02 gives
            // 258.
            return Operators.castToUInt16((Operators.castToInt32(buf[0], 6) << 8) + Operators.castToInt32(buf[1], 6), 9);
        }

		/**
		 Read 4 bytes from current stream.

		 * @return Result int.
		 */
        public int read4Bytes() {
            byte[] buf = new byte[4];
            int read = read(buf, 0, buf.length);
            if (read < buf.length) {
                throw new PngImageException("Could not read data.");
            }

            // The result is a signed int, so values at or above 2^31, such as 0xFFFFFFFF, come
            // back negative.
            return (Operators.castToInt32(buf[0], 6) << 24) + (Operators.castToInt32(buf[1], 6) << 16) +
                    (Operators.castToInt32(buf[2], 6) << 8) + Operators.castToInt32(buf[3], 6);
        }

		/**
		 Write 2 byte value to current stream.

		 *@param data The data.
		 */
        public void write2Bytes(int data) {
            byte[] bytes = new byte[2];
            // The value is written as two big-endian bytes; bits above 16 are dropped.
            bytes[0] = Operators.castToByte(Operators.castToUInt16(data, 8) >> 8 & 0xff, 9);
            bytes[1] = Operators.castToByte(Operators.castToInt32(data, 8) & 0xff, 9);
            write(bytes, 0, bytes.length);
        }

		/**
		 Write 4 byte value to current stream.

		 *@param data The data.
		 */
        public void write4Bytes(long data) {
            byte[] bytes = new byte[4];
            // The value is written as four big-endian bytes from its low 32 bits. For example,
            // 0x0102 is written as 00 00 01 02.
            bytes[0] = Operators.castToByte(Operators.castToUInt32(Operators.castToUInt32(Operators.castToUInt32(data, 10) >> 24, 10)
                    & 0xffL, 10), 10);
            bytes[1] = Operators.castToByte(Operators.castToUInt32(Operators.castToUInt32(Operators.castToUInt32(data, 10) >> 16, 10)
                    & 0xffL, 10), 10);
            bytes[2] = Operators.castToByte(Operators.castToUInt32(Operators.castToUInt32(Operators.castToUInt32(data, 10) >> 8, 10)
                    & 0xffL, 10), 10);
            bytes[3] = Operators.castToByte(Operators.castToUInt32(Operators.castToUInt32(data, 10) & 0xffL, 10), 10);
            write(bytes, 0, bytes.length);
        }
    }
