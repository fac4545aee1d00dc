package com.aspose.font.type1.model.parser.afm;

import com.aspose.font.type1.exceptions.FontParsingException;
import com.aspose.font.type1.model.parser.DecoderBase;
import com.aspose.font.type1.model.parser.ParseState;
import com.aspose.font.type1.model.parser.tokens.Token;
import com.aspose.font.type1.model.parser.tokens.TokenList;

import java.nio.charset.StandardCharsets;

/**
 * Reads an AFM file: each "Key value" line becomes a string token; the lines of a StartCharMetrics,
 * StartKernPairs, StartComposites or StartTrackKern section become a TokenList of string tokens
 * under that key (a KPX line as " first second  value").
 */
public class MetricsDecoder extends DecoderBase
{
	public MetricsDecoder(ParseState state)
	{
		super(state);
	}

	public void decode()
	{
		String text = new String(state.data, StandardCharsets.ISO_8859_1);
		if (!text.startsWith("StartFontMetrics"))
		{
			throw new FontParsingException("Not an AFM file");
		}
		String[] lines = text.split("\r\n|\r|\n");
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i].trim();
			int space = line.indexOf(' ');
			String key = space < 0 ? line : line.substring(0, space);
			String value = space < 0 ? "" : line.substring(space + 1).trim();
			if (key.equals("StartCharMetrics") || key.equals("StartKernPairs") || key.equals("StartKernPairs0")
					|| key.equals("StartComposites") || key.equals("StartTrackKern"))
			{
				String endKey = "End" + key.substring(5).replace("Pairs0", "Pairs");
				TokenList section = new TokenList();
				while (++i < lines.length && !lines[i].trim().startsWith(endKey))
				{
					String entry = lines[i].trim();
					String[] parts = entry.split("\\s+");
					if (parts[0].equals("KPX") && parts.length >= 4)
					{
						// The loader reads the first name after one separator, the second after
						// one more and the value after two: " A V  -71".
						entry = " " + parts[1] + " " + parts[2] + "  " + parts[3];
					}
					if (entry.length() > 0)
					{
						section.items.add(new Token(key, entry, 0));
					}
				}
				tokens.items.add(new Token(key.replace("Pairs0", "Pairs"), section, 3));
			}
			else if (key.length() > 0 && !key.equals("Comment"))
			{
				tokens.items.add(new Token(key, value, 0));
			}
		}
		notifyListener();
	}
}
