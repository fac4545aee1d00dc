package com.aspose.html;

/** An element a render context may be asked to take (acceptsElement). */
public class Element
{
}
