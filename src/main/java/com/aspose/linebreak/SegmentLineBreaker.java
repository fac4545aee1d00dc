/*
 * Breaks content into lines when some elements carry segments, which are lists of boxes, glue and
 * penalties that can be spread over several lines next to the ordinary items. addSegments stores
 * each segment and a running table of cumulative segment widths. computeSlack and fitSegmentWidth
 * decide how much of the remaining segment width a candidate line can take, and leave the reached
 * position, segment and item in fields. createNode and StateRecorder copy those fields into every
 * BreakNode. computeCost adds penalties for segments left over, adjustPositions spreads unplaced
 * segment width over extra nodes, and addLine turns the chosen nodes into LineInfo items, while an
 * optional page index supplies line widths, indents and line-break positions.
 */
package com.aspose.linebreak;

import aspose.pdf.html.HtmlWeb;

import com.aspose.layout.ElementIterator;
import com.aspose.layout.ListElementIterator;
import com.aspose.layout.collections.ListRange;
import com.aspose.layout.metrics.Spacing;
import com.aspose.ms.System.Collections.ArrayList;

public class SegmentLineBreaker extends LineBreaker
{
	private ClipState clipState;

	private PageIndex pageIndex;

	private Listener listener;

	/**
	 * Created on the first addLine call; each new item is inserted at index 0, so the most recent
	 * call comes first.
	 */
	private ArrayList lines = null;

	/**
	 * One entry per stored segment, in the order addSegments received them; rollbackSegments pops
	 * them from the end.
	 */
	private ArrayList segments = null;
	/**
	 * Entry i is the summed box and glue width of segments 0..i, so segments of width 30 and 20
	 * give 30 and 50; totalWidth tracks the last entry.
	 */
	private ArrayList cumulativeWidths = null;
	private int totalWidth = 0;
	/**
	 * Width offset into the segments reached by the line being measured; together with
	 * segmentIndex and itemIndex it is copied into each node by createNode and
	 * StateRecorder.record.
	 */
	private int position = 0;
	private boolean segmented = false;
	/**
	 * Set by the first addSegments call after registerBreak or rollbackSegments clears it;
	 * baseIndex then holds the number of segments stored before that element's segments.
	 */
	private boolean baseIndexSet = false;
	private int baseIndex = 0;
	private int segmentIndex = 0;
	/**
	 * An itemIndex of -1 means no item of the current segment has been taken yet.
	 */
	private int itemIndex = -1;
	private int breakPenalty = 5000;
	private int skipPenalty = 10000;

	private Spacing margins = null;
	/**
	 * Range and result of the last isUnbreakable call made by computeSlack, kept so the check can
	 * be reused for the same range.
	 */
	private int cachedStart = -1;
	private int cachedEnd = -1;
	private boolean cachedComplete = false;

	private boolean clampNegative = false;

	private boolean pruneEnabled = false;

	private int pendingIndent;

	private LineBreaker.Node bestNode;

	/**
	 * Penalty type last seen by registerBreak; starting at 9 keeps selectNext from resuming a
	 * pending node until type 28 or 104 has been seen.
	 */
	private int lastType = 9;

	private LineBreaker.Node pendingNode;

	public SegmentLineBreaker(ClipState clipState, PageIndex pageIndex, Listener listener, int width, int tolerance, Spacing margins, boolean strict, boolean clampNegative, boolean pruneEnabled)
	{
		// The recorder is replaced with a StateRecorder so that each recorded slot also keeps the
		// segment position that createNodeFromRecord reads back.
		super(width, tolerance, true, strict, 0);

		this.clipState = clipState;
		this.pageIndex = pageIndex;
		this.listener = listener;
		recorder = new StateRecorder(this);
		this.margins = margins;
		this.clampNegative = clampNegative;
		this.pruneEnabled = pruneEnabled;
	}

	@Override
	protected final void reset()
	{
		// Only the progress through the segments is reset; the stored segments and cumulative
		// widths stay.
		super.reset();

		position = 0;
		segmentIndex = 0;
		itemIndex = -1;
	}

