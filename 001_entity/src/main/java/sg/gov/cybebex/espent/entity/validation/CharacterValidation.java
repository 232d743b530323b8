/*
 * Declares a field constraint checked by CharacterValidator; runtime retention is what lets a Bean
 * Validation provider find it on DTO fields when they are validated.
 */
package sg.gov.cybebex.espent.entity.validation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated text may not contain ?, %, * or :.
 */
@Constraint(validatedBy = CharacterValidator.class)
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CharacterValidation {
    String message() default "Characters ? % * : are not allowed";

    /**
     * An empty groups array puts the constraint in the Default group, which is the one checked
     * when validation names no group.
     */
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
