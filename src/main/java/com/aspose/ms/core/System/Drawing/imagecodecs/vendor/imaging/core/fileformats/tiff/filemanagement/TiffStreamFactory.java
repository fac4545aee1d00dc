package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement;

import com.aspose.ms.System.IO.Stream;

public class TiffStreamFactory
{
	/** 
	 Gets the stream.
	 
	 The stream.
	 The byte order.
	 
	*/
	public static TiffStream getTiffStream(Stream stream, int byteOrder)
	{
		// Any byteOrder other than the big-endian mark, including unrecognised values, gets the
		// little-endian base stream.
		TiffStream tiffstream;
		// 19789 == 0x4D4D ("MM"), the big-endian byte order mark
		if (byteOrder == 19789)
		{
			tiffstream = new TiffBigEndianStream(stream);
		}
		else
		{
			tiffstream = new TiffStream(stream);
		}

		return tiffstream;
	}
}
