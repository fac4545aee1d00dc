package com.aspose.h.f;

/**
 * A text form field of the page scene, as the scene visitors receive it.
 */
public class TextFormField extends SceneNode
{
}
