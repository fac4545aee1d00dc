package com.aspose.font.type1.charstring;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions an instruction program defines (FDEF), by number.
 */
public class SubrTable
{
    private final Map<Integer, InstructionStream> functions = new HashMap<Integer, InstructionStream>();

    public void put(int number, InstructionStream body)
    {
        functions.put(number, body);
    }

    /** The function's body, or null when none is defined under the number. */
    public InstructionStream get(int number)
    {
        return functions.get(number);
    }
}
