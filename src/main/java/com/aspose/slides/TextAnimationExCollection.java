package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

/**
 * The text animations of a timeline (one per animated text shape of the build list).
 */
public class TextAnimationExCollection implements IEnumerable
{
	private final ArrayList items = new ArrayList();

	void do__3(TextAnimationEx animation)
	{
		items.addItem(animation);
	}

	public int size()
	{
		return items.size();
	}

	public TextAnimationEx get_Item(int index)
	{
		return (TextAnimationEx)items.get_Item(index);
	}

	public IEnumerator iterator()
	{
		return items.iterator_3();
	}
}
