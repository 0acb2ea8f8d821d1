/*
 * Times each request that passes through this Spring HTTP client interceptor with one shared
 * static timer, tagging each timing with the target host and, when the timer's configuration is
 * verbose, the full request URI.
 */
package com.vmware.vcac.platform.metrics.httpclient;

import static com.vmware.vcac.platform.metrics.MetricsLogger.mp;

import com.codahale.metrics.MetricRegistry;
import com.vmware.vcac.platform.metrics.Configuration;
import com.vmware.vcac.platform.metrics.MetricsConfiguration;
import com.vmware.vcac.platform.metrics.Timer;
import com.vmware.vcac.platform.metrics.Timer.Context;

import java.io.IOException;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class MetricsHttpRequestInterceptor implements
        ClientHttpRequestInterceptor {

    /**
     * The same name keys both the timer and its configuration lookup, so the two stay paired.
     */
    private static final String requestTimerName = MetricRegistry.name(
            "vcac.metrics", "httpclient");
    private static final Timer requestTimer = Timer.timer(requestTimerName);
    /**
     * Resolved once at class load; isVerbose is still queried on every request.
     */
    private static final MetricsConfiguration requestTimerConfig = Configuration
            .getInstance().getMetricsConfiguration(requestTimerName);

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body,
            ClientHttpRequestExecution execution) throws IOException {
        Context timer;
        if (!requestTimerConfig.isVerbose()) {
            timer = requestTimer.time(mp("hostname", request.getURI().getHost()));
        } else {
            timer = requestTimer.time(mp("hostname", request.getURI().getHost()),
                    mp("requestURL", request.getURI()));
        }
        // The finally block stops the timer whether execution returns or throws, so failed
        // requests are timed too.
        try {
            return execution.execute(request, body);
        } finally {
            timer.stop();
        }
    }
}
