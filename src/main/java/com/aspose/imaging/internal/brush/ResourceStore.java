package com.aspose.imaging.internal.brush;

import java.util.ArrayList;
import java.util.List;

/**
 * The binary resources (such as texture images) that serialized elements refer to by number.
 */
public class ResourceStore {
    private final List<byte[]> resources = new ArrayList<>();

    /**
     * Stores the bytes and returns the number an element refers to them by.
     */
    public int addResource(byte[] data) {
        this.resources.add(data);
        return this.resources.size() - 1;
    }

    public byte[] getResource(int id) {
        if (id < 0 || id >= this.resources.size()) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("id", "No resource has this number.");
        }
        return this.resources.get(id);
    }
}
