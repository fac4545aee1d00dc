package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

/// <summary>
/// Specifies the mapping modes supported by the mapping mode record.
/// </summary>
public class MapMode
{
	/**
	 * Values follow the WMF/EMF mapping mode enumeration.
	 */
	public static final short MM_TEXT = 1;
	public static final short MM_LOMETRIC = 2;
	public static final short MM_HIMETRIC = 3;
	public static final short MM_LOENGLISH = 4;
	public static final short MM_HIENGLISH = 5;
	public static final short MM_TWIPS = 6;
	public static final short MM_ISOTROPIC = 7;
	public static final short MM_ANISOTROPIC = 8;
}
