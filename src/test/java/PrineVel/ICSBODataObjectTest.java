/*
 * Tests the business graph and change summary services on a Parcel business object whose types
 * come from a test schema loaded once before all tests. A bare Parcel is wrapped in a ParcelBG, a
 * nested label resolves to its root's graph, asking for a Crate's graph throws
 * IllegalArgumentException, and removing a child is logged.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.websphere.bo.BODataObject;
import com.ibm.ws.bo.impl.BOTypeImpl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;

class ICSBODataObjectTest {
    private static final String NS = "http://www.ibm.com/websphere/valredor/2002/BOSchema/Parcel";

    @BeforeAll
    static void loadTypes() {
        // The types must exist before any create call, so they are loaded once for the class.
        BOTypeImpl.loadXSD("src/test/resources/bo/ParcelBG.xsd");
    }

    @Test
    void graphIsBuiltAroundABareObject() {
        DataObject parcel = CxConstant.getBOBOFactoryService().create(NS, "Parcel");
        BODataObject service = CxConstant.getBODOService();

        // The graph must hold the very same Parcel instance, not a copy, and that Parcel is also
        // reported as its own root.
        DataObject bg = service.getBusinessGraph(parcel);

        assertEquals("ParcelBG", bg.getType().getName());
        assertSame(parcel, bg.get("Parcel"));
        assertSame(parcel, service.getRootBusinessObject(parcel));
    }

    @Test
    void changeSummaryOfTheGraphRecordsARemovedChild() {
        DataObject parcel = CxConstant.getBOBOFactoryService().create(NS, "Parcel");
        DataObject label = parcel.createDataObject("label");
        // The change summary is reached through the Parcel, while the assertions below check it
        // against the label.
        ChangeSummary cs = CxConstant.getBODOService().getChangeSummary(parcel);
        assertNotNull(cs);

        // Logging starts only after the label exists, so only its removal is recorded.
        cs.beginLogging();
        parcel.getList("label").remove(label);

        assertTrue(cs.isDeleted(label));
        // After removal the change service still knows the Parcel as the label's old container.
        assertSame(parcel, CxConstant.getBOCSService().getOldContainer(label));
    }

    @Test
    void typeWithoutGraphTypeIsRejected() {
        DataObject crate = CxConstant.getBOBOFactoryService().create(NS, "Crate");

        assertThrows(IllegalArgumentException.class, () -> CxConstant.getBODOService().getBusinessGraph(crate));
    }

    @Test
    void graphOfANestedObjectHoldsItsRoot() {
        DataObject parcel = CxConstant.getBOBOFactoryService().create(NS, "Parcel");
        DataObject label = parcel.createDataObject("label");

        // Passing the child instead of the root still yields a ParcelBG whose Parcel is the root
        // object.
        DataObject bg = CxConstant.getBODOService().getBusinessGraph(label);

        assertEquals("ParcelBG", bg.getType().getName());
        assertSame(parcel, bg.get("Parcel"));
    }
}
