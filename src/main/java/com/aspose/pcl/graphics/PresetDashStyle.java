package com.aspose.pcl.graphics;

import com.aspose.pcl.page.PageModelFactory;
import com.aspose.pcl.page.Pcl5PageModel;

/**
 * Page models of the PCL 6 composer: by paper size code, by media name, or by custom size; and
 * paper trays by source code.
 */
public final class PresetDashStyle
{
	private static final String[] NAMES = {"EXECUTIVE", "LETTER", "LEGAL", "LEDGER", "A5", "A4", "A3", "MONARCH", "COM10", "DL", "C5", "B5"};
	private static final int[] CODES = {1, 2, 3, 6, 25, 26, 27, 80, 81, 90, 91, 100};

	private PresetDashStyle()
	{
	}

	public static ElevenValueEnum forPaperSize(int paperSize, int orientation)
	{
		Pcl5PageModel model = PageModelFactory.create(paperSize, orientation);
		return new ElevenValueEnum(model.paperSize, null, orientation, model.width, model.height);
	}

	/** The model of a media name ("A4", "Letter", "Com10" …), or null for an unknown name. */
	public static ElevenValueEnum forMediaName(String mediaName, int orientation)
	{
		if (mediaName == null)
			return null;
		String name = mediaName.toUpperCase().replace("-", "").replace(" ", "").replace("PAPER", "");
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equals(name))
			{
				ElevenValueEnum model = forPaperSize(CODES[i], orientation);
				model.mediaName = mediaName;
				return model;
			}
		return null;
	}

	/** A custom medium of width and height in points (portrait), turned for the orientation. */
	public static ElevenValueEnum forCustomSize(float width, float height, String mediaName, int orientation)
	{
		boolean landscape = orientation == 1 || orientation == 3;
		return new ElevenValueEnum(-1, mediaName, orientation, landscape ? height : width, landscape ? width : height);
	}

	public static int toPaperTray(int paperSource)
	{
		return PageModelFactory.getPaperTray(paperSource);
	}
}
