/*
 * Holds a PDF document's viewer settings and writes them as a dictionary object. Fields start at
 * the defaults set in the constructor. writeTo emits an entry only when a field differs from its
 * default, so a fresh instance produces an empty dictionary. Box fields and the page mode are ints
 * turned into names by FieldTypeNames. The page mode is written only when useNonFullScreenPageMode
 * is also set.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;

public class ViewerPreferences extends PdfObject
{
	/**
	 * Box value treated as the default; a box field equal to it is left out of the output.
	 */
	private static final int DEFAULT_BOX = 1;
	private int printClip;
	private int printArea;
	private int viewClip;
	private int viewArea;
	private int nonFullScreenPageMode;
	/**
	 * Page mode 0 is never written, even when useNonFullScreenPageMode is true.
	 */
	private static final int DEFAULT_PAGE_MODE = 0;
	private boolean useNonFullScreenPageMode;
	private static final boolean DEFAULT_FLAG = false;
	private boolean displayDocTitle;
	private boolean centerWindow;
	private boolean fitWindow;
	private boolean hideWindowUi;
	private boolean hideMenubar;
	private boolean hideToolbar;

	public ViewerPreferences(PdfContext context)
	{
		super(context);
		this.printClip = 1;
		this.printArea = 1;
		this.viewClip = 1;
		this.viewArea = 1;
		this.nonFullScreenPageMode = 0;
		this.useNonFullScreenPageMode = false;
		this.displayDocTitle = false;
		this.centerWindow = false;
		this.fitWindow = false;
		this.hideWindowUi = false;
		this.hideMenubar = false;
		this.hideToolbar = false;
	}

	public boolean isHideToolbar()
	{
		return this.hideToolbar;
	}

	public void setHideToolbar(boolean hideToolbar)
	{
		this.hideToolbar = hideToolbar;
	}

	public boolean isHideMenubar()
	{
		return this.hideMenubar;
	}

	public void setHideMenubar(boolean hideMenubar)
	{
		this.hideMenubar = hideMenubar;
	}

	public boolean isHideWindowUi()
	{
		return this.hideWindowUi;
	}

	public void setHideWindowUi(boolean hideWindowUi)
	{
		this.hideWindowUi = hideWindowUi;
	}

	public boolean isFitWindow()
	{
		return this.fitWindow;
	}

	public void setFitWindow(boolean fitWindow)
	{
		this.fitWindow = fitWindow;
	}

	public boolean isCenterWindow()
	{
		return this.centerWindow;
	}

	public void setCenterWindow(boolean centerWindow)
	{
		this.centerWindow = centerWindow;
	}

	public boolean isDisplayDocTitle()
	{
		return this.displayDocTitle;
	}

	public void setDisplayDocTitle(boolean displayDocTitle)
	{
		this.displayDocTitle = displayDocTitle;
	}

	public int getNonFullScreenPageMode()
	{
		return this.nonFullScreenPageMode;
	}

	public void setNonFullScreenPageMode(int value)
	{
		// Only 0, 1, 2 and 4 are accepted. Any other value, such as 3, throws
		// ArgumentOutOfRangeException and leaves the field unchanged.
		switch (value)
		{
			case 0:
			case 1:
			case 2:
			case 4:
				this.nonFullScreenPageMode = value;
				break;
			default:
				throw new ArgumentOutOfRangeException("Please report exception. Invalid PdfPageModeType value.");
		}

	}

	public boolean isUseNonFullScreenPageMode()
	{
		return this.useNonFullScreenPageMode;
	}

	public void setUseNonFullScreenPageMode(boolean useNonFullScreenPageMode)
	{
		this.useNonFullScreenPageMode = useNonFullScreenPageMode;
	}

	public int getViewArea()
	{
		return this.viewArea;
	}

	public void setViewArea(int viewArea)
	{
		// The box setters take any int; the value is only turned into a name by
		// FieldTypeNames.getBoxTypeName at write time.
		this.viewArea = viewArea;
	}

	public int getViewClip()
	{
		return this.viewClip;
	}

	public void setViewClip(int viewClip)
	{
		this.viewClip = viewClip;
	}

	public int getPrintArea()
	{
		return this.printArea;
	}

	public void setPrintArea(int printArea)
	{
		this.printArea = printArea;
	}

	public int getPrintClip()
	{
		return this.printClip;
	}

	public void setPrintClip(int printClip)
	{
		this.printClip = printClip;
	}

	public void writeTo(PdfWriter writer)
	{
		// beginObject must come before the dictionary and endObject after it, bracketing the
		// object's content.
		writer.beginObject(this);
		writer.beginDictionary();
		if (this.printClip != 1)
		{
			writer.writeNameValue("/PrintClip", FieldTypeNames.getBoxTypeName(this.printClip));
		}

		if (this.printArea != 1)
		{
			writer.writeNameValue("/PrintArea", FieldTypeNames.getBoxTypeName(this.printArea));
		}

		if (this.viewClip != 1)
		{
			writer.writeNameValue("/ViewClip", FieldTypeNames.getBoxTypeName(this.viewClip));
		}

		if (this.viewArea != 1)
		{
			writer.writeNameValue("/ViewArea", FieldTypeNames.getBoxTypeName(this.viewArea));
		}

		// Both conditions are needed: the flag enables the entry, and a mode of 0 is skipped as
		// the default.
		if (this.useNonFullScreenPageMode && this.nonFullScreenPageMode != 0)
		{
			writer.writeNameValue("/NonFullScreenPageMode", FieldTypeNames.getPageModeName(this.nonFullScreenPageMode));
		}

		// Each boolean defaults to false, so it is written only when true, and then always with
		// the value true.
		if (this.displayDocTitle)
		{
			writer.writeBoolean("/DisplayDocTitle", this.displayDocTitle);
		}

		if (this.centerWindow)
		{
			writer.writeBoolean("/CenterWindow", this.centerWindow);
		}

		if (this.fitWindow)
		{
			writer.writeBoolean("/FitWindow", this.fitWindow);
		}

		if (this.hideWindowUi)
		{
			writer.writeBoolean("/HideWindowUI", this.hideWindowUi);
		}

		if (this.hideMenubar)
		{
			writer.writeBoolean("/HideMenubar", this.hideMenubar);
		}

		if (this.hideToolbar)
		{
			writer.writeBoolean("/HideToolbar", this.hideToolbar);
		}

		writer.endDictionary();
		writer.endObject();
	}
}
