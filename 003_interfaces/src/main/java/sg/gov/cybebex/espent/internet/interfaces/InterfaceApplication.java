package sg.gov.cybebex.espent.internet.interfaces;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Start up class for the internet relay service; the scan takes in 004_service's relay service.
 */
@SpringBootApplication(scanBasePackages = "sg.gov.cybebex.espent.internet")
public class InterfaceApplication {
    public static void main(String[] args) {
        SpringApplication.run(InterfaceApplication.class, args);
    }
}
