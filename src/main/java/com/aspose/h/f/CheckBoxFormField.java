package com.aspose.h.f;

/**
 * A check box form field of the page scene, as the scene visitors receive it.
 */
public class CheckBoxFormField extends SceneNode
{
}
