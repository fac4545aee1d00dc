package com.aspose.ms.lang;

/**
 * Makes the default instance of a value type; registered with {@link Operators#registerTypeFactory}.
 */
public interface TypeInitializerFactory<T>
{
	T createInstance();
}
