package sg.gov.cybebex.espent.intranet.espent.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("sg.gov.cybebex.espent.*")
public class AppConfig {

	private static final Logger LOG = LogManager.getLogger(AppConfig.class);
	
    public void initApp() {
		String env = System.getProperty("ENV");
        LOG.info("Running in {} environment.",env);
    }
	    
}
