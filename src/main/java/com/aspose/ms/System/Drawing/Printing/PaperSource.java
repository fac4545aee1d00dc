/*
 * Describes a paper tray by name and kind code, with an isDefault flag that only parseSources
 * sets, through the private constructor. getKind reports any raw kind of 256 or more as 257, while
 * getRawKind, equals and hashCode use the raw value. parseSources reads JSON capability rows the
 * same way PaperSize.parseSizes does.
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
public class PaperSource {
    /**
     * The no-argument constructor leaves this at 9; setRawKind stores any value unchecked.
     */
    private int kind = 9;
    private String sourceName;
    boolean isDefault;

    public PaperSource() {

    }

    public PaperSource(String sourceName, int kind) {
        this.sourceName = sourceName;
        this.kind = kind;
    }

    private PaperSource(String sourceName, int kind, boolean isDefault) {
        this.sourceName = sourceName;
        this.kind = kind;
        this.isDefault = isDefault;
    }

    //
    // Summary:
    //     用紙トレイの種類を取得します。
    //
    // Returns:
    //     用紙トレイの種類を表すPaperSourceKind値。
    //     256 以上の値の場合は 257 を返します。
    public int getKind() {
        // For example, raw kinds 256 and 1000 both give 257, while 255 is returned as is.
        return kind >= 256 ? 257 : kind;
    }

    //
    // Summary:
    //     用紙トレイの名前を取得または設定します。
    //
    // Returns:
    //     用紙トレイの名前。
    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String value) {
        sourceName = value;
    }

    public int getRawKind() {
        return kind;
    }

    public void setRawKind(int value) {
        kind = value;
    }

    @Override
    public String toString() {
        return StringExtensions.format("[PaperSource {0} Kind={1}]",
                getSourceName(), getKind());
    }

    /**
     * Returns null for a null or empty array. A row that fails JSON parsing leaves a null slot.
     * Only an "is_default" of true marks the source as default.
     */
    protected static PaperSource[] parseSources(JSONArray jsonSources) {
        if (jsonSources != null && jsonSources.length() > 0) {
            PaperSource[] papersources = new PaperSource[jsonSources.length()];
            for (int i = 0; i < jsonSources.length(); ++i) {
                JSONObject row = null;
                try {
                    row = (JSONObject) jsonSources.get(i);
                    boolean isDefault = false;
                    if (!row.isNull("is_default"))
                        isDefault = row.getBoolean("is_default");
                    // The name is read before vendor_id, so a row missing either field throws
                    // JSONException and its slot stays null.
                    String name = row.getString("custom_display_name");
                    int kind = row.getInt("vendor_id");
                    try {
                        // The lookup uses PaperKind, so a tray whose name, with spaces turned to
                        // underscores, matches a paper kind constant takes that constant's value;
                        // otherwise the logged ArgumentException leaves vendor_id.
                        name = name.replaceAll(" ", "_");
                        kind = (int) com.aspose.ms.System.Enum.getValue(
                                PaperKind.class, name);
                    } catch (ArgumentException e) {
                        Log.d("ASPOSE", name, e);
                    }

                    // The stored name is the display name as read, spaces included.
                    PaperSource papersize = new PaperSource(row.getString("custom_display_name"),
                            kind, isDefault);
                    papersources[i] = papersize;
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
            return papersources;
        }
        return null;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the raw kind and name count, so two rows that differ only in isDefault are equal.
        result = prime * result + kind;
        result = prime * result
                + ((sourceName == null) ? 0 : sourceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PaperSource other = (PaperSource) obj;
        if (kind != other.kind)
            return false;
        if (sourceName == null) {
            if (other.sourceName != null)
                return false;
        } else if (!sourceName.equals(other.sourceName))
            return false;
        return true;
    }

}
