/*
 * Boots the espent service as a Spring Boot application, with JDBC data source auto-configuration
 * turned off so no database is set up, and registers it with a discovery client.
 */
package sg.gov.cybebex.espent.intranet.espent;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Start up class for espent microservice
 *
 */
@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
@EnableDiscoveryClient
public class EspentServiceApplication {
	public static void main(String[] args) {
		SpringApplication.run(EspentServiceApplication.class, args);
	}
}
