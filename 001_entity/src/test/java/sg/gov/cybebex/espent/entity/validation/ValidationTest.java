/*
 * Runs the DTOs' constraints through a default Bean Validation validator, one property value at a
 * time, and counts the violations that each value raises.
 */
package sg.gov.cybebex.espent.entity.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import org.junit.jupiter.api.Test;

import sg.gov.cybebex.espent.entity.dto.SpentDetailsDTO;
import sg.gov.cybebex.espent.entity.dto.SpentEnquiryReqDTO;

class ValidationTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * validateValue checks a value against one property's constraints without building a DTO, so a
     * count of 1 means exactly one rule was broken.
     */
    private int violations(Class<?> type, String property, String value) {
        return validator.validateValue(type, property, value).size();
    }

    @Test
    void requestorTextRefusesForbiddenCharactersAndLength() {
        for (String forbidden : new String[] {"Tan?", "Tan%", "Tan*", "Tan:"}) {
            assertEquals(1, violations(SpentEnquiryReqDTO.class, "requestorName", forbidden), forbidden);
        }
        // Empty text passes while null raises one violation, so some constraint on this property
        // rejects null even though it accepts an empty name.
        assertEquals(0, violations(SpentEnquiryReqDTO.class, "requestorName", ""));
        assertEquals(1, violations(SpentEnquiryReqDTO.class, "requestorName", null));
        assertEquals(0, violations(SpentEnquiryReqDTO.class, "requestorSystem", "EACRS"));
        // A five-character system name passes while an eleven-character one raises a single
        // violation.
        assertEquals(1, violations(SpentEnquiryReqDTO.class, "requestorSystem", "EACRS-LONG1"));
    }

    @Test
    void spentDateIsAStrictYyyyMMddDateOrNull() {
        assertEquals(0, violations(SpentDetailsDTO.class, "spentDate", "20230115"));
        assertEquals(0, violations(SpentDetailsDTO.class, "spentDate", null));
        assertEquals(1, violations(SpentDetailsDTO.class, "spentDate", "20230230"));
        assertEquals(1, violations(SpentDetailsDTO.class, "spentDate", "15012023"));
    }
}
