// Stand-in for the host app's logger: writes to standard output.
package com.yy.mobile.util.log;

public final class MLog {
    private static void log(String level, String tag, String format, Object... args) {
        String text = format;
        if (args.length > 0 && format != null && format.contains("%")) {
            text = String.format(format, args);
        }
        StringBuilder line = new StringBuilder(level).append('/').append(tag).append(": ").append(text);
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                line.append(' ').append(arg);
            }
        }
        System.out.println(line);
    }

    public static void info(String tag, String format, Object... args) {
        log("I", tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        log("D", tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        log("E", tag, format, args);
    }
}
