package com.aspose.linebreak;

import com.aspose.ms.System.InvalidOperationException;

/**
 * Total-fit line breaking (Knuth and Plass) over a list of boxes, glue and penalties: every
 * feasible break is kept as an active node with the least demerits that reach it, per fitness
 * class, and the lines are chosen from the best node at the end. Subclasses decide the line
 * widths and what is done with each chosen line.
 */
public abstract class LineBreaker
{
	/** The adjustment ratio given when a line has no stretch (or shrink) to use. */
	protected double maxRatio = 1000;

	/** Added when two lines in a row end at flagged penalties (hyphens). */
	protected int consecutivePenalty = 50;

	/** Added when a line's fitness class differs from the previous line's by more than one. */
	protected int columnPenalty = 50;

	protected int alignment;

	protected int lastLineAlignment;

	protected boolean indentFirst;

	/** Whether an overfull part may be recovered by an empty line or page (selectNext). */
	protected boolean recoverOverflow;

	protected int maxFlagCount;

	protected LineOutput items;

	/** Width, stretch and shrink of the elements passed so far. */
	protected int lineWidth;

	protected int maxStretch;

	protected int maxShrink;

	protected Recorder recorder = new Recorder();

	/** Active nodes: nextNode[2 * line] is the first node of a line, nextNode[2 * line + 1] the last. */
	protected Node[] nextNode;

	protected int firstIndex;

	protected int lastIndex;

	protected int activeCount;

	/** The best break found that makes its line too short (kept for forcing). */
	protected Node currentNode;

	protected Node tooLongNode;

	protected Node lastDeactivated;

	protected double threshold;

	protected boolean force;

	private int availableWidth;

	public LineBreaker(int alignment, int lastLineAlignment, boolean indentFirst, boolean recoverOverflow, int maxFlagCount)
	{
		this.alignment = alignment;
		this.lastLineAlignment = lastLineAlignment;
		this.indentFirst = indentFirst;
		this.recoverOverflow = recoverOverflow;
		this.maxFlagCount = maxFlagCount;
	}

	/**
	 * Breaks items into lines of availableWidth (or the widths getWidth gives); a ratio above
	 * threshold is not feasible, and with force a break is made even where none is. Returns the
	 * number of lines chosen, each handed to addLine (0 when nothing fits and force is off).
	 */
	public int breakLines(LineOutput items, int availableWidth, double threshold, boolean force)
	{
		this.items = items;
		this.availableWidth = availableWidth;
		this.threshold = threshold;
		this.force = force;
		reset();
		boolean previousIsBox = false;
		int firstBox = 0;
		while (firstBox < items.size() && !items.getElement(firstBox).isBox())
		{
			firstBox++;
		}
		if (firstBox >= items.size())
		{
			firstBox = 0;
		}
		addNode(0, createNode(firstBox, 0, 1, 0, 0, 0, 0.0, 0, 0, 0, 0.0, null));
		Node lastForced = getNodeList(0);
		for (int index = 0; index < items.size(); index++)
		{
			Element element = items.getElement(index);
			if (element.isBox())
			{
				addSegments((ContentElement) element);
			}
			else if (element.isGlue())
			{
				if (previousIsBox)
				{
					registerBreak(element, index);
				}
				lineWidth += element.getWidth();
				maxStretch += element.getStretch();
				maxShrink += element.getShrink();
			}
			else
			{
				handleToken((PenaltyElement) element, index, 0);
			}
			previousIsBox = element.isBox();
			if (activeCount == 0)
			{
				if (getPendingIndent() != 0)
				{
					return finish();
				}
				if (!force)
				{
					return 0;
				}
				// no feasible break: force one; a too short break is no help before a word wider than
				// the line, which overflows wherever its line starts
				if (currentNode == null || lastForced.lineNumber == currentNode.lineNumber
						|| tooLongNode != null && currentNode.lineNumber <= tooLongNode.prev.lineNumber && isUnbreakable(tooLongNode.prev.lineNumber, tooLongNode.lineNumber))
				{
					Node tooLong = tooLongNode != null ? tooLongNode : lastDeactivated;
					if (tooLong == null)
					{
						throw new InvalidOperationException("No break can be made");
					}
					// an empty line recovers only when the line after it is wider
					lastForced = recoverOverflow && getWidth(tooLong.prev.index + 1) > getWidth(tooLong.prev.index) ? selectNext(tooLong) : tooLong;
				}
				else
				{
					lastForced = currentNode;
				}
				index = rollbackSegments(lastForced, index);
			}
		}
		adjustPositions();
		int line = findBestBreak();
		for (int i = firstIndex; i < lastIndex; i++)
		{
			for (Node node = getNodeList(i); node != null; node = node.next)
			{
				onLineRatio(node.index, node.cost);
				finishLine(node, items, node.index);
			}
		}
		nextNode = null;
		return line;
	}

