/*
 * Checks that intercepting a GET to localhost, with a stub execution returning null, logs a metric
 * line naming the host.
 */
package com.vmware.vcac.platform.metrics.httpclient;

import static org.junit.Assert.assertTrue;

import com.vmware.vcac.platform.metrics.MetricsLogger;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class MetricsHttpRequestInterceptorTest {

    @Test
    public void logsRequestTimeTaggedByHost() throws Exception {
        List<String> lines = new ArrayList<>();
        Logger logger = Logger.getLogger(MetricsLogger.class.getName());
        // List.add returns true, so the filter rejects every record: messages are captured here
        // instead of being published.
        logger.setFilter(record -> !lines.add(record.getMessage()));
        new MetricsHttpRequestInterceptor().intercept(new SimpleClientHttpRequestFactory()
                .createRequest(URI.create("http://localhost/a"), HttpMethod.GET), new byte[0],
                (request, body) -> null);
        // Matches MetricsLogger's format: metric name, whole elapsed milliseconds, then the
        // key=value host parameter.
        assertTrue(lines.get(0).matches("vcac\\.metrics\\.httpclient \\d+ms hostname=localhost"));
    }
}
