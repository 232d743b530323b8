/*
 * Holds the four strings of an enquiry request. Jackson binds them from JSON and Bean Validation
 * checks them. Lombok supplies equals, hashCode, toString, a builder and both constructors, and
 * the hand-written accessors below take the place of the ones it would generate.
 */
package sg.gov.cybebex.espent.entity.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import sg.gov.cybebex.espent.entity.validation.CharacterValidation;

/**
 * The DTO (data transfer object) that represents a qualified valid request to perform a SPENT enquiry
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class SpentEnquiryReqDTO implements Serializable {

    @Size(max = 10, message = "Maximum size is 10 characters")
    @CharacterValidation
    @JsonProperty("requestorSystem")
    @NonNull
    private String requestorSystem;

    @Size(max = 66, message = "Maximum size is 66 characters")
    @CharacterValidation
    @JsonProperty("requestorName")
    @NonNull
    private String requestorName;

    @Size(max = 15, message = "Maximum size is 15 characters")
    @CharacterValidation
    @JsonProperty("requestorIdNo")
    @NonNull
    private String requestorIdNo;

    @JsonProperty("requestorIdNo")
    public void setRequestorIdNo(@NonNull String requestorIdNo) {
        this.requestorIdNo = requestorIdNo;
    }

    @Size(max = 9, message = "Maximum size is 9 characters")
    @JsonProperty("idNo")
    @NonNull
    private String idNo;

    // Plain accessors; unlike setRequestorIdNo, these setters accept null.
    public String getRequestorSystem() {
        return requestorSystem;
    }

    public void setRequestorSystem(String requestorSystem) {
        this.requestorSystem = requestorSystem;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public String getRequestorIdNo() {
        return requestorIdNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