	// After a column or page break, continue from the remembered node up to the next line break
	@Override
	protected final LineBreaker.Node selectNext(LineBreaker.Node current)
	{
		if (pendingNode != null && lastType != 9)
		{
			LineBreaker.Node node = pendingNode;
			pendingNode = null;
			// Each step chains a zero-width node one index further, so the returned node is the
			// first at or after the remembered one whose preceding item has a line break in
			// pageIndex; pageIndex must be non-null here.
			while (!pageIndex.hasLineBreak(node.index - 1))
			{
				node = createNode(node.lineNumber, node.index + 1, 1, 0, 0, 0, 0.0, 0, 0, 0, 0.0, node);
			}
			return node;
		}
		return super.selectNext(current);
	}

	@Override
	protected final LineBreaker.Node pickBetter(LineBreaker.Node first, LineBreaker.Node second)
	{
		if (first != null && second != null)
		{
			/*
				Prefer the node that ends at a line break
			 */
			if (pageIndex != null)
			{
				if (pageIndex.hasLineBreak(first.index - 1) && !pageIndex.hasLineBreak(second.index - 1))
				{
					return first;
				}
				if (pageIndex.hasLineBreak(second.index - 1) && !pageIndex.hasLineBreak(first.index - 1))
				{
					return second;
				}
			}
			// When both or neither node follow a line break, or there is no page index, the base
			// class decides.
			return super.pickBetter(first, second);
		}
		return first == null ? second : first;
	}

	@Override
	protected final LineBreaker.Node createNode(int lineNumber, int index, int column, int width, int stretch, int shrink, double ratio, int ratioOffset, int excess, int adjustment, double cost, LineBreaker.Node prev)
	{
		// Stamps the node with the current position, segmentIndex and itemIndex, which
		// computeSlack or adjustPositions have just set.
		return new BreakNode(lineNumber, index, column, width, stretch, shrink, position, segmentIndex, itemIndex, ratio, ratioOffset, excess, adjustment, cost, prev);
	}

	@Override
	protected final LineBreaker.Node createNodeFromRecord(int lineNumber, int index, int column, int width, int stretch, int shrink)
	{
		StateRecorder state = (StateRecorder)recorder;
		// Unlike createNode, the segment state comes from the recorder slot given by column, as
		// saved when that slot was recorded.
		return new BreakNode(lineNumber, index, column, width, stretch, shrink, state.positions[column], state.segmentIndexes[column], state.itemIndexes[column], recorder.ratios[column], recorder.ratioOffsets[column], recorder.excesses[column], recorder.adjustments[column], recorder.costs[column], recorder.previous[column]);
	}

	@Override
	protected final void addSegments(ContentElement element)
	{
		super.addSegments(element);

		if (element instanceof SegmentedElement && ((SegmentedElement)element).hasSegments())
		{
			Iterable segs = ((SegmentedElement)element).getSegments();
			if (!segmented)
			{
				segmented = true;
				segments = new ArrayList();
				cumulativeWidths = new ArrayList();
				totalWidth = 0;
			}
			// The base is the segment count before this element's segments are added, so with 3
			// segments already stored baseIndex becomes 3.
			if (!baseIndexSet)
			{
				baseIndexSet = true;
				baseIndex = segments.size();
			}
			for (ArrayList segment : (Iterable<ArrayList>)segs)
			{
				Iterable segmentItems = segment;
				SegmentValidator.validate(segment);
				int width = 0;
				segments.addItem(segmentItems);
				for (Element item : (Iterable<Element>)segmentItems)
				{
					// Only boxes and glue add width; penalties inside a segment count as zero.
					if (item.isBox() || item.isGlue())
					{
						width += item.getWidth();
					}
				}
				// Appends the running total, so a previous last entry of 30 and a segment width of
				// 20 append 50.
				int cumulative = cumulativeWidths != null && cumulativeWidths.size() != 0 ? ((Integer)HtmlWeb.getLast(cumulativeWidths)).intValue() : 0;
				if (cumulativeWidths != null)
				{
					cumulativeWidths.addItem(cumulative + width);
				}
				totalWidth += width;
			}
			if (!baseIndexSet)
			{
				baseIndexSet = true;
				baseIndex = segments.size() - 1;
			}
		}
	}

