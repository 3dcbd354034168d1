/*
 * Logger factory that returns the shared SLF4J no-op logger for every name, so nothing logged
 * through it is output; combineHash delegates hashing.
 */
package wallet.ui;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public final class EmptyLoggerFactory implements ILoggerFactory {

    public static int combineHash(int hash, String value) {
        return unnamed.HashCombiner.combine(value, hash, 31);
    }

    @Override
    public Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
