/*
 * Jakarta Bean Validation calls this checker for fields marked with CharacterValidation and
 * reports a violation whenever it returns false.
 */
package sg.gov.cybebex.espent.entity.validation;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

/**
 * Rejects a missing value and text containing ?, %, * or :; an empty string passes.
 */
public class CharacterValidator implements ConstraintValidator<CharacterValidation, String> {

    /**
     * The annotation has no attributes read here, so there is nothing to set up.
     */
    @Override
    public void initialize(CharacterValidation constraintAnnotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null is rejected here rather than left to another constraint, so an unset field fails by
        // itself.
        if (value == null) {
            return false;
        }
        //Characters that are not allowed
        boolean hasQuestionMark = value.contains("?");
        boolean hasPercent = value.contains("%");
        boolean hasAsterisk = value.contains("*");
        boolean hasColon = value.contains(":");
        // "a:b" sets only hasColon and fails, while "ab" passes.
        if (hasQuestionMark | hasPercent | hasAsterisk | hasColon) {
            return false;
        }
        return true;
    }
}