	@Override
	protected final void handleToken(PenaltyElement token, int index, int position)
	{
		super.handleToken(token, index, position);

		int id;
		// Only infinite penalties of type 104 or 28 are passed to registerBreak from here.
		if (token.getPenalty() == PenaltyElement.INFINITY && ((id = token.getType()) == 104 || id == 28))
		{
			registerBreak(token, index);
		}
	}

	@Override
	protected final int rollbackSegments(LineBreaker.Node node, int from)
	{
		int index = super.rollbackSegments(node, from);
		baseIndexSet = false;
		if (segmented)
		{
			// Walks the items from `from` down to the node's line number and pops one segment and
			// one cumulative width for each segment a segmented item holds, resetting totalWidth
			// to the new last cumulative width or to 0.
			for (int i = from; i >= node.lineNumber; i--)
			{
				Element item;
				if ((item = getItem(i)) instanceof SegmentedElement && ((SegmentedElement)item).hasSegments())
				{
					ArrayList removed = ((SegmentedElement)item).getSegments();
					for (int j = 0; j < removed.size(); j++)
					{
						HtmlWeb.removeLast(segments);
						HtmlWeb.removeLast(cumulativeWidths);
						if (cumulativeWidths.size() != 0)
						{
							totalWidth = (Integer)HtmlWeb.getLast(cumulativeWidths);
						}
						else
						{
							totalWidth = 0;
						}
					}
					if (segments.size() == 0)
					{
						// Clearing the flag makes the next addSegments call create fresh lists.
						segmented = false;
					}
				}
			}
		}
		return index;
	}

	@Override
	protected final void registerBreak(Element item, int index)
	{
		if (item.isPenalty())
		{
			int type;
			switch (type = ((PenaltyElement)item).getType())
			{
				case 9 :
					lastType = type;
					break;
				case 28 :
					// The current node is remembered only when the type changes, so a run of the
					// same type keeps the node from its first occurrence.
					if (lastType != type)
					{
						pendingNode = currentNode;
					}
					lastType = type;
					break;
				case 104 :
					if (lastType != type)
					{
						pendingNode = currentNode;
					}
					lastType = type;
					break;
				default :
					break;
			}
		}
		super.registerBreak(item, index);
		// The next segmented element starts a new base after any registered break.
		baseIndexSet = false;
	}

	@Override
	protected final boolean canBreak(Element element, int index)
	{
		if (element.isPenalty() && pageIndex != null)
		{
			PenaltyElement item;
			// With a page index, any penalty of zero or less is always a legal break; without one,
			// every element is.
			if ((item = (PenaltyElement)element).getPenalty() <= 0)
			{
				return true;
			}
			switch (item.getType())
			{
				case 9 :
					return true;
				case 28 :
				case 75 :
					if (item.getPenalty() < PenaltyElement.INFINITY)
					{
						return true;
					}
					return false;
				case 104 :
					// An infinite type 104 penalty is refused only where the page index already
					// has a line break before it.
					if (item.getPenalty() >= PenaltyElement.INFINITY && pageIndex.hasLineBreak(index - 1))
					{
						return false;
					}
					return true;
				default :
					if (item.getPenalty() < PenaltyElement.INFINITY)
					{
						return true;
					}
					return false;
			}
		}
		return true;
	}

