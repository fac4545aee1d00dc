package com.aspose.imaging.internal.formulas;

import java.util.HashMap;
import java.util.Map;

import com.aspose.ms.System.ArgumentNullException;

/**
 * The named values (shape size, adjust values, earlier guides) that formula operands refer to.
 */
public class EvaluationContext
{
    private final Map<String, Double> values = new HashMap<String, Double>();

    public void setValue(String name, double value)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        values.put(name, value);
    }

    public boolean hasValue(String name)
    {
        return values.containsKey(name);
    }

    public double getValue(String name)
    {
        return values.get(name);
    }
}
