package com.aspose.ms.System;

/** Enum under the short name that 001's engines call it by (its static members, such as getName). */
public abstract class x extends Enum
{
}
