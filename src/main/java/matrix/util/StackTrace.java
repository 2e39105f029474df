package matrix.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;

/**
 * For debugging purposes, this class generates a stack trace text showing which parts of code invoked the stack trace.
 */
public final class StackTrace {
    /**
     * Create a stack trace text.
     *
     * @return String
     */
    public static String getStackTrace() {
        String traceText = "";
        try {
            StringBuilder result = new StringBuilder();
            ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();

            // Passing true for both flags makes the locked monitors and synchronizers available.
            // The trace comes from the management bean, so it includes this method's own frame.
            ThreadInfo threadInfo = threadMXBean.getThreadInfo(new long[]{Thread.currentThread().getId()}, true, true)[0];
            MonitorInfo[] lockedMonitors = threadInfo.getLockedMonitors();
            LockInfo[] lockedSynchronizers = threadInfo.getLockedSynchronizers();
            StackTraceElement[] stackTrace = threadInfo.getStackTrace();

            int stackDepth = 0;
            for (StackTraceElement stackElement : stackTrace) {
                result.append("\n        at ");
                result.append(stackElement);
                // list the monitors locked at this stack depth
                for (MonitorInfo mi : lockedMonitors) {
                    // A monitor's locked depth counts from the top frame, 0 being the first
                    // element, so it lines up with the running stackDepth counter.
                    if (stackDepth == mi.getLockedStackDepth()) {
                        result.append("\n        - locked <" + mi + ">");
                    }
                }
                stackDepth++;
            }
            result.append("\n");
            for (LockInfo li : lockedSynchronizers) {
                result.append("        - owned synchronizer <" + li + ">\n");
            }
            traceText = result.toString();
        } catch (Exception isAuroraSecurityException) {
            // fall back to the system default stack trace collection
            traceText = getStackTrace(new Throwable());

            // Remove matrix.util.trace references
            int strtPos = -1;
            // The fallback trace is cut just after the line that matches this marker, so earlier
            // frames are dropped. The cut text begins with the newline.
            if ((strtPos = traceText.indexOf("matrix.util.trace.getStackTrace")) != -1) {
                if ((strtPos = traceText.indexOf("\n", strtPos)) != -1)
                    traceText = traceText.substring(strtPos, traceText.length());
            }
        }
        return traceText;
    }

    /**
     * Return stack definition from the Throwable.
     *
     * @param throwable Throwable for which stack is desired.
     * @return stack definition text.
     */
    public static String getStackTrace(Throwable throwable) {
        String stackTrace = "";
        // printStackTrace writes into the StringWriter; the try-with-resources closes both
        // writers. Any exception here yields an empty string.
        try (StringWriter sw = new StringWriter(); PrintWriter pw = new PrintWriter(sw)) {
            throwable.printStackTrace(pw);
            stackTrace = sw.getBuffer().toString();
        } catch (Exception isAuroraSecurityException) {
        }
        return stackTrace;
    }
}
