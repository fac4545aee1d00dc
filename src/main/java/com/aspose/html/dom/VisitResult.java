package com.aspose.html.dom;

/**
 * What a visitor's start method answers for an element: whether the element's children are still
 * to be visited (a visitor that has written them itself answers with a result that skips them).
 */
public class VisitResult
{
	private final boolean visitChildren;

	protected VisitResult(boolean visitChildren)
	{
		this.visitChildren = visitChildren;
	}

	/** Whether the children are to be visited after the start method. */
	public boolean visitsChildren()
	{
		return visitChildren;
	}
}
