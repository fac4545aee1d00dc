package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

/**
 * Variable width LZW encoder keeping its string table in a flat int array.
 * Each chunk of the array holds the code of one string followed by one cell per
 * alphabet symbol; a non-zero cell is the relative offset to the chunk of the
 * string extended by that symbol.
 */
public abstract class LzwVariableWidthEncoder extends LzwVariableWidthCompressor
{
	private static final int TableMaxValues = 4095;
	private int stringTableCount;
	private int alphabetValuesCount;
	private int elementSize;
	private int[] stringTable;
	private int firstFreeTableCell;
	private boolean hasStringRef;
	private int currentStringRef;
	private final IAdvancedBufferProcessor bufferProcessor;

	/**
	 * @param bufferProcessor - Receives the compressed data
	 * @param tableBitsSize - The table size in bits
	 * @param encoderType - The encoder type
	 */
	protected LzwVariableWidthEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize, int encoderType)
	{	
		super(tableBitsSize, encoderType);
		this.stringTableCount = -1;
		
		if (bufferProcessor == null)
		{
		    throw new ArgumentNullException("bufferProcessor");
		}

		this.bufferProcessor = bufferProcessor;
	}

	protected IAdvancedBufferProcessor getBufferProcessor()
	{
		return this.bufferProcessor;
	}

	public void startEncoding()
	{
		this.setCodeSize(this.getTableSize() + 1);
		this.alphabetValuesCount = 1 << this.getTableSize();
		this.elementSize = this.alphabetValuesCount + 1;
		this.createTable();
		this.initializeTable();
		this.hasStringRef = false;
	}
	
	public void finishEncoding(int rowsCount)
	{
		this.encode(this.stringTable[this.currentStringRef]);
	}
	
	/**
	 * Contains the main logic for the compression algorithm, takes in the input data stream, parses out Code strings from the stream, and determines whether to add
	 * the Code to the Global String Table array, or check to see if it already exists in the table. If the Code currently being processed exists in the table, select
	 * a new Parent by combining or concatenating the original Parent with the Code; otherwise, add this Code to the Global String Table and store the Code's index
	 * in the table as the Child of Parent.
	 * 
	 * @param values - The input byte buffer.
	 * @param bufferLength - The number of bytes.
	 */
	public void encode(byte[] values, int bufferLength)
	{
		if (values == null)
		{
		    throw new ArgumentNullException("values");
		}
		
		if (this.stringTableCount == -1)
		{
		    throw new IllegalArgumentException("LzwCompressorException:StartEncoding method was not called first.");
		}
		
		if (bufferLength > 0)
		{
			int i = 0;
			if (!this.hasStringRef)
			{
				this.encode(this.getClearCode());
				// The first byte of all the data only starts the current string and produces no
				// code.
				this.currentStringRef = (values[0] & 0xFF) * this.elementSize;
				i = 1;
				this.hasStringRef = true;
			}
			
			for (;i < bufferLength; i++)
			{
				int symbol = values[i] & 0xFF;
				// The cell for this symbol within the current string's chunk.
				int currentShift = this.currentStringRef + symbol + 1;
				int descendant = this.stringTable[currentShift];
				if (descendant != 0)
				{
					this.currentStringRef = currentShift + descendant;
				}
				else
				{
					int shift = this.firstFreeTableCell - currentShift;
					this.stringTable[currentShift] = shift;
					this.stringTable[this.firstFreeTableCell] = this.getIndexShift() + this.stringTableCount++;
					// Each new string gets the next chunk after the single byte strings.
					this.firstFreeTableCell = (this.alphabetValuesCount + this.stringTableCount) * this.elementSize;
					this.encode(this.stringTable[this.currentStringRef]);
					if (this.stringTableCount > this.getMaxValues())
					{
						this.resizeTable();
					}

					// At 12 bits with the table full, a clear code is sent and both sides start
					// over from the alphabet.
					if (this.getCodeSize() == MaxAllowedCodeSize && this.stringTableCount == this.getMaxValues())
					{
						this.encode(this.getClearCode());
						this.reinitializeTable();
						this.createTable();
					}

					this.currentStringRef = symbol * this.elementSize;
				}
			}
		}
	}
	
	protected abstract void encode(int value);
		
	/**
	 * Sets up the data structure (Global String Table) used for storing string values corresponding to Codes.
	 */
	private void createTable()
	{
		if (this.stringTable == null)
		{
			this.stringTable = new int[TableMaxValues * this.elementSize];
		}
		else
		{
			Array.clear(this.stringTable, 0, stringTable.length);
		}

		for (int i = 0; i < this.alphabetValuesCount; i++)
		{
			this.stringTable[this.elementSize * i] = i;
		}

		this.stringTableCount = 0;
		this.firstFreeTableCell = this.alphabetValuesCount * this.elementSize;
	}
}
