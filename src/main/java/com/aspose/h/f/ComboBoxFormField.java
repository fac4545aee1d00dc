package com.aspose.h.f;

/**
 * A combo box form field of the page scene, as the scene visitors receive it.
 */
public class ComboBoxFormField extends SceneNode
{
}
