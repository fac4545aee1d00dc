/*
 * Describes one paper size by name, width, height and kind code, with an isDefault flag set only
 * through the five-argument constructor. Width, height and name can change only while the stored
 * kind is 0 (Custom), while setRawKind and setKind change the kind with no check. parseSizes
 * builds sizes from a JSON array of capability rows and takes the kind from PaperKind when the
 * display name matches a constant. equals and hashCode compare the raw kind, name, width and
 * height, but not isDefault.
 */
package com.aspose.ms.System.Drawing.Printing;

import android.util.Log;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SerializableAttribute
public class PaperSize {
    private int width;
    private int height;
    private String name;
    private int kind;
    boolean isDefault;

    public PaperSize() {

    }

    //
    // Summary:
    //     PaperSize コンストラクタ
    //
    // Parameters:
    //   name:
    //     用紙サイズの名前です。
    //
    //   width:
    //     用紙の幅です。
    //
    //   height:
    //     用紙の高さです。
    public PaperSize(String name, int width, int height) {
        // The kind stays 0 (Custom), so the setters below accept changes.
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public PaperSize(String name, int width, int height, int kind, boolean isDefault) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.kind = kind;
        this.isDefault = isDefault;
    }

    //
    // Summary:
    //     用紙の幅を取得します。
    //
    // Returns:
    //     用紙の幅。
    public int getWidth() {
        return width;
    }

    //
    // Summary:
    //     用紙の幅を設定します。
    //
    // Parameters:
    //   value:
    //     用紙の幅。
    //
    // Exceptions:
    //   T:System.ArgumentException:
    //     PaperKindプロパティが「カスタム」以外の場合は例外が発生します。
    public void setWidth(int value) {
        if (kind != 0) {
            throw new ArgumentException();
        }
        width = value;
    }

    //
    // Summary:
    //     用紙の高さを取得します。
    //
    // Returns:
    //     用紙の高さ。
    public int getHeight() {
        return height;
    }

    //
    // Summary:
    //     用紙の高さを設定します。
    //
    // Parameters:
    //   value:
    //     用紙の高さ。
    //
    // Exceptions:
    //   T:System.ArgumentException:
    //     PaperKindプロパティが「カスタム」以外の場合は例外が発生します。
    public void setHeight(int value) {
        if (kind != 0) {
            throw new ArgumentException();
        }
        height = value;
    }

    //
    // Summary:
    //     用紙名を取得します。
    //
    // Returns:
    //     用紙の名前。
    public String getPaperName() {
        return name;
    }

    //
    // Summary:
    //     用紙名を設定します。
    //
    // Exceptions:
    //   T:System.ArgumentException:
    //     PaperKindプロパティが「カスタム」以外の場合は例外が発生します。
    public void setPaperName(String value) {
        if (kind != 0) {
            throw new ArgumentException();
        }
        name = value;
    }

    //
    // Summary:
    //     用紙の種類を取得します。
    //
    // Returns:
    //     PaperKind値のいずれか。 118 を超える値の場合は 0 (Custom) です。
    public int getKind() {
        return kind > 118 ? 0 : kind;
    }

    public int getRawKind() {
        // Returns the stored kind without mapping, so 200 stays 200 here while getKind gives 0.
        return kind;
    }

    // Summary:
    //     用紙の種類の値をそのまま設定します。
    public void setRawKind(int value) {
        kind = value;
    }

    /**
     * Package-private and unchecked; PageSettings.deepClone uses it to copy the kind.
     */
    final void setKind(int value) {
        kind = value;
    }

    //
    // Summary:
    //     この用紙サイズに関する情報を文字列形式で取得します。
    //
    // Returns:
    //     文字列形式の PaperSize プロパティ。
    @Override
    public String toString() {
        return StringExtensions.format(
                "[PaperSize {0} Kind={1} Height={2} Width={3}]",
                getPaperName(), getKind(), getHeight(), getWidth());
    }

    /**
     * Returns null for a null or empty array; a row that fails JSON reading leaves a null slot in
     * the result.
     */
    protected static PaperSize[] parseSizes(JSONArray jsonSizes) {
        if (jsonSizes != null && jsonSizes.length() > 0) {
            PaperSize[] papersizes = new PaperSize[jsonSizes.length()];
            for (int i = 0; i < jsonSizes.length(); ++i) {
                JSONObject row = null;
                try {
                    row = (JSONObject) jsonSizes.get(i);
                    boolean isDefault = false;
                    // "is_default" is optional; only true marks the size as default.
                    if (!row.isNull("is_default"))
                        isDefault = row.getBoolean("is_default");
                    // vendor_id is the fallback kind, replaced when the display name matches a
                    // PaperKind constant.
                    int kind = row.getInt("vendor_id");
                    int width = row.getInt("width_microns");
                    int height = row.getInt("height_microns");
                    String name = row.getString("custom_display_name");
                    try {
                        // Spaces become underscores before the lookup, so "Custom 1" is looked up
                        // as "Custom_1"; if the lookup throws ArgumentException, it is logged and
                        // kind stays vendor_id.
                        name = name.replaceAll(" ", "_");
                        kind = (int) com.aspose.ms.System.Enum.getValue(
                                PaperKind.class, name);
                    } catch (ArgumentException e) {
                        Log.d("ASPOSE", name, e);
                    }

                    // The display name is read again, so the stored name keeps its spaces. Micron
                    // sizes are divided by 100 with integer division, so 210000 becomes 2100 and
                    // 215950 becomes 2159.
                    PaperSize papersize = new PaperSize(row.getString("custom_display_name"), width / 100, height / 100, kind, isDefault);
                    papersizes[i] = papersize;
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
            return papersizes;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Mixes height, raw kind, name and width with the multiplier 31, with a null name counting
        // as 0, so objects that equals finds equal on these four fields hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + height;
        result = prime * result + kind;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + width;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly, so a subclass instance never equals a PaperSize.
        if (getClass() != obj.getClass())
            return false;
        PaperSize other = (PaperSize) obj;
        if (height != other.height)
            return false;
        if (kind != other.kind)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (width != other.width)
            return false;
        return true;
    }

}
