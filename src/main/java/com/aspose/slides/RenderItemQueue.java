/*
 * Queues RenderItems and draws them in one pass, using the first queued item's position as the
 * starting point. flush walks the items, moves x by each item's width and hands each one to the
 * renderer. It then empties the queue, as clear does. firstAdded records that an item went into an
 * empty queue.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

final class RenderItemQueue
{
    private ArrayList items = new ArrayList();
	/**
	 * Set when add puts an item into an empty queue; reset by flush and clear.
	 */
	private boolean firstAdded = false;

	/**
	 * Null items are ignored and do not change firstAdded.
	 */
	public void add(RenderItem item)
	{
		if (item == null)
		{
			return;
		}
		if (items.size() < 1)
		{
			firstAdded = true;
		}
		items.addItem(item);
	}

	/**
	 * If either argument is null or the queue is empty, it returns without clearing, so the items
	 * stay queued. For example, with the first item at x=10, and widths 30 for the first and 20
	 * for the last, left-to-right drawing places the last item at 10 and the first at 30.
	 */
	public void flush(GraphicsContext gc, TextRenderer renderer, boolean rightToLeft)
	{
		if (renderer == null)
		{
			return;
		}
		if (gc == null)
		{
			return;
		}
		if (items.size() < 1)
		{
			return;
		}
		float x = ((RenderItem)((RenderItem)items.get_Item(0))).getBounds().getX();
		if (rightToLeft)
		{
			// Right-to-left starts at the first item's right edge, and each item's width is
			// subtracted before that item is drawn.
			x = ((RenderItem)((RenderItem)items.get_Item(0))).getBounds().getX() + ((RenderItem)((RenderItem)items.get_Item(0))).getBounds().getWidth();
		}
		// Items are drawn from last to first.
		int i = items.size() - 1;
		while (i >= 0)
		{
			RenderItem item = (RenderItem)((RenderItem)items.get_Item(i));
			if (rightToLeft)
			{
				x = x - item.getBounds().getWidth();
			}
			// Only the item's y and height are taken from its bounds; x comes from the running
			// value.
			Rect rect = new Rect(new PathPoint(x, item.getBounds().getY()), item.getBounds().getSize().getHeight());
			renderer.drawItem(gc, item.getText(), rect.toRectangle(), item.getBrush());
			if (!rightToLeft)
			{
				x += item.getBounds().getWidth();
			}
			i--;
		}
		// Runs only after every item is drawn, so the queue starts empty for the next line.
		items.clear();
		firstAdded = false;
	}

	public void clear()
	{
		items.clear();
		firstAdded = false;
	}

	public boolean isFirstAdded()
	{
		return firstAdded;
	}
}
