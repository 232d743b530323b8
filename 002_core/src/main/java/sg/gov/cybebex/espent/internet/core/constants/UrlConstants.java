/*
 * Holds the path constants for relaying requests to intranet services: one relay endpoint path, a
 * prefix for each service built from a shared base and suffix, and a fixed list of full target
 * paths grouped by service.
 */
package sg.gov.cybebex.espent.internet.core.constants;

import java.util.List;

public class  UrlConstants {

    /**
     * The private constructor keeps this a holder of static constants that is never instantiated.
     */
    private UrlConstants() {
    }

    // Relay URL used to proxy requests to Intranet gateways
    public static final String INTRANET_RELAY_URL = "/intranet_url";

    // Base paths
    public static final String BASE_SYSTEM_NAME = "/eacrs-api";
    public static final String BASE_MS_URL = "/api";

    // For each microservice relay service
    public static final String RELAY_URL_PAYMENT = BASE_SYSTEM_NAME + "/intranet-payment" + BASE_MS_URL;


    public static final String RELAY_URL_CTC = BASE_SYSTEM_NAME + "/intranet-ctc" + BASE_MS_URL;
    public static final String RELAY_URL_CCDC = BASE_SYSTEM_NAME + "/intranet-ccdc" + BASE_MS_URL;

    /**
     * Each entry is a prefix plus an operation, such as
     * "/eacrs-api/intranet-ctc/api/company/search". List.of makes the list unmodifiable, and the
     * company paths are listed separately under both the ctc and ccdc prefixes.
     */
    public static final List<String> ALLOWED_RELAY_URLS = List.of(
            // Request URLs intranet payment
            RELAY_URL_PAYMENT + "/payment/processPayment",
            // Request URLs intranet ctc
            RELAY_URL_CTC + "/draft/save/tp",
            RELAY_URL_CTC + "/draft/save/ld",
            RELAY_URL_CTC + "/draft/retrieve/tp",
            RELAY_URL_CTC + "/draft/retrieve/ld",
            RELAY_URL_CTC + "/company/search",
            RELAY_URL_CTC + "/company/create",
            RELAY_URL_CTC + "/application/create/tp",
            RELAY_URL_CTC + "/application/create/ld",
            // Request URLs intranet ccdc
            RELAY_URL_CCDC + "/draft/save/ccdc",
            RELAY_URL_CCDC + "/draft/retrieve/ccdc",
            RELAY_URL_CCDC + "/company/search",
            RELAY_URL_CCDC + "/company/create",
            RELAY_URL_CCDC + "/application/create/ccdc",
            RELAY_URL_CCDC + "/application/amend/ccdc"
    );

}
