package com.aspose.font.type1.model.parser;

/**
 * Reads the decrypted private part of a Type 1 font (Private dictionary, Subrs, CharStrings) into
 * tokens, decrypting each charstring.
 */
public class CharStringDecoder extends DecoderBase
{
	public CharStringDecoder(ParseState state)
	{
		super(state);
	}

	/**
	 * Decodes from start; end[0] receives the position where reading stopped.
	 */
	public void decode(int start, int[] end)
	{
		byte[] data = state.data;
		PostScriptScanner scanner = new PostScriptScanner(data, start, data == null ? 0 : data.length, state.lenIV);
		scanner.readDictionary(tokens, false);
		end[0] = scanner.getPosition();
		notifyListener();
	}
}
