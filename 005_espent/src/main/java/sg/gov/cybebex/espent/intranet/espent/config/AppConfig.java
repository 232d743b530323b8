/*
 * Spring configuration that scans the espent packages for components, logs the running environment
 * once the bean is built, and supplies the RestTemplate used for outbound APIC calls.
 */
package sg.gov.cybebex.espent.intranet.espent.config;

import jakarta.annotation.PostConstruct;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

@Configuration
@ComponentScan("sg.gov.cybebex.espent.*")
public class AppConfig {

	private static final Logger LOG = LogManager.getLogger(AppConfig.class);
	
    @PostConstruct
    public void initApp() {
		// Read from the JVM system property, not from Spring properties; when it is unset the log
		// shows null.
		String env = System.getProperty("ENV");
        LOG.info("Running in {} environment.",env);
    }

	/**
	 * The APIC query is encoded by hand, so this template sends the URL as built.
	 */
	@Bean("apicRestTemplate")
	public RestTemplate apicRestTemplate() {
		DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory();
		// In the default mode the hand-encoded query would be encoded a second time, turning %2F
		// into %252F.
		uriBuilderFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.NONE);
		RestTemplate restTemplate = new RestTemplate();
		restTemplate.setUriTemplateHandler(uriBuilderFactory);
		return restTemplate;
	}
	    
}
