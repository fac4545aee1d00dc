/*
 * Combines several simple line layouts, each shifted horizontally, into one visual line and places
 * that line within the layout box. Items are added in order through addLineItem, which keeps track
 * of the widest extent. Positioning, drawing and outlines all offset each item by the composite's
 * native position plus the item's own shift. Vertical formats exchange the axes: the Y position
 * becomes x and the negated X position becomes y.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.line;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

/**
 * Composite line layout.
 *
 */
public class CompositeLineLayout extends AbstractLineLayout {

	/**
	 * Kept in insertion order. getAdvanceBetween stops at the first item past the range, so items
	 * must ascend by text position. getShiftY reads the first item, so at least one must be added
	 * before calling it.
	 */
	private List<SimpleLineLayout> lineItems = new ArrayList<SimpleLineLayout>();
	/**
	 * Widest right edge seen so far, the largest shiftX plus item advance: items at shift 0 with
	 * width 30 and at shift 40 with width 20 give 60.
	 */
	private float width = 0.0f;

	private final int textStartPos;
	private final int textEndPos;

	private String txt;

	public CompositeLineLayout(TextLineIterator lineIter, int textStartPos, int textEndPos, String txt) {
		super(lineIter);
		this.textStartPos = textStartPos;
		this.textEndPos = textEndPos;
		this.txt = txt;
	}

	public void addLineItem(SimpleLineLayout simpleLineLayout, float shiftX) {
		lineItems.add(simpleLineLayout);
		width = Math.max(width, shiftX + simpleLineLayout.getAdvance());
	}

	public int getTextStartPos() {
		return textStartPos;
	}

	public int getTextEndPos() {
		return textEndPos;
	}

	public float getAdvanceBetween(int beginInd, int endInd) {
		float result = 0.0f;
		SimpleLineLayout lastItem = null;
		for (SimpleLineLayout lineItem : lineItems) {
			// Items wholly after the range end the scan; items wholly before it are skipped.
			if (endInd <= lineItem.getTextStartPos()) {
				break;
			} else if (beginInd >= lineItem.getTextEndPos()) {
				continue;
			}
			int b = Math.max(lineItem.getTextStartPos(), beginInd);
			int e = Math.min(lineItem.getTextEndPos(), endInd);
			// Measured through the line iterator over the overlap of the range with this item. Only
			// the last item's part is kept: its shift below already spans the items before it.
			result = lineIter.getAdvanceBetween(b, e);
			lastItem = lineItem;
		}
		// A range that touches no item returns 0.
		if (lastItem != null) {
			result += lastItem.getShiftX();
		}
		return result;
	}

	public float getAdvance() {
		return width;
	}

	public float getShiftY() {
		return lineItems.get(0).getShiftY();
	}

	/**
	 * An infinite layout width is treated as 0, so far and center alignment then measure from the
	 * origin.
	 */
	public float getNativeX() {		
		float width = lineIter.getWidth();
		if (SingleExtensions.isPositiveInfinity(width)) {
			width = 0;
		}
		// In vertical mode this X is the cross-line position, built from the line's Y shift and
		// metrics; right-to-left stacks lines from the right edge.
		if (lineIter.getFormat().isVertical()) {
			if (lineIter.getFormat().isRightToLeft()) {
				return width - getShiftY() - getAscent();
			} else {
				if (lineIter.getFormat().isGenericTypographic()) {
					return getShiftY() + getDescent() + getLeading();
				} else {
					return getShiftY() + getDescent() + getHeightPadding();
				}				 
			}
		} else {
			float xOffset;
			// 1 = center, 2 = far, otherwise near
			switch (lineIter.getFormat().getAlignment()) {
			// Center alignment uses half the leftover width: width 100 and advance 60 give 20.
			case 1:
				xOffset = (width - getVisibleAdvance()) / 2;
				break;
			case 2:
				if (lineIter.getFormat().isRightToLeft()) {
					xOffset = getWidthEndPadding();
				} else {
					xOffset = width - getVisibleAdvance() - getWidthStartPadding();
				}
				break;
			default:
				if (lineIter.getFormat().isRightToLeft()) {
					xOffset = width - getVisibleAdvance() - getWidthStartPadding();
				} else {
					xOffset = getWidthStartPadding();
				}
				break;
			}		
			return xOffset;
		}
	}

	/**
	 * Vertical formats align along the height; horizontal lines sit at their Y shift plus ascent,
	 * which is the baseline.
	 */
	public float getNativeY() {
		if (lineIter.getFormat().isVertical()) {
			float height = lineIter.getHeight();
			if (SingleExtensions.isPositiveInfinity(height)) {
				height = 0;
			}
			float yOffset;
			switch (lineIter.getFormat().getAlignment()) {
			case 1:
				yOffset = (height - getVisibleAdvance()) / 2;
				break;
			case 2:
				yOffset = height - getVisibleAdvance();
				break;
			default:
				yOffset = getWidthStartPadding();
				break;
			}
			return yOffset;
		} else {
			return getShiftY() + getAscent();
		}
	}

	public void draw(Graphics g, float x, float y) {
		if (lineIter.getFormat().isVertical()) {
			// Uses the same axis mapping as the outline methods, so the drawn text and its outline
			// line up.
			layoutDraw(g, y + getNativeY(), -(x + getNativeX()));
		} else {
			layoutDraw(g, x + getNativeX(), y + getNativeY());
		}
	}

	/**
	 * Every item shares one baseline and is drawn at the common origin plus its own horizontal
	 * shift.
	 */
	private void layoutDraw(Graphics g, float x, float y) {
		for (SimpleLineLayout lineItem : lineItems) {
			lineItem.drawLayout(g, x + lineItem.getShiftX(), y);
		}		
	}

	/**
	 * Builds the same per-item outline as getOutline, but adds a horizontal shear of -0.17 after
	 * the translation, which slants the glyphs about each item's origin.
	 */
	public Shape getAlterOutline(float x, float y, Font font) {
		GeneralPath resultShape = new GeneralPath();
		for (SimpleLineLayout lineItem : lineItems) {
			// Cloned for each item so that translating it leaves the iterator's shared transform
			// untouched.
			AffineTransform t = (AffineTransform) this.lineIter.getTransform().clone();
			if (lineIter.getFormat().isVertical()) {
				t.translate(y + getNativeY() + lineItem.getShiftX(), -(x + getNativeX()));
			} else {
				t.translate(x + getNativeX() + lineItem.getShiftX(), y + getNativeY());
			}
			t.shear(-0.17, 0);
			// Appending with connect set to false keeps each item's subpaths separate instead of
			// joining them with a line.
			resultShape.append(lineItem.getOutlineByTransform(Matrix.fromJava(t)), false);
		}
		return resultShape;		
	}
	
	public Shape getOutline(float x, float y) {
		GeneralPath resultShape = new GeneralPath();
		for (SimpleLineLayout lineItem : lineItems) {
			AffineTransform t = (AffineTransform) this.lineIter.getTransform().clone();
			if (lineIter.getFormat().isVertical()) {
				t.translate(y + getNativeY() + lineItem.getShiftX(), -(x + getNativeX()));
			} else {
				t.translate(x + getNativeX() + lineItem.getShiftX(), y + getNativeY());
			}
			resultShape.append(lineItem.getOutlineByTransform(Matrix.fromJava(t)), false);
		}
		return resultShape;		
	}

	private float getVisibleAdvance() {
		return getAdvance();
	}

}
