/*
 * Holds the results of reading a JPEG as independent mutable properties: image size, pixel format,
 * the data reader used for pixels, CMYK and RGB color profile sources, JFIF, EXIF and XMP
 * metadata, a text comment and a table of segment offsets. Nothing here validates or links the
 * values. Each getter returns exactly what its setter last stored, so object-valued properties are
 * null and int-valued ones are 0 until a loader fills them in.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.loaders;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegDataReader;

public class MsJpegLoaderInfo
{
	/**
	 * Width and height are stored as given with no range check, so zero or negative values pass
	 * through unchanged.
	 */
	private int auto_Width;

	public final int getWidth()
	{
		return auto_Width;
	}

	public final void setWidth(int value)
	{
		auto_Width = value;
	}

	private int auto_Height;

	public final int getHeight()
	{
		return auto_Height;
	}

	public final void setHeight(int value)
	{
		auto_Height = value;
	}

	private int auto_PixelFormat;

	public final int getPixelFormat()
	{
		return auto_PixelFormat;
	}

	public final void setPixelFormat(int value)
	{
		auto_PixelFormat = value;
	}

	private MsJpegDataReader auto_JpegDataReader;

	public final MsJpegDataReader getJpegDataReader()
	{
		return auto_JpegDataReader;
	}

	public final void setJpegDataReader(MsJpegDataReader value)
	{
		auto_JpegDataReader = value;
	}

	/**
	 * The CMYK and RGB profiles are separate slots. Either, both or neither may be set, and
	 * setting one does not clear the other.
	 */
	private StreamSource auto_CmykColorProfile;

	public final StreamSource getCmykColorProfile()
	{
		return auto_CmykColorProfile;
	}

	public final void setCmykColorProfile(StreamSource value)
	{
		auto_CmykColorProfile = value;
	}

	private StreamSource auto_RgbColorProfile;

	public final StreamSource getRgbColorProfile()
	{
		return auto_RgbColorProfile;
	}

	public final void setRgbColorProfile(StreamSource value)
	{
		auto_RgbColorProfile = value;
	}

	private JFIFData auto_JfifData;

	public final JFIFData getJfifData()
	{
		return auto_JfifData;
	}

	public final void setJfifData(JFIFData value)
	{
		auto_JfifData = value;
	}

	private JpegExifData auto_ExifData;

	public final JpegExifData getExifData()
	{
		return auto_ExifData;
	}

	public final void setExifData(JpegExifData value)
	{
		auto_ExifData = value;
	}

	private XmpPacketWrapper auto_XmpData;

	public final XmpPacketWrapper getXmpData()
	{
		return auto_XmpData;
	}

	public final void setXmpData(XmpPacketWrapper value)
	{
		auto_XmpData = value;
	}

	private String auto_Comment;

	public final String getComment()
	{
		return auto_Comment;
	}

	public final void setComment(String value)
	{
		auto_Comment = value;
	}

	/**
	 * Maps a byte key to a list of integer offsets. The getter hands back the stored dictionary
	 * itself rather than a copy, so edits made through it are seen by every holder of this object.
	 */
	private Dictionary<Byte, List<Integer>> auto_SegmentsOffsets;

	public final Dictionary<Byte, List<Integer>> getSegmentsOffsets()
	{
		return auto_SegmentsOffsets;
	}

	public final void setSegmentsOffsets(Dictionary<Byte, List<Integer>> value)
	{
		auto_SegmentsOffsets = value;
	}
}
