package one.tranic.letsexpand.libs.tlib.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class T2hread {
    /**
     * Virtual threads where the running Java has them (21 and later), reached by reflection so that
     * this compiles for Java 17; otherwise the default factory.
     */
    public static ThreadFactory newVirtualThreadFactoryOrDefault() {
        try {
            Object builder = Thread.class.getMethod("ofVirtual").invoke(null);
            return (ThreadFactory) Class.forName("java.lang.Thread$Builder").getMethod("factory").invoke(builder);
        } catch (ReflectiveOperationException e) {
            return Executors.defaultThreadFactory();
        }
    }
}
