/*
 * Supplies the Korean-locale message table for the MediationPIIMessages bundle family, so
 * ResourceBundle.getBundle picks this class for a locale whose language is ko, going by the _ko
 * suffix on the class name. Each row of the static resources array pairs a lookup key with a
 * message pattern whose text starts with a CWLAU code and holds numbered placeholders such as {0}
 * for caller arguments. getContents hands the array to ListResourceBundle, which builds its key
 * lookup from it the first time a key is requested. A key not found here is resolved through the
 * bundle's parent chain, if a parent bundle exists.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * The class declares no instance fields, so every instance the bundle loader creates answers from
 * the one static table below.
 */
public class MediationPIIMessages_ko extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it first needs a key and copies each row into its lookup,
     * taking the first element as the key and the second as the value. A row whose key or value is
     * null makes that load throw a NullPointerException, and a key that appears twice leaves only
     * one of its rows reachable.
     */
    public Object[][] getContents() {
        // Returns the same static array on every call, without copying it. The array is fully
        // initialized during class initialization, before any instance can call this method, even
        // though its declaration comes after the method.
        return resources;
    }

    private static final Object[][] resources = {
            { "cannot.load.ifm",
                    "CWLAU0003E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 \uD30C\uC77C \"{0}\"\uC744 \uB85C\uB4DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
            { "cannot.load.ifm.io",
                    "CWLAU0004E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 \uD30C\uC77C \"{0}\"\uC744(\uB97C) \uB85C\uB4DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uB2E4\uC74C \uC608\uC678\uAC00 \uCC98\uB9AC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. {1}" },
            { "duplicate.key",
                    "CWLAU0013W: \uBE44\uC988\uB2C8\uC2A4 \uC624\uBE0C\uC81D\uD2B8 \uBCC0\uD658 \uB610\uB294 Java \uC2A4\uB2C8\uD3AB \uB9F5\uD551 \uC911\uC5D0 \uC911\uBCF5 \uD0A4 \"{0}\"\uC744(\uB97C) \uCC3E\uC558\uC2B5\uB2C8\uB2E4. " }, 
            { "error.calling.java.snippet",
                    "CWLAU0007E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uBA54\uC18C\uB4DC {1}, \uB300\uC0C1 \uBA54\uC18C\uB4DC {2})(\uC73C)\uB85C \uC778\uD574 Java \uC2A4\uB2C8\uD3AB {3}\uC744(\uB97C) \uD638\uCD9C\uD558\uB294 \uC911\uC5D0 \uB2E4\uC74C \uC608\uC678\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {4}" },
            { "error.calling.map",
                    "CWLAU0005E: \uD638\uCD9C \uCEE8\uD14D\uC2A4\uD2B8 {5}\uC5D0\uC11C \"{3}\" \uB9F5 \uD638\uCD9C \uC2DC \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 \"{0}\"(\uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 \"{1}\" \uBC0F \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 \"{2}\")\uC5D0\uC11C \uB2E4\uC74C \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4." },
            { "ignore.preferredInteractionStyle",
                    "CWLAU0018E: \uB300\uC0C1 \uCEF4\uD3EC\uB10C\uD2B8 \"{0}\" \uC778\uD130\uD398\uC774\uC2A4\uC758 PreferredInteractionStyle \uC18D\uC131\uC758 \"async\" \uAC12\uC774 \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 {2}(\uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 {3}, \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {4})\uC744(\uB97C) \uC0AC\uC6A9\uD558\uB294 {1} \uC0C1\uD638\uC791\uC6A9 \uC911\uC5D0 \uBB34\uC2DC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC774 \uC0C1\uD638\uC791\uC6A9\uC740 \uB3D9\uAE30 \uB300 \uB3D9\uAE30 \uD638\uCD9C\uB85C \uCC98\uB9AC\uB418\uC5C8\uC2B5\uB2C8\uB2E4." },
            { "invalid.references",
                    "CWLAU0001E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 \uCEF4\uD3EC\uB10C\uD2B8 \"{0}\"\uC5D0 \uCC38\uC870\uAC00 \uC5C6\uAC70\uB098 \uB458 \uC774\uC0C1\uC758 \uCC38\uC870\uAC00 \uC788\uC2B5\uB2C8\uB2E4." },
            { "invalid.wire",
                    "CWLAU0016E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uB300\uC0C1 \uCC38\uC870 {1})\uC5D0 \uB2E4\uC911 \uC5F0\uACB0\uC774 \uC788\uC2B5\uB2C8\uB2E4." },
            { "setValue.unsupported.type",
                    "CWLAU0010E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 {1}, \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {2})\uC774(\uAC00) {4} \uAC12\uC744 \uAC00\uC9C4 setValue \uB9E4\uAC1C\uBCC0\uC218 \uB9F5\uD551 \uC2E4\uD589 \uC2DC \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uB294 {3} \uC720\uD615\uC744 \uD3EC\uD568\uD569\uB2C8\uB2E4." },
            { "setValue.unsupported.type.sdo",
                    "CWLAU0011E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 {1}, \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {2})\uC774(\uAC00) \uD30C\uD2B8 \uC774\uB984 {4} \uBC0F {5} \uAC12\uC744 \uAC00\uC9C4 setValue \uB9E4\uAC1C\uBCC0\uC218 \uB9F5\uD551 \uC2E4\uD589 \uC2DC \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uB294 {3} \uC720\uD615\uC744 \uD3EC\uD568\uD569\uB2C8\uB2E4." },
            { "source.method.not.found",
                    "CWLAU0014E: \uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 \"{1}\"\uC744(\uB97C) {0} \uC778\uD130\uD398\uC774\uC2A4\uC5D0\uC11C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
            { "target.method.not.found",
                    "CWLAU0015E: \"{0}\"\uC758 \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 \"{1}\"\uC744(\uB97C) \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
            { "target.runtime.fault",
                    "CWLAU0017E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 {1}, \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {2})\uC5D0\uC11C \uC608\uC0C1\uCE58 \uC54A\uC740 \uB7F0\uD0C0\uC784 \uC608\uC678\uB97C \uBC1C\uACAC\uD588\uC2B5\uB2C8\uB2E4. {3}" },
            { "ticket.retrieval.failed",
                    "CWLAU0002E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 \"{0}\"\uC774(\uAC00) \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uD2F0\uCF13\uC744 \uAC80\uC0C9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4(\uB300\uC0C1 \uCEF4\uD3EC\uB10C\uD2B8: {2} \uC624\uD37C\uB808\uC774\uC158\uC744 \uC0AC\uC6A9\uD558\uB294 {1})." },
            { "unexpected.async",
                    "CWLAU0006E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 \"{1}\"\uC744(\uB97C) \uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 \"{2}\" \uBC0F \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {3}\uACFC(\uC640) \uD568\uAED8 \uC0AC\uC6A9\uD558\uB294 \uC911\uC5D0 \uB2E4\uC74C\uACFC \uAC19\uC740 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {0}" },
            { "unknown.java.snippet.class",
                    "CWLAU0008E: Java \uC2A4\uB2C8\uD3AB\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB9F5\uD551\uD558\uB294 \uACBD\uC6B0 \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uBA54\uC18C\uB4DC {1}, \uB300\uC0C1 \uBA54\uC18C\uB4DC {2})\uC5D0\uC11C \"{3}\" \uD074\uB798\uC2A4 \uC720\uD615\uC744 \uC778\uC2DD\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." },
            { "unknown.java.snippet.parameter",
                    "CWLAU0009E: {3} \uD074\uB798\uC2A4\uB97C \uC0AC\uC6A9\uD558\uC5EC Java \uC2A4\uB2C8\uD3AB \uD638\uCD9C \uC2DC \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uBA54\uC18C\uB4DC {1}, \uB300\uC0C1 \uBA54\uC18C\uB4DC {2})\uC774(\uAC00) \"{4}\" \uB9E4\uAC1C\uBCC0\uC218 \uC720\uD615\uC744 \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
            { "unsupported.fault",
                    "CWLAU0012E: \uC778\uD130\uD398\uC774\uC2A4 \uB9F5\uD551 {0}(\uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 {1}, \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {2})\uC5D0 \uB2E4\uC74C\uACFC \uAC19\uC740 \uC608\uC0C1\uCE58 \uC54A\uC740 \uACB0\uD568\uC774 \uC788\uC2B5\uB2C8\uB2E4. {3}" },
            { "unsupported.interaction",
                    "CWLAU0000E: \uC0C1\uD638\uC791\uC6A9 \uC720\uD615 \"{3}\"\uC774(\uAC00) \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uB294 \uAC83\uC740 \uC18C\uC2A4 \uC624\uD37C\uB808\uC774\uC158 \"{1}\" \uBC0F \uB300\uC0C1 \uC624\uD37C\uB808\uC774\uC158 {2}\uACFC(\uC640) \uD568\uAED8 \uC778\uD130\uD398\uC774\uC2A4 \uB9F5 \"{0}\"\uC744(\uB97C) \uC0AC\uC6A9\uD588\uAE30 \uB54C\uBB38\uC785\uB2C8\uB2E4." }
    };

}
