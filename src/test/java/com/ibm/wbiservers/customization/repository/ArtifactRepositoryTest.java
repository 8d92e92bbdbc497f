/*
 * Drives ArtifactRepository against the test database. The tests cover storing, reading, querying
 * and deleting rule sets, finding rule groups through their property rows, keeping application
 * timestamps, detecting conflicting writes and splitting large stored forms into chunks. Every
 * call except artifactExists runs between begin and commit; store and read each wrap a single call
 * that way, and store rolls back on failure. The whole class shares one database, so each test
 * uses its own artifact names and property values to keep counts and queries clear of rows written
 * by other tests.
 */
package com.ibm.wbiservers.customization.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiservers.common.repository.ChangeConflictException;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.customization.RepositoryTestDB;
import com.ibm.wbiservers.customization.repository.impl.ArtifactBytes;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.RuleSet;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArtifactRepositoryTest {

    static final String TNS = "http://example.org/test";

    @BeforeAll
    static void database() throws Exception {
        RepositoryTestDB.bind();
    }

    /**
     * Builds a rule set in namespace TNS whose runtime data names component Comp of application
     * TestApp and the file name plus .ruleset. The component query and the file-name check in the
     * first test rely on these values.
     */
    static RuleSet ruleSet(String name, String comment) {
        RuleSet rs = ModelFactory.eINSTANCE.createRuleSet();
        rs.setName(name);
        rs.setTargetNamespace(TNS);
        rs.setComment(comment);
        RuntimeData rd = RuntimedataFactory.eINSTANCE.createRuntimeData();
        rd.setComponentTNS(TNS);
        rd.setComponentName("Comp");
        rd.setApplicationName("TestApp");
        rd.setFileName(name + ".ruleset");
        rs.setRuntimeData(rd);
        return rs;
    }

    /**
     * Runs one store per transaction. On a conflict or a runtime failure it rolls back before
     * rethrowing, so the repository is not left inside a transaction when a test expects the
     * exception and then stores or reads again.
     */
    static long store(ArtifactRepository rep, RuleSet rs) throws ChangeConflictException {
        rep.begin();
        try {
            long t = rep.storeArtifact(rs);
            rep.commit();
            return t;
        } catch (ChangeConflictException | RuntimeException e) {
            rep.rollback();
            throw e;
        }
    }

    static RuleSet read(ArtifactRepository rep, String name) {
        rep.begin();
        RuleSet rs = (RuleSet) rep.getArtifact(IRepository.ARTIFACT_TYPE_RULESET, TNS, name);
        rep.commit();
        return rs;
    }

    @Test
    void storesReadsQueriesAndDeletes() throws Exception {
        ArtifactRepository rep = new ArtifactRepository();
        store(rep, ruleSet("Plain", "small"));
        RuleSet back = read(rep, "Plain");
        assertEquals("small", back.getComment());
        assertEquals("Plain.ruleset", ((RuntimeData) back.getRuntimeData()).getFileName());
        rep.begin();
        // The component list is taken before the delete and checked after it, so the assertion
        // tests what was read, not the state after deleting.
        List byComponent = rep.getArtifactsForComponent(TNS, "Comp", IRepository.ARTIFACT_TYPE_RULESET);
        rep.deleteArtifact(IRepository.ARTIFACT_TYPE_RULESET, TNS, "Plain");
        rep.commit();
        assertTrue(byComponent.stream().anyMatch(o -> "Plain".equals(((RuleSet) o).getName())));
        // Called outside begin and commit, after the delete has been committed.
        assertFalse(rep.artifactExists(IRepository.ARTIFACT_TYPE_RULESET, TNS, "Plain"));
    }

    @Test
    void ruleGroupsAreFoundByTheirProperties() throws Exception {
        com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup brg =
                com.ibm.wbiservers.businessrule.model.brg.BrgFactory.eINSTANCE.createBusinessRuleGroup();
        brg.setName("Pricing");
        brg.setTargetNameSpace(TNS);
        brg.setProperty("UserDefined", "region", "APAC");
        ArtifactRepository rep = new ArtifactRepository();
        rep.begin();
        rep.storeArtifact(brg);
        rep.commit();
        // Selects type, namespace and name, the same order as the ArtifactID arguments expected
        // below. 0 and 10 are passed as the skip and the maximum count.
        String query = "SELECT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME FROM CUSTPROPERTIES WHERE PNAME = 'region' AND PVALUE = 'APAC'";
        rep.begin();
        List ids = rep.getBRGArtifactIDsByPropertyQuery(query, 0, 10);
        List groups = rep.getBRGsByPropertyQuery(query, 0, 10);
        rep.commit();
        // Exactly one id is expected, so no other test may store a rule group with region APAC.
        assertEquals(List.of(new com.ibm.wbiservers.common.repository.ArtifactID("BRG", TNS, "Pricing")), ids);
        assertEquals("Pricing", ((com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup) groups.get(0)).getName());
    }

    @Test
    void propertyQueryWithoutSkipReturnsTheMaximumAskedFor() throws Exception {
        ArtifactRepository rep = new ArtifactRepository();
        rep.begin();
        for (String name : new String[] { "TierA", "TierB", "TierC" }) {
            com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup brg =
                    com.ibm.wbiservers.businessrule.model.brg.BrgFactory.eINSTANCE.createBusinessRuleGroup();
            brg.setName(name);
            brg.setTargetNameSpace(TNS);
            brg.setProperty("UserDefined", "tier", "gold");
            rep.storeArtifact(brg);
        }
        rep.commit();
        String query = "SELECT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME FROM CUSTPROPERTIES WHERE PNAME = 'tier' AND PVALUE = 'gold'";
        rep.begin();
        // Three groups match. A skip of -1 with a maximum of 2 must return two results, both as
        // ids and as objects.
        List ids = rep.getBRGArtifactIDsByPropertyQuery(query, -1, 2);
        List groups = rep.getBRGsByPropertyQuery(query, -1, 2);
        rep.commit();
        assertEquals(2, ids.size());
        assertEquals(2, groups.size());
    }

    @Test
    void appTimestampIsKept() {
        ArtifactRepository rep = new ArtifactRepository();
        Date d = new Date(1_000_000L);
        rep.begin();
        rep.storeAppTimestamp("TimedApp", d);
        rep.storeAppTimestamp("TimedApp", new Date(2_000_000L));
        rep.commit();
        rep.begin();
        // Two dates were stored for the same application; the later one must be read back.
        assertEquals(new Date(2_000_000L), rep.getAppTimestamp("TimedApp"));
        rep.commit();
    }

    @Test
    void staleCopyRaisesChangeConflict() throws Exception {
        ArtifactRepository rep = new ArtifactRepository();
        store(rep, ruleSet("Shared", "v1"));
        // Both copies are read at the same version. Once first has been stored, second is stale.
        RuleSet first = read(rep, "Shared");
        RuleSet second = read(rep, "Shared");
        first.setComment("v2");
        store(rep, first);
        second.setComment("v3");
        assertThrows(ChangeConflictException.class, () -> store(rep, second));
        // The failed store rolled back, so the comment read here is still v2.
        assertEquals("v2", read(rep, "Shared").getComment());
    }

    @Test
    void newArtifactUnderATakenNameRaisesChangeConflict() throws Exception {
        ArtifactRepository rep = new ArtifactRepository();
        store(rep, ruleSet("Taken", "one"));
        // A new object under an existing type, namespace and name also counts as a conflict, not
        // as an overwrite.
        assertThrows(ChangeConflictException.class, () -> store(rep, ruleSet("Taken", "two")));
    }

    @Test
    void largeArtifactIsSplitIntoChunksAndJoinedAgain() throws Exception {
        ArtifactRepository rep = new ArtifactRepository();
        // At 30000 bytes a chunk, the 95000 characters plus the XML around them need four chunks.
        // The test expects three rows for Big in the overflow table.
        String big = "x".repeat(95_000);
        store(rep, ruleSet("Big", big));
        assertEquals(3, RepositoryTestDB.count("SELECT COUNT(*) FROM BYTESTOREOVERFLOW WHERE ARTIFACTNAME = 'Big'"));
        assertEquals(big, read(rep, "Big").getComment());
    }

    @Test
    void shrinkingToOneFullChunkDropsTheOldOverflowRows() throws Exception {
        ArtifactRepository rep = new ArtifactRepository();
        // The first version spans several chunks, so the later store replaces a multi-chunk
        // artifact with one of exactly one chunk.
        store(rep, ruleSet("Shrink", "y".repeat(70_000)));
        RuleSet rs = read(rep, "Shrink");
        // a comment that makes the stored form exactly one chunk (30000 bytes)
        rs.setComment("z");
        int size = storedSize(rs);
        // Each z adds one byte. Growing the comment from 1 to 1 + 30000 - size characters brings
        // the stored form to exactly 30000. If size were 400, the comment gets 29601 characters
        // and the total is 400 - 1 + 29601 = 30000.
        rs.setComment("z".repeat(1 + 30_000 - size));
        assertEquals(30_000, storedSize(rs));
        store(rep, rs);
        // Reading back the full comment shows that no rows left from the 70000-character version
        // were joined onto the new bytes.
        assertEquals(rs.getComment(), read(rep, "Shrink").getComment());
    }

    /**
     * Measures the stored form the same way the repository builds it: the rule set is wrapped in a
     * DocumentRoot and turned into bytes by ArtifactBytes.
     */
    static int storedSize(RuleSet rs) {
        DocumentRoot root = ModelFactory.eINSTANCE.createDocumentRoot();
        // Wraps a copy because setting an EMF object into a new DocumentRoot moves it out of any
        // container it already has. That would change the rule set the test goes on to store.
        RuleSet copy = (RuleSet) org.eclipse.emf.ecore.util.EcoreUtil.copy(rs);
        root.setRuleSet(copy);
        ArtifactBytes bytes = new ArtifactBytes(IRepository.ARTIFACT_TYPE_RULESET, TNS, rs.getName());
        bytes.setBytesFromEmf(root);
        return bytes.getBytes().length;
    }
}
