/*
 * Base for line layouts that forwards vertical metrics to the shared line iterator and derives
 * width padding from the subclass's advance through the iterator's padding functions.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.line;

import com.aspose.ms.core.System.Drawing.Text.layout.LineLayout;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;

public abstract class AbstractLineLayout implements LineLayout {

	protected final TextLineIterator lineIter;

	protected AbstractLineLayout(TextLineIterator lineIter) {
		this.lineIter = lineIter;
	}

	@Override
	public float getAscent() {
		return lineIter.getAscent();
	}

	@Override
	public float getDescent() {
		return lineIter.getDescent();
	}

	@Override
	public float getLeading() {
		return lineIter.getLeading();
	}

	@Override
	public float getLineSpacing() {
		return lineIter.getLineSpacing();
	}

	protected float getWidthStartPadding() {
		return lineIter.padStartWidth(getAdvance());
	}

	protected float getWidthEndPadding() {
		return lineIter.padEndWidth(getAdvance());
	}

	protected float getWidthPaddingBoth() {
		return lineIter.padEndWidth(getAdvance());
	}

	/**
	 * Returns only the extra height that the iterator's padding adds on top of the line spacing.
	 * Generic typographic formats get no extra height.
	 */
	protected float getHeightPadding() {
		if (lineIter.getFormat().isGenericTypographic()) {
			return 0.0f;
		} else {
			return lineIter.padHeight(getLineSpacing()) - getLineSpacing();
		}
	}

}