	/** True when no glue after a box and no finite penalty stand between the breaks at start and end. */
	protected final boolean isUnbreakable(int start, int end)
	{
		int i = start + 1;
		while (!items.getElement(i).isBox())
		{
			i++;
		}
		while (i < end && (!items.getElement(i).isGlue() || !items.getElement(i - 1).isBox()) && (!items.getElement(i).isPenalty() || items.getElement(i).getPenalty() >= Element.INFINITY))
		{
			i++;
		}
		return i == end;
	}

	protected void reset()
	{
		lineWidth = 0;
		maxStretch = 0;
		maxShrink = 0;
		currentNode = null;
		tooLongNode = null;
		lastDeactivated = null;
		firstIndex = 0;
		lastIndex = 0;
		activeCount = 0;
		nextNode = new Node[20];
	}

	protected final Element getItem(int index)
	{
		return items.getElement(index);
	}

	/** A box adds its width. */
	protected void addSegments(ContentElement element)
	{
		lineWidth += element.getWidth();
	}

	/** A penalty below INFINITY, or a forced one, is a place to break. */
	protected void handleToken(PenaltyElement token, int index, int position)
	{
		if (token.getPenalty() < Element.INFINITY || token.isForced())
		{
			registerBreak(token, index);
		}
	}

	/** Tries a break at item (at index) after every active node. */
	protected void registerBreak(Element item, int index)
	{
		lastDeactivated = null;
		tooLongNode = null;
		for (int line = firstIndex; line < lastIndex; line++)
		{
			for (Node node = getNodeList(line); node != null; node = node.next)
			{
				if (node.lineNumber == index)
				{
					continue;
				}
				int slack = computeSlack(node, item, index);
				if (!canBreak(item, lastIndex))
				{
					break;
				}
				double ratio = computeRatio(node, slack);
				int ratioOffset = maxShrink - node.shrink;
				int excess = maxStretch - node.stretch;
				if (ratio < -1 || item.isForced())
				{
					removeNode(line, node);
					lastDeactivated = pickBetter(lastDeactivated, node);
				}
				int column = fitness(ratio);
				double cost = computeCost(node, item, column, ratio);
				if (ratio >= -1 && ratio <= threshold)
				{
					if (cost <= recorder.costs[column])
					{
						recorder.record(cost, node, ratio, ratioOffset, excess, slack, column);
						currentNode = null;
					}
				}
				if (force && (ratio <= -1 || ratio > threshold))
				{
					forceNode(node, line, index, slack, ratio, cost, column, ratioOffset, excess);
				}
			}
			addBreaks(line, index);
		}
	}

	private static int fitness(double ratio)
	{
		if (ratio < -0.5)
		{
			return 0;
		}
		if (ratio <= 0.5)
		{
			return 1;
		}
		if (ratio <= 1)
		{
			return 2;
		}
		return 3;
	}

	/** Width, stretch and shrink at a break after index, with the glue that follows it skipped. */
	private int[] totalsAfter(int index)
	{
		int[] totals = {lineWidth, maxStretch, maxShrink};
		for (int i = index; i < items.size(); i++)
		{
			Element element = items.getElement(i);
			if (element.isBox())
			{
				break;
			}
			if (element.isGlue())
			{
				totals[0] += element.getWidth();
				totals[1] += element.getStretch();
				totals[2] += element.getShrink();
			}
			else if (element.isForced() && i != index)
			{
				break;
			}
		}
		return totals;
	}

	private void forceNode(Node node, int line, int index, int slack, double ratio, double cost, int column, int ratioOffset, int excess)
	{
		int[] totals = totalsAfter(index);
		if (ratio <= -1)
		{
			// the overfull line that overflows least (its slack is the node's adjustment)
			if (tooLongNode == null || slack > tooLongNode.adjustment || slack == tooLongNode.adjustment && cost < tooLongNode.cost)
			{
				tooLongNode = createNode(index, line + 1, column, totals[0], totals[1], totals[2], ratio, ratioOffset, excess, slack, cost, node);
			}
		}
		else if (currentNode == null || cost <= currentNode.cost)
		{
			currentNode = createNode(index, line + 1, column, totals[0], totals[1], totals[2], ratio, ratioOffset, excess, slack, cost, node);
		}
	}

