/*
 * Splits input at line endings only, with no other delimiters, and passes it to a TextSection
 * handler and two EmfArcRecord handlers. Accepted items update the shared XrefInfo state: a
 * section item sets the section, and a command item sets the command and resets the offset to
 * zero. reset creates a fresh state and scope stack and reactivates the TextSection, which it
 * expects at handler index 0 as the constructor places it.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.lang.TagValueCast;

/**
* A line tokenizer.
*/
class TextLineTokenizer extends TokenizerBase implements StackHolder
{
	private XrefInfo state;
	private java.util.Stack scopeStack;

	public XrefInfo getState()
	{
		return state;
	}

	public void setState(XrefInfo value)
	{
		state = value;
	}

	public java.util.Stack getStack()
	{
		return scopeStack;
	}

	public void setStack(java.util.Stack value)
	{
		scopeStack = value;
	}

	public TextLineTokenizer(TokenReader reader, TokenizerBase parent)
	{
		super(reader, parent);
		delimiters = new byte[0][];
		lineEndings = new byte[][] {Encoding.getInstance().getBytes("\r\n"), Encoding.getInstance().getBytes("\r"), Encoding.getInstance().getBytes("\n")};
		setHandlers(new TokenHandler[] {new TextSection(this, reader.getSource()), new EmfArcRecord(reader, this), new EmfArcRecord(reader, this)});
	}

	public void reset()
	{
		state = new XrefInfo();
		scopeStack = new java.util.Stack();
		((TextSection)getHandlers()[0]).setActive(true);
		super.reset();
	}

	protected boolean finishToken(int length, byte d[][], int r[])
	{
		// Reports the whole length as the token with an empty delimiter, and always succeeds.
		r[0] = length;
		d[0] = new byte[0];
		return true;
	}

	protected void advance(int size)
	{
		super.advance(size);
	}

	@SuppressWarnings("unchecked")
	public void accept(Object item)
	{
		EmfArcRecord cmd;
		TextSection sec;

		if ((sec = TagValueCast.castOrNull(item, TextSection.class)) != null)
		{
			state.setSection(sec.getValue());
		}
		else
		{
			if ((cmd = TagValueCast.castOrNull(item, EmfArcRecord.class)) != null)
			{
				state.setCommand(cmd.getValue());
				state.setOffset(0);
			}
		}

		// The base accept runs for every item, after the state has been updated.
		super.accept(item);
	}
}
