/*
 * Lays out one run of text: it measures the run through an AdvanceMeasurer, places it within the
 * layout box by alignment and direction, and hands drawing and outlines to a LineLayoutRender. The
 * measured advance and the rendered advance are computed lazily and cached. getAdvance reports the
 * measured value, while horizontal and vertical placement use the rendered one. A composite layout
 * calls drawLayout and getOutlineByTransform directly, supplying its own offsets.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.line;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.core.System.Drawing.FontHelper;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;
import com.aspose.ms.core.System.Drawing.Text.layout.advance.AdvanceMeasurer;
import com.aspose.ms.core.System.Drawing.Text.layout.render.LineLayoutRender;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class SimpleLineLayout extends AbstractLineLayout {
	
	private final LineLayoutRender renderer;
	private final AdvanceMeasurer advanceMeasurer;
	private final float shiftX;
	private final float shiftY;
	private final int textStartPos;
	private final int textEndPos;
	private final String txt;

	/**
	 * A negative value means not yet computed; a result that is itself negative would be
	 * recomputed on every call.
	 */
	private float advance = -1.0f;
	private float renderedAdvance = -1.0f;

	public SimpleLineLayout(TextLineIterator lineIter, LineLayoutRender renderer, AdvanceMeasurer advanceMeasurer,
			float shiftX, float shiftY, int textStartPos, int textEndPos, String txt) {
		super(lineIter);		
		this.renderer = renderer;
		this.advanceMeasurer = advanceMeasurer;
		this.shiftX = shiftX;
		this.shiftY = shiftY;
		// Unless trailing spaces are measured, the text is shortened by trimEnd and the end index
		// is pulled back by the number of characters removed. Removing two characters turns
		// positions 10..14 into 10..12.
		if (lineIter.getFormat().getMeasureTrailingSpaces()) {
			this.txt = txt;
			this.textStartPos = textStartPos;
			this.textEndPos = textEndPos;	
		} else {
			this.txt = FontHelper.trimEnd(txt);
			this.textStartPos = textStartPos;
			this.textEndPos = textEndPos - (txt.length() - this.txt.length());
		}
	}

	protected String getCurrLineText() {
		return txt;
	}

	protected float getShiftX() {
		return shiftX;
	}

	public int getTextStartPos() {
		return textStartPos;
	}

	public int getTextEndPos() {
		return textEndPos;
	}

	/**
	 * Indices are absolute text positions, passed straight to the measurer.
	 */
	public float getAdvanceBetween(int beginInd, int endInd) {
		return advanceMeasurer.getAdvanceBetween(beginInd, endInd);
	}

	public float getAdvance() {	
		if (advance < 0.0f) {
			advance = advanceMeasurer.getAdvanceBetween(textStartPos, textEndPos); 
		}
		return advance;
	}

	private float getRenderedAdvance() {	
		if (renderedAdvance < 0.0f) {
			renderedAdvance = renderer.getRenderedAdvance(); 
		}
		return renderedAdvance;
	}

	public float getShiftY() {
		return shiftY;
	}

	/**
	 * Follows the composite's placement rules, except that horizontal offsets use the rendered
	 * advance and then add this run's shiftX.
	 */
	public float getNativeX() {
		float width = lineIter.getWidth();
		if (SingleExtensions.isPositiveInfinity(width)) {
			width = 0;
		}
		if (lineIter.getFormat().isVertical()) {
			if (lineIter.getFormat().isRightToLeft()) {
				return width - getShiftY() - getAscent();
			} else {
				// Here generic typographic vertical lines leave out the leading, which the
				// composite adds.
				if (lineIter.getFormat().isGenericTypographic()) {
					return getShiftY() + getDescent();
				} else {
					return getShiftY() + getDescent() + getHeightPadding();
				}				 
			}
		} else {
			float xOffset;
			// 1 = center, 2 = far, otherwise near
			switch (lineIter.getFormat().getAlignment()) {
			case 1:
				// Width 200 with a rendered advance of 80 gives (200 - 80) / 2 = 60, before shiftX
				// is added.
				xOffset = (width - getRenderedAdvance()) / 2;
				break;
			case 2:
				if (lineIter.getFormat().isRightToLeft()) {
					xOffset = getWidthEndPadding();
				} else {
					xOffset = width - getRenderedAdvance() - getWidthStartPadding();
				}
				break;
			default:
				if (lineIter.getFormat().isRightToLeft()) {
					xOffset = width - getRenderedAdvance() - getWidthStartPadding();
				} else {
					xOffset = getWidthStartPadding();
				}
				break;
			}		
			return xOffset + shiftX;
		}
	}

	/**
	 * Vertical far alignment also subtracts the end padding here, and every vertical case adds
	 * shiftX along the line direction.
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
				yOffset = (height - getRenderedAdvance()) / 2;
				break;
			case 2:
				yOffset = height - getRenderedAdvance() - getWidthEndPadding();
				break;
			default:
				yOffset = getWidthStartPadding();
				break;
			}
			return yOffset + shiftX;
		} else {
			return getShiftY() + getAscent();
		}
	}

	public void draw(Graphics g, float x, float y) {
		if (lineIter.getFormat().isVertical()) {
			drawLayout(g, y + getNativeY(), -(x + getNativeX()));
		} else {
			drawLayout(g, x + getNativeX(), y + getNativeY());
		}
	}

	public Shape getAlterOutline(float x, float y, Font font) {
		// Cloned so the translation does not modify the iterator's transform.
		AffineTransform t = (AffineTransform) lineIter.getTransform().clone();
		if (lineIter.getFormat().isVertical()) {
			t.translate(y + getNativeY(), -(x + getNativeX()));
		} else {
			t.translate(x + getNativeX(), y + getNativeY());
		}
		// The shear is applied to points before the translation, so the slant pivots at the
		// translated baseline origin, with x moved by -0.17 times y.
		t.shear(-0.17, 0);
		return getOutlineByTransform(Matrix.fromJava(t));
	}
	
	public Shape getOutline(float x, float y) {
		AffineTransform t = (AffineTransform) lineIter.getTransform().clone();
		if (lineIter.getFormat().isVertical()) {
			t.translate(y + getNativeY(), -(x + getNativeX()));
		} else {
			t.translate(x + getNativeX(), y + getNativeY());
		}
		return getOutlineByTransform(Matrix.fromJava(t));
	}

	/**
	 * Package-private so that both this class's draw and a composite, which passes its own item
	 * position, can use it.
	 */
	void drawLayout(Graphics g, float x, float y) {
		renderer.draw(g, x, y);
	}

	Shape getOutlineByTransform(Matrix m) {
		return renderer.getOutline(m);
	}	

}
