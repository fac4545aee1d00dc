package com.aspose.h.f;

/**
 * A radio button form field of the page scene, as the scene visitors receive it.
 */
public class RadioButtonFormField extends SceneNode
{
}
