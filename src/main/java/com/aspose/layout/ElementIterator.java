package com.aspose.layout;

/** Walks a list of layout elements; getIndex is the position of the element next() gave last. */
public interface ElementIterator
{
	boolean hasNext();

	Object next();

	int getIndex();
}