	@Override
	protected final int computeSlack(LineBreaker.Node node, Element item, int index)
	{
		BreakNode breakNode = (BreakNode)node;
		// Starts from lineWidth minus the node's width; a penalty's own width is added because it
		// appears when the line breaks there.
		int width = lineWidth - breakNode.width;
		if (item.isPenalty())
		{
			width += item.getWidth();
		}
		fit:
		{
			int remainder;
			// Segment width is considered only while segments remain beyond the node's offset; for
			// example totalWidth 50 and offset 30 leave a remainder of 20.
			if (segmented && (remainder = totalWidth - breakNode.offset) > 0)
			{
				int width1;
				if ((width1 = width + margins.getWidth()) + remainder > getWidth(node.index))
				{
					int start = breakNode.lineNumber;
					// Check whether the items up to this break are all unbreakable, reusing the last result if possible
					if (cachedStart == -1 || (start < cachedStart || index != cachedEnd || !cachedComplete) && (start > cachedStart || index < cachedEnd || cachedComplete))
					{
						cachedStart = start;
						cachedEnd = index;
						cachedComplete = isUnbreakable(start, index);
					}
					boolean hasSegBreaks;
					if (cachedComplete)
					{
						hasSegBreaks = (baseIndexSet && baseIndex != 0 && (breakNode.segmentIndex < baseIndex - 1 || breakNode.itemIndex < getSegment(breakNode.segmentIndex).size() - 1)) || breakNode.offset < totalWidth;
					}
					else
					{
						hasSegBreaks = false;
					}
					if (hasSegBreaks || baseIndexSet)
					{
						// maxWidth is what remains of the line after its own content and the
						// margins; a result of 0 from fitSegmentWidth falls through to taking all
						// remaining segments.
						int maxWidth = getWidth(node.index) - width1;
						int usedWidth;
						if ((usedWidth = fitSegmentWidth(breakNode.segmentIndex, breakNode.itemIndex, breakNode.offset, maxWidth, hasSegBreaks)) > 0)
						{
							width = width1 + usedWidth;
							position = breakNode.offset + usedWidth;
							break fit;
						}
					}
				}
				// Take all remaining segments into this line
				width = width1 + remainder;
				position = breakNode.offset + remainder;
				segmentIndex = segments.size() - 1;
				itemIndex = getSegment(segmentIndex).size() - 1;
			}
		}
		// With clampNegative set, an overfull line reports zero slack instead of a negative value.
		int slack = getWidth(node.index) - width;
		if (clampNegative && slack < 0)
		{
			return 0;
		}
		return slack;
	}

	/**
	 * Returns how much segment width, measured from offset, fits into maxWidth, and on success
	 * moves segmentIndex and itemIndex to the last item taken.
	 */
	private int fitSegmentWidth(int segment, int item, int offset, int maxWidth, boolean hasSegBreaks)
	{
		if (maxWidth <= 0)
		{
			return 0;
		}
		int cumulativeWidth = 0;
		boolean complete = false;
		int i = segment;
		// If the node ended on the last item of its segment, measuring starts with the next
		// segment.
		if (item == getSegment(segment).size() - 1)
		{
			i++;
		}
		// Take whole segments while they fit into the available width
		if (segments.size() - 1 > i)
		{
			if (!hasSegBreaks && baseIndexSet && baseIndex > 0)
			{
				cumulativeWidth = ((Integer)cumulativeWidths.get_Item(baseIndex - 1)).intValue() - offset;
				i = baseIndex;
			}
			// With offset 30, cumulative widths 30, 50 and 80 and maxWidth 25, segment 1 fits (20)
			// and segment 2 does not (50), so 20 is kept and segment 2 is split by items.
			while (((Integer)cumulativeWidths.get_Item(i)).intValue() - offset <= maxWidth)
			{
				cumulativeWidth = ((Integer)cumulativeWidths.get_Item(i)).intValue() - offset;
				i++;
				complete = true;
			}
		}
		ElementIterator seg = new ListElementIterator(getSegment(i));
		if (i == segment)
		{
			// Skips the items already placed when the split segment is the one the node stopped
			// in.
			for (int k = 0; k <= item; k++)
			{
				seg.next();
			}
		}
		int width = 0;
		int breakIndex = -1;
		int breakIndexWidth = -1;
		// Then take the next segment piece by piece up to its break points
		while (!complete || cumulativeWidth <= maxWidth)
		{
			if (complete)
			{
				width = cumulativeWidth;
				breakIndex = breakIndexWidth;
			}
			else
			{
				complete = true;
			}
			boolean isText = false;
			while (seg.hasNext())
			{
				Element item1;
				if ((item1 = (Element)seg.next()).isBox())
				{
					cumulativeWidth += item1.getWidth();
					isText = true;
				}
				else if (item1.isGlue())
				{
					if (isText)
					{
						// The glue at a break is not added, so a line ending there excludes its
						// width.
						breakIndexWidth = seg.getIndex();
						break;
					}
					isText = false;
					cumulativeWidth += item1.getWidth();
				}
				else if (item1.getPenalty() < Element.INFINITY)
				{
					breakIndexWidth = seg.getIndex();
					break;
				}
			}
		}
		if (!complete)
		{
			width = 0;
		}
		else
		{
			if (width > 0)
			{
				// A break index of -1 means only whole segments were taken, so the result points
				// at the last item of segment i-1.
				segmentIndex = breakIndex == -1 ? i - 1 : i;
				itemIndex = breakIndex == -1 ? getSegment(segmentIndex).size() - 1 : breakIndex;
			}
		}
		return width;
	}

