// Stand-in for Minecraft 1.20.1's net.minecraft.ReportedException: carries a crash report out of a tick.
package net.minecraft;

public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) {
        this.report = report;
    }

    public CrashReport m_134761_() { // getReport
        return report;
    }

    @Override
    public String getMessage() {
        return report.m_127511_();
    }
}
