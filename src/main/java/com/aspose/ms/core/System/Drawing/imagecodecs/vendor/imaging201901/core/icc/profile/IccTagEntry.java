package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;

/**

 Запись тега ICC-профиля.
 */
class IccTagEntry {
    /**

     Информация о теге.
     */
    private final TagInfo tagInfo = new TagInfo();
    public final TagInfo getTagInfo() {
        return tagInfo;
    }

    /**

     Содержимое тега.
     */
    private IccTag tag;
    public final IccTag getTag() {
        return tag;
    }
    public final void setTag(IccTag value) {
        tag = value;
    }

    /**

     Создаёт запись.

     @param tagInfo информация о теге
     */
    public IccTagEntry(TagInfo tagInfo) {
        // Copies the caller's TagInfo by value, so later changes to the caller's struct do not
        // affect this entry.
        tagInfo.CloneTo(this.tagInfo);
        // The content stays null until a tag is parsed and assigned through setTag.
        this.tag = null;
    }
}
