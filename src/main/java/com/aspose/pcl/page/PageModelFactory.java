package com.aspose.pcl.page;

/**
 * Page models for the PCL paper size codes and paper trays for the paper source codes.
 */
public final class PageModelFactory
{
	private PageModelFactory()
	{
	}

	/**
	 * The model of a paper size code ("&l#A": 1 Executive, 2 Letter, 3 Legal, 6 Ledger, 25 A5,
	 * 26 A4, 27 A3, 80 Monarch, 81 Com-10, 90 DL, 91 C5, 100 B5; others give Letter) in an
	 * orientation (0 portrait, 1 landscape, 2 reverse portrait, 3 reverse landscape): landscape
	 * orientations swap width and height. The logical page is 1/4 inch in from the edge in
	 * portrait and 0.2 inch in landscape (PCL 5's logical page placement for most sizes).
	 */
	public static Pcl5PageModel create(int paperSize, int orientation)
	{
		float w;
		float h;
		switch (paperSize)
		{
			case 1:
				w = 522; h = 756;
				break;
			case 3:
				w = 612; h = 1008;
				break;
			case 6:
				w = 792; h = 1224;
				break;
			case 25:
				w = 419.53F; h = 595.28F;
				break;
			case 26:
				w = 595.28F; h = 841.89F;
				break;
			case 27:
				w = 841.89F; h = 1190.55F;
				break;
			case 80:
				w = 279; h = 540;
				break;
			case 81:
				w = 297; h = 684;
				break;
			case 90:
				w = 311.81F; h = 623.62F;
				break;
			case 91:
				w = 459.21F; h = 649.13F;
				break;
			case 100:
				w = 498.9F; h = 708.66F;
				break;
			default:
				paperSize = 2;
				w = 612; h = 792;
				break;
		}
		boolean landscape = orientation == 1 || orientation == 3;
		return new Pcl5PageModel(paperSize, orientation, landscape ? h : w, landscape ? w : h, landscape ? 14.4F : 18.0F);
	}

	/**
	 * The tray of a paper source code ("&l#H"): 0 (eject the page) selects none and gives -1;
	 * other codes name their tray.
	 */
	public static int getPaperTray(int paperSource)
	{
		return paperSource <= 0 ? -1 : paperSource;
	}

	// The PDF composer's names.

	public static Pcl5PageModel a(int paperSize, int orientation)
	{
		return create(paperSize, orientation);
	}

	public static int a(int paperSource)
	{
		return getPaperTray(paperSource);
	}
}
