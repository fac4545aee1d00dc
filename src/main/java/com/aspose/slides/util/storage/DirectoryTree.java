/*
 * Holds a compound file's directory as a list of entries addressed by an unsigned 32-bit index. It
 * finds an entry by name by walking child and sibling links from the root at index 0. It also
 * writes all entries into one stream padded to a whole 512-byte sector. findByName needs entry 0
 * to exist.
 */
package com.aspose.slides.util.storage;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.Text.Encoding;

public class DirectoryTree
{
    public DirectoryEntry getEntry(long index)
    {
        // The mask reads the index as an unsigned 32-bit value before it is narrowed to an int for
        // the list.
        return (DirectoryEntry) entries.get_Item((int) (index & 0xffffffffL));
    }

    public void setEntry(long index, DirectoryEntry entry)
    {
        entries.set_Item((int) (index & 0xffffffffL), entry);
    }

    public int getCount()
    {
        return entries.size();
    }

    public void addEntry(DirectoryEntry entry)
    {
        entries.addItem(entry);
    }

    public DirectoryEntry findByName(String name)
    {
        // The search starts at the root's child, not at the root, so the root's own name is never
        // matched; a root with no child link gives null.
        DirectoryEntry firstChild = getLinkedEntry(getEntry(0), getEntry(0).childId);
        return firstChild != null ? findInSubtree(firstChild, name) : null;
    }

    private DirectoryEntry findInSubtree(DirectoryEntry subtreeRoot, String name)
    {
        // The search is depth first: this entry, then its whole left branch, then its right
        // branch, so the first match in that order wins.
        if (StringHelper.areEqual(subtreeRoot.name, name))
        {
            return subtreeRoot;
        }

        DirectoryEntry candidate = getLinkedEntry(subtreeRoot, subtreeRoot.leftSibling);
        if (candidate != null)
        {
            DirectoryEntry found = findInSubtree(candidate, name);
            if (found != null)
            {
                return found;
            }
        }

        candidate = getLinkedEntry(subtreeRoot, subtreeRoot.rightSibling);
        if (candidate != null)
        {
            DirectoryEntry found = findInSubtree(candidate, name);
            if (found != null)
            {
                return found;
            }
        }

        return null;
    }

    public DirectoryEntry getLinkedEntry(DirectoryEntry parent, long index)
    {
        // 0xffffffff is the no-link mark. An index at or past the count, or one that names the
        // parent entry itself, also gives null, which stops a direct self-link from recursing
        // forever.
        if (index != 0xffffffffL)
        {
            if ((index & 0xffffffffL) >= 0 && (index & 0xffffffffL) < entries.size())
            {
                if (parent != getEntry(index))
                {
                    return getEntry(index);
                }
            }
        }

        return null;
    }

    public MemoryStream buildStream()
    {
        MemoryStream stream = new MemoryStream();
        BinaryWriter output = new BinaryWriter(stream, Encoding.getUnicode());
        // Entries go out in list order, so an entry's place in the stream matches its index.
        for (long i = 0; (i & 0xffffffffL) < entries.size(); ++i)
        {
            getEntry(i).writeEntry(output);
        }

        // pad the directory with empty entries up to a whole sector
        DirectoryEntry empty = new DirectoryEntry();
        while (stream.getLength() % 512 != 0)
        {
            empty.writeEntry(output);
        }

        return stream;
    }

    private final ArrayList entries = new ArrayList();
}
