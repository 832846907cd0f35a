// Stand-in for Minecraft 1.20.1's net.minecraft.CrashReport: the report printed and saved when the game crashes.
package net.minecraft;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String title;
    private final Throwable exception;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String title, Throwable exception) {
        this.title = title;
        this.exception = exception;
    }

    public static CrashReport m_127521_(Throwable cause, String title) { // forThrowable
        // Does not first unwrap CompletionException causes, as Minecraft's forThrowable does.
        return cause instanceof ReportedException reported ? reported.m_134761_() : new CrashReport(title, cause);
    }

    public CrashReportCategory m_127514_(String name) { // addCategory
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    public String m_127511_() { // getTitle
        return title;
    }

    public String m_127526_() { // getFriendlyReport
        // No time, witty comment or system details section is written, unlike Minecraft's report.
        StringBuilder out = new StringBuilder("---- Minecraft Crash Report ----\n\nDescription: ").append(title).append("\n\n");
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        out.append(trace).append("\n\nA detailed walkthrough of the error, its code path and all known details is as follows:\n");
        out.append("---------------------------------------------------------------------------------------\n\n");
        for (CrashReportCategory category : categories) {
            category.m_128168_(out);
            out.append("\n");
        }
        return out.toString();
    }

    public boolean m_127512_(Path file) { // saveToFile
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, m_127526_());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
