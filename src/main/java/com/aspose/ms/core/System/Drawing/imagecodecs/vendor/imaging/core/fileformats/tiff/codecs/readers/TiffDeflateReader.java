/*
 * Decodes Deflate-compressed TIFF strips by plugging a zlib inflater into the strip-by-strip
 * reading of TiffSimpleCompressReader. initializeDecoderForStrip builds and starts a new decoder
 * for each strip, and decodeStripData inflates from that decoder, so the first call must come
 * before the second for the strip being read.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.ZlibDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;

public class TiffDeflateReader extends TiffSimpleCompressReader
{
	/**
	 * Passed to every ZlibDecoder to say whether each strip begins with a zlib (RFC 1950) header.
	 */
	private final boolean expectRfc1950Header;
	private ZlibDecoder decoder;

	public TiffDeflateReader(TiffOptions options, int width, int height,
		LoadOptions loadOptions, boolean expectRfc1950Header)
	{
		super(options, width, height, loadOptions);
		this.expectRfc1950Header = expectRfc1950Header;
	}

	@Override
	protected void initializeDecoderForStrip(StripReader stripReader)
	{
		decoder = new ZlibDecoder(stripReader, expectRfc1950Header);
		decoder.startInflate();
	}

	@Override
	protected ValueResult decodeStripData(byte[] outputBuffer, int bufferLength)
	{
		return decoder.inflate(outputBuffer, 0, bufferLength);
	}
}
