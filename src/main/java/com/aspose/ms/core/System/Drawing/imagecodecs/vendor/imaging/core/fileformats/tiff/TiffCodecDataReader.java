package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

/// <summary>
/// Class for decoding image data from compressed data format, it can work with direct stream.
/// </summary>
public abstract class TiffCodecDataReader extends TiffCodec
{
	/// <summary>
	/// Initializes a new instance of the {@link TiffCodecDataReader} class.
	/// </summary>
	/// <param name="options">The options.</param>
	/// <param name="width">The width.</param>
	/// <param name="height">The height.</param>
	protected TiffCodecDataReader(TiffOptions options, int width, int height)
	{
		super(options, width, height);
		long[] stripOffsets = options.getStripOffsets();
		long[] stripByteCounts = options.getStripByteCounts();
		// Offsets and byte counts are paired per strip, so both must be present and of equal
		// length before any decoding.
		if (stripOffsets == null || stripByteCounts == null)
			throw new TiffImageException("Cannot read image data. The strip offset counts or strip byte counts were undefined.");

		if (stripOffsets.length != stripByteCounts.length)
			throw new TiffImageException("Cannot read image data. The strip offset counts and strip byte counts array lengths are not equal.");
	}

	/// <summary>
	/// Decodes image data from the provided <paramref name="stream"/> for the given <paramref name="rectangle"/>
	/// and passes the pixels to <paramref name="buffer"/>.
	/// </summary>
	/// <param name="stream">The stream.</param>
	/// <param name="rectangle">The region rectangle.</param>
	/// <param name="buffer">The pixel loader.</param>
	public abstract void decode(TiffStream stream, Rectangle rectangle, IPartialArgb32PixelLoader buffer);
}
