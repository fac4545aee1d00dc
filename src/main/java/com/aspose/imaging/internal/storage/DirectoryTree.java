/*
 * Holds directory entries in one list addressed by 32-bit indexes stored in the entries
 * themselves, searches them by name through their child and sibling links, and serializes them.
 * findEntry starts from entry 0's child and walks sibling links depth-first. toStream writes the
 * entries in list order and pads the result to whole sectors.
 */
package com.aspose.imaging.internal.storage;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.imaging.internal.streams.MemoryStreamBuffer;
import com.aspose.ms.System.Text.Encoding;

public class DirectoryTree {
    private final ArrayList entries = new ArrayList();

    /**
     * Indexes come as longs from the entries' links and are narrowed to int for the list.
     */
    public DirectoryEntry getEntry(long index) {
        return (DirectoryEntry) entries.getItem((int) index);
    }

    public void setEntry(long index, DirectoryEntry value) {
        entries.setItem((int) index, value);
    }

    public int getCount() {
        return entries.getCount();
    }

    public void addEntry(DirectoryEntry entry) {
        entries.add(entry);
    }

    /**
     * Entry 0 must exist; if its child link gives no entry, the result is null.
     */
    public DirectoryEntry findEntry(String name) {
        DirectoryEntry first = getOtherEntry(getEntry(0), getEntry(0).child);
        return first == null ? null : findEntryIn(first, name);
    }

    /**
     * Checks the node itself, then its left subtree, then its right; the first match wins.
     */
    private DirectoryEntry findEntryIn(DirectoryEntry ent, String name) {
        if (StringExtensions.areEqual(ent.name, name)) {
            return ent;
        }

        DirectoryEntry left = getOtherEntry(ent, ent.leftSibling);

        if (left != null) {
            DirectoryEntry found = findEntryIn(left, name);

            if (found != null) {
                return found;
            }
        }

        DirectoryEntry right = getOtherEntry(ent, ent.rightSibling);

        if (right != null) {
            DirectoryEntry found = findEntryIn(right, name);

            if (found != null) {
                return found;
            }
        }

        return null;
    }

    /**
     * Yields null for 0xFFFFFFFF, for an index outside the list, or for an index pointing back at
     * ref, so a node that links to itself does not recurse forever.
     */
    public DirectoryEntry getOtherEntry(DirectoryEntry ref, long idx) {
        if (idx != 0xFFFFFFFFL &&
            (idx & 0xFFFFFFFFL) >= 0 && (idx & 0xFFFFFFFFL) < entries.getCount() &&
            ref != getEntry(idx)) {
            return getEntry(idx);
        }

        return null;
    }

    public MemoryStreamBuffer toStream() {
        MemoryStreamBuffer stream = new MemoryStreamBuffer();
        BinaryWriter writer = new BinaryWriter(stream, Encoding.getDefault());

        for (long i = 0; i < entries.getCount(); i++) {
            getEntry(i).writeTo(writer);
        }

        DirectoryEntry stub = new DirectoryEntry();

        // Blank entries are appended until the length is a multiple of 512.
        while (stream.getLength() % SectorMath.SECTOR_SIZE != 0) {
            stub.writeTo(writer);
        }

        return stream;
    }
}
