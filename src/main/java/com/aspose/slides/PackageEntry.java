/*
 * Holds one named package part together with its archive source or in-memory bytes and a checksum
 * taken from whichever of the two it was built from.
 */
package com.aspose.slides;

import com.aspose.slides.system.archive.ArchiveEntry;
import com.aspose.slides.system.util.Checksum;

class PackageEntry {
	/**
	 * Long.MIN_VALUE means no checksum, which is how an entry built from a name alone stays.
	 */
	private long checksum = Long.MIN_VALUE;

	String name = null;
	ArchiveEntry source = null;
	byte[] data = null;
	String location = null;
	Object tag = null;
	EntryOwner owner = null;

	public PackageEntry(ArchiveEntry s) {
		name = s.getName();
		source = s;
		checksum = s.getChecksum();
	}

	public PackageEntry(String name) {
		this.name = name;
	}

	public PackageEntry(String name, byte[] data) {
		this.name = name;
		this.data = data;
		// The mask keeps the low 32 bits as a non-negative long; for example, -1 becomes
		// 4294967295.
		this.checksum = Checksum.compute(data) & 0xFFFFFFFFL;
	}

	public long getChecksum() {
		return checksum;
	}
}
