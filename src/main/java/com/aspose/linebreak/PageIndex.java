/*
 * Caches per-page layout entries built lazily from a PageLayout and maps line offsets, counted
 * from a chosen start page and line, onto those pages. reset picks the start point.
 * getPageRelative and getPage turn page numbers into list positions and rebuild an entry whose
 * reversal or lock status no longer matches. The line-walking methods step through successive
 * pages by their line counts, creating pages on demand. List position i always holds page
 * baseIndex + i.
 */
package com.aspose.linebreak;

import com.aspose.engine.model.Document;
import com.aspose.engine.model.LayoutState;
import com.aspose.engine.model.LayoutHandlers;
import com.aspose.engine.layout.pages.PageLayout;
import com.aspose.engine.layout.pages.PageRegion;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.ArrayList;

public final class PageIndex {
	
	public static int ABSOLUTE = 0;
	
	public static int RELATIVE = 1;
	
	/**
	 * Page number held at list position 0; set once from the layout's first page index.
	 */
	private int baseIndex;
	
	private int relativeOffset;
	
	/**
	 * Line position inside relative page 0 where the line-walking methods start counting.
	 */
	private int pageOffset;
	
	private boolean reverse;
	
	private ArrayList pages;
	
	private Document owner;
	
	private PageLayout layoutSource;
	
	/**
	 * Page number to build with the locked flag; -1 means none.
	 */
	private int lockedIndex;
	
	/**
	 * List position of the entry last built as locked, or -1, so getPage can tell when the lock
	 * moved or was cleared.
	 */
	private int cachedIndex;
	
	/**
	 * Memo for getLineWidth keyed by its argument; -1 means empty.
	 */
	private int cachedOffset;
	
	private int cachedResult;
	
	public PageIndex (Document owner, PageLayout layoutSource) {
		this.pages = new ArrayList();
		this.lockedIndex = -1;
		this.cachedIndex = -1;
		this.cachedOffset = -1;
		this.cachedResult = -1;
		this.owner = owner;
		this.layoutSource = layoutSource;
		this.baseIndex = layoutSource.getFirstPageIndex();
	}
	
	public final void reset (int newBaseIndex, int newPageOffset, boolean newReverse) {
		// Chosen so relative index i resolves to page newBaseIndex + i: baseIndex 3 and
		// newBaseIndex 5 give 3, and index 2 gives 3 + 2 + 2 = 7.
		this.relativeOffset = newBaseIndex - this.baseIndex + 1;
		this.pageOffset = newPageOffset;
		this.reverse = newReverse;
		this.cachedOffset = -1;
		this.cachedResult = -1;
	}
	
	public final void setLockedIndex (int newLockedIndex) {
		this.lockedIndex = newLockedIndex;
	}
	
	/**
	 * Walks the given number of lines forward from pageOffset, moving to the next page when the
	 * line position reaches the page's line count, and returns the range start index of the
	 * landing page. For example, pageOffset 2, a 4-line first page and argument 3 land on relative
	 * page 1.
	 */
	public final int getLineWidth (int newCacheOffset) {
		if (this.cachedOffset == newCacheOffset) {
			return this.cachedResult;
		}
		int pageOffset = 0;
		int charOffset = this.pageOffset;
		PageEntry pageEntry = this.getPageRelative(false, pageOffset, RELATIVE);
		for (int i = newCacheOffset; i > 0; i--) {
			charOffset++;
			PageEntry pe_prevPageEntry = pageEntry;
			if (charOffset >= pageEntry.state.getLines().getCount()) {
				charOffset = 0;
				pageOffset++;
				pageEntry = this.getPageRelative(false, pageOffset, RELATIVE);
			}
		}
		this.cachedOffset = newCacheOffset;
		PageEntry pe_prevPageEntry = pageEntry;
		this.cachedResult = pageEntry.state.getRange().getStartIndex();
		return this.cachedResult;
	}
	
	/**
	 * Finds the relative page holding line pageOffset + cacheOffset by subtracting line counts
	 * page by page, then returns a value only for that page's last line.
	 */
	public final int getIndent (int cacheOffset) {
		int pageOffset = this.pageOffset;
		int pageIndex = pageOffset + cacheOffset;
		pageOffset = -1;
		int pageLength = 0;
		PageEntry pageEntry;
		while (true) {
			pageIndex -= pageLength;
			pageOffset++;
			pageEntry = this.getPageRelative(false, pageOffset, RELATIVE);
			PageEntry pe_prevPageEntry = pageEntry;
			pageLength = pageEntry.state.getLines().getCount();
			if (pageIndex < pageLength) {
				break;
			}
		}
		// Not the last line of its page, so the indent is 0.
		if (pageIndex + 1 < pageLength) {
			return 0;
		}
		// Fetching the following page may create it.
		PageEntry nextPageEntry = this.getPageRelative(false, pageOffset + 1, RELATIVE);
		return pageEntry.state.getRange().getStartPosition()
			- nextPageEntry.state.getRange().getStartPosition();
	}
	
