/*
 * Holds one conviction record: its offence, up to three further section-and-description pairs, and
 * a spent flag and date. Jackson maps each field by its @JsonProperty key. Bean Validation applies
 * the @Size limits, and the custom date check on spentDate, only when a caller validates the
 * object.
 */
package sg.gov.cybebex.espent.entity.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import sg.gov.cybebex.espent.entity.validation.DateFormatValidation;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SpentDetailsDTO implements Serializable {

    @Size(max = 100, message = "Maximum size is 100 characters")
    @JsonProperty(value = "reportNo")
    @NonNull
    private String reportNo ;
    @Size(max = 4, message = "Maximum size is 4 characters")
    @JsonProperty(value = "chargeNo")
    @NonNull
    private String chargeNo;
    @Size(max = 8, message = "Maximum size is 8 characters")
    @JsonProperty(value = "dateConviction")
    @NonNull
    private String dateConviction;
    @Size(max = 400, message = "Maximum size is 400 characters")
    @JsonProperty(value = "offenceSectChap")
    @NonNull
    private String offenceSectChap;
    @Size(max = 600, message = "Maximum size is 600 characters")
    @JsonProperty(value = "offenceDesc")
    @NonNull
    private String offenceDesc;
    @Size(max = 400, message = "Maximum size is 400 characters")
    @JsonProperty(value = "rw1SectChap")
    private String rw1SectChap;
    @Size(max = 600, message = "Maximum size is 600 characters")
    @JsonProperty(value = "rw1Desc")
    private String rw1Desc;
    @Size(max = 400, message = "Maximum size is 400 characters")
    @JsonProperty(value = "rw2SectChap")
    private String rw2SectChap;
    @Size(max = 600, message = "Maximum size is 600 characters")
    @JsonProperty(value = "rw2Desc")
    private String rw2Desc;
    @Size(max = 400, message = "Maximum size is 400 characters")
    @JsonProperty(value = "rw3SectChap")
    private String rw3SectChap;
    @Size(max = 600, message = "Maximum size is 600 characters")
    @JsonProperty(value = "rw3Desc")
    private String rw3Desc;
    /**
     * A maximum length of one allows a single-character flag or an empty string.
     */
    @Size(max = 1, message = "Maximum size is 1 characters")
    @JsonProperty(value = "spentFlag")
    private String spentFlag;
    @Size(max = 8, message = "Maximum size is 8 characters")
    @JsonProperty(value = "spentDate")
    @DateFormatValidation
    private String spentDate;

}
