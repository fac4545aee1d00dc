package com.aspose.conversion.elements;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A text context: a chunk of a line holding text pieces (EmfHeaderRecord), or, when composite,
 * other chunks whose pieces it shows; a delegating context shows the pieces of its first child.
 */
public class PatternContext extends GroupNode
{
	private final java.util.List<EmfHeaderRecord> pieces = new java.util.ArrayList<EmfHeaderRecord>();
	private boolean composite;
	private boolean delegating;

	/** Adds a text piece; the context's bounds grow to hold its extent. */
	public void addPiece(EmfHeaderRecord piece)
	{
		include(piece.getExtent(), pieces.isEmpty() && getChildCount() == 0);
		pieces.add(piece);
	}

	public boolean isComposite()
	{
		return composite;
	}

	public void setComposite(boolean value)
	{
		composite = value;
	}

	public boolean isDelegating()
	{
		return delegating;
	}

	public void setDelegating(boolean value)
	{
		delegating = value;
	}

	/**
	 * Copies of the text pieces in reading order: left to right (direction 0) or right to left.
	 * Pieces that end before left, or start at or after right when right is 0 or more, lie
	 * outside the line and are left out. With useStyleReferences the pieces keep their style
	 * references, otherwise only their explicit style counts.
	 */
	public ArrayList split(boolean useStyleReferences, int direction, float left, float right)
	{
		ArrayList result = new ArrayList();
		java.util.List<EmfHeaderRecord> all = new java.util.ArrayList<EmfHeaderRecord>();
		collect(all);
		if (direction != 0)
		{
			java.util.Collections.reverse(all);
		}
		for (EmfHeaderRecord piece : all)
		{
			if (piece.getExtent().getRight() < left || (right >= 0 && piece.getExtent().getLeft() >= right))
			{
				continue;
			}
			EmfHeaderRecord copy = piece.copy();
			if (!useStyleReferences && copy.getStyleReference() != null)
			{
				copy = new EmfHeaderRecord(copy.getText(), copy.getExtent(), copy.getOrigin(), copy.getFont(),
						copy.getColor(), copy.getFillType(), copy.getAlpha(), null);
				copy.getPatterns().addRange(piece.getPatterns());
			}
			result.addItem(copy);
		}
		return result;
	}

	private void collect(java.util.List<EmfHeaderRecord> into)
	{
		into.addAll(pieces);
		if (composite || delegating)
		{
			for (int i = 0; i < getChildCount(); i++)
			{
				if (getChild(i) instanceof PatternContext)
				{
					((PatternContext)getChild(i)).collect(into);
					if (delegating)
					{
						break;
					}
				}
			}
		}
	}
}
