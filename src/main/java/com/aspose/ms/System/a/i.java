package com.aspose.ms.System.a;

/**
 * ICollection under the name 001's engines use, with the element type its callers iterate.
 */
public interface i<T> extends Iterable<T>
{
}