	@Override
	protected final double computeRatio(LineBreaker.Node node, int slack)
	{
		if (slack > 0)
		{
			// Stretch left on the line, plus the margins' stretch while segments remain; slack 10
			// over a diff of 40 gives a ratio of 0.25.
			int diff = maxStretch - node.stretch;
			if (((BreakNode)node).offset < totalWidth)
			{
				diff += margins.getStretch();
			}
			if (diff > 0)
			{
				return (double)slack / diff;
			}
			return maxRatio;
		}
		else if (slack < 0)
		{
			int diff = maxShrink - node.shrink;
			if (((BreakNode)node).offset < totalWidth)
			{
				diff += margins.getShrink();
			}
			if (diff > 0)
			{
				return (double)slack / diff;
			}
			return -maxRatio;
		}
		return 0.0;
	}

	@Override
	protected double computeCost(LineBreaker.Node node, Element item, int slack, double ratio)
	{
		double absRatio = Math.abs(ratio);
		// Badness grows with the cube of the ratio: a ratio of 0.5 gives 1 + 12.5 = 13.5.
		double badness = 1.0 + absRatio * 100.0 * absRatio * absRatio;
		double demerits;
		if (item.isPenalty())
		{
			double w;
			if ((w = item.getPenalty()) >= 0.0)
			{
				badness += w;
				demerits = badness * badness;
			}
			else if (!item.isForced())
			{
				// A negative, non-forced penalty lowers the demerits by its square; a forced one
				// leaves them at the squared badness.
				demerits = badness * badness - w * w;
			}
			else
			{
				demerits = badness * badness;
			}
		}
		else
		{
			demerits = badness * badness;
		}
		if (item.isPenalty() && ((PenaltyElement)item).isFlagged() && getItem(node.lineNumber).isPenalty() && ((PenaltyElement)getItem(node.lineNumber)).isFlagged())
		{
			demerits += (double)consecutivePenalty;
		}
		if (Math.abs(slack - node.column) > 1)
		{
			demerits += (double)columnPenalty;
		}
		if (segmented)
		{
			if (segmentIndex < segments.size() - 1)
			{
				// Each segment still after the current one adds skipPenalty, so with 4 segments
				// and segmentIndex 1 this adds 20000.
				demerits += (double)((segments.size() - 1 - segmentIndex) * skipPenalty);
			}
			if (segmentIndex < segments.size() && itemIndex < getSegment(segmentIndex).size() - 1)
			{
				// Stopping inside a segment, before its last item, adds breakPenalty once.
				demerits += (double)breakPenalty;
			}
		}
		return demerits + node.cost;
	}

