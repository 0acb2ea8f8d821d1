package com.vmware.vcac.platform.metrics;

import java.util.logging.Logger;

/** Writes each metric as one log line: {@code <name> <elapsed>ms <param> <param>...}. */
public class MetricsLogger {

    private static final Logger logger = Logger.getLogger(MetricsLogger.class.getName());

    /** One metric parameter, written {@code key=value}. */
    public static String mp(String key, Object value) {
        return key + "=" + value;
    }

    static void log(String name, long millis, String... params) {
        // Params are joined with single spaces. With no params the line still ends in a space
        // after "ms".
        logger.info(name + " " + millis + "ms " + String.join(" ", params));
    }
}
