/*
 * Read-only settings for one metric; the only setting is whether it is verbose.
 */
package com.vmware.vcac.platform.metrics;

public interface MetricsConfiguration {

    boolean isVerbose();
}
