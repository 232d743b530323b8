/*
 * Gathers the relay endpoint contract under one controller interface that adds no members of its
 * own.
 */
package sg.gov.cybebex.espent.internet.core.proxy.controller;

import sg.gov.cybebex.espent.internet.core.proxy.controller.interfaces.InterfacesRelayController;

public interface BaseInterfacesController extends InterfacesRelayController {
}
