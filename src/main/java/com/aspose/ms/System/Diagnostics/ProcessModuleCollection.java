/*
 * Holds a fixed array of ProcessModule items that is read by index; a null or missing array leaves
 * it empty.
 */
package com.aspose.ms.System.Diagnostics;

public class ProcessModuleCollection {

    private ProcessModule[] items = new ProcessModule[]{};

    public ProcessModuleCollection(ProcessModule[] modules) {
        if (modules != null) {
            items = modules;
        }
    }

    public ProcessModuleCollection() {
    }

    /**
     * An index out of range throws ArrayIndexOutOfBoundsException, so getItem(0) on an empty
     * collection fails.
     */
    public ProcessModule getItem(int index) {
        return items[index];
    }
}
