// Stand-in for the host's security API: the run-as and caller subjects of the current thread,
// which a start sets with setRunAsSubject / setCallerSubject.
package com.ibm.websphere.security.auth;

import javax.security.auth.Subject;

import com.ibm.websphere.security.WSSecurityException;

public class WSSubject {
    private static final ThreadLocal<Subject> RUN_AS = new InheritableThreadLocal<Subject>();
    private static final ThreadLocal<Subject> CALLER = new InheritableThreadLocal<Subject>();

    public static Subject getRunAsSubject() throws WSSecurityException {
        return RUN_AS.get();
    }

    public static Subject getCallerSubject() throws WSSecurityException {
        return CALLER.get();
    }

    public static void setRunAsSubject(Subject subject) {
        RUN_AS.set(subject);
    }

    public static void setCallerSubject(Subject subject) {
        CALLER.set(subject);
    }
}
