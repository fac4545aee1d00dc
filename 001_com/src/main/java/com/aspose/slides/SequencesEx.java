/*
 * Keeps an ordered list of SequenceEx objects that all share the timeline given to the
 * constructor. add and insert create each new sequence against that timeline, set its trigger
 * shape and sequenceType 0x4, then store it. The other methods count, fetch, remove, clear or
 * enumerate that same list.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class SequencesEx implements IEnumerable
{
	private ArrayList items = new ArrayList();
	TimeLineEx timeLine;

	SequencesEx(TimeLineEx timeLine)
	{
		this.timeLine = timeLine;
	}

	public int getCount()
	{
		return items.size();
	}

	public SequenceEx add(ShapeEx targetShape)
	{
		SequenceEx sequence = new SequenceEx(timeLine);
		sequence.setTriggerShape(targetShape);
		sequence.sequenceType = 0x4;

		items.addItem(sequence);
		return sequence;
	}

	SequenceEx insert(int index, ShapeEx targetShape)
	{
		SequenceEx sequence = new SequenceEx(timeLine);
		sequence.setTriggerShape(targetShape);
		sequence.sequenceType = 0x4;

		items.insertItem(index, sequence);
		return sequence;
	}

	public void remove(SequenceEx seq)
	{
		SequenceEx sequence = seq;

		items.removeItem(sequence);
	}

	public void removeAt(int seqIndex)
	{
		items.removeAt(seqIndex);
	}

	public void clear()
	{
		items.clear();
	}

	public SequenceEx get_Item(int seqIndex)
	{
		// The cast relies on every stored item being a SequenceEx, which holds because add and
		// insert are the only places that put items into the private list.
		return (SequenceEx)items.get_Item(seqIndex);
	}

	public Iterator iterator()
	{
	    return getEnumerator();
	}
	
	public IEnumerator getEnumerator()
	{
		return items.getEnumerator();
	}
}
