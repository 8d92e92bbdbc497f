// Stand-in for the host's security API: the credential of an authenticated subject.
package com.ibm.websphere.security.cred;

import javax.security.auth.login.CredentialExpiredException;

import com.ibm.websphere.security.WSSecurityException;

public interface WSCredential {
    String getSecurityName() throws CredentialExpiredException, WSSecurityException;
}
