// Stand-in for Minecraft 1.20.1's net.minecraft.CrashReportCategory: a titled list of details.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    private final String title;
    private final Map<String, Object> details = new LinkedHashMap<>();

    public CrashReportCategory(String title) {
        this.title = title;
    }

    public CrashReportCategory m_128159_(String key, Object value) { // setDetail
        details.put(key, value);
        return this;
    }

    /**
     * Never writes a Stacktrace section, which Minecraft adds when it holds one.
     */
    public void m_128168_(StringBuilder out) { // getDetails
        out.append("-- ").append(title).append(" --\nDetails:\n");
        details.forEach((k, v) -> out.append("\t").append(k).append(": ").append(v).append("\n"));
    }
}
