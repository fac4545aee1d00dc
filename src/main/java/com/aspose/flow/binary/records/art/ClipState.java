package com.aspose.flow.binary.records.art;

/**
 * A stored picture (OfficeArtFBSE with its blip): picture type for Windows and Mac (5 JPEG, 6 PNG),
 * uid, size, reference count, tag, the picture bytes and the next stored picture.
 */
public class ClipState
{
	private int windowsType;
	private int macType;
	private byte[] uid;
	private int tag;
	private long size;
	private long referenceCount;
	private byte[] data;
	private BlipStoreEntry next;

	public int getWindowsType() { return windowsType; }
	public void setWindowsType(int value) { windowsType = value; }
	public int getMacType() { return macType; }
	public void setMacType(int value) { macType = value; }
	public byte[] getUid() { return uid; }
	public void setUid(byte[] value) { uid = value; }
	public int getTag() { return tag; }
	public void setTag(int value) { tag = value; }
	public long getSize() { return size; }
	public void setSize(long value) { size = value; }
	public long getReferenceCount() { return referenceCount; }
	public void setReferenceCount(long value) { referenceCount = value; }
	public byte[] getData() { return data; }
	public void setData(byte[] value) { data = value; }
	public BlipStoreEntry getNext() { return next; }
	public void setNext(BlipStoreEntry value) { next = value; }
}
