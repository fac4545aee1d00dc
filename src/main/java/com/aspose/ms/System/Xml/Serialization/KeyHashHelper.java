package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Text.msStringBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Appends an attribute annotation to a mapping cache key: its type name, then every element that
 * differs from its default, by element name order.
 */
final class KeyHashHelper
{
	private KeyHashHelper()
	{
	}

	static void addKeyHash(Annotation attribute, msStringBuilder sb)
	{
		Class<? extends Annotation> type = attribute.annotationType();
		sb.append(type.getSimpleName()).append(" ");
		Method[] methods = type.getDeclaredMethods();
		Arrays.sort(methods, new Comparator<Method>()
		{
			public int compare(Method a, Method b)
			{
				return a.getName().compareTo(b.getName());
			}
		});
		int n = 1;
		for (Method m : methods)
		{
			try
			{
				Object value = m.invoke(attribute);
				Object def = m.getDefaultValue();
				if (def == null || !def.equals(value))
				{
					String text = value instanceof Class ? ((Class<?>) value).getName() : String.valueOf(value);
					KeyHelper.addField(sb, n, text);
				}
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
			n++;
		}
		sb.append("|");
	}
}
