/*
 * Wraps a response as a reference-number header, an enquiry payload and a result string; none is
 * checked, so any may be null.
 */
package sg.gov.cybebex.espent.entity.dto;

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
public class CreateSpentResDTO implements Serializable {

    private BaseHeaderDTO baseHeader;

    private SpentEnquiryResDTO payload;

    private String result;

}
