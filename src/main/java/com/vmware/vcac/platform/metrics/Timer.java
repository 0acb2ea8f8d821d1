package com.vmware.vcac.platform.metrics;

/** A named timer; each stopped timing is logged with the params it was started with. */
public interface Timer {

    Context time(String... params);

    static Timer timer(String name) {
        return params -> {
            // Starts when time() is called. stop() logs the time since then, and logs again on
            // every call.
            long start = System.nanoTime();
            // Integer division truncates, so 1_999_999 ns logs 1ms.
            return () -> MetricsLogger.log(name, (System.nanoTime() - start) / 1_000_000, params);
        };
    }

    interface Context {
        void stop();
    }
}
