package com.aspose.pagerecognition.elements;

/**
 * An element's entry in a collection.
 */
public class ElementNode
{
	private final Element element;
	ElementCollection owner;

	ElementNode(Element element, ElementCollection owner)
	{
		this.element = element;
		this.owner = owner;
	}

	public Element getElement() { return element; }

	/** Takes the element out of its collection. */
	public void remove()
	{
		if (owner != null)
		{
			owner.removeNode(this);
			owner = null;
		}
	}
}
