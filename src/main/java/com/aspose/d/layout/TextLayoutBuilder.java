/*
 * Turns layout nodes into output blocks. An image becomes an image block. A pattern paint becomes
 * a styled block whose style values come from the line geometry, and its children are line blocks
 * built by merging neighbouring text chunks. A pattern context is first regrouped into a pattern
 * paint, and any other node is passed to the parent processor. `layout` passes `currentBlock` by
 * reference to `layoutInto`, and adds the result to `context.blockSink` only when `lastWasImage`
 * was set. Both methods share `context.previousNode`, `lineCursor` and `baselineY` across calls,
 * so nodes must be laid out in reading order.
 */
package com.aspose.d.layout;

import aspose.pdf.html.HtmlWeb;

import com.aspose.common.CommonUtils;
import com.aspose.conversion.blocks.PairEnum;
import com.aspose.conversion.blocks.LayoutBlock;
import com.aspose.conversion.blocks.PropertyMap;
import com.aspose.conversion.blocks.StyledBlock;
import com.aspose.conversion.blocks.ImageBlock;
import com.aspose.conversion.elements.BlockGroup;
import com.aspose.conversion.elements.FlowContainer;
import com.aspose.conversion.elements.ImageElement;
import com.aspose.conversion.elements.TextLine;
import com.aspose.conversion.elements.ChildEntry;
import com.aspose.conversion.elements.PatternPaint;
import com.aspose.conversion.elements.PatternContext;
import com.aspose.conversion.elements.EmfHeaderRecord;
import com.aspose.conversion.elements.LayoutNode;
import com.aspose.ms.System.Drawing.PointPairHolder;
import com.aspose.ms.System.Drawing.RectBox;
import com.aspose.ms.System.Collections.ItemCollection;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.lang.Operators;

/**
 Lays out line groups: merges adjacent text chunks into line blocks
 and places images into the output.
*/
public final class TextLayoutBuilder extends LayoutProcessor
{
	/**
	 Wrapping flag handed to the image blocks this builder creates.
	*/
	boolean wrapped = false;

	/**
	 Current output block.
	*/
	private LayoutBlock currentBlock = null;

	/**
	 True if the last laid out node was handled by this builder
	 (an image or a line group) rather than by the parent processor.
	*/
	private boolean lastWasImage;

	/**
	 Creates new builder.

	 @param parent Parent layout processor.
	 @param context Current layout context.
	*/
	public TextLayoutBuilder(LayoutProcessor parent, LayoutContext context)
	{
		super(parent, context);
	}

	/**
	 Creates new builder.

	 @param context Current layout context.
	*/
	public TextLayoutBuilder(LayoutContext context)
	{
		this(null, context);
	}

	/**
	 * The helper may replace the block, so the one-element array carries it back into
	 * `currentBlock`. A node handed to the parent processor leaves `lastWasImage` false, so it is
	 * not added to the sink a second time here.
	 */
	@Override
	public final boolean layout(LayoutNode node)
	{
		LayoutBlock[] iOutEl = new LayoutBlock[1];
		iOutEl[0] = currentBlock;
		// pass current block by reference: 
		boolean ret = layoutInto(node, iOutEl);
		currentBlock = iOutEl[0];
		if ((ret) && (lastWasImage))
		{
			context.blockSink.add(currentBlock);
		}
		return ret;
	}

