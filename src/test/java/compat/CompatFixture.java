package compat;

import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.bo.impl.BOTypeImpl;

/**
 * Does the host's part once per JVM, as the start does: loads the business objects, registers the
 * relationship and map services, deploys the relationships and creates the database.
 */
final class CompatFixture {
	/**
	 * Guarded by the synchronized init, so test classes that start together still do the setup
	 * once.
	 */
	private static boolean ready;

	private CompatFixture() {
	}

	static synchronized void init() throws Exception {
		if (ready) {
			return;
		}
		for (String xsd : new String[] { "ClientBG.xsd", "ClientAddressBG.xsd", "ClientOrderBG.xsd", "SapClientBG.xsd",
				"MO_CompatConfigBG.xsd", "MO_CompatNameValueBG.xsd", "ClientSyncResponse.xsd" }) {
			BOTypeImpl.loadXSD(CompatStart.DIR + "xsd/" + xsd);
		}
		ServiceManager.register("com/ibm/wbiserver/rel/RelationshipService", CompatStart.RELATIONSHIPS);
		ServiceManager.register("com/ibm/wbiserverspi/rel/RelationshipServiceMigration", CompatStart.RELATIONSHIPS);
		ServiceManager.register("com/ibm/wbiserver/map/MapService", new CompatStart.ClientMaps());
		CompatStart.defineRelationships();
		CompatStart.setUpDatabase();
		// Set only after every step has succeeded, so a failed setup runs again on the next call.
		ready = true;
	}
}
