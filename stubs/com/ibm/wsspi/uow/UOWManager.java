// Stand-in for the host's unit-of-work manager: runs the action inline on the calling thread.
// JDBC connections taken from a data source wrapped by enlisting(...) join each unit of work they
// are used in, and are committed when that unit ends, or rolled back when the action fails or
// setRollbackOnly was called.
package com.ibm.wsspi.uow;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class UOWManager {
    public static final int UOW_TYPE_LOCAL_TRANSACTION = 0;
    public static final int UOW_TYPE_GLOBAL_TRANSACTION = 1;

    private static final ThreadLocal<Unit> CURRENT = new ThreadLocal<Unit>();

    private static class Unit {
        final Unit outer;
        final List<Connection> connections = new ArrayList<Connection>();
        boolean rollbackOnly;

        Unit(Unit outer) {
            this.outer = outer;
        }
    }

    UOWManager() {
    }

    /**
     * uowType is ignored in this stub, unlike the host's manager, which starts a local or a global
     * transaction according to it. Here each connection commits or rolls back on its own, so a
     * global unit is not atomic across connections.
     */
    public void runUnderUOW(int uowType, boolean join, UOWAction action) throws UOWActionException, UOWException {
        Unit current = CURRENT.get();
        if (join && current != null) {
            runAction(action, current);
            return;
        }
        Unit unit = new Unit(current);
        CURRENT.set(unit);
        try {
            runAction(action, unit);
        } finally {
            CURRENT.set(unit.outer);
            end(unit);
        }
    }

    private static void runAction(UOWAction action, Unit unit) throws UOWActionException {
        try {
            action.run();
        } catch (RuntimeException e) {
            unit.rollbackOnly = true;
            throw e;
        } catch (Exception e) {
            unit.rollbackOnly = true;
            throw new UOWActionException(e);
        }
    }

    private static void end(Unit unit) throws UOWException {
        SQLException failure = null;
        for (Connection c : unit.connections) {
            try {
                if (!c.isClosed() && !c.getAutoCommit()) {
                    if (unit.rollbackOnly) {
                        c.rollback();
                    } else {
                        c.commit();
                    }
                }
            } catch (SQLException e) {
                failure = e;
            }
        }
        if (failure != null && !unit.rollbackOnly) {
            throw new UOWException(failure);
        }
    }

    public void setRollbackOnly() {
        Unit unit = CURRENT.get();
        if (unit == null) {
            throw new IllegalStateException("No unit of work is active");
        }
        unit.rollbackOnly = true;
    }

    /** Wraps a data source so that connections taken inside a unit of work end with it. */
    public static DataSource enlisting(final DataSource dataSource) {
        return (DataSource) Proxy.newProxyInstance(UOWManager.class.getClassLoader(), new Class<?>[] { DataSource.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object result;
                        try {
                            result = method.invoke(dataSource, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (result instanceof Connection) {
                            enlist((Connection) result);
                            return handle((Connection) result);
                        }
                        return result;
                    }
                });
    }

    private static void enlist(Connection connection) {
        Unit unit = CURRENT.get();
        if (unit != null && !unit.connections.contains(connection)) {
            unit.connections.add(connection);
        }
    }

    /**
     * A handle that joins the unit of work current when it is used, so a connection kept across
     * units of work ends with each one it works in.
     */
    private static Connection handle(final Connection connection) {
        return (Connection) Proxy.newProxyInstance(UOWManager.class.getClassLoader(), new Class<?>[] { Connection.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        enlist(connection);
                        try {
                            return method.invoke(connection, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }
}
