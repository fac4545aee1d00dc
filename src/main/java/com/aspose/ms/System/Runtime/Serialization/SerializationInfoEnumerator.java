package com.aspose.ms.System.Runtime.Serialization;

import com.aspose.ms.System.InvalidOperationException;

import java.util.List;

/**
 * Walks the entries of a SerializationInfo. hasNext moves to the next entry and tells whether
 * there is one; the getters read the current entry.
 */
public final class SerializationInfoEnumerator {
    private final List<SerializationInfo.Entry> entries;
    private int index = -1;

    SerializationInfoEnumerator(List<SerializationInfo.Entry> entries) {
        this.entries = entries;
    }

    public boolean hasNext() {
        if (index < entries.size()) {
            index++;
        }
        return index < entries.size();
    }

    public String getName() {
        return current().name;
    }

    private SerializationInfo.Entry current() {
        if (index < 0 || index >= entries.size()) {
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
        }
        return entries.get(index);
    }
}
