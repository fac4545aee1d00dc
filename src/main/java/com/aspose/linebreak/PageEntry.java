package com.aspose.linebreak;

import com.aspose.engine.layout.pages.PageRegion;
import com.aspose.engine.model.LayoutState;

/** A page a PageIndex made: its number, printed title and layout state. */
public final class PageEntry
{
	public final int index;

	public final String title;

	/** Lines are laid across the whole page rather than in its columns. */
	public final boolean cleared;

	public final LayoutState state;

	public PageEntry(PageRegion region, int index, String title, boolean reversed, boolean cleared)
	{
		this.index = index;
		this.title = title;
		this.cleared = cleared;
		this.state = new LayoutState(cleared ? 1 : region.getLineCount(), region.getLineLength(), region.getBreadth(), reversed);
	}
}
