// Stand-in for the host's SCA container: turns a message body into the wrapper object an operation expects (a wrapped source body is copied property by property; an unwrapped body becomes the wrapper's first property).
package com.ibm.ws.sca.internal.message.util;

import java.util.Iterator;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wsspi.sca.scdl.OperationType;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

public class SCALazyParsingMessageUtil {

	private static DataObject create(Type wrapperType) {
		BOFactory factory = (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
		return factory.createByType(wrapperType);
	}

	public static Object mediateWrapper2Wrapper(DataObject body, Type wrapperType, OperationType operationType) {
		DataObject wrapper = create(wrapperType);
		for (Iterator it = wrapperType.getProperties().iterator(); it.hasNext();) {
			Property property = (Property) it.next();
			Property source = body.getType().getProperty(property.getName());
			if (source != null && body.isSet(source)) {
				wrapper.set(property, body.get(source));
			}
		}
		return wrapper;
	}

	public static Object mediateNonWrapper2Wrapper(Object body, Type wrapperType, OperationType operationType) {
		DataObject wrapper = create(wrapperType);
		if (!wrapperType.getProperties().isEmpty()) {
			wrapper.set((Property) wrapperType.getProperties().get(0), body);
		}
		return wrapper;
	}
}
