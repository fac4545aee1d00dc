package com.aspose.imaging.internal.dwgmodel;

/** Defines a DWG file header structure. */
public class DwgFileHeader extends DwgRecord
{

	/** File version. */
	private String version;
	/** Count. */
	private int count;
	/** Code. */
	private short code;
	/** Offset. */
	private int offset;
	/** Size. */
	private int size;

	/** Header values. */
	private DwgHeaderValues headerValues;

	/** Initializes a new instance of the DwgFileHeader class. */
	public DwgFileHeader()
	{
		// Created here and never replaced, since there is no setter, so getHeaderValues always
		// returns this same non-null instance.
		this.headerValues = new DwgHeaderValues();
	}

	/**
	 * Gets the file version.
	 *
	 * @return Version.
	 */
	public java.lang.String getVersion()
	{
		return this.version;
	}

	/**
	 * Sets the file version.
	 *
	 * @param value Version.
	 */
	public void setVersion(java.lang.String value)
	{
		// DwgHeaderReader sets this only after its version check passes.
		this.version = value;
	}

	/**
	 * Gets the count.
	 *
	 * @return Count.
	 */
	public int getCount()
	{
		return this.count;
	}

	/**
	 * Sets the count.
	 *
	 * @param value Count.
	 */
	public void setCount(int value)
	{
		this.count = value;
	}

	/**
	 * Gets the code.
	 *
	 * @return Code.
	 */
	public short getCode()
	{
		return this.code;
	}

	/**
	 * Sets the code.
	 *
	 * @param value Code.
	 */
	public void setCode(short value)
	{
		this.code = value;
	}

	/**
	 * Gets the offset.
	 *
	 * @return Offset.
	 */
	public int getOffset()
	{
		return this.offset;
	}

	/**
	 * Sets the offset.
	 *
	 * @param value Offset.
	 */
	public void setOffset(int value)
	{
		this.offset = value;
	}

	/**
	 * Gets the size.
	 *
	 * @return Size.
	 */
	public int getSize()
	{
		return this.size;
	}

	/**
	 * Sets the size.
	 *
	 * @param value Size.
	 */
	public void setSize(int value)
	{
		this.size = value;
	}

	/**
	 * Gets the header values.
	 *
	 * @return Header values.
	 */
	public DwgHeaderValues getHeaderValues()
	{
		// Returns the live instance rather than a copy, so changes made through it change this
		// header.
		return this.headerValues;
	}
}
