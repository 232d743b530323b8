/*
 * Holds a status code, error code and error message; each @JsonProperty pins the JSON key to the
 * capitalised field name, and an absent StatusCode reads as 0.
 */
package sg.gov.cybebex.espent.entity.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MessageHeaderDTO implements Serializable {
    @JsonProperty("StatusCode")
    private int StatusCode;
    @JsonProperty("ErrorCode")
    private String ErrorCode;
    @JsonProperty("ErrorMessage")
    private String ErrorMessage;

}
