package com.aspose.ms.System.Xml;

import com.aspose.ms.System.IO.Stream;

/**
 * XmlReader under the short name that 001's engines call it by; each member hands on to the
 * {@link XmlReader} member it stands for.
 */
public class ly extends XmlReader
{
	public ly(Stream input)
	{
		super(input);
	}

	/** GetAttribute(name). */
	public String a(String name)
	{
		return getAttribute(name);
	}

	/** MoveToAttribute(name). */
	public boolean c(String name)
	{
		return moveToAttribute(name);
	}

	/** MoveToElement. */
	public boolean d()
	{
		return moveToElement();
	}

	/** MoveToFirstAttribute. */
	public boolean h()
	{
		return moveToFirstAttribute();
	}

	/** MoveToNextAttribute. */
	public boolean i()
	{
		return moveToNextAttribute();
	}

	/** Read. */
	public boolean j()
	{
		return read();
	}

	/** IsEmptyElement. */
	public boolean s()
	{
		return isEmptyElement();
	}

	/** Name. */
	public String u()
	{
		return getName();
	}

	/** NodeType. */
	public int x()
	{
		return getNodeType();
	}

	/** Value. */
	public String C()
	{
		return getValue();
	}

	/**
	 * WhitespaceHandling: 0 All keeps whitespace nodes; 1 Significant and 2 None skip the insignificant
	 * whitespace between elements.
	 */
	public void c(int whitespaceHandling)
	{
		getSettings().setIgnoreWhitespace(whitespaceHandling != 0);
	}

	/**
	 * Normalization: the parser under this reader always normalizes line ends and attribute values,
	 * so the flag is only kept.
	 */
	public void c(boolean normalization)
	{
		this.normalization = normalization;
	}

	private boolean normalization;
}
