/*
 * Enumerates a Stack from its top index down to index 0 by reading the stack's item array
 * directly. The stack's version is captured at construction, and hasNext, next and reset throw
 * InvalidOperationException if it has changed. position uses two sentinel values to mark the
 * states before the start and after the end. A clone shares the stack and copies the position.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.slides.internal.internal.console.console.console.lang.internal.ExceptionInfo;
import com.aspose.slides.internal.internal.console.console.console.lang.internal.ExceptionInfoFactory;

class StackEnumerator implements IEnumerator, ICloneable, Cloneable {

	/**
	 * -2 is kept apart from ENDED because -1 is also the index reached by stepping down past item
	 * 0.
	 */
	private static final int NOT_STARTED = -2;
	private static final int ENDED = -1;

	private Stack stack;
	private int version;
	private int position;

	StackEnumerator(Stack stack){
		this.stack = stack;
		this.version = Stack.getVersion(stack);
		this.position = NOT_STARTED;
	}

	private StackEnumerator() {
	}

	@Override
	public Object deepClone() {
		return cloneOrFail();
	}

	@Override
	public Object next() {
		// next fails before the first hasNext, after the end, after a modification, or when
		// position exceeds the stack's count.
		if(version != Stack.getVersion(stack) ||
				position == NOT_STARTED ||
				position == ENDED ||
				position > Stack.getCount(stack))
			throw new InvalidOperationException();
		return Stack.getItems(stack)[position];
	}

	@Override
	public boolean hasNext() {
		if (version != Stack.getVersion(stack))
			throw new InvalidOperationException();

		switch (position){
			case NOT_STARTED:
				// If the top index is equal to ENDED, enumeration finishes before returning any
				// item.
				position =  Stack.getTop(stack);
				return position != ENDED;
			case ENDED:
				return false;
			default:
				// Example: with top 2, calls return true at positions 1 and 0 after the first
				// call's position 2. The next call reaches -1 and returns false, and from then on
				// the ENDED case answers false.
				position--;
				return position != ENDED;
		}
	}

	@Override
	public void remove() {
		throw new NotSupportedException();
	}

	@Override
	public void reset() {
		// The version is checked but not refreshed, so reset cannot revive an enumerator over a
		// modified stack.
		if (version != Stack.getVersion(stack))
			throw new InvalidOperationException();
		position = NOT_STARTED;
	}

	protected Object cloneOrFail() {

		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			ExceptionInfo info = ExceptionInfoFactory.create(e);
			IllegalStateException ise = new IllegalStateException(info.getMessage());
			info.applyTo(ise);
			throw ise;
		}
	}

	protected Object clone() throws CloneNotSupportedException {
		final StackEnumerator clone = new StackEnumerator();

		// The clone shares the stack and its version snapshot, so a change to the stack
		// invalidates both enumerators.
		clone.stack   = stack;
		clone.version = version;
		clone.position = position;

		return clone;
	}
}
