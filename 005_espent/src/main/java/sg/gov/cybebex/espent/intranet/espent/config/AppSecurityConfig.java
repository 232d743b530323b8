package sg.gov.cybebex.espent.intranet.espent.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.AbstractHttpConfigurer;
import org.springframework.security.config.annotation.web.configurers.AuthorizeHttpRequestsConfigurer;
import org.springframework.security.config.annotation.web.configurers.HeadersConfigurer;
import org.springframework.security.web.SecurityFilterChain;

/**
 * <h1>User Security Configuration</h1>
 * This class configures the security filter chain around controller endpoints.
 * 
 *
 */
@Configuration
public class AppSecurityConfig {
	@Bean
	SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
		return http.csrf(csrf -> csrf.disable()) // disable cross-site request forgery protection
		.cors(cors -> cors.disable()) // disable cross origin resource sharing checks
		.authorizeHttpRequests((auth) -> auth
				.requestMatchers("/espent/**", "/spf-rs-cross/**", "/error").permitAll() // allow unauthenticated access
				.requestMatchers("/actuator/**")
				.permitAll())
		.headers(headers -> headers.frameOptions(frameoptions -> frameoptions.disable())
	            .contentSecurityPolicy(contentsecuritypolicy -> contentsecuritypolicy
	                    .policyDirectives("form-action 'self'; script-src 'self'; frame-ancestors 'none'")))  // disallow framing via CSP
		.build();
	}
}
