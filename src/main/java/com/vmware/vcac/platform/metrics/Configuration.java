/*
 * Hands out per-metric settings from one shared instance, reading each name's verbose flag from
 * system properties.
 */
package com.vmware.vcac.platform.metrics;

/** Metric settings from system properties: {@code -D<metric name>.verbose=true}. */
public class Configuration {

    private static final Configuration instance = new Configuration();

    public static Configuration getInstance() {
        return instance;
    }

    public MetricsConfiguration getMetricsConfiguration(String name) {
        // The property is read once per call, so the returned settings keep that value even if the
        // property changes later.
        boolean verbose = Boolean.getBoolean(name + ".verbose");
        return () -> verbose;
    }
}
