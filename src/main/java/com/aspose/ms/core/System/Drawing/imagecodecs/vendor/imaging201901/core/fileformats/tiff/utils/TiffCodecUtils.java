/*
 * Copies decoder-specific settings onto a TIFF codec reader, either from explicit values or from
 * another reader. A JPEG reader gets table data and an old-style JPEG reader gets frame tags. The
 * two type checks run independently, and a reader of any other type is left untouched.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.utils;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffOJpegReader;

public class TiffCodecUtils
{
	public static void updateCodecInfo(TiffCodecDataReader tiffCodec, TiffCodecDataReader srcTiffCodec,
			byte[] jpegTables, TiffDataType[] frameTags)
	{
		{
			TiffJpegReader c;
			c = (TiffJpegReader)((tiffCodec instanceof TiffJpegReader) ? tiffCodec : null);
			if (c != null)
			{
				// An explicit jpegTables array wins; otherwise tables come from srcTiffCodec only
				// when it is also a JPEG reader, else null replaces whatever the target held.
				byte[] tables = jpegTables != null ? jpegTables : srcTiffCodec instanceof TiffJpegReader ? ((TiffJpegReader)srcTiffCodec).getTablesData() : null;

				c.setTablesData(tables);
			}
		}
		{
			TiffOJpegReader c;
			c = (TiffOJpegReader)((tiffCodec instanceof TiffOJpegReader) ? tiffCodec : null);
			if (c != null)
			{
				TiffDataType[] framesTagsList = frameTags != null ? frameTags : srcTiffCodec instanceof TiffOJpegReader ? ((TiffOJpegReader)srcTiffCodec).getFrameTags() : null;

				c.setFrameTags(framesTagsList);
			}
		}
	}
}