	@Override
	protected final void adjustPositions()
	{
		// For every node that leaves segment width unplaced, walks forward through the segments
		// from the node's position until totalWidth is reached.
		for (int i = firstIndex; i < lastIndex; i++)
		{
			for (BreakNode node = (BreakNode)getNodeList(i); node != null; node = (BreakNode)node.next)
			{
				if (node.offset < totalWidth)
				{
					BreakNode start = node;
					position = start.offset;
					segmentIndex = start.segmentIndex;
					itemIndex = start.itemIndex;
					int width = getWidth(start.index);
					BreakNode cur = start;
					// Spread the remaining segments over additional lines
					while (position < totalWidth)
					{
						int cumulative;
						int next = itemIndex == getSegment(segmentIndex).size() - 1 ? segmentIndex + 1 : segmentIndex;
						// If everything up to the end of the next segment fits into the width
						// left, that segment is taken whole.
						if ((cumulative = (Integer)cumulativeWidths.get_Item(next)) - position <= width)
						{
							width -= cumulative - position;
							position = cumulative;
							segmentIndex = next;
							itemIndex = getSegment(segmentIndex).size() - 1;
							continue;
						}
						int w;
						if ((w = fitSegmentWidth(segmentIndex, itemIndex, position, width, true)) > 0)
						{
							width -= w;
							position += w;
							continue;
						}
						// When nothing more fits, a zero-stretch node one index further replaces
						// cur, holding the width placed since cur, and the next line starts with a
						// fresh width.
						BreakNode node1 = (BreakNode)createNode(start.lineNumber, cur.index + 1, 1, position - cur.offset, 0, 0, 0.0, 0, 0, 0, 0.0, cur);
						addNode(node1.index, node1);
						removeNode(cur.index, cur);
						cur = node1;
						width = getWidth(node1.index);
					}
					// The last node covers the width from cur up to totalWidth.
					BreakNode node1 = (BreakNode)createNode(start.lineNumber, cur.index + 1, 1, totalWidth - cur.offset, 0, 0, 0.0, 0, 0, 0, 0.0, cur);
					addNode(node1.index, node1);
					removeNode(cur.index, cur);
				}
			}
		}
	}

	public final ArrayList getLines()
	{
		return lines;
	}

	public final void clearLines()
	{
		if (lines != null && lines.size() != 0)
		{
			// Empties the lines through a ListRange spanning every entry.
			ListRange range = new ListRange(lines, 0, lines.size() - 1);
			range.items.clear();
		}
	}

	@Override
	public final void onLineRatio(int index, double ratio)
	{
	}

	@Override
	public final void addLine(LineBreaker.Node node, LineOutput output, int lineCount)
	{
		int adjustment;
		// A negative adjustment plus ratio offset is reported as an overflow of -adjustment on
		// line index - 1, after clipState is refreshed, unless negatives are clamped or no
		// listener is set.
		if ((adjustment = node.adjustment) + node.ratioOffset < 0 && !clampNegative && listener != null)
		{
			int line = node.index - 1;
			clipState.refresh();
			listener.onOverflow(line, -adjustment);
		}
		int align;
		if (node.index < lineCount)
		{
			align = alignment;
		}
		else
		{
			align = lastLineAlignment;
		}
		double ratio;
		// Shrinking lines and non-last lines with ratio up to 1 get no adjustment; ratios above 1
		// are capped at 1 and the excess is taken off the adjustment.
		if ((ratio = node.ratio) < 0 || ratio <= 1 && node.index < lineCount)
		{
			adjustment = 0;
		}
		else if (ratio > 1)
		{
			ratio = 1;
			adjustment -= node.excess;
		}
		else
		{
			// The remaining case is a last line with ratio between 0 and 1, where alignment 70
			// keeps the ratio and drops the adjustment.
			if (align != 70)
			{
				ratio = 0;
			}
			else
			{
				adjustment = 0;
			}
		}
		int segment = ((BreakNode)node.prev).segmentIndex;
		int item1 = ((BreakNode)node.prev).itemIndex;
		// The line starts just after the previous node's item, or at item 0 of the next segment
		// when the previous node ended on a segment's last item, so segment 2 item 4 of 5 items
		// gives segment 3 item 0.
		if (segments == null || item1 != getSegment(segment).size() - 1)
		{
			item1++;
		}
		else
		{
			segment++;
			item1 = 0;
		}
		LineInfo.Item item = new LineInfo.Item(clipState, node.lineNumber, segment, item1, ((BreakNode)node).segmentIndex, ((BreakNode)node).itemIndex, ratio, adjustment);
		if (lines == null)
		{
			lines = new ArrayList();
		}
		lines.insertItem(0, item);
	}

