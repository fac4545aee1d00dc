package com.aspose.linebreak;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Collections.ArrayList;

/** Checks a segment before it is placed: a list of Elements that does not start with a forced break. */
public final class SegmentValidator
{
	private SegmentValidator()
	{
	}

	public static void validate(ArrayList segment)
	{
		for (int i = 0; i < segment.size(); i++)
		{
			Object item = segment.get_Item(i);
			if (!(item instanceof Element))
			{
				throw new ArgumentException("A segment holds only elements");
			}
			if (i == 0 && ((Element) item).isForced())
			{
				throw new ArgumentException("A segment may not start with a forced break");
			}
		}
	}
}
