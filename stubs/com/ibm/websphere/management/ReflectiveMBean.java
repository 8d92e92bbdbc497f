// Stand-in for the host's admin service: a DynamicMBean over any object: its getX()/isX() and setX(v) methods are the attribute x (first letter lower-cased), its public methods the operations.
package com.ibm.websphere.management;

import java.beans.Introspector;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

public class ReflectiveMBean implements DynamicMBean {

	private final Object target;

	private final Map<String, Method> getters = new LinkedHashMap<String, Method>();

	private final Map<String, Method> setters = new LinkedHashMap<String, Method>();

	public ReflectiveMBean(Object target) {
		this.target = target;
		for (Method m : target.getClass().getMethods()) {
			if (m.getDeclaringClass() == Object.class || Modifier.isStatic(m.getModifiers())) {
				continue;
			}
			String n = m.getName();
			if (m.getParameterCount() == 0 && m.getReturnType() != void.class && n.startsWith("get") && n.length() > 3) {
				getters.put(Introspector.decapitalize(n.substring(3)), m);
			} else if (m.getParameterCount() == 0 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class) && n.startsWith("is") && n.length() > 2) {
				getters.put(Introspector.decapitalize(n.substring(2)), m);
			} else if (m.getParameterCount() == 1 && n.startsWith("set") && n.length() > 3) {
				setters.put(Introspector.decapitalize(n.substring(3)), m);
			}
		}
	}

	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		Method getter = getters.get(attribute);
		if (getter == null) {
			throw new AttributeNotFoundException(attribute);
		}
		return call(getter, new Object[0]);
	}

	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		Method setter = setters.get(attribute.getName());
		if (setter == null) {
			throw new AttributeNotFoundException(attribute.getName());
		}
		call(setter, new Object[] { attribute.getValue() });
	}

	public AttributeList getAttributes(String[] attributes) {
		AttributeList list = new AttributeList();
		for (String a : attributes) {
			try {
				list.add(new Attribute(a, getAttribute(a)));
			} catch (Exception e) {
				// an attribute that cannot be read is left out, as the JMX contract says
			}
		}
		return list;
	}

	public AttributeList setAttributes(AttributeList attributes) {
		AttributeList set = new AttributeList();
		for (Attribute a : attributes.asList()) {
			try {
				setAttribute(a);
				set.add(a);
			} catch (Exception e) {
				// an attribute that cannot be set is left out, as the JMX contract says
			}
		}
		return set;
	}

	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		int count = params == null ? 0 : params.length;
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(actionName) && m.getParameterCount() == count && matches(m, signature)) {
				return call(m, params == null ? new Object[0] : params);
			}
		}
		throw new ReflectionException(new NoSuchMethodException(actionName));
	}

	private static boolean matches(Method m, String[] signature) {
		if (signature == null) {
			return true;
		}
		Class<?>[] types = m.getParameterTypes();
		for (int i = 0; i < types.length; i++) {
			if (!types[i].getName().equals(signature[i])) {
				return false;
			}
		}
		return true;
	}

	private Object call(Method m, Object[] args) throws MBeanException, ReflectionException {
		try {
			m.setAccessible(true);
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw new MBeanException(cause instanceof Exception ? (Exception) cause : new RuntimeException(cause));
		} catch (IllegalAccessException e) {
			throw new ReflectionException(e);
		}
	}

	public MBeanInfo getMBeanInfo() {
		List<MBeanAttributeInfo> attributes = new ArrayList<MBeanAttributeInfo>();
		for (Map.Entry<String, Method> e : getters.entrySet()) {
			attributes.add(new MBeanAttributeInfo(e.getKey(), e.getValue().getReturnType().getName(), e.getKey(), true, setters.containsKey(e.getKey()), e.getValue().getName().startsWith("is")));
		}
		List<MBeanOperationInfo> operations = new ArrayList<MBeanOperationInfo>();
		for (Method m : target.getClass().getMethods()) {
			if (m.getDeclaringClass() != Object.class && !Modifier.isStatic(m.getModifiers())) {
				// Getters and setters are also listed as operations here, which a JMX standard
				// MBean does not do. The list follows the order of getMethods, which the JDK
				// leaves unspecified.
				operations.add(new MBeanOperationInfo(m.getName(), m));
			}
		}
		return new MBeanInfo(target.getClass().getName(), "", attributes.toArray(new MBeanAttributeInfo[0]), null,
				operations.toArray(new MBeanOperationInfo[0]), null);
	}
}