	@Override
	protected final int findBestBreak()
	{
		LineBreaker.Node best = null;
		for (int i = firstIndex; i < lastIndex; i++)
		{
			for (LineBreaker.Node node = getNodeList(i); node != null; node = node.next)
			{
				// With pruning, nodes at index 1 or below are always compared, and later ones only
				// while the best node's adjustment is at least its ratio offset in size.
				if (!pruneEnabled || node.index <= 1 || best == null || Math.abs(best.adjustment) >= best.ratioOffset)
				{
					best = pickBetter(best, node);
				}
				// Every node other than the current best is removed during the scan; at least one
				// node must exist, since best.index is read at the end.
				if (node != best)
				{
					removeNode(i, node);
				}
			}
		}
		return best.index;
	}

	public final ArrayList getSegment(int index)
	{
		return (ArrayList)segments.get_Item(index);
	}

	@Override
	protected final int getWidth(int index)
	{
		// The page index, when present, gives a width for each line.
		int width = pageIndex != null ? pageIndex.getLineWidth(index) : super.getWidth(index);
		return width;
	}

	@Override
	public final int getPendingIndent()
	{
		return pendingIndent;
	}

	@Override
	protected final int finish()
	{
		// Requires bestNode, the cheapest node that addNode held back.
		finishLine(bestNode, items, bestNode.index + 1);
		nextNode = null;
		return bestNode.index;
	}

	@Override
	protected final void addNode(int index, LineBreaker.Node node)
	{
		// Nodes at an indented position are held back; only the cheapest one is kept
		if (node.lineNumber < items.size() - 1 && index > 0 && (pendingIndent = pageIndex == null ? 0 : pageIndex.getIndent(index - 1)) != 0)
		{
			if (bestNode == null || node.cost < bestNode.cost)
			{
				bestNode = node;
			}
		}
		else
		{
			if (node.lineNumber == items.size() - 1)
			{
				// A node on the last item clears any pending indent before being added normally.
				pendingIndent = 0;
			}
			super.addNode(index, node);
		}
	}

	public final LineBreaker.Node getBestNode()
	{
		return bestNode;
	}

	public interface Listener
	{
		/**
		 * Receives the line index and the overflow as a positive amount.
		 */
		void onOverflow(int line, int overflow);
	}

	/**
	 * Keeps the owner's segment position for each recorded slot; the arrays hold 4 slots, so slot
	 * must be below 4.
	 */
	public static final class StateRecorder extends LineBreaker.Recorder
	{
		int[] positions = new int[4];
		int[] segmentIndexes = new int[4];
		int[] itemIndexes = new int[4];

		private SegmentLineBreaker owner;

		public StateRecorder(SegmentLineBreaker owner)
		{
			this.owner = owner;
		}

		@Override
		public final void record(double cost, LineBreaker.Node previous, double ratio, int ratioOffset, int excess, int adjustment, int slot)
		{
			super.record(cost, previous, ratio, ratioOffset, excess, adjustment, slot);

			// Copies the owner's fields as they are at the time of the call, which is right after
			// computeSlack has set them.
			positions[slot] = owner.position;
			segmentIndexes[slot] = owner.segmentIndex;
			itemIndexes[slot] = owner.itemIndex;
		}
	}

	/**
	 * A line-break node that also records how far into the segments its line reaches: offset is
	 * the width position, and segmentIndex and itemIndex give the last item taken.
	 */
	public static final class BreakNode extends LineBreaker.Node
	{
		public int offset;
		public int segmentIndex;
		public int itemIndex;

		public BreakNode(int lineNumber, int index, int column, int width, int stretch, int shrink, int offset, int segmentIndex, int itemIndex, double ratio, int ratioOffset, int excess, int adjustment, double cost, LineBreaker.Node prev)
		{
			super(lineNumber, index, column, width, stretch, shrink, ratio, ratioOffset, excess, adjustment, cost, prev);
			this.offset = offset;
			this.segmentIndex = segmentIndex;
			this.itemIndex = itemIndex;
		}
	}
}