	/**
	 * Loops at most twice. A pattern context is rebuilt as a pattern paint and examined again,
	 * while images and other nodes return at once.
	 */
	private boolean layoutInto(LayoutNode iLayoutEl, LayoutBlock[] oOutEl)
	{
		PatternContext ctx;

		while (true)
		{
			Operators.as(iLayoutEl, PatternPaint.class);

			// Reset first, so a lone image handled by `appendImage` becomes the output block
			// itself instead of a child.
			oOutEl[0] = null;
			boolean lineMap = (iLayoutEl instanceof PatternPaint) || (iLayoutEl instanceof PatternContext);
			if (!lineMap)
			{
				boolean ret = true;
				if (iLayoutEl instanceof ImageElement)
				{
					appendImage((ImageElement)iLayoutEl, oOutEl);
					lastWasImage = true;
				}
				else
				{
					ret = super.layout(iLayoutEl);
					lastWasImage = false;
				}
				return ret;
			}

			// a pattern context is regrouped into a line group of its children
			ctx = Operators.as(iLayoutEl, PatternContext.class);
			if (ctx == null)
			{
				break;
			}
			// The new group gets the original parent so that the parent's `transform` and bounds,
			// used below, still apply to the regrouped line.
			PatternPaint dummyGroup = new PatternPaint();
			dummyGroup.setParent(iLayoutEl.getParent());
			for (ChildEntry item : (Iterable<ChildEntry>) ctx)
			{
				dummyGroup.addChild(item.getNode());
			}
			iLayoutEl = dummyGroup;
		}
		PatternPaint line = (PatternPaint)iLayoutEl;

		// Prepared before any line height or width is read.
		line.prepare();
		float half = line.getLineHeight();
		PropertyMap styleAttrs = new PropertyMap();

		// paragraph indent detection
		boolean addIndent = true;
		// The indent is dropped when the previous node has the same bounds and name as this line's
		// parent, which is how a line that continues the same parent is recognised.
		if (this.context.previousNode != null && line.getParent() != null && RectBox.areEqual(this.context.previousNode.getBounds(), line.getParent().getBounds()) && StringUtil.areEqual(this.context.previousNode.getName(), line.getParent().getName()))
		{
			addIndent = false;
		}

		// find the outermost enclosing block group
		LayoutNode layoutEl = line.getParent();
		// Climbs while the parent is a `BlockGroup`, so `layoutEl` ends at the topmost node of
		// such a chain, or stays the line's parent when there is no such chain.
		while (layoutEl != null && layoutEl.getParent() instanceof BlockGroup)
		{
			layoutEl = layoutEl.getParent();
		}

		if (addIndent && !(layoutEl instanceof BlockGroup))
		{
			styleAttrs.put(13, this.context.direction == 0 ? line.getInnerWidth() : line.getLineWidth());
		}
		else
		{
			float lineWidth = line.getLineWidth();
			float innerWidth = line.getInnerWidth();
			styleAttrs.put(26, innerWidth);
			// For direction 0, only a fraction of 0.4 or more is added. With inner width 250.7 and
			// line width 100, the remainder 50.7 gives a fraction of about 0.7, so the width
			// becomes about 100.7. With 250.3 the fraction is 0.3 and the width stays 100.
			if ((this.context.direction == 0) && (innerWidth > lineWidth))
			{
				float f = innerWidth % lineWidth;
				float dummy = f - (float)Math.floor(f);
				lineWidth = lineWidth + (dummy < 0.4 ? 0:dummy);
			}

			styleAttrs.put(13, lineWidth);
		}
		int oldAlignment = line.getAlignment();

		styleAttrs.put(11, oldAlignment);
		// Alignment 3 also stores the line's bounds width under key 6.
		if (oldAlignment == 3)
		{
			styleAttrs.put(6, line.getBounds().getWidth());
		}

		// `kw` is the line's top-left point in parent coordinates. Its second value minus
		// `lineCursor` is the vertical gap since the previous output.
		PointPairHolder kw = line.getParent().transform(new PointPairHolder(line.getBounds().getX(), line.getBounds().getY())).copy();

		float curtop = this.context.lineCursor;

		float endMargin = (kw.getSecond() - curtop);

		if (addIndent)
		{
			BlockGroup firstItem = Operators.as(layoutEl, BlockGroup.class);
			if (firstItem != null && line.getChildCount() > 0)
			{
				float firstWidth = line.getLine(0).getBounds().getLeft();
				LayoutNode x = this.context.previousNode;
				// Walks up from the previous node looking for the enclosing group. If the group is
				// found and the gap exceeds 1, the gap is used. Otherwise the first line's offset
				// from the group's left is used, for example 40 − 30 = 10.
				while ((x != null) && (!RectBox.areEqual(x.getBounds(), layoutEl.getBounds()) || !StringUtil.areEqual(x.getName(), layoutEl.getName())))
				{
					x = x.getParent();
				}
				styleAttrs.put(4, (endMargin > 1 && x != null) ? endMargin:firstWidth - layoutEl.getBounds().getLeft());
			}
			else
			{
				// A negative gap is clamped to 0.
				styleAttrs.put(4, endMargin < 0 ? 0:endMargin);
			}
		}
		else if (this.context.direction != 0)
		{
			styleAttrs.put(4, endMargin < 0 ? 0:endMargin);
		}
		// Updated only after the indent checks above, so the next line compares itself against
		// this line's parent.
		this.context.previousNode = line.getParent();

		// An x position at or beyond the sink's key-6 value is reset to 0.
		if ((this.context.blockSink.getStyle().contains(6)) && (kw.getFirst() >= (Float)this.context.blockSink.getStyle().get(6)))
		{
			kw.setFirst(0);
		}

		styleAttrs.put(2, kw.getFirst());

		PointPairHolder lineEnd = line.getParent().transform(new PointPairHolder(line.getBounds().getRight(), line.getBounds().getBottom())).copy();

		// Applies only to groups of more than one line, when line endings are off and the parent
		// is narrower than the sink's key-6 value. The resulting value is clamped at 0.
		if ((line.getLineCount() > 1) && (!this.context.lineEnding) && (this.context.blockSink.getStyle().contains(6)) && (line.getParent().getBounds().getWidth() < (Float)this.context.blockSink.getStyle().get(6)))
		{
			float fillWidth = line.getParent().getBounds().getRight() - half - line.getBounds().getTop();
			styleAttrs.put(3, fillWidth < 0 ? 0:fillWidth);
		}

		// advance the baseline and the line cursor
		float scale = 1 + (line.getBounds().getWidth() / half - 1) / 5;

		// With width 200 and line height 20, `scale` is 1 + (10 − 1)/5 = 2.8. A height of 28 then
		// moves `baselineY` by 28 − 10 = 18. The cursor then moves to the line's bottom in parent
		// coordinates.
		this.context.baselineY = this.context.baselineY + line.getBounds().getHeight() - line.getBounds().getHeight() / scale;
		this.context.lineCursor = lineEnd.getSecond();

		RectBox root = new RectBox();
		PatternContext headLayoutEl = null;

		headLayoutEl = Operators.as(line.getEntry(0, 0).getNode(), PatternContext.class);
		if(headLayoutEl != null)
		{
			// For composite or delegating heads, the bounds of their first child are used instead
			// of their own.
			if((headLayoutEl.isComposite() || headLayoutEl.isDelegating()))
			{
				RectBox compCbox = ((headLayoutEl.getChildEntry(0)).getNode()).getBounds();
				compCbox.copyTo(root);
			}
			else
			{
				headLayoutEl.getBounds().copyTo(root);
			}

			// The cursor-to-top gap is added only when it is positive and smaller than the line
			// spacing. With left 5, cursor 102, top 100 and spacing 4, the result is 7. A gap of 6
			// would leave 5.
			float paddingLeft = root.getLeft() + ((this.context.lineCursor - root.getY()) > 0 && (this.context.lineCursor - root.getY()) < line.getLineSpacing() ? this.context.lineCursor - root.getY():0);

			styleAttrs.put(1, paddingLeft);

			styleAttrs.put(0, root.getTop());
			// The root height plus one and a half times the line spacing.
			styleAttrs.put(7, (root.getHeight() + (line.getLineSpacing() * 1.5F)));

		}

		// output block for the line group
		oOutEl[0] = new StyledBlock(styleAttrs);
		// `currentBlock` is kept as the same block, because flushed line blocks below are added to
		// it.
		currentBlock = oOutEl[0];

		int endIdx;
		PatternContext lineText;
		ArrayList chunks = null;

		// collect text chunks and images of all lines
		ArrayList lines = new ArrayList();
		for (int i = 0; i < line.getLineCount(); i++)
		{
			TextLine lineElement = line.getLine(i);
			// Lines holding more than one child get flag 3 cleared.
			if (lineElement.getChildCount() > 1)
			{
				lineElement.setFlag(3, false);
			}
			for (int j = 0; j < lineElement.getChildCount(); j++)
			{
				lineText = Operators.as(lineElement.getChild(j), PatternContext.class);

				if (lineText == null)
				{
					ImageElement image = Operators.as(lineElement.getChild(j), ImageElement.class);
					if (image != null)
					{
						lines.addItem(image);
					}
				}
				else
				{
					// For direction 0 the end argument is −1; otherwise it is the line's right
					// edge.
					chunks = lineText.split(this.context.useStyleReferences, this.context.direction, line.getBounds().getX(), this.context.direction == 0 ? -1.0F:line.getBounds().getRight());
					if (chunks.size() == 0)
					{
						continue;
					}

					endIdx = chunks.size() - 1;
					EmfHeaderRecord endLine = Operators.as(chunks.get_Item(endIdx), EmfHeaderRecord.class);

					// every line but the last one ends its last chunk with a separator
					if (endLine != null && i != line.getLineCount() - 1)
					{
						// Appends `'\r'` when line endings are on, otherwise a space, and counts
						// one extra character.
						endLine.setText(StringUtil.concatObjects(new Object[]{endLine.getText(), Character.valueOf(this.context.lineEnding ? '\r' : ' ')}));
						endLine.setLength(endLine.getLength() + 1);
					}

					lines.addRange((ItemCollection)chunks);
				}
			}
		}

		// merge adjacent compatible chunks into line blocks
		ArrayList patternLines = lines;
		EmfHeaderRecord last = null;
		EmfHeaderRecord pline = null;
		StyledBlock curLineOutEl = Operators.as(oOutEl[0], StyledBlock.class);
		for (int ij = 0; ij < patternLines.size(); ij++)
		{

			EmfHeaderRecord pattern = Operators.as(patternLines.get_Item(ij), EmfHeaderRecord.class);
			if (pattern != null)
			{
				StyledBlock curLinl = curLineOutEl;
				EmfHeaderRecord cur = pattern;
				{
					// Each chunk's patterns are appended to a list under key 25, which is created
					// the first time it is needed.
					if (pattern.getPatterns().size() > 0 && curLinl != null)
					{
						if (!curLinl.getStyle().contains(25))
						{
							curLinl.getStyle().put(25, new ArrayList());
						}
						((ArrayList)curLinl.getStyle().get(25)).addRange((ItemCollection)cur.getPatterns());
					}
				}

				if (pline == null)
				{
					last = pline;
					pline = pattern;
				}
				else
				{
					// A pending chunk that already holds `'\r'` is never extended, so with line
					// endings on every line is flushed as its own block.
					int j2 = StringUtil.indexOf(pline.getText(), "\r");
					if (j2 == -1 && pattern.canMerge(pline))
					{
						// append text to previous tag
						pline.setText(StringUtil.concat(new String[]{pline.getText(), pattern.getText()}));
						pline.setLength(pline.getLength() + pattern.getLength());
					}
					else
					{
						// Flushes the pending chunk and keeps it in `last`, so the final chunk can
						// be checked for a leading separator.
						LayoutBlock p = createLineBlock(pline);
						currentBlock.add(p);
						last = pline;
						pline = pattern;
					}
				}
			}
			else
			{
				// Flushing the pending text before the image keeps the output in source order.
				if (pline != null)
				{
					oOutEl[0].add(createLineBlock(pline));
					pline = null;
				}
				ImageElement zip = Operators.as(patternLines.get_Item(ij), ImageElement.class);
				if (zip != null)
				{
					appendImage(zip, oOutEl);
				}
			}
		}
		PairEnum outTempLine;
		if (pline != null)
		{
			if (last != null)
			{
				ArrayList si = new ArrayList();
				float[] sw = {0};
				// Asks the last pending chunk for a separator measured from the right edge of the
				// previously flushed chunk. Only a single space is prepended, and it is counted in
				// the length.
				String space = pline.findSeparator(last.getExtent().getRight(), -1.0F, sw, si, 0, 0);
				if (" ".equals(space))
				{
					pline.setText(StringUtil.concat(new String[]{space, pline.getText()}));
					pline.setLength(pline.getLength() + 1);
				}
			}
			outTempLine = createLineBlock(pline);
			oOutEl[0].add(outTempLine);
		}

		// Set so that `layout` adds the styled block to the sink.
		lastWasImage = true;

		return true;
	}