	/** Adds the recorded best breaks at index as active nodes of the next line. */
	private void addBreaks(int line, int index)
	{
		if (!recorder.hasRecords())
		{
			return;
		}
		int[] totals = totalsAfter(index);
		double least = recorder.getMinCost() + columnPenalty;
		for (int i = 0; i <= 3; i++)
		{
			if (recorder.costs[i] != Double.POSITIVE_INFINITY && recorder.costs[i] <= least)
			{
				addNode(line + 1, createNodeFromRecord(index, line + 1, i, totals[0], totals[1], totals[2]));
			}
		}
		recorder.reset();
	}

	/** With recovery on, an overfull line is replaced by an empty one after the previous break. */
	protected Node selectNext(Node current)
	{
		return createNode(current.prev.lineNumber, current.prev.index + 1, 1, 0, 0, 0, 0.0, 0, 0, 0, 0.0, current.prev);
	}

	/** Of two nodes, the one further on, or at the same place the cheaper. */
	protected Node pickBetter(Node first, Node second)
	{
		if (first == null || second.lineNumber > first.lineNumber)
		{
			return second;
		}
		if (second.lineNumber == first.lineNumber && second.cost < first.cost)
		{
			return second;
		}
		return first;
	}

	protected Node createNode(int lineNumber, int index, int column, int width, int stretch, int shrink, double ratio, int ratioOffset, int excess, int adjustment, double cost, Node prev)
	{
		return new Node(lineNumber, index, column, width, stretch, shrink, ratio, ratioOffset, excess, adjustment, cost, prev);
	}

	/** A node from the best record of fitness class column. */
	protected Node createNodeFromRecord(int lineNumber, int index, int column, int width, int stretch, int shrink)
	{
		return new Node(lineNumber, index, column, width, stretch, shrink, recorder.ratios[column], recorder.ratioOffsets[column], recorder.excesses[column], recorder.adjustments[column], recorder.costs[column], recorder.previous[column]);
	}

	/** Restarts after a forced break at node; gives the index the main loop goes on from. */
	protected int rollbackSegments(Node node, int from)
	{
		node.cost = 0;
		addNode(node.index, node);
		firstIndex = node.index;
		lastIndex = firstIndex + 1;
		lineWidth = node.width;
		maxStretch = node.stretch;
		maxShrink = node.shrink;
		currentNode = null;
		tooLongNode = null;
		int index = node.lineNumber;
		while (index + 1 < items.size() && !items.getElement(index + 1).isBox())
		{
			index++;
		}
		return index;
	}

	/** A penalty of INFINITY cannot end a line. */
	protected boolean canBreak(Element element, int index)
	{
		return !element.isPenalty() || element.getPenalty() < Element.INFINITY;
	}

	/** The width left on the line from node to a break at item (negative when too long). */
	protected int computeSlack(Node node, Element item, int index)
	{
		int width = lineWidth - node.width;
		if (item.isPenalty())
		{
			width += item.getWidth();
		}
		return getWidth(node.index) - width;
	}

	protected double computeRatio(Node node, int slack)
	{
		if (slack > 0)
		{
			int stretch = maxStretch - node.stretch;
			return stretch > 0 ? (double) slack / stretch : maxRatio;
		}
		if (slack < 0)
		{
			int shrink = maxShrink - node.shrink;
			return shrink > 0 ? (double) slack / shrink : -maxRatio;
		}
		return 0.0;
	}

	protected double computeCost(Node node, Element item, int column, double ratio)
	{
		double badness = 1.0 + 100.0 * Math.abs(ratio) * Math.abs(ratio) * Math.abs(ratio);
		double demerits;
		if (item.isPenalty() && item.getPenalty() >= 0)
		{
			badness += item.getPenalty();
			demerits = badness * badness;
		}
		else if (item.isPenalty() && !item.isForced())
		{
			demerits = badness * badness - (double) item.getPenalty() * item.getPenalty();
		}
		else
		{
			demerits = badness * badness;
		}
		if (item.isPenalty() && ((PenaltyElement) item).isFlagged() && getItem(node.lineNumber).isPenalty() && ((PenaltyElement) getItem(node.lineNumber)).isFlagged())
		{
			demerits += consecutivePenalty;
		}
		if (Math.abs(column - node.column) > 1)
		{
			demerits += columnPenalty;
		}
		return demerits + node.cost;
	}

	/** Called once all items are passed, before the best break is chosen. */
	protected void adjustPositions()
	{
	}

