/*
 * Wraps a LinkedList of PathItem as a double-ended path with bulk prepend and append, forward and
 * backward iteration, and a reversal that traces the same geometry from the far end.
 */
package com.aspose.ms.core.System.Drawing.stroke2.path;

import java.util.Iterator;
import java.util.LinkedList;

public class PathItems 
{
	private LinkedList<PathItem> items = null;
	
	public PathItems() 
	{
		this.items = new LinkedList<PathItem>();
	}
	
	/**
	 * Shares the source's list rather than copying it, so changes made through either object show
	 * in both.
	 */
	public PathItems(PathItems items)
	{
		this.items = items.items;
	}

	public int size() {
		return items.size();
	}
	
	public void clear()
	{
		items.clear();
	}
	
	public PathItem getFirst() {
		return items.getFirst();
	}
	
	public PathItem getLast() {
		return items.getLast();
	}
	
	public void addFirst(PathItem item) {
		items.addFirst(item);
	}
	
	/**
	 * Walks the source backwards so its order survives: prepending [a, b] to [c] gives [a, b, c].
	 */
	public void addFirst(PathItems items) 
	{
		Iterator<PathItem> bi = items.items.descendingIterator();
		while (bi.hasNext()) {
			addFirst(bi.next());
		}
	}

	public void addLast(PathItem item) {
		items.addLast(item);
	}
	
	public void addLast(PathItems items) {
		Iterator<PathItem> bi = items.items.iterator();
		while (bi.hasNext()) {
			addLast(bi.next());
		}
	}

	public PathItem removeFirst() {
		return items.removeFirst();
	}
	
	public PathItem removeLast() {
		return items.removeLast();
	}
	
	public Iterator<PathItem> forwardIterator()
	{
		return items.iterator();
	}

	public Iterator<PathItem> backwardIterator()
	{
		return items.descendingIterator();
	}
	
	/**
	 * Example: M(0,0) L(1,0) Q(2,0, 2,1) becomes M(2,1) Q(2,0, 1,0) L(0,0). Each segment is
	 * prepended with its end swapped for its start and its control points reversed. Close items
	 * are dropped, and a later move only resets the tracked point. An empty list yields M(0,0).
	 */
	public PathItems getRevertedItems() {
		PathItems revertedItems = new PathItems();
		float x0 = 0;
		float y0 = 0;
		
		Iterator<PathItem> fi = items.iterator();
		while (fi.hasNext()) {
			PathItem srcItem = fi.next();
			float[] coords = srcItem.getCoords();
			switch (srcItem.getType()) {
			case PathItem.TYPE_MOVE_TO:				
				x0 = coords[0];
				y0 = coords[1];
				break;
			case PathItem.TYPE_LINE_TO:
				revertedItems.addFirst(PathItem.createLineToItem(x0, y0));
				x0 = coords[0];
				y0 = coords[1];
				break;
			case PathItem.TYPE_QUAD_TO:
				revertedItems.addFirst(PathItem.createQuadToItem(coords[0], coords[1], x0, y0));
				x0 = coords[2];
				y0 = coords[3];
				break;
			case PathItem.TYPE_CURVE_TO:				
				revertedItems.addFirst(
						PathItem.createCurveToItem(coords[2], coords[3], coords[0], coords[1], x0, y0));
				x0 = coords[4];
				y0 = coords[5];
				break;	
			case PathItem.TYPE_CLOSE:
				break;
			}
		}
		
		revertedItems.addFirst(PathItem.createMoveToItem(x0, y0));
		return revertedItems;	
	}
	
	
}