	/**
	 Computes the alignment of an image from the coordinate in which it lies
	 closest to its grouping parent.

	 @param img The image to compute alignment for.

	 @return Computed alignment
	*/
	private static PropertyMap computeAlignment(ImageElement img)
	{
		// Compares three distances to the grouping parent: left edges, right edges and the
		// anchors' first coordinates.
		LayoutNode parent = HtmlWeb.getClosestGroupingParent(img, new boolean[]{false});
		double tol = CommonUtils.abs(img.getBounds().getX() - parent.getBounds().getX()),
			tol2 = CommonUtils.abs(img.getBounds().getRight() - parent.getBounds().getRight()),
			tol3 = CommonUtils.abs(img.getAnchor().getFirst() - parent.getAnchor().getFirst());

		// index of the smallest distance
		int[] iMin = {0};
		int[] i = iMin;
		double[] tolerances = new double[]{tol, tol2, tol3};
		double[] values = tolerances;
		if (values == null || ArrayBase.wrap(values).getLength() == 0)
		{
			i[0] = -1;
		}
		else
		{
			i[0] = -1;
			double min1 = Double.POSITIVE_INFINITY;
			for (int j = 0; j < ArrayBase.wrap(values).getLength(); j++)
			{
				// A strict comparison means ties go to the earliest distance. If every distance is
				// NaN, no index is chosen and the default branch throws.
				if (values[j] < min1)
				{
					min1 = values[j];
					i[0] = j;
				}
			}
		}

		int result = 0;
		// Index 0 maps to 0, index 1 to 2 and index 2 to 1. For example, distances 3, 1, 1 pick
		// index 1 and give alignment 2.
		switch (iMin[0])
		{
		case 0:
			result = 0;
			break;
		case 1:
			result = 2;
			break;
		case 2:
			result = 1;
			break;
		default:
			throw new UnsupportedOperationError("Please report exception.");
		}

		PropertyMap map = null;

		map = new PropertyMap();
		map.put(11, result);
		return map;
	}