	/**
	 * True when the located line is the last one on its page, using the same page walk as
	 * getIndent.
	 */
	public final boolean hasLineBreak (int cacheOffset) {
		int pageOffset = 0;
		int pageIndex = this.pageOffset + cacheOffset;
		pageOffset = -1;
		int pageLength = 0;
		PageEntry pageEntry;
		do {
			pageIndex -= pageLength;
			pageOffset++;
			pageEntry = this.getPageRelative(false, pageOffset, RELATIVE);
			pageLength = pageEntry.state.getLines().getCount();
		} while(pageIndex >= pageLength);
		int[] pageArray2 = new int[] { pageIndex, pageLength };
		int[] pageArray = pageArray2;
		if (pageArray[0] == pageArray[1] - 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the step count at which the walk entered the page holding cacheOffset. With
	 * pageOffset 2, a 4-line first page and cacheOffset 5, page 1 is entered at step 2, so 2 is
	 * returned.
	 */
	public final int getPageStart (int cacheOffset) {
		int pageIndex = 0;
		int pageStart = 0;
		int index = 0;
		int pageOffset = this.pageOffset;
		PageEntry pageEntry = this.getPageRelative(false, pageIndex, RELATIVE);
		while (index <= cacheOffset) {
			PageEntry pe_prevPageEntry = pageEntry;
			if (pageOffset >= pageEntry.state.getLines().getCount()) {
				pageOffset = 0;
				pageIndex++;
				pageStart = index;
				pageEntry = this.getPageRelative(false, pageIndex, RELATIVE);
			}
			pageOffset++;
			index++;
		}
		return pageStart;
	}
	
	// mode is ABSOLUTE (index is a page number) or RELATIVE (index counts from the reset base)
	public final PageEntry getPageRelative (boolean reverse, int index, int mode) {
		// 0 is ABSOLUTE: the index is used as a page number unchanged.
		if (mode == 0) {
			return this.getPage(reverse, index);
		}
		if (mode == RELATIVE) {
			return this.getPage(reverse, this.relativeOffset + index + (this.baseIndex - 1));
		}
		throw new UnsupportedOperationError(
			StringUtil.concat(new Object[] {
				"Illegal value for relativeTo: ",
				Integer.valueOf(mode)}));
	}
	
	public final PageEntry getPage (boolean reverse, int pageIndex) {
		boolean locked = this.lockedIndex >= 0
			&& pageIndex == this.lockedIndex;
		int index = pageIndex - this.baseIndex;
		while (index >= this.pages.size()) {
			// The locked flag is set only when the entry being created is the requested locked
			// page itself.
			this.createPage(this.baseIndex + this.pages.size(), reverse, locked && index == this.pages.size(), this.reverse);
		}
		PageEntry pe = (PageEntry) this.pages.get_Item(index);
		boolean doCreatePage = false;
		PageEntry pe_forExporting = pe;
		if (pe.state.reversed != reverse) {
			doCreatePage = true;
		}
		// Rebuild when the requested page is locked but differs from the last locked entry, or is
		// unlocked while a locked entry exists.
		if (locked && this.cachedIndex != index
			|| !locked && this.cachedIndex >= 0) {
			doCreatePage = true;
			this.cachedIndex = locked ? index : -1;
		}
		// a stale entry invalidates it and every cached page after it
		if (doCreatePage) {
			int start = index;
			int pageCount = this.pages.size();
			// Truncating down to index keeps the list contiguous, so createPage's append lands
			// exactly at position index.
			for (int i = start; i < pageCount; pageCount = this.pages.size()) {
				this.pages.removeItem(this.pages.size() - 1);
				PageLayout pl_PageLayout = this.layoutSource;
				if (!pl_PageLayout.isComplete()) {
				}
			}
			pe = this.createPage(pageIndex, reverse, locked, this.reverse);
		}
		return pe;
	}
	
	/**
	 * Appends rather than inserts, so callers must pass index equal to baseIndex + pages.size().
	 */
	private PageEntry createPage (int index, boolean reverse, boolean locked, boolean cleared) {
		String pageTitle = this.layoutSource.getPageTitle(index);
		boolean isBaseIndex = this.baseIndex == index;
		PageRegion pageRegion = this.layoutSource.createRegion(index, isBaseIndex, locked, reverse);
		PageEntry peNew = new PageEntry(pageRegion, index, pageTitle, reverse, cleared);
		LayoutState state = peNew.state;
		state.ownerName = this.owner.getName();
		peNew.state.setContent(pageRegion.getContent());
		state = peNew.state;
		PageLayout layoutSource = this.layoutSource;
		// Any non-null handlers run in the fixed order first to fifth, each given the layout
		// source, before the entry is cached.
		if (state.handlers != null) {
			LayoutHandlers handlers = state.handlers;
			if (handlers.firstHandler != null) {
				handlers.firstHandler.apply(layoutSource);
			}
			if (handlers.secondHandler != null) {
				handlers.secondHandler.apply(layoutSource);
			}
			if (handlers.thirdHandler != null) {
				handlers.thirdHandler.apply(layoutSource);
			}
			if (handlers.fourthHandler != null) {
				handlers.fourthHandler.apply(layoutSource);
			}
			if (handlers.fifthHandler != null) {
				handlers.fifthHandler.apply(layoutSource);
			}
		}
		this.pages.addItem(peNew);
		return peNew;
	}
}
