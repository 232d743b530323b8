/*
 * Carries an enquiry's outcome as JSON: the id, name, enquiry date, a result text and a list of
 * detail entries, plus a header of any shape. Lombok generates accessors, toString, a builder and
 * both constructors.
 */
package sg.gov.cybebex.espent.entity.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * The DTO (data transfer object) carrying the result of a SPENT enquiry.
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class SpentEnquiryResDTO implements Serializable {

    /**
     * Typed as Object, so Jackson binds whatever JSON appears here, turning an object into a map
     * by default.
     */
    @JsonProperty("MessageHeader")
    private Object MessageHeader;

    /**
     * JSON keys mix casings (IdNo, name) and must match exactly. Lombok's setter and all-args
     * constructor reject null here.
     */
    @Size(max = 9, message = "Maximum size is 9 characters")
    @JsonProperty("IdNo")
    @NonNull
    private String IdNo;

    @Size(max = 66, message = "Maximum size is 66 characters")
    @JsonProperty("name")
    private String name;

    @Size(max = 14, message = "Maximum size is 14 characters")
    @JsonProperty("dateEnquiry")
    @NonNull
    private String dateEnquiry;

    @Size(max = 200, message = "Maximum size is 200 characters")
    @JsonProperty("enquiryResults")
    @NonNull
    private String enquiryResults;

    @JsonProperty("spentDetails")
    @NonNull
    private List<SpentDetailsDTO> spentDetails;
}
