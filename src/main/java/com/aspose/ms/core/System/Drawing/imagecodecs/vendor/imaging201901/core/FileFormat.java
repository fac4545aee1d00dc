package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.FlagsAttribute;

/**
 Enumerates file formats. Contains also Flags attribute to combine some of them in one.
 
*/
@FlagsAttribute
public final class FileFormat extends com.aspose.ms.System.Enum
{
	private FileFormat()
	{
	}

	static
	{
		// A flagged enum, so each format is one bit and values combine with OR, for example Png |
		// Jpeg = 16 + 8 = 24. Undefined is 0, meaning no bits set. Bits 128 and 256 are not
		// assigned.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(FileFormat.class, Long.class) {{
				addConstant("Undefined", 0L);
				addConstant("Custom", 1L);
				addConstant("Bmp", 2L);
				addConstant("Gif", 4L);
				addConstant("Jpeg", 8L);
				addConstant("Png", 16L);
				addConstant("Tiff", 32L);
				addConstant("Psd", 64L);
				addConstant("Jpeg2000", 512L);
				addConstant("Djvu", 1024L);
				addConstant("Webp", 2048L);
				addConstant("Emf", 4096L);
				addConstant("Dicom", 8192L);
				addConstant("Svg", 16384L);
				addConstant("Wmf", 32768L);
				addConstant("Dng", 65536L);
				addConstant("Odg", 131072L);
				// Cdr uses bit 524288 and Eps uses 262144; they are registered out of numeric
				// order, but each keeps its own bit.
				addConstant("Cdr", 524288L);
				addConstant("Eps", 262144L);
			}} );
	}

	/**
	 Undefined
	 
	*/
	public static final long Undefined = 0x0000000000000000L;
	/**
	 Custom format
	 
	*/
	public static final long Custom = 0x0000000000000001L;
	/**
	 Bitmap file format
	 
	*/
	public static final long Bmp = 0x0000000000000002L;
	/**
	 Compuserve GIF file format
	 
	*/
	public static final long Gif = 0x0000000000000004L;
	/**
	 JPEG file format
	 
	*/
	public static final long Jpeg = 0x0000000000000008L;
	/**
	 Portable Network Graphics file format
	 
	*/
	public static final long Png = 0x0000000000000010L;
	/**
	 Tagged image file format
	 
	*/
	public static final long Tiff = 0x0000000000000020L;
	/**
	 Adobe Photoshop file format
	 
	*/
	public static final long Psd = 0x0000000000000040L;
	/**
	 JPEG 2000 file format
	 
	*/
	public static final long Jpeg2000 = 0x0000000000000200L;
	/**
	 Djvu file format
	 
	*/
	public static final long Djvu = 0x0000000000000400L;
	/**
	 Google file format
	 
	*/
	public static final long Webp = 0x0000000000000800L;
	/**
	 Enhanced Metafile file format
	 
	*/
	public static final long Emf = 0x0000000000001000L;
	/**
	 Medical image file format
	 
	*/
	public static final long Dicom = 0x0000000000002000L;
	/**
	 Scalable Vector Graphics file format
	 
	*/
	public static final long Svg = 0x0000000000004000L;
	/**
	 Windows Meta Format file format
	 
	*/
	public static final long Wmf = 0x0000000000008000L;
	/**
	 Digital Negative file format
	 
	*/
	public static final long Dng = 0x0000000000010000L;
	/**
	 ODG file format
	 
	*/
	public static final long Odg = 0x0000000000020000L;
	/**
	 The CDR
	 
	*/
	public static final long Cdr = 0x0000000000080000L;
	/**
	 eps file
	 
	*/
	public static final long Eps = 0x0000000000040000L;
}
