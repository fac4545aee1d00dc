package com.aspose.font.type1.model.parser;

/**
 * What the decoders of one font share: the bytes being decoded and how they are encoded.
 */
public class ParseState
{
	/** The outline file is a PFA (hex eexec part) rather than a PFB. */
	public boolean isBinary;
	/** The bytes the next decoder reads. */
	public byte[] data;
	/** Number of random bytes that start each encrypted charstring. */
	public int lenIV = 4;
}
