/*
 * Holds one DefaultService and one DefaultFactory, created eagerly when the class initialises and
 * shared through static final fields.
 */
package app.services;

import core.DefaultFactory;
import core.DefaultService;

public final class Services {

    public static final DefaultService service = new DefaultService();

    public static final DefaultFactory factory = new DefaultFactory();
}
