package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

/// <summary>
/// TIFF codec data writer.
/// </summary>
public abstract class TiffCodecDataWriter extends TiffCodec
{
	/// <summary>
	/// Initializes a new instance of the <see cref="TiffCodecDataWriter"/> class.
	/// </summary>
	/// <param name="options">The options.</param>
	/// <param name="width">The width.</param>
	/// <param name="height">The height.</param>
	protected TiffCodecDataWriter(TiffOptions options, int width, int height)
	{
		super(options, width, height);
	}

	/// <summary>
	/// Encodes image data from the <paramref name="buffer"/> for the given <paramref name="rectangle"/>.
	/// </summary>
	/// <param name="buffer">The buffer.</param>
	/// <param name="rectangle">The rectangle.</param>
	/// <param name="rows">The buffer processor.</param>
	public abstract void encode(int[] buffer, Rectangle rectangle, IAdvancedBufferProcessor rows);
}
