/*
 * Lists process priority classes, each tied to a fixed integer code. Each constructor registers
 * its constant in a shared static map, so forValue can turn a code back into its constant.
 */
package com.aspose.ms.System.Diagnostics;

import java.util.HashMap;

public enum ProcessPriorityClass {

    AboveNormal(0x00008000),
    BelowNormal(0x00004000),
    High(0x00000080),
    Idle(0x00000040),
    Normal(0x00000020),
    RealTime(0x00000100);

    private int value;
    private static HashMap<Integer, ProcessPriorityClass> valueMap;

    /**
     * Created on first use because enum constructors run before static field initializers, and an
     * inline map would still be null then.
     */
    private static synchronized HashMap<Integer, ProcessPriorityClass> getValueMap()
    {
        if (valueMap == null)
        {
            valueMap = new HashMap<Integer, ProcessPriorityClass>();
        }
        return valueMap;
    }

    ProcessPriorityClass(int value)
    {
        this.value = value;
        getValueMap().put(value, this);
    }

    public final int getValue()
    {
        return value;
    }

    public static ProcessPriorityClass forValue(int value)
    {
        // A code with no constant returns null rather than throwing.
        return getValueMap().get(value);
    }

    ;
}
