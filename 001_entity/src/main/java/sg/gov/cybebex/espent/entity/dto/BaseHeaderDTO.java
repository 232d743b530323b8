/*
 * Carries a reference number as the header shared by response messages, serialisable and built
 * through Lombok.
 */
package sg.gov.cybebex.espent.entity.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BaseHeaderDTO implements Serializable {
    private String refNo;
}