	/**
	 Appends an image to output.

	 @param ifigure Image to place.
	 @param oElement Parent output block.
	*/
	private void appendImage(ImageElement ifigure, LayoutBlock[] oElement)
	{
		// The second argument is false only when the parent is a non-floating `FlowContainer`.
		ImageBlock figure = new ImageBlock(ifigure, !(ifigure.getParent() instanceof FlowContainer && !((FlowContainer)ifigure.getParent()).isFloating()), wrapped, ifigure.getImage(), computeAlignment(ifigure));

		// With no current output the image becomes the output; otherwise it is added as a child.
		if (oElement[0] == null)
		{
			oElement[0] = figure;
		}
		else
		{
			oElement[0].add(figure);
		}

		// move the line cursor to the bottom of the image
		LayoutNode parent = HtmlWeb.getClosestGroupingParent(ifigure, new boolean[]{false});
		// The cursor moves to the image's bottom in the coordinates of its grouping parent, so the
		// next line's gap is measured from there.
		PointPairHolder kw = parent.transform(new PointPairHolder(ifigure.getBounds().getX(), ifigure.getBounds().getBottom())).copy();
		this.context.lineCursor = kw.getSecond();
	}

	/**
	 Creates the output block for a text chunk.

	 @param pattern Text chunk to output.

	 @return New block for the chunk.
	*/
	private PairEnum createLineBlock(EmfHeaderRecord pattern)
	{
		PairEnum curTempLine;
		PropertyMap fill = new PropertyMap();

		// With style references on, only the reference is stored; otherwise colour, fill type and
		// alpha are stored. The font is stored in both cases.
		if (this.context.useStyleReferences)
		{
			fill.put(23, pattern.getStyleReference());
		}
		else
		{
			fill.put(8, pattern.getColor());
			fill.put(10, pattern.getFillType());
			fill.put(9, pattern.getAlpha());
		}

		fill.put(21, pattern.getFont());

		curTempLine = new PairEnum(pattern.getText(), pattern.getOrigin(), fill, pattern.getLength());
		return curTempLine;
	}
}