	/** Keeps only the best active node and gives the number of lines it ends. */
	protected abstract int findBestBreak();

	/** The demerits of the chosen set of index lines. */
	public abstract void onLineRatio(int index, double ratio);

	/** One chosen line, ending at node; they come from the last line back to the first. */
	public abstract void addLine(Node node, LineOutput output, int lineCount);

	/** Hands the lines ending at node, and the ones before it, to addLine. */
	protected final void finishLine(Node node, LineOutput output, int lineCount)
	{
		Node line = node;
		for (int i = node.index; i > 0 && line != null; i--)
		{
			addLine(line, output, lineCount);
			line = line.prev;
		}
	}

	/** The width of line index. */
	protected int getWidth(int index)
	{
		return availableWidth;
	}

	/** Non-zero when the lines after a break change width, which stops the breaking there. */
	public int getPendingIndent()
	{
		return 0;
	}

	/** Ends the breaking at a width change; the subclass that reports one finishes it. */
	protected int finish()
	{
		throw new InvalidOperationException("The line width changes");
	}

	protected void addNode(int index, Node node)
	{
		int head = index * 2;
		if (head >= nextNode.length)
		{
			Node[] old = nextNode;
			nextNode = new Node[head + head];
			System.arraycopy(old, 0, nextNode, 0, old.length);
		}
		node.next = null;
		if (nextNode[head + 1] != null)
		{
			nextNode[head + 1].next = node;
		}
		else
		{
			nextNode[head] = node;
			lastIndex = Math.max(lastIndex, index + 1);
		}
		nextNode[head + 1] = node;
		activeCount++;
	}

	protected void removeNode(int index, Node node)
	{
		int head = index * 2;
		Node n = getNodeList(index);
		if (n != node)
		{
			Node before = null;
			while (n != node)
			{
				before = n;
				n = n.next;
			}
			before.next = n.next;
			if (before.next == null)
			{
				nextNode[head + 1] = before;
			}
		}
		else
		{
			nextNode[head] = node.next;
			if (node.next == null)
			{
				nextNode[head + 1] = null;
			}
			while (firstIndex < lastIndex && getNodeList(firstIndex) == null)
			{
				firstIndex++;
			}
		}
		activeCount--;
	}

	protected final Node getNodeList(int index)
	{
		return nextNode[index * 2];
	}

	/**
	 * A feasible break: at item lineNumber, ending line index; width, stretch and shrink are the
	 * totals up to it, cost the demerits of the lines up to it, prev the break before.
	 */
	public static class Node
	{
		public int lineNumber;
		public int index;
		public int column;
		public int width;
		public int stretch;
		public int shrink;
		public double ratio;
		public int ratioOffset;
		public int excess;
		public int adjustment;
		public double cost;
		public Node prev;
		public Node next;

		public Node(int lineNumber, int index, int column, int width, int stretch, int shrink, double ratio, int ratioOffset, int excess, int adjustment, double cost, Node prev)
		{
			this.lineNumber = lineNumber;
			this.index = index;
			this.column = column;
			this.width = width;
			this.stretch = stretch;
			this.shrink = shrink;
			this.ratio = ratio;
			this.ratioOffset = ratioOffset;
			this.excess = excess;
			this.adjustment = adjustment;
			this.cost = cost;
			this.prev = prev;
		}
	}

	/** The best way found to reach the current break, per fitness class (slot 0 to 3). */
	public static class Recorder
	{
		double[] costs = new double[4];
		Node[] previous = new Node[4];
		double[] ratios = new double[4];
		int[] ratioOffsets = new int[4];
		int[] excesses = new int[4];
		int[] adjustments = new int[4];
		private int best = -1;

		public Recorder()
		{
			reset();
		}

		public void record(double cost, Node previous, double ratio, int ratioOffset, int excess, int adjustment, int slot)
		{
			costs[slot] = cost;
			this.previous[slot] = previous;
			ratios[slot] = ratio;
			ratioOffsets[slot] = ratioOffset;
			excesses[slot] = excess;
			adjustments[slot] = adjustment;
			if (best == -1 || cost < costs[best])
			{
				best = slot;
			}
		}

		final boolean hasRecords()
		{
			return best != -1;
		}

		final double getMinCost()
		{
			return best == -1 ? Double.POSITIVE_INFINITY : costs[best];
		}

		final void reset()
		{
			for (int i = 0; i < 4; i++)
			{
				costs[i] = Double.POSITIVE_INFINITY;
			}
			best = -1;
		}
	}
}
