package com.aspose.ms.System.Net;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP headers of a request or response. Names are matched without regard to case and keep the
 * case of their first use; a name can hold several values, read back joined by commas.
 */
public class WebHeaderCollection {

    private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();

    private static final class Entry {
        final String name;
        final List<String> values = new ArrayList<String>();

        Entry(String name) {
            this.name = name;
        }
    }

    /// The values of the header joined by commas, or null when it is absent.
    public String get_Item(String name) {
        Entry e = entries.get(key(name));
        if (e == null) {
            return null;
        }
        return String.join(",", e.values);
    }

    /// Replaces the values of the header.
    public void set_Item(String name, String value) {
        checkName(name);
        entries.remove(key(name));
        addValue(name, value);
    }

    /// Adds a value to the header.
    public void add(String name, String value) {
        checkName(name);
        addValue(name, value);
    }

    /// Adds a "Name: value" line.
    public void add(String header) {
        if (header == null) {
            throw new ArgumentNullException("header");
        }
        int pos = header.indexOf(':');
        if (pos == -1) {
            throw new ArgumentException("no colon found", "header");
        }
        add(header.substring(0, pos).trim(), header.substring(pos + 1).trim());
    }

    public void remove(String name) {
        entries.remove(key(name));
    }

    /// Adds a header line received from a server; a line without a colon is ignored.
    void setInternal(String header) {
        int pos = header.indexOf(':');
        if (pos <= 0) {
            return;
        }
        addValue(header.substring(0, pos).trim(), header.substring(pos + 1).trim());
    }

    /**
     * The separate values of the header, or null when it is absent. With split, each value is
     * further cut at commas that are outside quotes.
     */
    String[] getValuesInternal(String name, boolean split) {
        Entry e = entries.get(key(name));
        if (e == null) {
            return null;
        }
        if (!split) {
            return e.values.toArray(new String[0]);
        }
        List<String> result = new ArrayList<String>();
        for (String v : e.values) {
            boolean quoted = false;
            int start = 0;
            for (int i = 0; i < v.length(); i++) {
                char c = v.charAt(i);
                if (c == '"') {
                    quoted = !quoted;
                } else if (c == ',' && !quoted) {
                    result.add(v.substring(start, i).trim());
                    start = i + 1;
                }
            }
            result.add(v.substring(start).trim());
        }
        return result.toArray(new String[0]);
    }

    /// The headers as "Name: value\r\n" lines followed by an empty line.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Entry e : entries.values()) {
            sb.append(e.name).append(": ").append(String.join(",", e.values)).append("\r\n");
        }
        return sb.append("\r\n").toString();
    }

    private void addValue(String name, String value) {
        Entry e = entries.get(key(name));
        if (e == null) {
            e = new Entry(name);
            entries.put(key(name), e);
        }
        e.values.add(value == null ? "" : value.trim());
    }

    private static void checkName(String name) {
        if (name == null || name.isEmpty()) {
            throw new ArgumentNullException("name");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127 || "()<>@,;:\\\"/[]?={}".indexOf(c) >= 0) {
                throw new ArgumentException("Specified value has invalid HTTP Header characters.", "name");
            }
        }
    }

    private static String key(String name) {
        return name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
    }
}
