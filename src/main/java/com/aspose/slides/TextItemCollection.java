/*
 * Collects PositionedTextItems and draws them in one pass. flush starts from the first item's x,
 * moves by each item's width and calls the TextRenderer draw method that matches each item's kind.
 * It then empties the collection. firstAdded records that an item went into an empty collection.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.chars.console.drawing.DrawingSurface;
import com.aspose.slides.imaging.bitmap.Rect;

final class TextItemCollection
{
	private boolean firstAdded = false;
	private ArrayList items = new ArrayList();

	public void add(PositionedTextItem item)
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
	 * An empty collection is checked before the null arguments. Any early return leaves the items
	 * and firstAdded unchanged.
	 */
	public void flush(DrawingSurface renderer, TextRenderer info, boolean rightToLeft)
	{
		if (items.size() < 1)
		{
			return;
		}
		if (info == null)
		{
			return;
		}
		if (renderer == null)
		{
			return;
		}
		float x = ((PositionedTextItem)((PositionedTextItem)items.get_Item(0))).getX();
		if (rightToLeft)
		{
			// For right-to-left, the start is the first item's x plus its width. Each item's width
			// is subtracted before that item is drawn.
			x = ((PositionedTextItem)((PositionedTextItem)items.get_Item(0))).getX() + ((PositionedTextItem)((PositionedTextItem)items.get_Item(0))).getWidth();
		}
		// Items are drawn from last to first.
		int i = items.size() - 1;
		while (i >= 0)
		{
			PositionedTextItem item = (PositionedTextItem)((PositionedTextItem)items.get_Item(i));
			String text = item.getText();
			if (rightToLeft)
			{
				x = x - item.getWidth();
			}
			// Kind 1 comes from the body-color constructor, and kind 2 or any other value comes
			// from the brush constructor's itemKind. All three calls pass
			// info.getDefaultValue((byte) 34).
			switch (item.getKind())
			{
				case 1:
				{
					// Passes the item's body color value instead of a brush.
					info.drawTextBody(renderer, text, item.getSource(), info.getDefaultValue((byte) 34), item.getBodyProperties().getValue(), x, item.getY());
					break;
				}
				case 2:
				{
					info.drawShapeText(renderer, text, item.getSource(), info.getDefaultValue((byte) 34), item.getShape(), x, item.getY());
					break;
				}
				default:
				{
					// Any kind other than 1 or 2 is drawn through drawTextLine, with a zero-size
					// Rect at the running x and the item's y.
					info.drawTextLine(renderer, text, new Rect(x, item.getY(), 0.0F, 0.0F), item.getSource(), info.getDefaultValue((byte) 34), item.getShape());
					break;
				}
			}
			if (!rightToLeft)
			{
				x += item.getWidth();
			}
			i--;
		}
		// Runs only after every item is drawn.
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
