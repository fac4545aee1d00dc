package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 * PDF names for the writer's numbered kinds: form field types (FieldKind's numbering), page
 * boundaries and page modes. The boundaries run in the PDF's order, 1 (CropBox) being the default
 * that ViewerPreferences leaves out; the page modes too, 3 (FullScreen) being the one that
 * ViewerPreferences refuses for its non-full-screen mode.
 */
public final class FieldTypeNames
{
	private static final String[] FIELD_TYPES = { "/Btn", "/Tx", "/Ch", "/Sig" };
	private static final String[] BOX_TYPES = { "/MediaBox", "/CropBox", "/BleedBox", "/TrimBox", "/ArtBox" };
	private static final String[] PAGE_MODES = { "/UseNone", "/UseOutlines", "/UseThumbs", "/FullScreen", "/UseOC" };

	private FieldTypeNames()
	{
	}

	public static String forType(int fieldKind)
	{
		return nameOf(FIELD_TYPES, fieldKind, "fieldKind");
	}

	public static String getBoxTypeName(int box)
	{
		return nameOf(BOX_TYPES, box, "box");
	}

	public static String getPageModeName(int pageMode)
	{
		return nameOf(PAGE_MODES, pageMode, "pageMode");
	}

	private static String nameOf(String[] names, int value, String parameter)
	{
		if (value < 0 || value >= names.length)
		{
			throw new ArgumentOutOfRangeException(parameter);
		}
		return names[value];
	}
}
