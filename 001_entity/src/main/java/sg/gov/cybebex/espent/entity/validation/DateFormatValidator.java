/*
 * Validates a string as a yyyyMMdd calendar date by parsing it strictly, and turns any parse
 * failure into false.
 */
package sg.gov.cybebex.espent.entity.validation;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * Accepts a real date in the format yyyyMMdd, parsed strictly so that 20230230 is refused; null
 * passes.
 */
public class DateFormatValidator implements ConstraintValidator<DateFormatValidation, String> {

    /**
     * The pattern uses uuuu, not yyyy, because STRICT resolving of year-of-era without an era
     * field would reject every date; STRICT also refuses 20230230 instead of clamping it to the
     * 28th.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("uuuuMMdd")
            .withResolverStyle(ResolverStyle.STRICT);

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        // The whole text must match the pattern, so 15012023 reads as year 1501 with month 20 and
        // is refused.
        try {
            LocalDate.parse(value, FORMAT);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
