/*
 * Turns a code stream into bytes, keeping the string table as TableValue entries, each holding its
 * last symbol, a back offset to its parent entry, its length minus one and its first symbol. A
 * subclass supplies codes through decode() and, on the first call only, findFirstClearCode. The
 * public decode fills the caller's buffer until it is full, the end-of-information code arrives or
 * an error occurs, and it grows the code width whenever the table reaches getMaxValues. Strings
 * are written backwards from their last symbol. A string that does not fit leaves its tail in
 * leftValuesCount and leftIndex, and the next call writes that tail first through fillLeftValues.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;

public abstract class LzwVariableWidthDecoder extends LzwVariableWidthCompressor
{
	/**
	 * Symbols of the last string still to be written on the next call; leftIndex is that string's
	 * last table entry.
	 */
	private int leftValuesCount;
	private int leftIndex;
	private int tableValuesCount;
	/**
	 * Previous code: below oldCodeShift it is a literal symbol, otherwise oldCodeShift plus its
	 * table slot; -1 after a clear code means there is no previous string.
	 */
	private int oldCodeIndex;
	private TableValue[] stringTable;
	/**
	 * Set to the clear code value (1 << table size), so every literal stays below it.
	 */
	private int oldCodeShift;
	private boolean isFirstPass = true;

	protected LzwVariableWidthDecoder(int tableBitsSize, int encoderType)
	{
		super(tableBitsSize, encoderType);
	}
	
	public void startDecoding()
	{
	}
	
	private static TableValue[] getTableValueArray(int size)
	{
		// Filled with fresh instances because entries are stored with CloneTo into the existing
		// objects.
		TableValue[] result = new TableValue[size];
		for(int i = 0; i < size; i++)
		{
			result[i] = new TableValue();
		}

		return result;
	}

	/**
	 * The main decoding method, extracts codes from the bit stream, calculates the decoded
	 * string by traversing the translation table and stores each character to the output buffer.
	 * 
	 * @param decodedValues The output byte buffer.
	 * @param maxValues The maximal number of bytes that can fit in the output buffer.
	 * 
	 * @return Number of values written to the output buffer, error message, and success.
	 */
	public ValueResult decode(byte[] decodedValues, int maxValues)
	{
		String error = null;
		boolean success = true;
		int decodedValuesIndex = 0;
		if (isFirstPass)
		{
			ValueResult lzwResult = findFirstClearCode().Clone();
			if (!lzwResult.Success)
			{
				success = false;
				error = lzwResult.ErrorMessage;
			}
			else
			{
				int value = lzwResult.Value;
				if (value == getClearCode())
				{
					// The table is allocated only here, sized for codes from indexShift up to
					// 4095.
					reinitializeTable();
					stringTable = getTableValueArray(4096 - getIndexShift());
					tableValuesCount = 0;
					oldCodeIndex = -1;
					oldCodeShift = 1 << getTableSize();
				}
				else if (value == getEoiCode())
				{
					// A stream that starts with end-of-information yields nothing, because the
					// loop below does not run.
					maxValues = 0;
				}
				else
				{
					success = false;
					error = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
				}
			}

			// The decoding loop below still runs in this same call.
			isFirstPass = false;
		}
		else
		{
			int[] referenceToDecodedValuesIndex = new int[]{decodedValuesIndex};
			// Writes the tail of the string cut off in the previous call at the start of the
			// buffer.
			fillLeftValues(decodedValues, referenceToDecodedValuesIndex, maxValues);
			decodedValuesIndex = referenceToDecodedValuesIndex[0];
		}
		
		if (success)
		{
			while (decodedValuesIndex < maxValues)
			{
				// Example: with table size 8, the width starts at 9 and the limit at 254; once 254
				// entries exist, the width becomes 10 and the limit 766.
				if (tableValuesCount >= getMaxValues())
				{
					resizeTable();
				}

				ValueResult lzwResult = decode().Clone();
				if (!lzwResult.Success)
				{
					success = false;
					error = lzwResult.ErrorMessage;
					break;
				}

				int value = lzwResult.Value;
				if (value == getClearCode())
				{
					reinitializeTable();
					// The array stays allocated, and new entries overwrite it from slot 0.
					oldCodeIndex = -1;
					tableValuesCount = 0;
				}
				else if (value == getEoiCode())
				{
					break;
				}
				else if (value < getClearCode())
				{
					byte b = (byte)value;
					decodedValues[decodedValuesIndex++] = b;
					
					// adds corresponding string reference to the string translation table as well as configures it
					int[] referenceToThisTableValuesCount = new int[]{tableValuesCount};
					// Right after a clear, oldCodeIndex is -1 and addTableValue adds nothing, so
					// the literal only starts a new string.
					addTableValue(b, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
					tableValuesCount = referenceToThisTableValuesCount[0];
					
					oldCodeIndex = value;
				}
				else
				{
					int index = value - getIndexShift();
					if (index < tableValuesCount)
					{
						// adds corresponding string reference to the string translation table as well as configures it
						int[] referenceToDecodedValuesIndex = new int[]{decodedValuesIndex};
						// The returned first symbol completes the entry for the previous string
						// plus this symbol.
						byte firstSymbol = decodeValues(index, decodedValues, referenceToDecodedValuesIndex, maxValues);
						decodedValuesIndex = referenceToDecodedValuesIndex[0];
						int[] referenceToThisTableValuesCount = new int[]{tableValuesCount};
						addTableValue(firstSymbol, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
						tableValuesCount = referenceToThisTableValuesCount[0];
					}
					else
					{
						// The code is not in the table yet, so its string is the previous string
						// plus that string's own first symbol; the entry is added first and then
						// decoded.
						index = tableValuesCount;
						if (oldCodeIndex >= oldCodeShift)
						{
							TableValue tableValue = stringTable[oldCodeIndex - oldCodeShift].Clone();
							
							// adds corresponding string reference to the string translation table as well as configures it
							int[] referenceToThisTableValuesCount = new int[]{tableValuesCount};
							addTableValue(tableValue.FirstValue, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
							tableValuesCount = referenceToThisTableValuesCount[0];
						}
						else
						{
							if (oldCodeIndex < 0)
							{
								success = false;
								error = "The first compressed code is incorrect. String table is not created yet.";
								break;
							}

							// adds corresponding string reference to the string translation table as well as configures it
							int[] referenceToThisTableValuesCount = new int[]{tableValuesCount};
							// When the previous code is a literal, it is also its string's first
							// symbol.
							addTableValue((byte)oldCodeIndex, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
							tableValuesCount = referenceToThisTableValuesCount[0];
						}

						int[] referenceToDecodedValuesIndex = new int[]{decodedValuesIndex};
						decodeValues(tableValuesCount - 1, decodedValues, referenceToDecodedValuesIndex, maxValues);
						decodedValuesIndex = referenceToDecodedValuesIndex[0];
					}
					
					// Stores the code in the shifted form described for oldCodeIndex.
					oldCodeIndex = oldCodeShift + index;
				}
			}
		}
		

		ValueResult result = new ValueResult();
		result.Success = success;
		result.Value = decodedValuesIndex;
		result.ErrorMessage = error;
		return result;
	}
	
	protected ValueResult findFirstClearCode()
	{
		return decode().Clone();
	}
	
	protected abstract ValueResult decode();

	private static void addTableValue(byte value, TableValue[] stringTable, int[] tableValuesCount, int oldCodeIndex, int oldCodeShift)
	{
		// Once the table holds 4096 - indexShift entries, nothing is added and the count stays the
		// same.
		if (tableValuesCount[0] < stringTable.length)
		{
			if (oldCodeIndex >= oldCodeShift)
			{
				int index = oldCodeIndex - oldCodeShift;
				TableValue previousValue = stringTable[index].Clone();
				TableValue tableValue = new TableValue();
				tableValue.Value = value;
				tableValue.MoreSymbolsCount = previousValue.MoreSymbolsCount + 1;
				// Distance back from the new slot to the parent slot.
				tableValue.PreviousShift = tableValuesCount[0] - index;
				tableValue.FirstValue = previousValue.FirstValue;
				tableValue.CloneTo(stringTable[tableValuesCount[0]++]);
			}
			else if (oldCodeIndex >= 0)
			{
				TableValue tableValue = new TableValue();
				tableValue.Value = value;
				// Example: literal parent 65 in new slot 0 gives PreviousShift 66, and walking
				// back reaches -66; any negative index ends a walk, leaving the root symbol to
				// FirstValue.
				tableValue.PreviousShift = tableValuesCount[0] + oldCodeIndex + 1;
				tableValue.MoreSymbolsCount = 1;
				tableValue.FirstValue = (byte)oldCodeIndex;
				tableValue.CloneTo(stringTable[tableValuesCount[0]++]);
			}
		}
	}
	
	private void fillLeftValues(byte[] decodedValues, int[] decodeIndex, int maxValues)
	{
		int skippedValues;
		if (leftValuesCount > 0)
		{
			TableValue tableValue = stringTable[leftIndex].Clone();
			skippedValues = 0;
			int index = leftIndex;
			// If the tail is still longer than the buffer, its last symbols are skipped and
			// counted; because walking always starts from leftIndex, the next call again reaches
			// them from the string's end.
			while (leftValuesCount > maxValues)
			{
				leftValuesCount--;
				index -= tableValue.PreviousShift;
				skippedValues++;
				if (index < 0)
				{
					break;
				}

				stringTable[index].CloneTo(tableValue);
			}

			// Writes positions leftValuesCount - 1 down to 0.
			decodeIndex[0] = leftValuesCount - 1;
			while(decodeIndex[0] >= 0)
			{
				decodedValues[decodeIndex[0]--] = tableValue.Value;
				index -= tableValue.PreviousShift;
				if (index < 0)
				{
					break;
				}

				stringTable[index].CloneTo(tableValue);
			}

			decodeIndex[0] = leftValuesCount;
			// Example: a tail of 3 with a buffer of 10 fills positions 2, 1 and 0, sets the index
			// to 3 and leaves 0 pending.
			leftValuesCount = skippedValues;
		}
	}
	
	private byte decodeValues(int index, byte[] decodedValues, int[] decodeIndex, int maxValues)
	{
		TableValue tableValue = stringTable[index].Clone();
		// Buffer position of the string's last symbol.
		int finalIndex = decodeIndex[0] + tableValue.MoreSymbolsCount;
		int totalSymbols = tableValue.MoreSymbolsCount + 1;
		
		// switches to the previous parents
		if (finalIndex >= maxValues)
		{
			// Example: buffer 10, start 8, a string of 5 symbols: finalIndex is 12, so 3 symbols
			// are left over and 2 are written now, at 9 and 8.
			leftValuesCount = finalIndex - maxValues + 1;
			totalSymbols -= leftValuesCount;
			leftIndex = index;
			// The walk ends with index on the entry for position maxValues - 1, which the loop
			// below reads again and writes.
			while(finalIndex >= maxValues)
			{
				finalIndex--;
				index -= tableValue.PreviousShift;
				if (index < 0)
				{
					break;
				}

				stringTable[index].CloneTo(tableValue);
			}
		}
		else
		{
			leftValuesCount = 0;
			decodedValues[finalIndex--] = tableValue.Value;
			index -= tableValue.PreviousShift;
		}

		for(; index >= 0; index -= tableValue.PreviousShift)
		{
			stringTable[index].CloneTo(tableValue);
			decodedValues[finalIndex--] = tableValue.Value;
		}

		// The start position gets the first symbol, which for a string rooted in a literal is held
		// only in FirstValue.
		decodedValues[decodeIndex[0]] = tableValue.FirstValue;
		decodeIndex[0] += totalSymbols;
		return tableValue.FirstValue;
	}
}
