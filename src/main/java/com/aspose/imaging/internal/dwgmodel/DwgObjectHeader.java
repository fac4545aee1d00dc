package com.aspose.imaging.internal.dwgmodel;

import com.aspose.ms.System.Collections.ArrayList;

/** Describes the DWG object header. */
public class DwgObjectHeader
{
	/** Handle map. */
	private ArrayList handleMap;
	/** Offset of the record. */
	private long offset;
	/** Code that indicates the type of object. */
	private int typeCode;
	/** Size of the record data. */
	private int dataSize;
	/** Flags. */
	private int flags;
	/** Number of reactors. */
	private int reactorCount;
	/** Owner handle. */
	private int ownerHandle;
	/** Optional name of the object. */
	private String name;

	/** Initializes a new instance of the DwgObjectHeader class. */
	public DwgObjectHeader()
	{
		// Created here and never replaced, since there is no setter, so getHandleMap never returns
		// null.
		this.handleMap = new ArrayList();
	}

	/**
	 * Gets the offset of the record.
	 *
	 * @return Offset.
	 */
	public long getOffset()
	{
		return this.offset;
	}

	/**
	 * Sets the offset of the record.
	 *
	 * @param value Offset.
	 */
	public void setOffset(long value)
	{
		// Held as a long, unlike the other int fields, so positions beyond the int range fit.
		this.offset = value;
	}

	/**
	 * Gets the code that indicates the type of object.
	 *
	 * @return Code.
	 */
	public int getTypeCode()
	{
		return this.typeCode;
	}

	/**
	 * Sets the code that indicates the type of object.
	 *
	 * @param value Code.
	 */
	public void setTypeCode(int value)
	{
		this.typeCode = value;
	}

	/**
	 * Gets the size of the record data.
	 *
	 * @return Size.
	 */
	public int getDataSize()
	{
		// Zero until set, like every numeric field here, because nothing else initializes them.
		return this.dataSize;
	}

	/**
	 * Sets the size of the record data.
	 *
	 * @param value Size.
	 */
	public void setDataSize(int value)
	{
		this.dataSize = value;
	}

	/**
	 * Gets the flags.
	 *
	 * @return Flags.
	 */
	public int getFlags()
	{
		return this.flags;
	}

	/**
	 * Sets the flags.
	 *
	 * @param value Flags.
	 */
	public void setFlags(int value)
	{
		this.flags = value;
	}

	/**
	 * Gets the number of reactors.
	 *
	 * @return The reactors count.
	 */
	public int getReactorCount()
	{
		return this.reactorCount;
	}

	/**
	 * Sets the number of reactors.
	 *
	 * @param value The reactors count.
	 */
	public void setReactorCount(int value)
	{
		this.reactorCount = value;
	}

	/**
	 * Gets the owner handle.
	 *
	 * @return Owner handle.
	 */
	public int getOwnerHandle()
	{
		return this.ownerHandle;
	}

	/**
	 * Sets the owner handle.
	 *
	 * @param value Owner handle.
	 */
	public void setOwnerHandle(int value)
	{
		this.ownerHandle = value;
	}

	/**
	 * Gets the optional name of the object.
	 *
	 * @return Name of the object.
	 */
	public java.lang.String getName()
	{
		// Null until setName is called, because the name is optional.
		return this.name;
	}

	/**
	 * Sets the optional name of the object.
	 *
	 * @param value Name of the object.
	 */
	public void setName(java.lang.String value)
	{
		this.name = value;
	}

	/**
	 * Gets the handle map.
	 *
	 * @return The handle map.
	 */
	public ArrayList getHandleMap()
	{
		// Returns the live map rather than a copy, so entries added through it stay with this
		// header.
		return this.handleMap;
	}
}
