/*
 * Value record for one tag-table entry: its signature, its byte offset from the profile start and
 * its data size. It offers field-by-field copy, equality and a text form.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Struct;

/**

 Информация о теге ICC-профиля.
 */
class TagInfo extends Struct<TagInfo> {
    /**

     Сигнатура (TagSignature).
     */
    public int TagSignature;

    /**

     Смещение относительно начала профиля (в байтах).
     */
    public long Offset;

    /**

     Размер данных тега (в байтах).
     */
    public long Size;

    public TagInfo()
    {
    }

    public String toString() {
        msStringBuilder sb = new msStringBuilder();
        // The signature is printed by its TagSignature name; e.g. Offset 128 and Size 20 end the
        // text as " Offset=128; Size=20]".
        sb.appendFormat("[TagSignature={0};", new Object[]{EnumExtensions.toString(TagSignature.class, this.TagSignature)});
        sb.appendFormat(" Offset={0};", new Object[]{this.Offset});
        sb.appendFormat(" Size={0}]", new Object[]{this.Size});
        return sb.toString();
    }

    /**
     * Overwrites all three fields of the given instance; IccTagEntry relies on this to keep its
     * own copy of the caller's entry.
     */
    public void CloneTo(TagInfo that)
    {
        that = (that == null) ? new TagInfo() : that;
        that.TagSignature = TagSignature;
        that.Offset = Offset;
        that.Size = Size;
    }

    public TagInfo Clone()
    {
        TagInfo root = new TagInfo();
        CloneTo(root);
        return root;
    }
    
    public Object clone() {
        return Clone();
    }

    private boolean EqualsByValue(TagInfo that)
    {
        return (that.TagSignature == this.TagSignature)
                && (that.Offset == this.Offset)
                && (that.Size == this.Size);
    }

    public boolean equals(Object obj)
    {
        // Null and other types are unequal, the same reference is equal, and otherwise all three
        // fields must match.
        if (ObjectExtensions.referenceEquals(null, obj)) return false;
        if (ObjectExtensions.referenceEquals(this, obj)) return true;
        if (!(obj instanceof TagInfo)) return false;
        return EqualsByValue((TagInfo)obj);
    }
    
    /**
     * obj1 must not be null, since its equals method is called.
     */
    public static boolean equals(TagInfo obj1, TagInfo obj2) {
        return obj1.equals(obj2);
    }
}
