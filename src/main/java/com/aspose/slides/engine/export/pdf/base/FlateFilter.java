/*
 * Each block written through the stream is compressed with zlib and passed to the inner stream,
 * and writeFilterParams names /FlateDecode so readers inflate it.
 */
package com.aspose.slides.engine.export.pdf.base;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.export.pdf.writer.filters.PdfFilter;
import com.aspose.slides.export.pdf.writer.filters.streams.EncodingStream;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * The Flate (zlib) filter. As with the other encoding streams, each write is encoded whole: it
 * goes out as one complete zlib stream.
 */
public class FlateFilter extends PdfFilter
{
	@Override
	public Stream createStream(Stream stream)
	{
		return new EncodingStream(stream)
		{
			@Override
			public void writeBytes(byte[] buffer, int offset, int count)
			{
				Deflater deflater = new Deflater();
				try
				{
					deflater.setInput(buffer, offset, count);
					// finish marks the input complete, so deflate flushes everything and writes
					// the zlib trailer; without it finished never turns true.
					deflater.finish();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] chunk = new byte[4096];
					// The compressed size is not known ahead, so output is drained 4096 bytes at a
					// time until the deflater is finished.
					while (!deflater.finished())
					{
						int n = deflater.deflate(chunk);
						out.write(chunk, 0, n);
					}
					byte[] encoded = out.toByteArray();
					inner.writeBytes(encoded, 0, encoded.length);
				}
				finally
				{
					// end frees the deflater's native memory even when the inner write throws.
					deflater.end();
				}
			}
		};
	}

	@Override
	public void writeFilterParams(PdfWriter writer)
	{
		writer.writeEntry("/Filter", "/FlateDecode");
	}
}
