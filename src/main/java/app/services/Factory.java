/*
 * Single-method contract for turning a ServiceConfig into a ServiceInstance.
 */
package app.services;

import config.ServiceConfig;

import instances.ServiceInstance;

public interface Factory {

    public ServiceInstance create(ServiceConfig config);
}
