/*
 * Bytes written through the stream reach the inner stream as uppercase hex text, and
 * writeFilterParams names the matching decoder, so a reader turns the text back into the same
 * bytes.
 */
package com.aspose.slides.engine.export.pdf.base;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.export.pdf.writer.filters.PdfFilter;
import com.aspose.slides.export.pdf.writer.filters.streams.EncodingStream;

/**
 * The ASCIIHex filter: two hex digits a byte, and the end-of-data mark '>' after each write
 * (each write is encoded whole).
 */
public class AsciiHexFilter extends PdfFilter
{
	private static final byte[] DIGITS = "0123456789ABCDEF".getBytes();

	@Override
	public Stream createStream(Stream stream)
	{
		return new EncodingStream(stream)
		{
			@Override
			public void writeBytes(byte[] buffer, int offset, int count)
			{
				// Each byte needs two characters, plus one slot for the end mark; three bytes give
				// a seven-byte buffer.
				byte[] encoded = new byte[count * 2 + 1];
				for (int i = 0; i < count; i++)
				{
					// Masking with 0xFF keeps the index in 0 to 255, so byte -1 becomes 255 and
					// "FF" instead of a negative index.
					int b = buffer[offset + i] & 0xFF;
					encoded[2 * i] = DIGITS[b >> 4];
					encoded[2 * i + 1] = DIGITS[b & 0x0F];
				}
				encoded[count * 2] = (byte) '>';
				inner.writeBytes(encoded, 0, encoded.length);
			}
		};
	}

	@Override
	public void writeFilterParams(PdfWriter writer)
	{
		writer.writeEntry("/Filter", "/ASCIIHexDecode");
	}
}
