package com.ibm.wbiserver.mediation;

import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.Wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Locates the services the mediation handlers call and keeps them: the target reference of a
 * mediation component (one service, or one per wire for a reference of multiplicity 0..n or 1..n),
 * and the server's services (business object services, map service).
 */
public class ServiceManagerCache {

    /**
     * One lock, the instance's, guards both this manager and the cache.
     */
    private final ServiceManager serviceManager = new ServiceManager();

    private final Map cache = new HashMap();

    /**
     * The service of the given name: a reference of the calling mediation component when a context
     * is given, else a service of the server.
     */
    public synchronized Object locateService(MediationContext context, String name) {
        // The component name keeps same-named references of different components apart, as in
        // "Comp1/target". The lookup itself always uses the bare name.
        String key = context == null ? name : context.getComponentName() + "/" + name;
        Object service = cache.get(key);
        if (service == null) {
            service = serviceManager.locateService(name);
            // A service that is not found is not cached, so the next call looks it up again.
            if (service != null) {
                cache.put(key, service);
            }
        }
        return service;
    }

    /**
     * The target of a reference: a list with the service of each wire when the reference may have
     * several targets (multiplicity 0..n or 1..n), else the service of the reference.
     */
    public synchronized Object locateService(Reference reference) {
        // Never cached: each call locates the targets anew.
        String multiplicity = reference.getMultiplicity();
        if (!"0..n".equals(multiplicity) && !"1..n".equals(multiplicity)) {
            return serviceManager.locateService(reference.getName());
        }
        List services = new ArrayList();
        for (Iterator it = reference.getWires().iterator(); it.hasNext();) {
            // One entry per wire, in wire order. An entry is null when its target is not found.
            services.add(serviceManager.locateService(((Wire) it.next()).getTargetName()));
        }
        return services;
    }
}
