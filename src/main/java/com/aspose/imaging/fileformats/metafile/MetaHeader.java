package com.aspose.imaging.fileformats.metafile;


/**
 * Public view over WmfHeaderData. Every getter and setter goes straight to that object, so a
 * change is seen by anything else that holds it.
 */
public class MetaHeader
{
	private com.aspose.ms.System.Drawing.Imaging.MetaHeader headerData;

	/**
	 * No null check: a null header fails on the first property access.
	 */
	MetaHeader(com.aspose.ms.System.Drawing.Imaging.MetaHeader headerData)
	{

		this.headerData = headerData;
	}

	/** The type of this metafile. */
	public short getType()
	{
		return headerData.getType();
	}

	public void setType(short value)
	{
		headerData.setType(value);
	}

	/** The header size. */
	public short getHeaderSize()
	{
		return headerData.getHeaderSize();
	}

	public void setHeaderSize(short value)
	{
		headerData.setHeaderSize(value);
	}

	/** The 2 byte version number. */
	public short getVersion()
	{
		return headerData.getVersion();
	}

	public void setVersion(short value)
	{
		headerData.setVersion(value);
	}

	/** The size of the metafile. */
	public int getSize()
	{
		return headerData.getSize();
	}

	public void setSize(int value)
	{
		headerData.setSize(value);
	}

	/** Number of objects in this metafile. */
	public short getNoObjects()
	{
		return headerData.getNoObjects();
	}

	public void setNoObjects(short value)
	{
		headerData.setNoObjects(value);
	}

	/** Maximum length of a metafile record. */
	public int getMaxRecord()
	{
		return headerData.getMaxRecord();
	}

	public void setMaxRecord(int value)
	{
		headerData.setMaxRecord(value);
	}

	/** Number of parameters. */
	public short getNoParameters()
	{
		return headerData.getNoParameters();
	}

	public void setNoParameters(short value)
	{
		headerData.setNoParameters(value);
	}
}
